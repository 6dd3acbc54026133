/*
 * Callback contract extending StringCallback; onDeleteMoodResult receives an untyped Response.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface LikeView extends StringCallback {
        void onDeleteMoodResult(Response data);
}
