/*
 * Callback contract extending StringCallback that receives a single CommentModel wrapped in a
 * Response.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group.model.CommentModel;
import com.veldedor.ailinli.global.base.StringCallback;

public interface CommentView extends StringCallback {
        void showComment(Response<CommentModel> data);
}
