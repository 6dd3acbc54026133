/*
 * Runs the account requests to AccountApi and hands each result to one of two callbacks. Each
 * request is subscribed on the IO scheduler, bound to the activity lifecycle and observed on the
 * main thread. Its disposable goes into the inherited disposables set. The constructor used
 * decides which callback is set and leaves the other null, so only the methods that use the set
 * callback work. Each method calls onResume() before it subscribes and calls onPause() only after
 * a successful result.
 */
package com.veldedor.ailinli.login.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.login.api.AccountApi;
import com.veldedor.ailinli.login.callback.AccountView;
import com.veldedor.ailinli.login.callback.PasswordResetView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 账号相关：注册、修改/找回密码、短信验证码
 * 按构造时传入的回调类型，只能使用对应的方法
 */
public class AccountPresenter extends ActivityPresenter {

    /**
     * Must be an RxFragmentActivity, because every request casts it to one to bind to its
     * lifecycle; any other Activity fails the cast when a request is made.
     */
    private Activity activity;
    private AccountApi api;
    /**
     * Only one of these two callbacks is non-null. register, updatePassword and resetPassword need
     * accountView; sendSmsCode and verifySmsCode need passwordResetView.
     */
    private AccountView accountView;
    private PasswordResetView passwordResetView;

    public AccountPresenter(Activity activity, AccountView view) {
        super(activity);
        this.activity = activity;
        api = ApiClient.getInstance().create2(AccountApi.class);
        this.accountView = view;
    }

    public AccountPresenter(Activity activity, PasswordResetView view) {
        super(activity);
        this.activity = activity;
        api = ApiClient.getInstance().create2(AccountApi.class);
        this.passwordResetView = view;
    }

    public void register(String customerPhone, String password) {
        // The error path hands off to HttpErrorHandler and never reaches onPause(), so only a
        // success undoes this onResume().
        onResume();
        // The method name for HttpErrorHandler is read from the current thread's stack when the
        // subscription is built, not when an error arrives.
        disposables.add(api.register(customerPhone, password)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())  //感知生命周期
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        accountView.onRegistered(response);
                        onPause();
                    }
                }, new HttpErrorHandler(accountView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Reports through onPasswordUpdated, the same callback resetPassword uses, so the callback
     * alone doesn't tell the view which of the two finished.
     */
    public void updatePassword(String accessToken, String oldPassword, String newPassword) {
        onResume();
        disposables.add(api.updatePassword(accessToken, oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())  //感知生命周期
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        accountView.onPasswordUpdated(response);
                        onPause();
                    }
                }, new HttpErrorHandler(accountView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Needs the PasswordResetView constructor. Otherwise passwordResetView is null, and both the
     * success consumer and HttpErrorHandler get a null callback.
     */
    public void sendSmsCode(String customerPhone, String sendType) {
        onResume();
        disposables.add(api.sendSmsCode(customerPhone, sendType)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())  //感知生命周期
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        passwordResetView.onCodeSent(response);
                        onPause();
                    }
                }, new HttpErrorHandler(passwordResetView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Calls the forgetPassword endpoint but reports through accountView, so unlike sendSmsCode and
     * verifySmsCode it needs the AccountView constructor.
     */
    public void resetPassword(String customerPhone, String password) {
        onResume();
        disposables.add(api.forgetPassword(customerPhone, password)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())  //感知生命周期
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        accountView.onPasswordUpdated(response);
                        onPause();
                    }
                }, new HttpErrorHandler(accountView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * sendType is passed through unchanged; the result goes to passwordResetView.onCodeVerified.
     */
    public void verifySmsCode(String customerPhone, String smsCode, String sendType) {
        onResume();
        disposables.add(api.verifySmsCode(customerPhone, smsCode, sendType)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())  //感知生命周期
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        passwordResetView.onCodeVerified(response);
                        onPause();
                    }
                }, new HttpErrorHandler(passwordResetView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
