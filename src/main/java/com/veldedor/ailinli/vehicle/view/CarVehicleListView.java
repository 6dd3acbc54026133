/*
 * Callback for vehicle-list results: onCarVehicles carries the list of parked vehicles, and
 * onResponse carries a raw Response with no typed body.
 */
package com.veldedor.ailinli.vehicle.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.vehicle_manage.model.CarVehicleItemModel;

import java.util.List;

public interface CarVehicleListView extends StringCallback {
    void onResponse(Response response);
    /*
         停车车辆列表
      */
    void onCarVehicles(Response<List<CarVehicleItemModel>> response);
}
