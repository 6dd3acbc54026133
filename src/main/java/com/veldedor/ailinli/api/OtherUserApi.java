/*
 * Declares paged lists of moments and flea markets created by another user, who is chosen by the
 * userId query parameter rather than by the token.
 */
package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MeMoodModel;

import io.reactivex.Observable;

public interface OtherUserApi {
    /**
     * The parameter order differs from the other paged calls: userId comes after pageNo and
     * pageSize, so positional callers must follow it.
     */
    @retrofit2.http.GET("/pms/api/v1/moments/otherUserCreate")
    Observable<Response<ResponsePage<MeMoodModel>>> listOtherUserMoments(@retrofit2.http.Header("token") String token,
                                                                 @retrofit2.http.Query("pageNo") int pageNo,
                                                                 @retrofit2.http.Query("pageSize") int pageSize,
                                                                 @retrofit2.http.Query("userId") String userId);

    /**
     * Adds communityId before the paging values, and userId again comes last; a null String value
     * is left out of the query.
     */
    @retrofit2.http.GET("/pms/api/v1/fleaMarkets/otherUserCreate")
    Observable<Response<ResponsePage<MarketDetailActivityBean>>> listOtherUserFleaMarkets(@retrofit2.http.Header("token") String token,
                                                                                 @retrofit2.http.Query("communityId") String communityId,
                                                                                 @retrofit2.http.Query("pageNo") int pageNo,
                                                                                 @retrofit2.http.Query("pageSize") int pageSize,
                                                                                 @retrofit2.http.Query("userId") String userId);

}
