/*
 * Receives results from AccountPresenter for registering and for changing a password;
 * resetPassword also reports through onPasswordUpdated.
 */
package com.veldedor.ailinli.login.callback;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

/**
 * 注册及修改密码回调
 */
public interface AccountView extends StringCallback {

    void onRegistered(Response response);

    void onPasswordUpdated(Response response);
}
