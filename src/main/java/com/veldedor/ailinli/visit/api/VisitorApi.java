/*
 * Declares the Retrofit calls of the visitor module. Each returns a cold RxJava Observable, so no
 * request goes out until a caller subscribes, and each sends the session in a "token" header. The
 * paths start with "/", so Retrofit resolves them against the host of the base URL and drops any
 * path that URL has. Replies are wrapped in Response, with ResponsePage for the paged list.
 */
package com.veldedor.ailinli.visit.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.visitor.model.VisitorListModel;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Visitor invitations: residents invite and list their visitors, staff look a visitor up and let
 * them in.
 */
public interface VisitorApi {

    /**
     * The visitor is posted as a raw fastjson object, so the caller sets its field names and
     * nothing here checks them; the reply carries the created invitation.
     */
    @POST("/pms/api/v1/visitors")
    Observable<Response<VisitorListModel>> addVisitor(@Header("token") String token, @Body JSONObject visitor);

    /**
     * pageNo and pageSize go as query parameters; the caller keeps track of which page comes next.
     */
    @GET("/pms/api/v1/visitors")
    Observable<Response<ResponsePage<VisitorListModel>>> listVisitors(@Header("token") String token,
                                                                     @Query("communityId") String communityId,
                                                                     @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    /**
     * visitorId comes second here but third in VisitorPresenter.findVisitor, which reorders its
     * arguments.
     */
    @GET("/pms/api/v1/visitors/{visitorId}")
    Observable<Response<VisitorListModel>> findVisitor(@Header("token") String token,
                                                      @Path("visitorId") String visitorId,
                                                      @Query("communityId") String communityId);

    @GET("/pms/api/v1/visitors/findByPhone")
    Observable<Response<VisitorListModel>> findVisitorByPhone(@Header("token") String token,
                                                             @Query("communityId") String communityId,
                                                             @Query("phone") String phone);

    /**
     * The reply has no body type, so callers get an untyped Response.
     */
    @PUT("/pms/api/v1/visitors/pass/{visitorId}")
    Observable<Response> passVisitor(@Header("token") String token,
                                     @Path("visitorId") String visitorId,
                                     @Query("communityId") String communityId);
}
