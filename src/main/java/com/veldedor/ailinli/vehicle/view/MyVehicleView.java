/*
 * Callback through which the user's vehicles come back as one Response holding a list of
 * MyVehicleItemModel entries.
 */
package com.veldedor.ailinli.vehicle.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.vehicle_manage.model.MyVehicleItemModel;

import java.util.List;

public interface MyVehicleView extends StringCallback {
    /*
        获取我的车辆
     */
    void onMyVehicles(Response<List<MyVehicleItemModel>> response);
}
