/*
 * Retrofit service for notice lists and a single notice's detail. The two message-center calls are
 * paged, getNoticeList returns an unpaged list for a community, and getNoticeDetail fetches one
 * notice by id.
 */
package com.veldedor.ailinli.notice.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;
import com.veldedor.ailinli.notice.model.NoticeItemModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NoticeListApi {
    /**
     * Paging values go out unchanged as query parameters, and nothing here checks their range.
     */
    @GET("/pms/api/v1/messageCenters/propertyNews")
    Observable<Response<ResponsePage<NewNoticeItemModel>>> getPropertyNews(@Header("token") String token, @Query("communityId") String communityId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("/pms/api/v1/messageCenters/notice")
    Observable<Response<ResponsePage<NewNoticeItemModel>>> getNoticeMessages(@Header("token") String token, @Query("communityId") String communityId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("/pms/api/v1/notices/getNotice")
    Observable<Response<List<NoticeItemModel>>> getNoticeList(@Header("token") String token, @Query("communityId") String communityId);

    /**
     * Unlike the other calls, this body is typed as a bare String rather than a Response envelope,
     * and noticeId is substituted into the path.
     */
    @GET("/pms/api/v1/notices/showNotice/{noticeId}")
    Observable<String> getNoticeDetail(@Header("token") String token, @Path("noticeId") String noticeId);
}
