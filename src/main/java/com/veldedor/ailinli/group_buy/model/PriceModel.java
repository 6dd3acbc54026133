/*
 * Carries the data for an order: totals, buyer and booking details, payment and pick-up choices,
 * and the chosen items in orderMerchandiseAddDTOList. It repeats most OrderModel fields but keeps
 * the totals as int. Its item list reuses the cart line bean from ShopCarModel, so each item
 * brings its count and a nested MerchandiseModel. Getters and setters only read or replace the
 * fields.
 */
package com.veldedor.ailinli.group_buy.model;

import java.io.Serializable;
import java.util.List;

public class PriceModel implements Serializable {


    /**
     * totalPrice : Total order price
     * discountTotalPrice : Discounted total order prices
     * description : Remarks information
     * payment :0.微信支付  1.支付宝支付
     * pickUpWay : Pick up mode
     * scheduledTime : Appointment time
     * communityId :
     * name : Owner name
     * appointmentPhone : The appointment phone
     * appointmentPeople : The appointment for a name
     * outDate : Effective time for the pick up of
     * shopId : business ID
     * payChannel：支付方式 wxpay微信，alipay 支付宝
     */

    private int totalPrice;
    /**
     * Both totals are ints that default to 0, unlike the BigDecimal totals in OrderModel, so only
     * whole amounts fit; a total of 12.50 taken from an order would have to be rounded or
     * truncated before being set here.
     */
    private int discountTotalPrice;
    private String description;
    /**
     * payment and payChannel are set separately; nothing here checks that the int code and the
     * string name describe the same payment method.
     */
    private int payment;
    private String pickUpWay;
    private String scheduledTime;
    private String outDate;
    private int communityId;
    private int shopId;
    private String name;
    private String appointmentPhone;
    private String appointmentPeople;
    /**
     * orderNo, payTime and status have no entry in the field notes above; status is a primitive
     * boolean that stays false until setStatus is called.
     */
    private String orderNo;
    private String payChannel;
    private String payTime;
    private boolean status;

    /**
     * Each entry is a ShopCarModel cart line, bringing a merchandise id, shop id, count and a full
     * nested MerchandiseModel; the list is stored and returned as the same object, not a copy.
     */
    private List<ShopCarModel.ShoppingCartListVOListBean> orderMerchandiseAddDTOList;



    public String getAppointmentPeople() {
        return appointmentPeople;
    }

    public String getAppointmentPhone() {
        return appointmentPhone;
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getDescription() {
        return description;
    }

    public int getDiscountTotalPrice() {
        return discountTotalPrice;
    }

    public String getName() {
        return name;
    }

    public List<ShopCarModel.ShoppingCartListVOListBean> getOrderMerchandiseAddDTOList() {
        return orderMerchandiseAddDTOList;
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

    public String getPayTime() {
        return payTime;
    }

    public int getPayment() {
        return payment;
    }

    public String getPickUpWay() {
        return pickUpWay;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public int getShopId() {
        return shopId;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAppointmentPeople(String appointmentPeople) {
        this.appointmentPeople = appointmentPeople;
    }

    public void setAppointmentPhone(String appointmentPhone) {
        this.appointmentPhone = appointmentPhone;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountTotalPrice(int discountTotalPrice) {
        this.discountTotalPrice = discountTotalPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderMerchandiseAddDTOList(List<ShopCarModel.ShoppingCartListVOListBean> orderMerchandiseAddDTOList) {
        this.orderMerchandiseAddDTOList = orderMerchandiseAddDTOList;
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

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public void setPickUpWay(String pickUpWay) {
        this.pickUpWay = pickUpWay;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }
}
