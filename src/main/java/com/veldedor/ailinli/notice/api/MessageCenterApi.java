/*
 * Retrofit service for message-center unread counts, home-page messages, marking all messages read
 * and checking for new notices. Every call sends the token as a header named token and returns an
 * RxJava Observable, which issues its request only when subscribed.
 */
package com.veldedor.ailinli.notice.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.notice.model.MsgCountModel;
import com.veldedor.ailinli.notice.model.MsgItemModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * hasNewNotice puts communityId into the URL path, where Retrofit URL-encodes it. The other three
 * calls send communityId as a query parameter.
 */
public interface MessageCenterApi {
    //获取未读信息 数量
    @GET("/pms/api/v1/messageCenters/selectUnreadNum")
    Observable<Response<MsgCountModel>> getUnreadCount(@Header("token") String token, @Query("communityId") String communityId);

    //获取最新的消息（首页消息通知）
    @GET("/pms/api/v1/messageCenters/homepage")
    Observable<Response<ResponsePage<MsgItemModel>>> getHomepageMessages(@Header("token") String token, @Query("communityId") String communityId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //全部标为已读
    @PUT("/pms/api/v1/messageCenters/allHaveRead")
    Observable<Response> markAllRead(@Header("token") String token, @Query("communityId") String communityId);

    //判断是否有新的通知
    @GET("/pms/api/v1/notices/haveNewNotice/{communityId}")
    Observable<Response<Boolean>> hasNewNotice(@Header("token") String token, @Path("communityId") String communityId);
}
