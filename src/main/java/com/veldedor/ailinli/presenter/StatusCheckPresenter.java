/*
 * Calls HouseOwnerApi.checkUserHasHouse for a user and passes the Response<Boolean> to
 * BooleanView.onBooleanResult. The request runs on the io scheduler, is bound to the activity's
 * lifecycle and answers on the main thread. Errors go to HttpErrorHandler.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.HouseOwnerApi;
import com.veldedor.ailinli.fans.view.BooleanView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StatusCheckPresenter extends ActivityPresenter {

    private Activity activity;
    private HouseOwnerApi service;
    private BooleanView view;

    public StatusCheckPresenter(Activity activity, BooleanView view) {
        super(activity);

        this.activity = activity;
        this.view = view;
        this.service = ApiClient.getInstance().create2(HouseOwnerApi.class);
    }


    public void checkStatus(String userId) {
        // The activity must be an RxFragmentActivity, or the cast for bindToLifecycle throws
        // ClassCastException.
        disposables.add(service.checkUserHasHouse(userId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Boolean>>() {
                    @Override
                    public void accept(Response<Boolean> modle) throws Exception {
                        // The whole Response is passed on without unwrapping the Boolean it
                        // carries.
                        view.onBooleanResult(modle);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
