/*
 * Handles WeChat login in two calls. requestAppId fetches an app id for a device type and passes
 * it to onAppIdLoaded. loginWithWechat posts the WeChat code and state and passes the LoginModel
 * result to onWechatLoggedIn. The two calls aren't chained here, so the caller decides their
 * order. Both run on the IO scheduler, are bound to the activity lifecycle, arrive on the main
 * thread and are kept in the inherited disposables set; neither calls onResume() or onPause().
 */
package com.veldedor.ailinli.login.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.login.api.WechatLoginApi;
import com.veldedor.ailinli.login.callback.WechatLoginView;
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
 * 微信登录
 */
public class WechatLoginPresenter extends ActivityPresenter {

    /**
     * Used both for the RxFragmentActivity lifecycle cast and as the context for the AppPrefs
     * lookup in loginWithWechat.
     */
    private Activity activity;
    private WechatLoginApi api;
    private WechatLoginView view;

    public WechatLoginPresenter(Activity activity, WechatLoginView view) {
        super(activity);
        this.activity = activity;
        api = ApiClient.getInstance().create2(WechatLoginApi.class);
        this.view = view;
    }

    /**
     * deviceType is sent as a query parameter here, whereas loginWithWechat sends
     * AppPrefs.platform as a header.
     */
    public void requestAppId(String deviceType) {
        disposables.add(
                api.getAppId(deviceType)
                        .subscribeOn(Schedulers.io())
                        .compose(((RxFragmentActivity) activity).bindToLifecycle())  //感知生命周期
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Response<String>>() {
                            @Override
                            public void accept(Response<String> response) throws Exception {
                                view.onAppIdLoaded(response);
                            }
                        }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }

    public void loginWithWechat(String code, String state) {
        JSONObject object = new JSONObject();
        object.put("code", code);
        object.put("state", state);
        // terminalType is read from the stored account type in AppPrefs each time this is called,
        // not passed in by the caller.
        object.put("terminalType", AppPrefs.getInstance(activity).getAccType());
        disposables.add(api.loginWithWechat(AppPrefs.platform, object)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())  //感知生命周期
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<LoginModel>>() {
                    @Override
                    public void accept(Response<LoginModel> response) throws Exception {
                        view.onWechatLoggedIn(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
