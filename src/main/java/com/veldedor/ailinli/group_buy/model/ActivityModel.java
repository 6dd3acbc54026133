/*
 * Holds one activity record for a shop as a Serializable bean: identifiers, contact details, name
 * and status text, start and end times kept as strings, quantities, and three BigDecimal price
 * amounts. Every field is private and is reached through getters and setters. All but one accessor
 * is a plain read or write. The exception is getOnlyOneTime, which writes a default into its field
 * when it finds it empty, so reading the object can change its state.
 */
package com.veldedor.ailinli.group_buy.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Boxed Long and Integer fields stay null when never set, so callers that unbox them into long or
 * int must check first. Only onlyOneTime gets a fallback value.
 */
public class ActivityModel implements Serializable{
    private Long shopId;
    private Long id;
    private String shopName;
    private Long activityTypeId;
    private String contactPerson;
    private String activityPhone;
    private String activityAddress;
    private String status;
    private String name;
    /**
     * Times are plain strings; nothing here parses them, checks their format or checks that the
     * start comes before the end.
     */
    private String startTime;
    private String endTime;
    private Integer specialQuantity;
    /**
     * Prices use BigDecimal, so arithmetic on them should go through its methods rather than a
     * conversion to double, which keeps the decimal amounts exact.
     */
    private BigDecimal discountPrice;
    private BigDecimal cutPrice;
    private BigDecimal satisfyPrice;
    private Integer activityOnShelf;
    private Integer quantity;
    /**
     * 是否只能参与一次，未设置时按 1 处理
     */
    private Integer onlyOneTime;
    private String gmtCreate;
    private String gmtModified;

    public String getActivityAddress() {
        return activityAddress;
    }

    public Integer getActivityOnShelf() {
        return activityOnShelf;
    }

    public String getActivityPhone() {
        return activityPhone;
    }

    public Long getActivityTypeId() {
        return activityTypeId;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public BigDecimal getCutPrice() {
        return cutPrice;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores 1 into the field the first time it is read while null, then returns it. A null passed
     * to setOnlyOneTime therefore reads back as 1, and once this getter has run, a later
     * serialization carries 1 instead of null. Example: a fresh object gives 1 here, and the field
     * then holds 1 until setOnlyOneTime is called again.
     */
    public Integer getOnlyOneTime() {
        if (onlyOneTime == null) {
            onlyOneTime = 1;
        }
        return onlyOneTime;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public BigDecimal getSatisfyPrice() {
        return satisfyPrice;
    }

    public Long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public Integer getSpecialQuantity() {
        return specialQuantity;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public void setActivityOnShelf(Integer activityOnShelf) {
        this.activityOnShelf = activityOnShelf;
    }

    public void setActivityPhone(String activityPhone) {
        this.activityPhone = activityPhone;
    }

    public void setActivityTypeId(Long activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setCutPrice(BigDecimal cutPrice) {
        this.cutPrice = cutPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlyOneTime(Integer onlyOneTime) {
        this.onlyOneTime = onlyOneTime;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSatisfyPrice(BigDecimal satisfyPrice) {
        this.satisfyPrice = satisfyPrice;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSpecialQuantity(Integer specialQuantity) {
        this.specialQuantity = specialQuantity;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
