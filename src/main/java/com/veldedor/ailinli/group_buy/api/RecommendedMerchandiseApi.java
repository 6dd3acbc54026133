/*
 * Retrofit interface with one GET that fetches a shop's recommended merchandise for a shopId query
 * parameter, sends the token header, and emits the list wrapped in Response.
 */
package com.veldedor.ailinli.group_buy.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface RecommendedMerchandiseApi {

    @GET("/shop/api/v1/merchandises/selectByShopIdAndIsRecommend")
    Observable<Response<List<MerchandiseModel>>> fetchRecommendedMerchandises(
            @Header("token") String token,
            @Query("shopId") String shopId
    );
}
