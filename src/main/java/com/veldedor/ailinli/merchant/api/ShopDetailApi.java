/*
 * Declares two paged Retrofit GET endpoints. Each returns an Observable of a Response envelope
 * around a ResponsePage of ShopDetailModel, sends the token as a header and takes the page number
 * and size as strings.
 */
package com.veldedor.ailinli.merchant.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.merchant.model.ShopDetailModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Shop lists: the shops of one category in a community, and the shops the user follows.
 */
public interface ShopDetailApi {

    /**
     * Every filter is a String, so callers turn numeric ids and page numbers into text; Retrofit
     * drops any that is null.
     */
    @GET("/shop/api/v1/shops")
    Observable<Response<ResponsePage<ShopDetailModel>>> getShops(@Header("token") String token,
                                                                @Query("shopTypeId") String shopTypeId,
                                                                @Query("communityId") String communityId,
                                                                @Query("pageNo") String pageNo,
                                                                @Query("pageSize") String pageSize);

    /**
     * Sends no community or category, only the token and the paging values.
     */
    @GET("/shop/api/v1/shopCollects/userFindPage")
    Observable<Response<ResponsePage<ShopDetailModel>>> getFollowedShops(@Header("token") String token,
                                                                      @Query("pageNo") String pageNo,
                                                                      @Query("pageSize") String pageSize);
}
