/*
 * Holds one living-expense category as a plain serializable bean, with a getter and a setter per
 * field and no checks or logic of its own. No serialVersionUID is declared, so Java serialization
 * derives one from the class shape. Adding, removing or retyping a field therefore makes copies
 * serialized earlier unreadable.
 */
package com.veldedor.ailinli.livingExpenses.model;

import java.io.Serializable;

public class CategoryLiving implements Serializable {
    private String aliasName;

    private long communityId;

    /**
     * Kept as a String, unlike the long timestamps in NetExpensesDetail, so any parsing or
     * ordering by time is left to the caller.
     */
    private String gmtCreate;

    private String gmtModified;

    /**
     * An unset boolean reads as false, so a missing value cannot be told apart from an explicit
     * false; the same holds for using.
     */
    private boolean haveTime;

    private long houseId;

    private long id;

    private String name;

    private String remark;

    private boolean using;

    public String getAliasName() {
        return aliasName;
    }

    public long getCommunityId() {
        return communityId;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    /**
     * Under JavaBeans naming, isHaveTime and isUsing expose the properties as haveTime and using,
     * not isHaveTime or isUsing.
     */
    public boolean isHaveTime() {
        return haveTime;
    }

    public long getHouseId() {
        return houseId;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isUsing() {
        return using;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setHaveTime(boolean haveTime) {
        this.haveTime = haveTime;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUsing(boolean using) {
        this.using = using;
    }
}
