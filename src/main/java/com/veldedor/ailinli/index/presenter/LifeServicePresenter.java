/*
 * Loads the home screen's life service list for a community and delivers it to LifeServiceView.
 * The Retrofit service is created once in the constructor. loadLifeServices runs the request on
 * the io scheduler, switches to the main thread for the callback, records the subscription in the
 * inherited disposables and binds it to the activity lifecycle.
 */
package com.veldedor.ailinli.index.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.network.api.ServiceCategoryApi;
import com.veldedor.ailinli.index.contract.LifeServiceView;
import com.veldedor.ailinli.index.model.MainLifeServiceModel;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LifeServicePresenter extends ActivityPresenter {

    private Activity activity;
    private ServiceCategoryApi api;
    private LifeServiceView view;

    public LifeServicePresenter(Activity activity, LifeServiceView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        this.api = ApiClient.getInstance().create2(ServiceCategoryApi.class);

    }

    public void loadLifeServices(String token, String myCommunity) {
        // Needs the activity to be an RxFragmentActivity for the bindToLifecycle cast. Failures go
        // to HttpErrorHandler with the view and a method name read from the current stack trace
        // when the chain is built.
        disposables.add(api.loadHomeServices(token, myCommunity)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<MainLifeServiceModel>>>() {
                    @Override
                    public void accept(Response<List<MainLifeServiceModel>> response) throws Exception {
                        // Delivered on the main thread because of observeOn.
                        view.showLifeServices(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }


}
