package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;

import io.reactivex.z;

/**
 * Both calls page NewNoticeItemModel items with the same parameters and differ only in path:
 * comments to the token's user versus comments by them.
 */
public interface NoticeApi {
    @retrofit2.q.f("/pms/api/v1/comments/selectCommentToMe")
    z<Response<ResponsePage<NewNoticeItemModel>>> listCommentsToMe(@retrofit2.q.i("token") String token,
                                                                   @retrofit2.q.t("pageNo") int pageNo,
                                                                   @retrofit2.q.t("pageSize") int pageSize);
    @retrofit2.q.f("/pms/api/v1/comments/selectMyComment")
    z<Response<ResponsePage<NewNoticeItemModel>>> listMyComments(@retrofit2.q.i("token") String token,
                                                                   @retrofit2.q.t("pageNo") int pageNo,
                                                                   @retrofit2.q.t("pageSize") int pageSize);
}
