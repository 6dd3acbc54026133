/*
 * Declares two paged GET calls over comments, one on the selectCommentToMe path and one on
 * selectMyComment; both return pages of NewNoticeItemModel.
 */
package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;

import io.reactivex.Observable;

public interface NoticeApi {
    /**
     * No user id is sent; the request carries only the token header and the paging values.
     */
    @retrofit2.http.GET("/pms/api/v1/comments/selectCommentToMe")
    Observable<Response<ResponsePage<NewNoticeItemModel>>> listCommentsToMe(@retrofit2.http.Header("token") String token,
                                                                   @retrofit2.http.Query("pageNo") int pageNo,
                                                                   @retrofit2.http.Query("pageSize") int pageSize);
    /**
     * Has the same shape as listCommentsToMe, on a different path.
     */
    @retrofit2.http.GET("/pms/api/v1/comments/selectMyComment")
    Observable<Response<ResponsePage<NewNoticeItemModel>>> listMyComments(@retrofit2.http.Header("token") String token,
                                                                   @retrofit2.http.Query("pageNo") int pageNo,
                                                                   @retrofit2.http.Query("pageSize") int pageSize);
}
