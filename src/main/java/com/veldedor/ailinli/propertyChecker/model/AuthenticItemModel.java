/*
 * Holds one authentication record as plain data: one private field per value, each with a getter
 * and setter, and no validation or derived logic. It implements Serializable, so a record can
 * travel inside an Intent extra or Bundle between screens. Fields left unset read as null for
 * strings and zero for the numeric types.
 */
package com.veldedor.ailinli.propertyChecker.model;

import java.io.Serializable;

public class AuthenticItemModel implements Serializable {

    private String address;
    /**
     * The numeric identifiers are long, while ownerUserId below is a String, so code comparing ids
     * must handle both types.
     */
    private long communityId;
    /**
     * Both timestamps are kept as the raw strings received; nothing here parses or checks their
     * format.
     */
    private String gmtCreate;
    private String gmtModified;
    private long houseId;
    private String houseName;
    private long id;
    /**
     * The owner fields and the proprietor fields are separate sets; setting one set leaves the
     * other untouched.
     */
    private long ownerInfoId;
    private String ownerName;
    private String ownerPhone;
    private String ownerPic;
    /**
     * These int codes are stored as given; no range is enforced, so any int value, including a
     * negative one, is accepted.
     */
    private int ownerType;
    private String ownerUserId;
    private long propertyId;
    private String proprietorName;
    private String proprietorPhone;
    private int proprietorRelation;
    private int sex;
    private int status;

    public String getAddress() {
        return address;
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

    public long getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public long getId() {
        return id;
    }

    public long getOwnerInfoId() {
        return ownerInfoId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public String getOwnerPic() {
        return ownerPic;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public long getPropertyId() {
        return propertyId;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public String getProprietorPhone() {
        return proprietorPhone;
    }

    public int getProprietorRelation() {
        return proprietorRelation;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Setters only assign, so a null address or a blank name is stored as is and reaches whatever
     * reads it later.
     */
    public void setAddress(String address) {
        this.address = address;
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

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    /**
     * Nothing keeps ids unique or non-zero; a record built without setId reports an id of 0.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setOwnerInfoId(long ownerInfoId) {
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

    public void setPropertyId(long propertyId) {
        this.propertyId = propertyId;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public void setProprietorPhone(String proprietorPhone) {
        this.proprietorPhone = proprietorPhone;
    }

    public void setProprietorRelation(int proprietorRelation) {
        this.proprietorRelation = proprietorRelation;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
