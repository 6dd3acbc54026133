/*
 * Callback contract the door presenter reports to: the device list result and the outcomes of both
 * control requests.
 */
package com.veldedor.ailinli.door.contract;

import com.veldedor.ailinli.door.model.DoorList;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface DoorListView extends StringCallback {


    void showDoorList(Response<DoorList> response);

    void onDoorControlled(Response response);

    void onDoorOpened(Response response);


}
