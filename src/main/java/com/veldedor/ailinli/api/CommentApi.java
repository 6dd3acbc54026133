/*
 * Declares two paged GET calls for comments, one keyed by subject id and subject type, the other
 * by a link. Both send the token as a header and return a ResponsePage of CommentModel.
 */
package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.CommentModel;

import io.reactivex.Observable;

public interface CommentApi {
    /**
     * showChildComment goes out as the text "true" or "false"; pageNo and pageSize are primitives,
     * so both are always in the query.
     */
    @retrofit2.http.GET("/pms/api/v1/comments")
    Observable<Response<ResponsePage<CommentModel>>> listComments(@retrofit2.http.Header("token") String token,
                                                         @retrofit2.http.Query("showChildComment") boolean showChildComment,
                                                         @retrofit2.http.Query("subjectId") String subjectId,
                                                         @retrofit2.http.Query("subjectType") String subjectType,
                                                         @retrofit2.http.Query("pageNo") int pageNo,
                                                         @retrofit2.http.Query("pageSize") int pageSize);
    /**
     * Uses the same paging and child-comment flag as listComments, but identifies the subject by a
     * link string instead of an id and a type.
     */
    @retrofit2.http.GET("/pms/api/v1/comments/selectPageByLink")
    Observable<Response<ResponsePage<CommentModel>>> listCommentsByLink(@retrofit2.http.Header("token")String token,
                                                               @retrofit2.http.Query("showChildComment")boolean showChildComment,
                                                               @retrofit2.http.Query("link")String link,
                                                               @retrofit2.http.Query("pageNo")int pageNo,
                                                               @retrofit2.http.Query("pageSize")int pageSize);
}
