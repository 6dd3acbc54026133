/*
 * Retrofit declaration for the paged merchandise search; the call returns an Observable that
 * performs the request when subscribed.
 */
package com.veldedor.ailinli.merchant.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Merchandise search by name. A null isRecommend, property or isDesc is left out of the query.
 */
public interface MerchandiseApi {

    /**
     * Path starts with a slash, so Retrofit resolves it from the host root of the base URL; the
     * token goes as a header and every other value, paging included, is sent as text.
     */
    @GET("/shop/api/v1/merchandises/selectPageByTradeName")
    Observable<Response<ResponsePage<MerchandiseModel>>> getMerchandise(@Header("token") String token,
                                                                       @Query("communityId") String communityId,
                                                                       @Query("shopId") String shopId,
                                                                       @Query("tradeName") String tradeName,
                                                                       @Query("isRecommend") String isRecommend,
                                                                       @Query("pageNo") String pageNo,
                                                                       @Query("pageSize") String pageSize,
                                                                       @Query("property") String property,
                                                                       @Query("isDesc") String isDesc);
}
