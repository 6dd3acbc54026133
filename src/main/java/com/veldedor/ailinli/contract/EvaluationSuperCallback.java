/*
 * Listener that EvaluationPresenter.loadEvaluation calls on the main thread with the fetched
 * EvaluationSuperModel response.
 */
package com.veldedor.ailinli.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.group_buy.model.EvaluationSuperModel;

public interface EvaluationSuperCallback extends StringCallback
{

    void onEvaluationSuperLoaded(Response<EvaluationSuperModel> response);
}
