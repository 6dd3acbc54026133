/*
 * Reports a message as read.
 */
package com.veldedor.ailinli.network.api;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * 消息已读接口。
 */
public interface MessageReadApi {

    /**
     * The PUT has no body, because both identifiers go in the path. The raw Response type leaves
     * the reply data untyped.
     */
    @PUT("/pms/api/v1/messageReads/addByPushVC/{messageType}/{messageId}")
    Observable<Response> markMessageRead(@Header("token") String token,
                                @Path("messageType") String messageType,
                                @Path("messageId") String messageId);
}
