/*
 * Serializable bean for one order as a single record: who booked it, which shop and merchandise,
 * when and how it is picked up, and its money amounts. Every member is a plain getter or setter
 * over one field, and nothing here computes or checks a value. In particular payment is never
 * derived from totalPrice and discountTotalPrice; each of the three holds whatever was last set.
 */
package com.veldedor.ailinli.group_buy.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One order with its shop, pickup and payment details. totalPrice and discountTotalPrice are
 * BigDecimal, as is payment.
 */
public class ShopOrderModel implements Serializable {

    /**
     * Name of the person the booking is for, stored as given.
     */
    private String appointmentPeople;
    private String appointmentPhone;
    private Long communityId;
    private String description;
    /**
     * Held independently of totalPrice, so nothing here keeps it lower than or consistent with
     * that total.
     */
    private BigDecimal discountTotalPrice;
    /**
     * Timestamps are kept as strings and are never parsed here.
     */
    private String gmtCreate;
    private String gmtModified;
    private Long id;
    private String merName;
    private String merType;
    private String name;
    private String orderNo;
    /**
     * Date string stored as given; no format is enforced.
     */
    private String outDate;
    /**
     * Plain string; the set of allowed channels is not checked here.
     */
    private String payChannel;

    /**
     * payment and the two totals are BigDecimal and stay null when unset.
     */
    private BigDecimal payment ;//实付金额

    private String pickUpWay ;//自提方式
    private String scheduledTime;//自提时间
    private String shopAddress;//店铺地址
    private Long shopId;
    private String shopName;
    private String shopPhone;
    /**
     * Boxed Integer, so it is null until set, and unboxing it for a switch or comparison would
     * then throw NullPointerException.
     */
    private Integer status;
    private BigDecimal totalPrice;

    public String getAppointmentPeople() {
        return appointmentPeople;
    }

    public String getAppointmentPhone() {
        return appointmentPhone;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getDiscountTotalPrice() {
        return discountTotalPrice;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public String getMerName() {
        return merName;
    }

    public String getMerType() {
        return merType;
    }

    public String getName() {
        return name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOutDate() {
        return outDate;
    }

    public String getPayChannel() {
        return payChannel;
    }

    /**
     * BigDecimal is immutable, so the returned reference cannot be altered through this getter.
     */
    public BigDecimal getPayment() {
        return payment;
    }

    public String getPickUpWay() {
        return pickUpWay;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public Long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Compare amounts with compareTo, not equals: equals also checks scale, so 10.0 and 10.00 are
     * not equal, while compareTo returns 0.
     */
    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setAppointmentPeople(String appointmentPeople) {
        this.appointmentPeople = appointmentPeople;
    }

    public void setAppointmentPhone(String appointmentPhone) {
        this.appointmentPhone = appointmentPhone;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountTotalPrice(BigDecimal discountTotalPrice) {
        this.discountTotalPrice = discountTotalPrice;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public void setMerType(String merType) {
        this.merType = merType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public void setPickUpWay(String pickUpWay) {
        this.pickUpWay = pickUpWay;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }
}
