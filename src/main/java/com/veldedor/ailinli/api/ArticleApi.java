/*
 * Declares Retrofit endpoints for article types, paged article lists, looking up one article by
 * its number, and likes. Every method sends the caller's token in the token header and returns an
 * RxJava Observable that wraps the server's Response. No request is made until Retrofit builds the
 * interface and the Observable is subscribed.
 */
package com.veldedor.ailinli.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.NizhiItemBean;
import com.veldedor.ailinli.group.model.NizhiTypeBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The paths start with a slash, so Retrofit resolves them against the host of its base URL instead
 * of adding them to the base path.
 */
public interface ArticleApi {

    /**
     * 获取所有的妮致宣言类型
     */
    @GET("/shop/api/v1/articleTypes/listAll")
    Observable<Response<ArrayList<NizhiTypeBean>>> getArticleTypes(@Header("token") String token);

    /**
     * 通过妮志分页页面
     */
    @GET("/shop/api/v1/articles")
    Observable<Response<ResponsePage<NizhiItemBean>>> getArticles(@Header("token") String token,
                                                         @Query("articleTypeId") long articleTypeId,
                                                         @Query("isRelease") boolean isRelease,
                                                         @Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize);

    /**
     * The like body is a fastjson object that the caller builds. The reply is a raw Response with
     * no payload type bound.
     */
    @POST("/pms/api/v1/thumbsUps")
    Observable<Response> postThumbsUp(@Header("token") String token,
                             @Body JSONObject json);

    /**
     * 查询宜知
     */
    @GET("/shop/api/v1/articles/no/{articleId}")
    Observable<Response<NizhiItemBean>> getArticleByNo(@Header("token") String token,
                                              @Path("articleId") String no);

}
