package com.veldedor.ailinli.payment.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.wxapi.Alipay_Model;
import com.veldedor.ailinli.wxapi.Wx_Model;

import io.reactivex.z;

import retrofit2.q.i;
import retrofit2.q.o;

/**
 * The shop endpoints expect "communityId" and "shopId" in the body besides "buzzObjectIds". The
 * plain endpoints are sent only "buzzObjectIds".
 */
public interface PayApi {


    @o("/pms/api/v1/propertyPayment/aliPayForShop")
    z<Response<Alipay_Model>> aliPayForShop(@i("token") String token,@retrofit2.q.a_2 JSONObject jo);

    @o("/pms/api/v1/propertyPayment/aliPay")
    z<Response<Alipay_Model>> aliPay(@i("token") String token,@retrofit2.q.a_2 JSONObject jo);

    @o("/pms/api/v1/propertyPayment/wechatPayTradeAppPayForShop")
    z<Response<Wx_Model>> wxPayForShop(@i("token") String token,@retrofit2.q.a_2 JSONObject jo);

    @o("/pms/api/v1/propertyPayment/wechatPayTradeAppPay")
    z<Response<Wx_Model>> wxPay(@i("token") String token,@retrofit2.q.a_2 JSONObject jo);
}
