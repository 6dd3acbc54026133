/*
 * Listener with two result methods: one takes a Response holding an EvaluationLevelModel, the
 * other a Response holding a ResponsePage of EvaluationModel items, so one object can receive
 * both.
 */
package com.veldedor.ailinli.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.group_buy.model.EvaluationLevelModel;
import com.veldedor.ailinli.group_buy.model.EvaluationModel;

/**
 * 团购评论列表回调
 */
public interface EvaluationListCallback extends StringCallback
{

    void onEvaluationLevelsLoaded(Response<EvaluationLevelModel> response);
    void onEvaluationListLoaded(Response<ResponsePage<EvaluationModel>> response);
}
