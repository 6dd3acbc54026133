package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.CommentModel;

import io.reactivex.z;

public interface CommentApi {
    /**
     * A subject is named by subjectId together with subjectType. Paging uses int pageNo and
     * pageSize.
     */
    @retrofit2.q.f("/pms/api/v1/comments")
    z<Response<ResponsePage<CommentModel>>> listComments(@retrofit2.q.i("token") String token,
                                                         @retrofit2.q.t("showChildComment") boolean showChildComment,
                                                         @retrofit2.q.t("subjectId") String subjectId,
                                                         @retrofit2.q.t("subjectType") String subjectType,
                                                         @retrofit2.q.t("pageNo") int pageNo,
                                                         @retrofit2.q.t("pageSize") int pageSize);
    /**
     * Selects comments by link instead of by subject id and type. Otherwise it pages and returns
     * the same CommentModel pages as listComments.
     */
    @retrofit2.q.f("/pms/api/v1/comments/selectPageByLink")
    z<Response<ResponsePage<CommentModel>>> listCommentsByLink(@retrofit2.q.i("token")String token,
                                                               @retrofit2.q.t("showChildComment")boolean showChildComment,
                                                               @retrofit2.q.t("link")String link,
                                                               @retrofit2.q.t("pageNo")int pageNo,
                                                               @retrofit2.q.t("pageSize")int pageSize);
}
