/*
 * Handles event sign-up with two requests. sendSignUpCode calls SignUpApi.sendSignUpCode with a
 * phone number, and signUp posts the sign-up form, including a code, through createEventSignUp.
 * Both run on the io scheduler, are bound to the activity's lifecycle and report to ActionView on
 * the main thread. Failures go to HttpErrorHandler. Nothing here enforces an order between the two
 * calls; signUp simply forwards whatever code the caller passes.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.SignUpApi;
import com.veldedor.ailinli.fans.view.ActionView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SignUpPresenter extends ActivityPresenter {

    private Activity activity;
    private SignUpApi service;
    private ActionView view;

    public SignUpPresenter(Activity activity,  ActionView view) {
        super(activity);

        this.activity = activity;
        this.view = view;
        this.service = ApiClient.getInstance().create2(SignUpApi.class);
    }


    /**
     * No field is validated here. An empty code or phone is sent as is, and only the server's
     * Response tells the view whether the sign-up was accepted.
     */
    public void signUp (String userId, String code, long eventBazaarId, String name, int peopleNumber, String phone) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("eventBazaarId", eventBazaarId);
        json.put("name", name);
        json.put("peopleNumber", peopleNumber);
        json.put("phone", phone);

        disposables.add(service.createEventSignUp(userId, json)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response modle) throws Exception {

                        view.onSignUpResult(modle);

                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Results of this call arrive through onSmsCodeResult, so the view tells the two requests
     * apart by callback, not by content.
     */
    public void sendSignUpCode (String token, String phoneNumber) {
        // Overlapping calls are not prevented. Each call adds a new subscription, and each
        // successful answer reaches onSmsCodeResult separately.
        disposables.add(service.sendSignUpCode(token, phoneNumber)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response modle) throws Exception {

                        view.onSmsCodeResult(modle);

                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
