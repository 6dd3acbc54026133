/*
 * Callback through which a single CarVehicleItemModel response, the plate information, is handed
 * back to the view.
 */
package com.veldedor.ailinli.vehicle.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.vehicle_manage.model.CarVehicleItemModel;

public interface CarVehicleView extends StringCallback {
    /*
         返回车牌信息
      */
    void onCarVehicle(Response<CarVehicleItemModel> response);
}
