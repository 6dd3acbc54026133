/*
 * Declares Retrofit calls that list a community's hot labels, publish a moment, and create or
 * update a flea-market listing. Publishing and updating send a fastjson JSONObject that the caller
 * builds as the request body, so the caller sets the field names, not this interface.
 */
package com.veldedor.ailinli.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group.model.HotLabelModel;
import com.veldedor.ailinli.group.model.PublishMarketModel;
import com.veldedor.ailinli.group.model.PublishResponseModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 二手跳蚤管理
 */
public interface FleaMarketApi {

    /**
     * 热门话题
     */
    @GET("/pms/api/v1/hotLabels/listAll")
    Observable<Response<List<HotLabelModel>>> getHotLabels(@Header("token") String token,
                                                  @Query("communityId") String communityId);


    /**
     * 发布动态
     */
    @POST("/pms/api/v1/moments")
    Observable<Response<PublishResponseModel>> publishMoment(@Header("token") String token,
                                                    @Body JSONObject json);

    /**
     * 二手跳蚤发布
     */
    @POST("/pms/api/v1/fleaMarkets")
    Observable<Response<PublishMarketModel>> publishFleaMarket(@Header("token") String token,
                                                      @Body JSONObject json);

    /**
     * Shares its path with the create call and differs only by using PUT. There is no separate id
     * parameter, so everything sent goes in the JSON body.
     */
    @PUT("/pms/api/v1/fleaMarkets")
    Observable<Response> updateFleaMarket(@Header("token") String token,
                                 @Body JSONObject json);

}
