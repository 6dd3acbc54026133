/*
 * Runs one request and hands its Response<String> to StringResultView.onStringResult on the
 * Android main thread, after the call has run on the RxJava IO scheduler. The subscription is tied
 * to the activity's lifecycle and added to the inherited disposables. Failures reach an
 * HttpErrorHandler around the same view.
 */
package com.veldedor.ailinli.face.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.network.api2.LoginApi;
import com.veldedor.ailinli.face.view.StringResultView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Sends the token and the device type through LoginApi.logout, then reports to a StringResultView.
 */
public class FaceUploadPresenter extends ActivityPresenter {
    /**
     * Kept for the RxFragmentActivity cast in the chain, so the activity given to the constructor
     * must be one.
     */
    private Activity activity;
    private LoginApi api;
    private StringResultView view;
    public FaceUploadPresenter(Activity activity, StringResultView view) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(LoginApi.class);
        this.view = view;
    }

    public void logout(String token, String deviceType){
        // onResume precedes the request, and onPause follows only onStringResult, so the error
        // path leaves that onPause uncalled.
        onResume();
        disposables.add(api.logout(token,deviceType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<String>>() {
                    @Override
                    public void accept(Response<String> response) throws Exception {
                        view.onStringResult(response);
                        onPause();
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
