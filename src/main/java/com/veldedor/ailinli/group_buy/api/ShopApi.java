/*
 * Retrofit calls for a single shop keyed by shopId in the path: load its details, follow it,
 * unfollow it, and read the follow status. A fifth call records a browse from a JSON body instead
 * of a path id. Each call sends the token header and returns an RxJava Observable of Response.
 * Follow and status carry a FollowStatusModel, while unfollow and browse return an untyped
 * Response.
 */
package com.veldedor.ailinli.group_buy.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group_buy.model.FollowStatusModel;
import com.veldedor.ailinli.group_buy.model.ShopModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ShopApi {

    @GET("/shop/api/v1/shops/{shopId}")
    Observable<Response<ShopModel>> fetchShop(
            @Header("token") String token,
            @Path("shopId") String shopId
    );

    @POST("/shop/api/v1/shopCollects/saveForLogin/{shopId}")
    Observable<Response<FollowStatusModel>> followShop(
            @Header("token") String token,
            @Path("shopId") String shopId
    );

    /**
     * Sends no body; the shop id travels only in the path.
     */
    @DELETE("/shop/api/v1/shopCollects/deleteShopId/{shopId}")
    Observable<Response> unfollowShop(
            @Header("token") String token,
            @Path("shopId") String shopId
    );

    @GET("/shop/api/v1/shopCollects/userFindByShopId/{shopId}")
    Observable<Response<FollowStatusModel>> fetchFollowStatus(
            @Header("token") String token,
            @Path("shopId") String shopId
    );

    @POST("/shop/api/v1/shopBrowses/saveForShop")
    Observable<Response> saveShopBrowse(
            @Header("token") String token,
            @Body JSONObject jsonObject
    );
}
