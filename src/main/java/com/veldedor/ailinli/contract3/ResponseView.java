/*
 * Callback for the untyped Response that FamilyPresenter.requestWithJson delivers.
 */
package com.veldedor.ailinli.contract3;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface ResponseView extends StringCallback {
    void onResponse(Response response);
}
