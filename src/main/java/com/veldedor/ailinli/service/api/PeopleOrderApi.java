/*
 * Retrofit interface that submits an order by posting a JSONObject body with a token header,
 * returning the created OrderModel inside Response.
 */
package com.veldedor.ailinli.service.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group_buy.model.OrderModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PeopleOrderApi {

    @POST("/shop/api/v1/shopOrders/peopleOrder")
    Observable<Response<OrderModel>> submitPeopleOrder(@Header("token") String token, @Body JSONObject json);

}
