/*
 * Declares Retrofit GET endpoints that return paged results: moments from followed labels, an
 * attention list queried by name and userId, and recommended attentions. Each call takes the token
 * header plus pageNo and pageSize query values. Each returns an RxJava Observable of the Response
 * wrapper around a ResponsePage.
 */
package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.FancBean;
import com.veldedor.ailinli.group.model.HotBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Page number and size are passed on unchanged, so the server decides whether pages start at zero
 * or one.
 */
public interface AttentionApi2 {

    /**
     * 通过标签获取用户动态
     */
    @GET("/pms/api/v1/moments/selectAttentionLabelMoments")
    Observable<Response<ResponsePage<HotBean>>> getLabelMoments(@Header("token") String token,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);

    /**
     * 获取用户搜索
     */
    @GET("/pms/api/v1/attentions/getUserAttention")
    Observable<Response<ResponsePage<FancBean>>> getUserAttentions(@Header("token") String token,
                                                          @Query("name") String name,
                                                          @Query("userId") String userId,
                                                          @Query("pageNo") int pageNo,
                                                          @Query("pageSize") int pageSize);

    /**
     * Takes no filter besides the page window, and pages its results the same way as the other two
     * calls.
     */
    @GET("/pms/api/v1/attentions/recommended")
    Observable<Response<ResponsePage<FancBean>>> getRecommendedAttentions(@Header("token") String token,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize);
}
