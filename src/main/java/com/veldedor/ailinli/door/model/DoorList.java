/*
 * Payload of the device-list response, holding unit doors and community gates as two separate
 * lists. Either list may be null or empty, and the list screen checks both before use.
 */
package com.veldedor.ailinli.door.model;

import java.io.Serializable;
import java.util.List;

public class DoorList implements Serializable {

    /**
     * Devices at the community level; the list screen shows them after the unit doors.
     */
    private List<DoorDeviceListBean> communityDeviceList;
    private List<DoorDeviceListBean> unitDeviceList;

    public List<DoorDeviceListBean> getCommunityDeviceList() {
        return communityDeviceList;
    }

    public List<DoorDeviceListBean> getUnitDeviceList() {
        return unitDeviceList;
    }

    public void setCommunityDeviceList(List<DoorDeviceListBean> communityDeviceList) {
        this.communityDeviceList = communityDeviceList;
    }

    public void setUnitDeviceList(List<DoorDeviceListBean> unitDeviceList) {
        this.unitDeviceList = unitDeviceList;
    }
}
