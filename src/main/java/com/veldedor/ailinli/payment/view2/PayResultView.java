/*
 * Callback for PayPresenter: onWxPay serves both WeChat paths and onAlipay serves both Alipay
 * paths, each on the main thread.
 */
package com.veldedor.ailinli.payment.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.wxapi.Alipay_Model;
import com.veldedor.ailinli.wxapi.Wx_Model;

public interface PayResultView extends StringCallback {

    void onWxPay(Response<Wx_Model> response);

    void onAlipay(Response<Alipay_Model> response);

}
