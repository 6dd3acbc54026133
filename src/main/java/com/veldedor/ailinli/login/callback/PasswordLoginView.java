/*
 * Receives every LoginPresenter result, because password login, code login and WeChat binding all
 * arrive through onPasswordLoggedIn.
 */
package com.veldedor.ailinli.login.callback;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.login.model.LoginModel;

/**
 * 登录结果回调（密码、验证码、微信绑定）
 */
public interface PasswordLoginView extends StringCallback {


	void onPasswordLoggedIn(Response<LoginModel> response);

}
