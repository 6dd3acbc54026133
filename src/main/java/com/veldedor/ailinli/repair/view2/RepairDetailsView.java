/*
 * Callback through which the presenter delivers a page of repair entries; it extends
 * StringCallback and is also handed to HttpErrorHandler for failures.
 */
package com.veldedor.ailinli.repair.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;

public interface RepairDetailsView extends StringCallback {

    void showRepairDetails(Response<ResponsePage<RepairDetailsModel>> data);
}
