/*
 * Sends a cancel request for the given order ids off the main thread and reports the result to
 * CancelOrderView on the main thread. Failures go to an HttpErrorHandler built from the same view.
 */
package com.veldedor.ailinli.payment.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.payment.api.CancelOrderApi;
import com.veldedor.ailinli.payment.view2.CancelOrderView;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public class CancelOrderPresenter extends ActivityPresenter {

    private CancelOrderApi api;
    private Activity activity;
    private CancelOrderView view;

    public CancelOrderPresenter(Activity activity, CancelOrderView view) {
        super(activity);

        this.activity = activity;
        this.view = view;
        this.api = ApiClient.getInstance().create2(CancelOrderApi.class);
    }


    /**
     * buzzObjectIds is sent as one string under the same key, and the subscription is kept in the
     * inherited disposables collection.
     */
    public void cancelOrder(String token, String buzzObjectIds) {

        JSONObject json = new JSONObject();
        json.put("buzzObjectIds", buzzObjectIds);

        disposables.add(api.cancelOrder(token, json)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new Consumer<Response<Boolean>>() {
                    @Override
                    public void accept(Response<Boolean> response) throws Exception {
                        view.onCancelOrderResult(response);

                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
