/*
 * Receives payment parameters, either a Wx_Model through onWxInfo or an Alipay_Model through
 * onAlipayInfo, each wrapped in a Response.
 */
package com.veldedor.ailinli.face.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.wxapi.Alipay_Model;
import com.veldedor.ailinli.wxapi.Wx_Model;

public interface PayView extends StringCallback {
    void onWxInfo(Response<Wx_Model> wxModelResponse);

    void onAlipayInfo(Response<Alipay_Model> alipayModelResponse);
}
