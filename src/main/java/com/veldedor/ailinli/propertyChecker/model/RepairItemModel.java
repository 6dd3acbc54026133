/*
 * Carries one repair request as plain data: private fields with getters and setters that store and
 * return values unchanged, with no checks or derived values. Being Serializable lets a whole
 * request be passed in an Intent extra or Bundle, which also requires the list object given to
 * setUrls to be serializable.
 */
package com.veldedor.ailinli.propertyChecker.model;

import java.io.Serializable;
import java.util.List;

public class RepairItemModel implements Serializable {

    private String buildName;
    private String description;
    /**
     * dispatchTime, expectTime and the gmt fields are raw strings; nothing here parses, orders or
     * compares them.
     */
    private String dispatchTime;
    private String executor;
    private String expectTime;
    private String gmtCreate;
    private String gmtModified;
    private String headUrl;
    private long houseId;
    private String houseInfo;
    private String houseName;
    private long id;
    private String phone;
    private String remark;
    private String repairType;
    /**
     * status is an int code while type and repairType are free strings; none of them is limited to
     * a set of values here.
     */
    private int status;
    private String type;
    private String unitName;
    /**
     * urls starts as null, not empty, so readers must check for null before iterating when setUrls
     * was never called.
     */
    private List<String> urls;
    private String userId;
    private String userName;

    public String getBuildName() {
        return buildName;
    }

    public String getDescription() {
        return description;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public String getExecutor() {
        return executor;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getHouseInfo() {
        return houseInfo;
    }

    public String getHouseName() {
        return houseName;
    }

    /**
     * An unset id reads as 0, and houseId likewise; nothing keeps ids unique.
     */
    public long getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getRepairType() {
        return repairType;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object too.
     */
    public List<String> getUrls() {
        return urls;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Any string, including null or empty, is stored; the phone format is not checked.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Keeps the caller's list reference rather than a copy; later changes by the caller are
     * visible through getUrls.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
