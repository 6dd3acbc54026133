package com.veldedor.ailinli.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.online_retailers.model.LifeItemModel;

/**
 * Callback for LifeServicePresenter: submitLifeService feeds showLifeItem, and sendVerificationCode
 * feeds showSubmitResult.
 */
public interface LifeServiceView extends StringCallback {

    void showSubmitResult(Response data);

    void showLifeItem(Response<LifeItemModel> data);
}
