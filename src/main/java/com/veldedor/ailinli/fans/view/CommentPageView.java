/*
 * Callback contract extending StringCallback; showCommentPage receives one page of CommentModel
 * items, as a Response wrapping a ResponsePage.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.CommentModel;
import com.veldedor.ailinli.global.base.StringCallback;

public interface CommentPageView extends StringCallback {
    void showCommentPage(Response<ResponsePage<CommentModel>> data);
}
