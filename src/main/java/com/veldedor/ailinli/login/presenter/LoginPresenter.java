/*
 * Builds a fastjson body for password login, SMS code login or WeChat binding and posts it through
 * LoginApi. The static AppPrefs.platform value is sent as the deviceType header. All three flows
 * report the LoginModel response through the single onPasswordLoggedIn callback. Each request runs
 * on the IO scheduler, is bound to the activity lifecycle, is delivered on the main thread and is
 * kept in the inherited disposables set. onResume() is called before the request and onPause()
 * after a successful result.
 */
package com.veldedor.ailinli.login.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.login.api.LoginApi;
import com.veldedor.ailinli.login.callback.PasswordLoginView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.login.model.LoginModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 密码、验证码登录及微信绑定
 */
public class LoginPresenter extends ActivityPresenter {

    /**
     * Must be an RxFragmentActivity, because each login method casts it to bind its request to the
     * lifecycle.
     */
    private Activity activity;
    private LoginApi api;
    private PasswordLoginView view;

    public LoginPresenter(Activity activity, PasswordLoginView view) {
        super(activity);
        this.activity = activity;
        api = ApiClient.getInstance().create2(LoginApi.class);
        this.view = view;
    }

    /**
     * Here the caller passes terminalType in, whereas WechatLoginPresenter reads it from the
     * account type stored in AppPrefs.
     */
    public void loginWithPassword(String userName, String password, String terminalType) {
        JSONObject object = new JSONObject();
        object.put("password", password);
        object.put("userName", userName);
        object.put("terminalType", terminalType);
        onResume();
        // The deviceType header comes from the static AppPrefs.platform field rather than a
        // parameter, so all three logins send the same value.
        disposables.add(api.loginWithPassword(AppPrefs.platform, object)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())  //感知生命周期
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<LoginModel>>() {
                    @Override
                    public void accept(Response<LoginModel> login) throws Exception {
                        view.onPasswordLoggedIn(login);
                        // Runs only on success. An error goes to HttpErrorHandler with the method
                        // name taken from the stack when the call was set up, and onPause() is
                        // skipped.
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Sends the phone, its SMS code and a unionId together; the result arrives through the same
     * callback as a password login.
     */
    public void bindWechat(String code, String phone, String terminalType, String unionId) {
        JSONObject object = new JSONObject();
        object.put("code", code);
        object.put("phone", phone);
        object.put("terminalType", terminalType);
        object.put("unionId", unionId);
        onResume();
        disposables.add(api.bindWechat(AppPrefs.platform, object)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())  //感知生命周期
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<LoginModel>>() {
                    @Override
                    public void accept(Response<LoginModel> login) throws Exception {
                        view.onPasswordLoggedIn(login);
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Builds the same body as bindWechat without unionId and posts it to the code login path.
     */
    public void loginWithCode(String code, String phone, String terminalType) {
        JSONObject object = new JSONObject();
        object.put("code", code);
        object.put("phone", phone);
        object.put("terminalType", terminalType);
        onResume();
        disposables.add(api.loginWithCode(AppPrefs.platform, object)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())  //感知生命周期
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<LoginModel>>() {
                    @Override
                    public void accept(Response<LoginModel> login) throws Exception {
                        view.onPasswordLoggedIn(login);
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
