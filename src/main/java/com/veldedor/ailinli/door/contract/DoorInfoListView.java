/*
 * Callback contract for a screen showing door info records, on top of the shared string callback.
 */
package com.veldedor.ailinli.door.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.gruop_build.model.door_info;

import java.util.List;

public interface DoorInfoListView extends StringCallback {


    void showDoorInfoList(Response<List<door_info>> response);

}
