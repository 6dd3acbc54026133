/*
 * Callback contract for RepairPresenter's address list and saved-apply results. Both createRepair
 * and savePropertyRepair deliver through onRepairDetailLoaded.
 */
package com.veldedor.ailinli.repair.view3;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;
import com.veldedor.ailinli.repair.model.SelectAddressItemModel;

import java.util.List;

public interface RepairDetailsView extends StringCallback{

    void onRepairDetailLoaded(Response<RepairDetailsModel> response);

    void onAddressListLoaded(Response<List<SelectAddressItemModel>> response);
}
