/*
 * Retrofit interface that fetches a single shop order by id, sending the token header and
 * returning an Observable of Response wrapping OrderModel.
 */
package com.veldedor.ailinli.service.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group_buy.model.OrderModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface ShopOrderDetailApi {

    /**
     * The id is placed in the {shopOrderId} path segment, URL-encoded by Retrofit.
     */
    @GET("/shop/api/v1/shopOrders/userFindById/{shopOrderId}")
    Observable<Response<OrderModel>> getShopOrderById(@Header("token") String token,
                                             @Path("shopOrderId") String shopOrderId);
}
