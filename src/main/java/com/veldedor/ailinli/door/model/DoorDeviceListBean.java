/*
 * Holds one row of the door device list, used both as a device parsed from the server response and
 * as a section heading. It implements the adapter library's MultiItemEntity, so the list adapter
 * reads getItemType to pick a layout for each row. Heading rows are built locally with only
 * address and itemType set. Device rows keep every parsed field and are tagged as doors before
 * display. Being Serializable, a bean can also be passed inside an Intent or Bundle.
 */
package com.veldedor.ailinli.door.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DoorDeviceListBean implements Serializable, MultiItemEntity {

    /**
     * Item-type values returned by getItemType: 0 marks a tappable door device and 1 marks a
     * section heading.
     */
    public static final int Door = 0;
    public static final int Title = 1;

    /**
     * Set by the list screen, not by the server response. Its default of 0 equals Door, so a bean
     * whose type was never set counts as a door row.
     */
    private int itemType;

    /**
     * Fields below mirror the server's device record. Numeric ids default to 0 and strings to null
     * when a key is absent from the response.
     */
    private long id;
    private String gmtModified;
    private String gmtCreate;
    private long comunityId;
    private long houseId;
    private String deviceCode;
    private String deviceIndexCode;
    private String deviceName;
    private String deviceType;
    private String siteId;
    private String createUserId;
    private String modifiedUserId;
    private int status;
    private String remark;
    private String deviceCompany;
    private String regionIndexCode;
    private String coordinate;
    /**
     * Heading rows store their label here, so for a Title row this is display text, not a
     * location.
     */
    private String address;
    private boolean valid;
    private boolean warning;

    public String getAddress() {
        return address;
    }

    public long getComunityId() {
        return comunityId;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceCompany() {
        return deviceCompany;
    }

    public String getDeviceIndexCode() {
        return deviceIndexCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public long getHouseId() {
        return houseId;
    }

    public long getId() {
        return id;
    }

    /**
     * The adapter calls this to choose a row layout: Door or Title, as set through setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getModifiedUserId() {
        return modifiedUserId;
    }

    public String getRegionIndexCode() {
        return regionIndexCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isWarning() {
        return warning;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setComunityId(long comunityId) {
        this.comunityId = comunityId;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceCompany(String deviceCompany) {
        this.deviceCompany = deviceCompany;
    }

    public void setDeviceIndexCode(String deviceIndexCode) {
        this.deviceIndexCode = deviceIndexCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Callers must pass Door or Title; any other value has no matching constant in this class.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setModifiedUserId(String modifiedUserId) {
        this.modifiedUserId = modifiedUserId;
    }

    public void setRegionIndexCode(String regionIndexCode) {
        this.regionIndexCode = regionIndexCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setWarning(boolean warning) {
        this.warning = warning;
    }
}
