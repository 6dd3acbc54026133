/*
 * Callback that takes an untyped Response and extends StringCallback like the other view
 * contracts.
 */
package com.veldedor.ailinli.index.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface ResultView extends StringCallback {
    void showDataResult(Response response);
}
