/*
 * Holds one house record as plain fields with a getter and setter for each, and nothing else. It
 * implements Serializable, so an instance can be stored in an Intent extra or a Bundle and read
 * back as a copy. The setters do no checks. A setter never called leaves a String field null and a
 * numeric field 0.
 */
package com.veldedor.ailinli.myHouse.model;

import java.io.Serializable;

public class MyHouseItemModel implements Serializable{
    /**
     * Stored exactly as given, with no trimming or formatting, and may be null.
     */
    private String address;
    /**
     * The community, house and record identifiers use different types: communityId and houseId are
     * long, id is a String and propertyId is an int. Conversions between them need care.
     */
    private long communityId;
    private long gmtCreate;
    /**
     * Like gmtCreate, this is a raw long. Nothing in this class sets or updates it automatically.
     */
    private long gmtModified;
    private long houseId;
    private String id;
    private String ownerInfoId;
    private String ownerName;
    private String ownerPhone;
    private String ownerPic;
    /**
     * This is a bare int code, and its values are not checked here. An unset instance reads 0,
     * which cannot be told apart from a code of 0.
     */
    private int ownerType;
    private String ownerUserId;
    private int propertyId;
    private String proprietorName;
    private String proprietorPhone;
    /**
     * Defaults to 0 until setStatus is called. Any range is up to the callers.
     */
    private int status;

    public String getAddress() {
        return this.address;
    }

    public long getCommunityId() {
        return this.communityId;
    }

    public long getGmtCreate() {
        return this.gmtCreate;
    }

    public long getGmtModified() {
        return this.gmtModified;
    }

    public long getHouseId() {
        return this.houseId;
    }

    public String getId() {
        return this.id;
    }

    public String getOwnerInfoId() {
        return this.ownerInfoId;
    }

    public String getOwnerName() {
        return this.ownerName;
    }

    public String getOwnerPhone() {
        return this.ownerPhone;
    }

    public String getOwnerPic() {
        return this.ownerPic;
    }

    public int getOwnerType() {
        return this.ownerType;
    }

    public String getOwnerUserId() {
        return this.ownerUserId;
    }

    public int getPropertyId() {
        return this.propertyId;
    }

    public String getProprietorName() {
        return this.proprietorName;
    }

    public String getProprietorPhone() {
        return this.proprietorPhone;
    }

    public int getStatus() {
        return this.status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOwnerInfoId(String ownerInfoId) {
        this.ownerInfoId = ownerInfoId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public void setOwnerPic(String ownerPic) {
        this.ownerPic = ownerPic;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public void setProprietorPhone(String proprietorPhone) {
        this.proprietorPhone = proprietorPhone;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
