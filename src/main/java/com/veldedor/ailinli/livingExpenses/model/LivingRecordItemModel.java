/*
 * Carries one consumption record for a house as a serializable bean, with a plain getter and
 * setter per field and no conversion or validation on the way in or out. Amounts are BigDecimal,
 * so they keep their decimal scale without binary rounding, and they stay null until set. The long
 * ids default to 0, so an unset id reads as 0 rather than as absent.
 */
package com.veldedor.ailinli.livingExpenses.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class LivingRecordItemModel implements Serializable {

    private String code;
    private long communityId;
    /**
     * The creator id is a String while every other id here is a long, so it cannot be compared
     * with them without converting one side.
     */
    private String createUserId;
    private String gmtCreate;
    private String gmtModified;
    private long houseId;
    private String houseInfo;
    private long id;
    private BigDecimal payPrice;//消费金额
    private String payType;//消费类型
    private long paymentId;
    private String remark;
    /**
     * type and payType are separate String fields, and nothing in this class ties one to the
     * other.
     */
    private String type;
    private String userName;
    /**
     * yuanPrice sits beside payPrice as a second amount; this class never derives either from the
     * other, so each must be set on its own.
     */
    private BigDecimal yuanPrice;


    public String getCode() {
        return code;
    }

    public long getCommunityId() {
        return communityId;
    }

    public String getCreateUserId() {
        return createUserId;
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

    public String getHouseInfo() {
        return houseInfo;
    }

    public long getId() {
        return id;
    }

    /**
     * When comparing amounts read from here, use compareTo rather than equals, because
     * BigDecimal.equals also compares scale: 1.0 and 1.00 are not equal, though compareTo returns
     * 0.
     */
    public BigDecimal getPayPrice() {
        return payPrice;
    }

    public String getPayType() {
        return payType;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public BigDecimal getYuanPrice() {
        return yuanPrice;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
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

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The given BigDecimal is stored by reference, and null is accepted and returned as is by the
     * getter.
     */
    public void setPayPrice(BigDecimal payPrice) {
        this.payPrice = payPrice;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYuanPrice(BigDecimal yuanPrice) {
        this.yuanPrice = yuanPrice;
    }
}
