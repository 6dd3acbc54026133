/*
 * Listener that CommentPresenter.submitComment calls on the main thread with the submit response.
 */
package com.veldedor.ailinli.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface CommentCallback extends StringCallback {
    // 添加评论回调
    void onCommentSubmitted(Response response);
}
