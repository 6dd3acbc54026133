package com.veldedor.ailinli.payment.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

import retrofit2.q.i;
import retrofit2.q.o;

/**
 * The body is the JSONObject built in CancelOrderPresenter.cancelOrder, holding "buzzObjectIds".
 */
public interface CancelOrderApi {


    @o("/pms/api/v1/propertyPayment/cancelOrder")
    z<Response<Boolean>> cancelOrder(@i("token") String token, @retrofit2.q.a_2 JSONObject jo);


}
