/*
 * Listener for one result, a Response carrying an EvaluationLevelModel, added to the members it
 * inherits from StringCallback.
 */
package com.veldedor.ailinli.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.group_buy.model.EvaluationLevelModel;

/**
 * 团购评论水平回调
 */
public interface EvaluationLevelCallback extends StringCallback
{

    void onEvaluationLevelLoaded(Response<EvaluationLevelModel> response);
}
