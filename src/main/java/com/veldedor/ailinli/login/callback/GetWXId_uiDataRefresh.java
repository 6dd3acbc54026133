/*
 * Callback a screen implements to receive, on the main thread, the WX id list and the WX login
 * result from GetWXIdPersenter.
 */
package com.veldedor.ailinli.login.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.login.model.GetWXIdModel;
import com.veldedor.ailinli.login.model.LoginModel;

import java.util.List;

public interface GetWXId_uiDataRefresh extends UIDataRefresh {

    void WXIdResponse(Response<List<GetWXIdModel>> response);
    void WXLoginResponse(Response<LoginModel> loginModelResponse);
}
