/*
 * Receives the WeChat app id and, in a separate call, the WeChat login result, both on the main
 * thread.
 */
package com.veldedor.ailinli.login.callback;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.login.model.LoginModel;

/**
 * 微信登录回调
 */
public interface WechatLoginView extends StringCallback {

    void onAppIdLoaded(Response<String> response);

    void onWechatLoggedIn(Response<LoginModel> response);
}
