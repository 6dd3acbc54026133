/*
 * Declares the Retrofit calls that start Alipay and WeChat payments. Each call takes a token
 * header and a JSON body, and emits an Observable of the wrapped payment model.
 */
package com.veldedor.ailinli.payment.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.wxapi.Alipay_Model;
import com.veldedor.ailinli.wxapi.Wx_Model;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PayApi {


    /**
     * PayPresenter calls the ForShop endpoints with communityId and shopId added to the body; the
     * plain endpoints receive only buzzObjectIds.
     */
    @POST("/pms/api/v1/propertyPayment/aliPayForShop")
    Observable<Response<Alipay_Model>> aliPayForShop(@Header("token") String token,@retrofit2.http.Body JSONObject jo);

    @POST("/pms/api/v1/propertyPayment/aliPay")
    Observable<Response<Alipay_Model>> aliPay(@Header("token") String token,@retrofit2.http.Body JSONObject jo);

    @POST("/pms/api/v1/propertyPayment/wechatPayTradeAppPayForShop")
    Observable<Response<Wx_Model>> wxPayForShop(@Header("token") String token,@retrofit2.http.Body JSONObject jo);

    @POST("/pms/api/v1/propertyPayment/wechatPayTradeAppPay")
    Observable<Response<Wx_Model>> wxPay(@Header("token") String token,@retrofit2.http.Body JSONObject jo);
}
