/*
 * Receives repair items filtered by status, type and executor from RepairPresenter.loadRepairList,
 * using the same item model as RepairItemView.
 */
package com.veldedor.ailinli.propertyChecker.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.propertyChecker.model.RepairItemModel;

public interface RepairListView extends StringCallback {

    void onRepairListLoaded(Response<ResponsePage<RepairItemModel>> responsePageResponse);
}
