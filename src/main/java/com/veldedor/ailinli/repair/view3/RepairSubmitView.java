/*
 * Receives the untyped Response from RepairPresenter.submitRepairResult after an apply result is
 * posted.
 */
package com.veldedor.ailinli.repair.view3;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface RepairSubmitView extends StringCallback {

    void onRepairSubmitted(Response response);
}
