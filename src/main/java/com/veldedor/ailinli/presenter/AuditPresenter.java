/*
 * Submits an audit decision (id, status, remark) through ApplyApi.createApply and reports the
 * server's Response to EnrollView.onEnroll. The request runs on the io scheduler, is bound to the
 * activity's lifecycle and answers on the main thread. The inherited onResume and onPause calls
 * bracket it, and errors go to HttpErrorHandler.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.ApplyApi;
import com.veldedor.ailinli.fans.view.EnrollView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AuditPresenter extends ActivityPresenter {

    private Activity activity;
    private ApplyApi service;
    private EnrollView view;

    public AuditPresenter(Activity activity, EnrollView view) {
        super(activity);

        this.activity = activity;
        this.service = ApiClient.getInstance().create2(ApplyApi.class);
        this.view = view;
    }


    public void audit(String userId, long id, int status, String remark) {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("status", status);
        json.put("remark", remark);

        // Called before the request starts. Its counterpart onPause runs only from the success
        // consumer, because a failure goes to HttpErrorHandler and never reaches that line.
        onResume();
        disposables.add(service.createApply(userId, json)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response modle) throws Exception {

                        // Runs on the main thread because of observeOn, so the view can update
                        // widgets directly.
                        view.onEnroll(modle);
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
