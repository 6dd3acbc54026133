/*
 * One row of the family or tenant list shown by a multi-type BaseQuickAdapter. getItemType tells
 * the adapter which layout to use, and the other fields describe the person, their house and the
 * owner they relate to. Being Serializable, a row can be written whole to an object stream.
 */
package com.veldedor.ailinli.relation.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A family member or tenant of a house. itemType 0 is the header row, 1 a person; type 0 lists
 * family, 1 tenants.
 */
public class MyFamilyModel implements MultiItemEntity, Serializable {
    /**
     * The layout selector the multi-item adapter reads through getItemType. It has a setter, so
     * rows built in code can be marked as header (0) or person (1).
     */
    private int itemType;
    /**
     * This is kept apart from itemType and chooses the family list (0) or the tenant list (1), so
     * one class serves both lists.
     */
    private int type;
    private long id;
    private long houseId;
    private String ownerUserId;
    private String ownerName;
    private String ownerPhone;
    private int ownerType;
    private int sex;
    private int status;
    private int proprietorRelation;
    private String proprietorName;
    private String proprietorPhone;
    private String address;
    private String other;
    /**
     * Apart from itemType and type, this is the only field with a setter, so the image URL can be
     * replaced after the row is built.
     */
    private String userImageUrl;
    /**
     * The last-modified time is a raw long; no formatting happens here.
     */
    private long gmtModified;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public int getProprietorRelation() {
        return proprietorRelation;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public String getProprietorPhone() {
        return proprietorPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getOther() {
        return other;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public long getGmtModified() {
        return gmtModified;
    }
}
