/*
 * Runs a single request through EventSignUpApi2 and reports its result to a VoidView. The request
 * is subscribed on the IO scheduler, bound to the activity lifecycle and observed on the main
 * thread, and its Disposable is stored in the inherited disposables.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.EventSignUpApi2;
import com.veldedor.ailinli.fans.view.VoidView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.functions.Consumer;

public class EventBazaarPresenter2 extends ActivityPresenter {

    private Activity activity;
    private VoidView view;
    private EventSignUpApi2 api;

    public EventBazaarPresenter2(Activity activity, VoidView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        // The service is obtained once here and reused for every call.
        this.api = ApiClient.getInstance().create2(EventSignUpApi2.class);
    }

    public void loadEventBazaar(String token, long fleaMarketId){
        // Issues deleteSignUp with the given id; the activity must be an RxFragmentActivity, or
        // the cast in the chain throws ClassCastException.
        disposables.add(api.deleteSignUp(token,fleaMarketId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onVoidResult(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
