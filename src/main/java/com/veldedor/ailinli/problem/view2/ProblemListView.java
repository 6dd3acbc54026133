/*
 * Receives one loaded page of problems from ProblemPresenter; the same view is handed to
 * HttpErrorHandler for failures.
 */
package com.veldedor.ailinli.problem.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.problem.model.ProbleModel;

public interface ProblemListView extends StringCallback {

    void onProblemsLoaded(Response<ResponsePage<ProbleModel>> responsePageResponse);

}
