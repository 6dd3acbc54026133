/*
 * Retrofit interface for service orders: creating one, sending a code to a phone number, updating
 * one, and paging through a user's orders. Every call carries the token header and returns an
 * RxJava Observable that issues the request when subscribed. Create and update take a prebuilt
 * fastjson JSONObject as their body.
 */
package com.veldedor.ailinli.service.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.online_retailers.model.LifeItemModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ServiceOrderApi {

    /**
     * Returns the created item as a LifeItemModel inside Response.
     */
    @POST("/pms/api/v1/serviceOrders/create")
    Observable<Response<LifeItemModel>> createServiceOrder(@Header("token") String token, @Body JSONObject json);

    @FormUrlEncoded
    @POST("/pms/api/v1/serviceOrders/sendCode/{phoneNumber}")
    Observable<Response> sendVerificationCode(@Header("token") String token,@Path("phoneNumber") String phoneNumber,@Field("phoneNumber") String phone);

    /**
     * Uses PUT on the collection path, so the order is identified only by what the JSON body
     * contains.
     */
    @PUT("/pms/api/v1/serviceOrders")
    Observable<Response> updateServiceOrder(@Header("token") String token,@Body JSONObject json);

    /**
     * Numeric query parameters are sent as their decimal text, for example pageNo=2&pageSize=20.
     * The page comes back wrapped in ResponsePage inside Response.
     */
    @GET("/pms/api/v1/serviceOrders/userGetOrderPage")
    Observable<Response<ResponsePage<LifeItemModel>>> getUserOrderPage(@Header("token") String token,
                                                              @Query("communityId") long communityId,
                                                              @Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize);
}
