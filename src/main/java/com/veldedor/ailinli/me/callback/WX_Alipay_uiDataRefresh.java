/*
 * Receives all three payment replies of WalletPersenter: WeChat and Alipay order data typed by
 * model, and the agreement payment as a raw Response.
 */
package com.veldedor.ailinli.me.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.wxapi.Alipay_Model;
import com.veldedor.ailinli.wxapi.Wx_Model;

public interface WX_Alipay_uiDataRefresh extends UIDataRefresh {

    void WX_Response(Response<Wx_Model> response);

    void Alipay_Response(Response<Alipay_Model> response);

    void AgreePay_Response(Response response);
}
