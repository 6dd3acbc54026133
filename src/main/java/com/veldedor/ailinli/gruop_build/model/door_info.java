/*
 * Serializable record for one door entry, holding its index codes, name, install location, owner,
 * community and user ids and two timestamp strings through plain getters and setters. It also
 * implements the adapter library's MultiItemEntity, so a multi-item list adapter can ask each
 * entry for its row kind through getItemType, which reads the mutable ty field.
 */
package com.veldedor.ailinli.gruop_build.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class door_info implements Serializable, MultiItemEntity {

    /**
     * Row-kind values for ty: info (0) is the default that every new instance starts with, and emy
     * (1) is the other kind a caller can set.
     */
    public static final int info = 0;
    public static final int emy = 1;
    /**
     * Public and mutable, so callers may write it directly or through setItemType; both paths
     * change what getItemType reports.
     */
    public int ty = info;

    private long comunityId;
    private String deviceIndexCode;
    private String doorIndexCode;
    private String doorName;
    private String gmtCreate;
    private String gmtModified;
    private long houseOwnerId;
    private long id;
    private String installLocation;
    private String orgIndexCode;
    private String remark;
    private String userId;

    public long getComunityId() {
        return comunityId;
    }

    public void setComunityId(long comunityId) {
        this.comunityId = comunityId;
    }

    public String getDeviceIndexCode() {
        return deviceIndexCode;
    }

    public void setDeviceIndexCode(String deviceIndexCode) {
        this.deviceIndexCode = deviceIndexCode;
    }

    public String getDoorIndexCode() {
        return doorIndexCode;
    }

    public void setDoorIndexCode(String doorIndexCode) {
        this.doorIndexCode = doorIndexCode;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public long getHouseOwnerId() {
        return houseOwnerId;
    }

    public void setHouseOwnerId(long houseOwnerId) {
        this.houseOwnerId = houseOwnerId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInstallLocation() {
        return installLocation;
    }

    public void setInstallLocation(String installLocation) {
        this.installLocation = installLocation;
    }

    public String getOrgIndexCode() {
        return orgIndexCode;
    }

    public void setOrgIndexCode(String orgIndexCode) {
        this.orgIndexCode = orgIndexCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Reports ty so the multi-item adapter can pick a layout per entry; an instance nobody has
     * changed reports info.
     */
    @Override
    public int getItemType() {
        return ty;
    }

    /**
     * Stores any int without checking it against info or emy.
     */
    public void setItemType(int itemType) {
        this.ty = itemType;
    }
}
