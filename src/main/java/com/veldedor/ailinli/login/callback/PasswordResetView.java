/*
 * Receives the results of sending and verifying SMS codes from an AccountPresenter built with this
 * callback type.
 */
package com.veldedor.ailinli.login.callback;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

/**
 * 短信验证码发送及校验回调
 */
public interface PasswordResetView extends StringCallback {

    void onCodeSent(Response response);

    void onCodeVerified(Response response);
}
