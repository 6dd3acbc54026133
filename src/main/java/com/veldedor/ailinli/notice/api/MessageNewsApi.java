/*
 * Retrofit service for two paged message lists, service messages and transaction messages. Both
 * calls send the same token header and the same communityId, pageNo and pageSize query parameters.
 */
package com.veldedor.ailinli.notice.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group_buy.model.OrderModel;
import com.veldedor.ailinli.notice.model.MsgItemModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Both calls return the same paged response wrapper, but getTransactionNews fills it with
 * OrderModel items from the group-buy package rather than MsgItemModel.
 */
public interface MessageNewsApi {

    //获取服务消息
    @GET("/pms/api/v1/messageCenters/serviceNews")
    Observable<Response<ResponsePage<MsgItemModel>>> getServiceNews(@Header("token") String token, @Query("communityId") String communityId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //获取交易消息
    @GET("/pms/api/v1/messageCenters/transactionNews")
    Observable<Response<ResponsePage<OrderModel>>> getTransactionNews(@Header("token") String token, @Query("communityId") String communityId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
