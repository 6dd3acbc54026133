/*
 * Serializable record of one payment: a title, order code, time and type kept as strings, and the
 * amount as a BigDecimal. Values are only stored and returned, with no parsing or checks.
 */
package com.veldedor.ailinli.payment.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class PaymentRModel implements Serializable {

    private String billTitle;
    private String orderCode;
    /**
     * Kept as the raw string it was set with. Nothing here parses or formats it, so any date
     * format is the caller's concern.
     */
    private String payTime;
    private String payType;
    /**
     * BigDecimal keeps the exact decimal amount, so 0.10 stays 0.10 rather than a binary
     * approximation. It is null until set, so callers must check before arithmetic.
     */
    private BigDecimal tradeAmount;

    public String getBillTitle() {
        return billTitle;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public BigDecimal getTradeAmount() {
        return tradeAmount;
    }

    public void setBillTitle(String billTitle) {
        this.billTitle = billTitle;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setTradeAmount(BigDecimal tradeAmount) {
        this.tradeAmount = tradeAmount;
    }
}
