/*
 * Callback a screen implements to receive the raw Response of an owner-info submission, in
 * addition to the StringCallback contract.
 */
package com.veldedor.ailinli.view.owner;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface ExamineResultView extends StringCallback {

    void showExamineResult(Response model);

}
