/*
 * Retrofit interface for a user's shop orders: confirming one, paging through them, deleting a
 * batch, and cancelling a property-payment order. Each method returns an RxJava Observable that
 * sends its request when subscribed, with the token header on every call.
 */
package com.veldedor.ailinli.service.api;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group_buy.model.OrderModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShopOrderApi {

    /**
     * A GET that confirms the order named by the path id and returns only a raw Response.
     */
    @GET("/shop/api/v1/shopOrders/sureOrder/{shopOrderId}")
    Observable<Response> confirmShopOrder(@Header("token") String token,
                                 @Path("shopOrderId") String shopOrderId);

    /**
     * Page number and size are passed as strings and sent unchanged.
     */
    @GET("/shop/api/v1/shopOrders/userFindOwnerOrder")
    Observable<Response<ResponsePage<OrderModel>>> getOwnerShopOrderPage(@Header("token") String token,
                                                                @Query("pageNo") String pageNo,
                                                                @Query("pageSize") String pageSize,
                                                                @Nullable @Query("status") String status);

    @HTTP(hasBody = true, method = "DELETE", path = "/shop/api/v1/shopOrders")
    Observable<Response> deleteShopOrders(@Header("token") String token, @Body JSONArray json);

    /**
     * Posts to the pms service with both values as query parameters and no body. buzzObjectIds is
     * one string, so the caller must join several ids into it.
     */
    @POST("/pms/api/v1/propertyPayment/cancelOrderForShop")
    Observable<Response> cancelPropertyOrder(@Header("token") String token,
                                    @Query("buzzObjectIds") String buzzObjectIds,
                                    @Query("communityId") String communityId);
}
