/*
 * Declares Retrofit calls for liking, loading a moment with its comments, posting a comment, and
 * loading a flea-market listing with its comments. All of them carry the token header and return
 * RxJava Observables.
 */
package com.veldedor.ailinli.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group.model.CommentModel;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MeMoodModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MomentApi2 {

    /**
     * 点赞
     */
    @POST("/pms/api/v1/thumbsUps")
    Observable<Response<String>> postThumbsUp(@Header("token") String token,
                                     @Body JSONObject json);

    /**
     * The moment id string is substituted into the {momentsId} path segment.
     */
    @GET("/pms/api/v1/moments/getMomentAndComment/{momentsId}")
    Observable<Response<MeMoodModel>> getMomentAndComments(@Header("token") String token,
                                                  @Path("momentsId") String momentId);

    @POST("/pms/api/v1/comments")
    Observable<Response<CommentModel>> postComment(@Header("token") String token,
                                          @Body JSONObject jsonObject);

    /**
     * The argument's Java name is eventBazaarId, but it fills the {fleaMarketId} segment; only the
     * annotation decides where the value goes.
     */
    @GET("/pms/api/v1/fleaMarkets/fleaMarketAndComments/{fleaMarketId}")
    Observable<Response<MarketDetailActivityBean>> getFleaMarketAndComments(@Header("token") String token,
                                                                   @Path("fleaMarketId") String eventBazaarId);

}
