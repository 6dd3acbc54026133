/*
 * Retrofit interface for reading one merchandise item and recording a browse of it. Each method
 * returns an RxJava Observable that sends its request when subscribed, with the caller's token in
 * a "token" header.
 */
package com.veldedor.ailinli.service.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MerchandiseApi {

    /**
     * The merchandiseId argument replaces the {merchandiseId} segment, URL-encoded by Retrofit.
     */
    @GET("/shop/api/v1/merchandises/{merchandiseId}")
    Observable<Response<MerchandiseModel>> getMerchandise(
                                                @Header("token") String token,
                                                 @Path("merchandiseId") String merchandiseId);

    /**
     * Posts the JSONObject as the body, and the result uses a raw Response with no typed payload.
     */
    @POST("/shop/api/v1/shopBrowses/saveForMerchandise")
    Observable<Response> saveMerchandiseBrowse(@Header("token") String token, @Body JSONObject json);

}
