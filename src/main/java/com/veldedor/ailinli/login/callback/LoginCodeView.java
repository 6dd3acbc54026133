/*
 * Receives the Response of a login code request from LoginCodePresenter, on the main thread.
 */
package com.veldedor.ailinli.login.callback;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

/**
 * 发送登录验证码回调
 */
public interface LoginCodeView extends StringCallback {


	void onLoginCodeSent(Response<Boolean> response);

}
