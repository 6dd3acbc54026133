/*
 * Receives each page from YeZhuPresenter.loadYeZhus unchanged, on the main thread, along with that
 * call's errors.
 */
package com.veldedor.ailinli.notice.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.notice.model.YeZhuModel;

public interface YeZhuView extends StringCallback {
    void onYeZhuPageLoaded(Response<ResponsePage<YeZhuModel>> response);
}
