/*
 * Callback through which SurveyListPresenter delivers a page of questionnaires; the presenter also
 * hands this view to HttpErrorHandler on failure.
 */
package com.veldedor.ailinli.survey.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.survey.model.SurvModel;

public interface SurveyListView extends StringCallback {
    void onSurveyPage(Response<ResponsePage<SurvModel>> response);
}
