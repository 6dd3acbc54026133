/*
 * Retrofit service with a single paged call that returns YeZhuModel records for a community,
 * authenticated by the token header.
 */
package com.veldedor.ailinli.notice.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.notice.model.YeZhuModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 业主身份(住户)
 */

public interface OwnerIdentityApi {
    /**
     * communityId, pageNo and pageSize all travel as query parameters.
     */
    @GET("/pms/api/v1/ownersIdentities/selectPageNoSite")
    Observable<Response<ResponsePage<YeZhuModel>>> getOwnerIdentities(@Header("token") String token, @Query("communityId") String communityId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
