/*
 * Declares one Retrofit GET endpoint whose Observable emits the community's ShopTypeModel list in
 * a Response envelope, with the token sent as a header.
 */
package com.veldedor.ailinli.merchant.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.merchant.model.ShopTypeModel;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Shop categories of a community.
 */
public interface ShopTypeApi {

    /**
     * A null communityId is left out of the query.
     */
    @GET("/shop/api/v1/shopTypes/listAll")
    Observable<Response<List<ShopTypeModel>>> getShopTypes(@Header("token") String token,
                                                          @Query("communityId") String communityId);
}
