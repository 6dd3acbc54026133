/*
 * Declares calls for flea market lists and details, a moment with its comments, creating, updating
 * and deleting event bazaars, and creating a thumbs-up. Each call sends the token header and
 * returns an Observable that makes the request when it is subscribed.
 */
package com.veldedor.ailinli.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.CommentModel;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MeMoodModel;

import io.reactivex.Observable;

public interface MarketApi {
    /**
     * Uses the same path as listFleaMarkets; the only difference is the showComment flag, which
     * this method always adds to the query.
     */
    @retrofit2.http.GET("/pms/api/v1/fleaMarkets")
    Observable<Response<ResponsePage<MarketDetailActivityBean>>> listFleaMarketsWithComments(@retrofit2.http.Header("token") String token,
                                                                                    @retrofit2.http.Query("communityId") String communityId,
                                                                                    @retrofit2.http.Query("showComment") boolean showComment,
                                                                                    @retrofit2.http.Query("pageNo") int pageNo,
                                                                                    @retrofit2.http.Query("pageSize") int pageSize);

    /**
     * Sends only communityId and the paging values; a null communityId is dropped from the query.
     */
    @retrofit2.http.GET("/pms/api/v1/fleaMarkets")
    Observable<Response<ResponsePage<MarketDetailActivityBean>>> listFleaMarkets(@retrofit2.http.Header("token") String token,
                                                                        @retrofit2.http.Query("communityId") String communityId,
                                                                        @retrofit2.http.Query("pageNo") int pageNo,
                                                                        @retrofit2.http.Query("pageSize") int pageSize);

    /**
     * The id fills the {fleaMarketId} path segment, so it must not be null; the data is a single
     * MarketDetailActivityBean, not a page.
     */
    @retrofit2.http.GET("/pms/api/v1/fleaMarkets/fleaMarketAndComments/{fleaMarketId}")
    Observable<Response<MarketDetailActivityBean>> getFleaMarketDetail(@retrofit2.http.Header("token") String token, @retrofit2.http.Path("fleaMarketId") String fleaMarketId);

    @retrofit2.http.GET("/pms/api/v1/moments/getMomentAndComment/{momentsId}")
    Observable<Response<MeMoodModel>> getMomentAndComment(@retrofit2.http.Header("token") String token, @retrofit2.http.Path("momentsId") String momentsId);

    /**
     * Sends the JSON body as a PUT; the response has no declared data type.
     */
    @retrofit2.http.PUT("/pms/api/v1/eventBazaars")
    Observable<Response> updateEventBazaar(@retrofit2.http.Header("token") String token, @retrofit2.http.Body JSONObject jsonObject);

    /**
     * The id is a long placed in the path, so unlike the String ids elsewhere it can never be
     * null.
     */
    @retrofit2.http.DELETE("/pms/api/v1/eventBazaars/{eventBazaarId}")
    Observable<Response> deleteEventBazaar(@retrofit2.http.Header("token") String token, @retrofit2.http.Path("eventBazaarId") long eventBazaarId);

    /**
     * The create call is typed to return a CommentModel as its data.
     */
    @retrofit2.http.POST("/pms/api/v1/eventBazaars")
    Observable<Response<CommentModel>> createEventBazaar(@retrofit2.http.Header("token") String token, @retrofit2.http.Body JSONObject jsonObject);

    @retrofit2.http.POST("/pms/api/v1/thumbsUps")
    Observable<Response<String>> createThumbsUp(@retrofit2.http.Header("token") String token, @retrofit2.http.Body JSONObject jsonObject);
}
