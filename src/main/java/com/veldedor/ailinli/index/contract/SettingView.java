/*
 * View callback for the untyped Response returned after SettingPresenter marks a message read.
 */
package com.veldedor.ailinli.index.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface SettingView extends StringCallback {
    void showSettingResult(Response response);
}
