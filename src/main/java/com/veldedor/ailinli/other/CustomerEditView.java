/*
 * Receives the parsed result of a customer add, update or delete request.
 */
package com.veldedor.ailinli.other;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface CustomerEditView extends StringCallback {
    void onResponse(Response response);
}
