/*
 * Callback for RegPersenter's registration result; both UserUpdatePwd and ResetPwd report through
 * UpdatePwdResponse.
 */
package com.veldedor.ailinli.login.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;

public interface Res_uiDataRefresh extends UIDataRefresh {

    void RegResponse(Response response);

    void UpdatePwdResponse(Response response);
}
