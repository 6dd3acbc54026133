/*
 * Describes one metered living-expense bill for a house as a serializable bean, and nests Record,
 * a payment entry reached through recordVO. Each field has a plain getter and setter with no
 * checks, so the object holds exactly what setter callers or a deserializer put in. Money amounts
 * are BigDecimal and stay null until set, while counts, ids and times are primitives that read as
 * 0 when absent. Ids here are int, whereas the same names in Record and LivingRecordItemModel are
 * long, so values copied across must be narrowed.
 */
package com.veldedor.ailinli.livingExpenses.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class NetExpensesDetail implements Serializable {
    /**
     * Several BigDecimal amounts sit side by side: actual, balance, calculate, need, payment, real
     * and total. This class never computes one from another, so every one of them must be set
     * separately.
     */
    private BigDecimal actualPrice;
    private BigDecimal balancePrice;
    /**
     * buildId, communityId, houseId, id, lifeConfigId, propertyId and unitId are int, so the
     * largest id they can hold is 2147483647.
     */
    private int buildId;
    private String buildName;
    private BigDecimal calculatePrice;
    private int communityId;
    /**
     * consumption, lastConsumption and thisConsumption are int and unrelated in this class. Any
     * difference between readings, such as 120 minus 95 giving 25, must be worked out by the
     * caller.
     */
    private int consumption;
    /**
     * startTime and endTime are plain longs; nothing here keeps startTime at or before endTime.
     */
    private long endTime;
    /**
     * gmtCreate and gmtModified are long here but String in the nested Record, so the two cannot
     * be compared without converting one side.
     */
    private long gmtCreate;
    private long gmtModified;
    private int houseId;
    private String houseInfo;
    private String houseName;
    private int id;
    private int lastConsumption;
    private String lifeCategoryName;
    private int lifeConfigId;
    private String lifeConfigName;
    private BigDecimal lifeConfigPrice;
    private String lifeConfigUnit;
    /**
     * The reading is text while the consumption fields are int, so arithmetic on it needs parsing
     * first. Integer.parseInt throws NumberFormatException on non-numeric text.
     */
    private String meterReading;
    private BigDecimal needPrice;//需缴费用
    private String owner;
    private String ownerName;
    private BigDecimal paymentPrice;
    private int propertyId;
    private String propertyName;
    private BigDecimal realPrice;
    /**
     * Null until setRecordVO is called, so callers must check it before reading Record fields.
     */
    private Record recordVO;
    private long startTime;
    /**
     * status is a bare int with no named values in this class, and an unset status reads as 0.
     */
    private int status;
    private String tableNumber;//仪表号码
    private int thisConsumption;//本期用量
    private BigDecimal totalPrice;
    private int unitId;
    private String unitName;

    public BigDecimal getActualPrice() {
        return actualPrice;
    }

    public BigDecimal getBalancePrice() {
        return balancePrice;
    }

    public int getBuildId() {
        return buildId;
    }

    public String getBuildName() {
        return buildName;
    }

    public BigDecimal getCalculatePrice() {
        return calculatePrice;
    }

    public int getCommunityId() {
        return communityId;
    }

    public int getConsumption() {
        return consumption;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getHouseInfo() {
        return houseInfo;
    }

    public String getHouseName() {
        return houseName;
    }

    public int getId() {
        return id;
    }

    public int getLastConsumption() {
        return lastConsumption;
    }

    public String getLifeCategoryName() {
        return lifeCategoryName;
    }

    public int getLifeConfigId() {
        return lifeConfigId;
    }

    public String getLifeConfigName() {
        return lifeConfigName;
    }

    public BigDecimal getLifeConfigPrice() {
        return lifeConfigPrice;
    }

    public String getLifeConfigUnit() {
        return lifeConfigUnit;
    }

    public String getMeterReading() {
        return meterReading;
    }

    public BigDecimal getNeedPrice() {
        return needPrice;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public BigDecimal getPaymentPrice() {
        return paymentPrice;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public BigDecimal getRealPrice() {
        return realPrice;
    }

    public Record getRecordVO() {
        return recordVO;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public int getThisConsumption() {
        return thisConsumption;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setActualPrice(BigDecimal actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setBalancePrice(BigDecimal balancePrice) {
        this.balancePrice = balancePrice;
    }

    public void setBuildId(int buildId) {
        this.buildId = buildId;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setCalculatePrice(BigDecimal calculatePrice) {
        this.calculatePrice = calculatePrice;
    }

    /**
     * Takes an int, so a long communityId from Record needs an explicit cast. A value above
     * 2147483647 wraps: (int) 2147483648L becomes -2147483648.
     */
    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setConsumption(int consumption) {
        this.consumption = consumption;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastConsumption(int lastConsumption) {
        this.lastConsumption = lastConsumption;
    }

    public void setLifeCategoryName(String lifeCategoryName) {
        this.lifeCategoryName = lifeCategoryName;
    }

    public void setLifeConfigId(int lifeConfigId) {
        this.lifeConfigId = lifeConfigId;
    }

    public void setLifeConfigName(String lifeConfigName) {
        this.lifeConfigName = lifeConfigName;
    }

    public void setLifeConfigPrice(BigDecimal lifeConfigPrice) {
        this.lifeConfigPrice = lifeConfigPrice;
    }

    public void setLifeConfigUnit(String lifeConfigUnit) {
        this.lifeConfigUnit = lifeConfigUnit;
    }

    public void setMeterReading(String meterReading) {
        this.meterReading = meterReading;
    }

    public void setNeedPrice(BigDecimal needPrice) {
        this.needPrice = needPrice;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPaymentPrice(BigDecimal paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }

    /**
     * Keeps the passed Record itself rather than a copy, so later changes made through
     * getRecordVO() are seen by this bill.
     */
    public void setRecordVO(Record recordVO) {
        this.recordVO = recordVO;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    /**
     * Accepts any int, including negatives, and does no check against lastConsumption.
     */
    public void setThisConsumption(int thisConsumption) {
        this.thisConsumption = thisConsumption;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Record has the same field names and types as LivingRecordItemModel, minus createUserId, type
     * and userName. As a non-static inner class, it can only be created directly through an
     * existing bill, as in bill.new Record(). It keeps a hidden reference to that bill, so
     * serializing a Record also writes out the enclosing NetExpensesDetail.
     */
    public class Record implements Serializable {
        private String code;
        private long communityId;
        /**
         * Timestamps are Strings in Record, unlike the long gmtCreate and gmtModified of the
         * enclosing bill.
         */
        private String gmtCreate;
        private String gmtModified;
        private long houseId;
        private String houseInfo;
        private long id;
        /**
         * payPrice and yuanPrice follow the same rule as the outer amounts: compare with
         * compareTo, since equals treats 2.0 and 2.00 as different.
         */
        private BigDecimal payPrice;
        private String payType;
        private long paymentId;
        private String remark;
        private BigDecimal yuanPrice;

        public String getCode() {
            return code;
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

        public String getHouseInfo() {
            return houseInfo;
        }

        public long getId() {
            return id;
        }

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

        public BigDecimal getYuanPrice() {
            return yuanPrice;
        }

        public void setCode(String code) {
            this.code = code;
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

        public void setHouseInfo(String houseInfo) {
            this.houseInfo = houseInfo;
        }

        public void setId(long id) {
            this.id = id;
        }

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

        /**
         * The last setter, like every other here, stores the value as given, including null.
         */
        public void setYuanPrice(BigDecimal yuanPrice) {
            this.yuanPrice = yuanPrice;
        }
    }
}
