/*
 * Callback that LifeServicePresenter.loadLifeItemPage fills with one page of life-service orders;
 * on failure the same object is passed to HttpErrorHandler.
 */
package com.veldedor.ailinli.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.online_retailers.model.LifeItemModel;

public interface LifeItemListView extends StringCallback {
    void showLifeItemPage(Response<ResponsePage<LifeItemModel>> data);
}
