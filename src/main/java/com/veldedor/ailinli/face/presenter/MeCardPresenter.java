/*
 * Loads and saves a card through PostcardApi, reporting both results to one MeCardView. loadMeCard
 * passes the findPostcard response to onCardInfo, and saveMeCard passes the updatePostcard
 * response to onCardSaved. Both requests run on the IO scheduler, deliver on the main thread and
 * are bound to the activity's lifecycle, with errors going to an HttpErrorHandler around the view.
 */
package com.veldedor.ailinli.face.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.network.api2.PostcardApi;
import com.veldedor.ailinli.face.view.MeCardView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class MeCardPresenter extends ActivityPresenter {
    private Activity activity;
    private PostcardApi api;
    private MeCardView view;
    public MeCardPresenter(Activity activity, MeCardView view) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(PostcardApi.class);
        this.view = view;
    }

    public void loadMeCard(String token){
        // onResume precedes the request, and onPause follows only a delivered response. Loading
        // and saving keep separate subscriptions, so a save started during a load runs
        // independently of it.
        onResume();
        disposables.add(api.findPostcard(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onCardInfo(response);
                        onPause();
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }

    public void saveMeCard(String token, String name, String image, String introduction){
        onResume();
        // name, image and introduction go to updatePostcard as separate arguments in that order,
        // not in a JSON body.
        disposables.add(api.updatePostcard(token,name,image,introduction)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onCardSaved(response);
                        onPause();
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
