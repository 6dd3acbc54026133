/*
 * Declares the Retrofit call that lists event bazaars for a community one page at a time,
 * optionally narrowed by creator or participant.
 */
package com.veldedor.ailinli.api;

import androidx.annotation.Nullable;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface EventBazaarListApi {
    /**
     * Retrofit leaves out a query parameter whose value is null. Passing null for createUserId or
     * participateUserId therefore drops that filter from the request.
     */
    @GET("/pms/api/v1/eventBazaars")
    Observable<Response<ResponsePage<MarketDetailActivityBean>>> getEventBazaars(@Header("token") String token,
                                                                        @Query("communityId") String communityId,
                                                                        @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                                        @Query("createUserId") @Nullable String createUserId, @Nullable @Query("participateUserId") String participateUserId);
}
