/*
 * Retrofit service for a paged notice listing filtered by a type query string, and for a single
 * notice fetched by id.
 */
package com.veldedor.ailinli.notice.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.notice.model.NewNoticeItemInfoModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NoticeSiteApi {
    @GET("/pms/api/v1/notices/pageNoSite")
    Observable<Response<ResponsePage<NewNoticeItemInfoModel>>> getNoticePage(@Header("token") String token, @Query("communityId") String communityId, @Query("type") String type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * noticeId goes into the URL path, and the Response wrapper here has no declared body type.
     */
    @GET("/pms/api/v1/notices/ano/{noticeId}")
    Observable<Response> getAnoNotice(@Header("token") String token, @Path("noticeId") String noticeId);
}
