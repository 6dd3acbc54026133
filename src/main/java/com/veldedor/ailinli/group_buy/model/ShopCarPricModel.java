package com.veldedor.ailinli.group_buy.model;

import java.io.Serializable;

/**
 * CanPlaceAnOrder defaults to false, so an instance never given the flag reads as not orderable;
 * denialReason holds the text for that case. Amounts are strings and must be parsed before
 * comparing, since "9.5" sorts after "10.0" as text.
 */
public class ShopCarPricModel  implements Serializable {


    /**
     * canPlaceAnOrder : Is it possible to place the     是否可以下单
     * totalPrice : The total price of goods     商品总价
     * disTotalPrice :  Goods after the discount     商品折扣后的总价
     * cutPrice : The price of drops           降价的金额
     * denialReason :  The reason for the rejection    拒绝的原因
     */

    private boolean canPlaceAnOrder;
    private String totalPrice;
    private String disTotalPrice;
    private String cutPrice;
    private String denialReason;

    public String getCutPrice() {
        return cutPrice;
    }

    public String getDenialReason() {
        return denialReason;
    }

    public String getDisTotalPrice() {
        return disTotalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public boolean isCanPlaceAnOrder() {
        return canPlaceAnOrder;
    }

    public void setCanPlaceAnOrder(boolean canPlaceAnOrder) {
        this.canPlaceAnOrder = canPlaceAnOrder;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    public void setDenialReason(String denialReason) {
        this.denialReason = denialReason;
    }

    public void setDisTotalPrice(String disTotalPrice) {
        this.disTotalPrice = disTotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
