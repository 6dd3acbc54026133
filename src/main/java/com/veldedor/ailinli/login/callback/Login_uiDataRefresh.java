/*
 * Callback through which LoginPersenter delivers every login result, whether by password, by code
 * or by WX binding.
 */
package com.veldedor.ailinli.login.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.login.model.LoginModel;

public interface Login_uiDataRefresh extends UIDataRefresh {

    void LoginResponse(Response<LoginModel> loginModelResponse);
}
