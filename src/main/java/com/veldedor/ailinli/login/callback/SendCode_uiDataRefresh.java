/*
 * Callback that receives SendCodPersenter's send-code result, whose payload is a Boolean.
 */
package com.veldedor.ailinli.login.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;

public interface SendCode_uiDataRefresh extends UIDataRefresh {

    void SendCodeResponse(Response<Boolean> booleanResponse);
}
