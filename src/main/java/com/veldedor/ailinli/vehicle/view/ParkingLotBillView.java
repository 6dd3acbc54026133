/*
 * Callback receiving one page of parking-lot bills, as a Response wrapping a ResponsePage of
 * ParkingLotBillModel entries.
 */
package com.veldedor.ailinli.vehicle.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.vehicle_manage.model.ParkingLotBillModel;

public interface ParkingLotBillView extends StringCallback {
    /*
        停车账单
     */
    void onParkingLotBills(Response<ResponsePage<ParkingLotBillModel>> response);
}
