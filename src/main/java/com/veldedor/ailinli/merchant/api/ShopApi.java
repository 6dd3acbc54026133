/*
 * Declares one Retrofit GET endpoint whose RxJava Observable emits the community's banners as a
 * list inside the app's Response envelope.
 */
package com.veldedor.ailinli.merchant.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.merchant.model.ShopBannerModel;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Banners of the shop pages of a community.
 */
public interface ShopApi {

    /**
     * Retrofit leaves a null token header or a null communityId query out of the request.
     */
    @GET("/shop/api/v1/shopBanners/listAll")
    Observable<Response<List<ShopBannerModel>>> getBanners(@Header("token") String token,
                                                          @Query("communityId") String communityId);
}
