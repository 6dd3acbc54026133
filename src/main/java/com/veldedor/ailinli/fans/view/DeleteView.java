/*
 * Callback contract extending StringCallback; onDelete receives an untyped Response.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface DeleteView extends StringCallback {
        void onDelete(Response data);
}
