/*
 * Declares calls for the user-created moment and flea market pages, for moments the user can see,
 * and for deleting a moment or a flea market by id. Every list call is paged and returns a
 * ResponsePage; both deletes return a Response with no declared data type.
 */
package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MeMoodModel;

import io.reactivex.Observable;

public interface MomentApi {
    /**
     * communityId may be null, which drops it from the query; showComment and the paging values
     * are always sent.
     */
    @retrofit2.http.GET("/pms/api/v1/moments/pageUserCreate")
    Observable<Response<ResponsePage<MeMoodModel>>> listUserMoments(@retrofit2.http.Header("token") String token,
                                                           @retrofit2.http.Query("communityId") String communityId,
                                                           @retrofit2.http.Query("showComment") boolean showComment,
                                                           @retrofit2.http.Query("pageNo") int pageNo,
                                                           @retrofit2.http.Query("pageSize") int pageSize);

    /**
     * Shares its path with listCommunityMoments; this variant adds the isAttention flag, so
     * callers pick between the two by whether that filter should be sent at all.
     */
    @retrofit2.http.GET("/pms/api/v1/moments/pageUserCanSee")
    Observable<Response<ResponsePage<MeMoodModel>>> listMomentsVisibleToUser(@retrofit2.http.Header("token") String token,
                                                                    @retrofit2.http.Query("communityId") String communityId,
                                                                    @retrofit2.http.Query("showComment") boolean showComment,
                                                                    @retrofit2.http.Query("thisDistrict") boolean thisDistrict,
                                                                    @retrofit2.http.Query("isAttention") boolean isAttention,
                                                                    @retrofit2.http.Query("pageNo") int pageNo,
                                                                    @retrofit2.http.Query("pageSize") int pageSize);
    /**
     * Uses the same endpoint as listMomentsVisibleToUser but without isAttention, so the query
     * carries only communityId, showComment, thisDistrict and the paging values.
     */
    @retrofit2.http.GET("/pms/api/v1/moments/pageUserCanSee")
    Observable<Response<ResponsePage<MeMoodModel>>> listCommunityMoments(@retrofit2.http.Header("token") String token,
                                                                    @retrofit2.http.Query("communityId") String communityId,
                                                                    @retrofit2.http.Query("showComment") boolean showComment,
                                                                    @retrofit2.http.Query("thisDistrict") boolean thisDistrict,
                                                                    @retrofit2.http.Query("pageNo") int pageNo,
                                                                    @retrofit2.http.Query("pageSize") int pageSize);
    /**
     * The Java parameter momentId fills {momentsId}; a null id makes the call fail instead of
     * sending a request.
     */
    @retrofit2.http.DELETE("/pms/api/v1/moments/{momentsId}")
    Observable<Response> deleteMoment(@retrofit2.http.Header("token") String token, @retrofit2.http.Path("momentsId") String momentId);

    /**
     * Mirrors listUserMoments for flea markets: the parameters are the same, but the page holds
     * MarketDetailActivityBean.
     */
    @retrofit2.http.GET("/pms/api/v1/fleaMarkets/pageUserCreate")
    Observable<Response<ResponsePage<MarketDetailActivityBean>>> listUserFleaMarkets(@retrofit2.http.Header("token") String token,
                                                                            @retrofit2.http.Query("communityId") String communityId,
                                                                            @retrofit2.http.Query("showComment") boolean showComment,
                                                                            @retrofit2.http.Query("pageNo") int pageNo,
                                                                            @retrofit2.http.Query("pageSize") int pageSize);

    /**
     * A path-based delete like deleteMoment, keyed by a String flea market id.
     */
    @retrofit2.http.DELETE("/pms/api/v1/fleaMarkets/{fleaMarketId}")
    Observable<Response> deleteFleaMarket(@retrofit2.http.Header("token") String token, @retrofit2.http.Path("fleaMarketId") String fleaMarketId);

}
