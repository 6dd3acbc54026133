/*
 * Declares the Retrofit call that cancels orders. It posts a token header and a JSON body, and
 * emits a Response wrapping a Boolean.
 */
package com.veldedor.ailinli.payment.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CancelOrderApi {


    @POST("/pms/api/v1/propertyPayment/cancelOrder")
    Observable<Response<Boolean>> cancelOrder(@Header("token") String token, @retrofit2.http.Body JSONObject jo);


}
