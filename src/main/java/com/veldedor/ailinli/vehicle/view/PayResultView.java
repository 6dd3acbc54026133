/*
 * Callback delivering a payment result to the view; it carries the same ParkingLotPayModel type as
 * ParkingLotPayView.
 */
package com.veldedor.ailinli.vehicle.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.vehicle_manage.model.ParkingLotPayModel;

public interface PayResultView extends StringCallback {
    /*
        支付结果
     */
    void onPayResult(Response<ParkingLotPayModel> response);
}
