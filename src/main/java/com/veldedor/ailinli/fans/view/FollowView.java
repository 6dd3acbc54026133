/*
 * Callback contract extending StringCallback; onThumbsUpResult receives an untyped Response.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface FollowView extends StringCallback {
        void onThumbsUpResult(Response data);
}
