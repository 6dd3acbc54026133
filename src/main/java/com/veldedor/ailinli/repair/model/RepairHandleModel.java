/*
 * Carries one repair handling record as a Serializable bean of seven fields with plain getters and
 * setters and no checks. Instances appear as the elements of RepairDetailsModel's logList.
 */
package com.veldedor.ailinli.repair.model;

import java.io.Serializable;

/**
 * 报修处理记录
 */
public class RepairHandleModel implements Serializable {

    /**
     * applyId and id are int, unlike the long id in RepairDetailsModel, so values above 2147483647
     * cannot be held here. Unset ints read as 0.
     */
    private int applyId;
    private String executor;
    private long gmtCreate;
    private int id;
    private String phone;
    private String remark;
    private int status;

    public int getApplyId() {
        return applyId;
    }

    public String getExecutor() {
        return executor;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
