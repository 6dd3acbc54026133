/*
 * Receives the repair types listed for a community by RepairPresenter.loadRepairTypes, and is also
 * the error target for that request.
 */
package com.veldedor.ailinli.repair.view3;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.repair.model.RepairTypeModel;

import java.util.List;

public interface RepairTypeView extends StringCallback {

    void onRepairTypesLoaded(Response<List<RepairTypeModel>> response);
}
