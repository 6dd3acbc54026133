/*
 * UI callback that receives the server Response from the account presenter's verification request.
 */
package com.veldedor.ailinli.realName.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;

/**
 * 账户管理接口回调
 */

public interface AccountManager_uiDataRefresh extends UIDataRefresh {

    public void AccountManagerResponse(Response response);
}
