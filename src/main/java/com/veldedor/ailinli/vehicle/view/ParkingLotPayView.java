/*
 * Callback through which the result of a parking-lot payment request, a ParkingLotPayModel, is
 * returned to the view.
 */
package com.veldedor.ailinli.vehicle.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.vehicle_manage.model.ParkingLotPayModel;

public interface ParkingLotPayView extends StringCallback {
    /*
        停车场支付
     */
    void onParkingLotPay(Response<ParkingLotPayModel> response);
}
