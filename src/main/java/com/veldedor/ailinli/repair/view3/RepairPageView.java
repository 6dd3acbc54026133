/*
 * Receives one page of repair applies from RepairPresenter.loadRepairPage, wrapped in ResponsePage
 * inside the shared Response.
 */
package com.veldedor.ailinli.repair.view3;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;

public interface RepairPageView extends StringCallback {

    void onRepairPageLoaded(Response<ResponsePage<RepairDetailsModel>> response);
}
