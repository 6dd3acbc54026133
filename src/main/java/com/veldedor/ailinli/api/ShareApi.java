/*
 * Declares two Retrofit calls keyed by query strings: a GET that reads the counters for a link and
 * a PUT that records a share.
 */
package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group.model.ShareBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * The share call's argument is named link in Java but is sent as the newsPushId query parameter.
 */
public interface ShareApi {

    /**
     * 查询评论数 举报数 点赞数 分享数 被分享数
     */
    @GET("/pms/api/v1/comments/selectNumberByLink")
    Observable<Response<ShareBean>> getCommentCountByLink(@Header("token") String token,
                                                 @Query("link") String link);

    /**
     * 分享
     */
    @PUT("/pms/api/v1/newsPushes/shareByEventBazaarId")
    Observable<Response> shareEventBazaar(@Header("token") String token,
                                 @Query("newsPushId") String link);
}
