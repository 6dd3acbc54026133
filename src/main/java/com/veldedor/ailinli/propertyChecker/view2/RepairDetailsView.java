/*
 * Receives the admin page of repair details from RepairPresenter, which keeps this view only when
 * built with the matching constructor.
 */
package com.veldedor.ailinli.propertyChecker.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;

public interface RepairDetailsView extends StringCallback {

    void onRepairDetailsLoaded(Response<ResponsePage<RepairDetailsModel>> responsePageResponse);

}
