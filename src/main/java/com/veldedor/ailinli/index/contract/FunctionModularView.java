/*
 * View callback that receives the untyped Response after module order is saved.
 */
package com.veldedor.ailinli.index.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface FunctionModularView extends StringCallback {
    void showFunctionModulars(Response response);
}
