/*
 * Serializable data holder for one service order record. It holds business details, the service
 * category, the requester's phone and stated need, community, service address and time, creation
 * and modification stamps, the life service and a status code. It has only getters and setters
 * with no logic, so values stay exactly as they were set.
 */
package com.veldedor.ailinli.online_retailers.model;

import java.io.Serializable;

public class LifeItemModel implements Serializable {

    /**
     * Identifier fields are long and start at 0 until set, so a stored 0 cannot be told apart from
     * an unset id within this class.
     */
    private long id;
    private long businessId;
    private String businessName;
    private String businessImage;
    private String businessPhone;
    private String businessAddress;
    private String orderCode;
    private long serviceCategoryId;
    private String serviceCategoryName;
    private String phone;
    private String detailedNeed;
    /**
     * userId is a String, while the other ids in this class are numeric longs.
     */
    private String userId;
    /**
     * communityId is a long here, whereas the notice APIs in this package take communityId as a
     * String.
     */
    private long communityId;
    private String serviceAddress;
    /**
     * serviceTime, gmtCreate and gmtModified are kept as raw Strings, and no parsing or format
     * check happens in this class.
     */
    private String serviceTime;
    private String gmtCreate;
    private String gmtModified;
    private String lifeServiceName;
    private long lifeServiceId;
    /**
     * status is a bare int with no constants defined in this class, and it defaults to 0.
     */
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessImage() {
        return businessImage;
    }

    public void setBusinessImage(String businessImage) {
        this.businessImage = businessImage;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public long getServiceCategoryId() {
        return serviceCategoryId;
    }

    public void setServiceCategoryId(long serviceCategoryId) {
        this.serviceCategoryId = serviceCategoryId;
    }

    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    public void setServiceCategoryName(String serviceCategoryName) {
        this.serviceCategoryName = serviceCategoryName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDetailedNeed() {
        return detailedNeed;
    }

    public void setDetailedNeed(String detailedNeed) {
        this.detailedNeed = detailedNeed;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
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

    public String getLifeServiceName() {
        return lifeServiceName;
    }

    public void setLifeServiceName(String lifeServiceName) {
        this.lifeServiceName = lifeServiceName;
    }

    public long getLifeServiceId() {
        return lifeServiceId;
    }

    /**
     * The setter takes an int but stores into the long field, so it accepts only int-range values.
     * For example, 42 is stored as 42L, and getLifeServiceId then returns that long.
     */
    public void setLifeServiceId(int lifeServiceId) {
        this.lifeServiceId = lifeServiceId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
