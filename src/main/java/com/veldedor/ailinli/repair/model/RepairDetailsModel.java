/*
 * Carries the details of one repair record as a mutable Serializable bean with no logic of its
 * own. Each field is read and written only through its matching getter and setter, with no checks
 * or conversion. Object fields start as null and number fields as 0 until a setter runs. It nests
 * a list of RepairHandleModel entries in logList and a list of strings in urls, so serializing an
 * instance also writes those lists and every element in them.
 */
package com.veldedor.ailinli.repair.model;

import java.io.Serializable;
import java.util.List;

/**
 * 报修详情
 */
public class RepairDetailsModel implements Serializable {

    private String buildName;
    private String description;
    private String dispatchTime;
    private String executor;
    private String executorHeadUrl;
    private String executorId;
    private String expectTime;
    /**
     * gmtCreate, gmtModified, houseId and id are primitive longs, so an unset value reads as 0
     * rather than null. A caller cannot tell a missing value from a real 0.
     */
    private long gmtCreate;
    private long gmtModified;
    private String headUrl;
    private long houseId;
    private String houseInfo;
    private String houseName;
    private long id;
    /**
     * The elements are RepairHandleModel, which is Serializable. The List object itself must also
     * be of a Serializable type, or serializing this model throws NotSerializableException.
     */
    private List<RepairHandleModel> logList;
    private String phone;
    private String receiver;
    private String remark;
    private String repairType;
    /**
     * status is a plain int with no range check, and no meaning is given to its values in this
     * class. An unset status reads as 0.
     */
    private int status;
    private String type;
    private String unitName;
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

    public String getExecutorHeadUrl() {
        return executorHeadUrl;
    }

    public String getExecutorId() {
        return executorId;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModified() {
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

    public long getId() {
        return id;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this model. It may be null if setLogList was never called.
     */
    public List<RepairHandleModel> getLogList() {
        return logList;
    }

    public String getPhone() {
        return phone;
    }

    public String getReceiver() {
        return receiver;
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

    public void setExecutorHeadUrl(String executorHeadUrl) {
        this.executorHeadUrl = executorHeadUrl;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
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
     * Stores the given reference as is, with no copy and no null check. Later changes to the
     * caller's list show up in this model.
     */
    public void setLogList(List<RepairHandleModel> logList) {
        this.logList = logList;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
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
     * Keeps the caller's list reference unchanged. A null list and an empty list are both stored
     * as given, so readers of getUrls must handle both.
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
