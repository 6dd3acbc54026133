/*
 * Callback contract extending StringCallback; onResultReceived receives an untyped Response.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface ResultView extends StringCallback {
        void onResultReceived(Response data);
}
