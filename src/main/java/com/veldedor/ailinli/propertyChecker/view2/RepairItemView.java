/*
 * Receives the praise page of repair items fetched by RepairPresenter.loadRepairItems; it is the
 * view set by that presenter's first constructor.
 */
package com.veldedor.ailinli.propertyChecker.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.propertyChecker.model.RepairItemModel;

public interface RepairItemView extends StringCallback {

    void onRepairItemsLoaded(Response<ResponsePage<RepairItemModel>> responsePageResponse);
}
