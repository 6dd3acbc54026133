/*
 * Describes one placed order: who booked it, which shop, its status, totals, payment and pick-up
 * choices, and the ordered items as nested OrderMerchandiseVOListBean entries. Every member is a
 * field with a getter and a setter that read or replace it unchanged, so no value is computed
 * here. The order totals are whatever was set and are not derived from the item lines. The order
 * and its item bean are both Serializable, so an order can be written whole together with its item
 * list.
 */
package com.veldedor.ailinli.group_buy.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderModel implements Serializable {


    /**
     * id :
     * name :            商家名称
     * gmtCreate :
     * gmtModified :
     * orderNo :
     * merName :            店主姓名
     * status :2             订单状态
     * totalPrice : 0,         总金额
     * discountTotalPrice : 0,折扣后的总金额
     * merType :     商家类型
     * shopLogo :
     * description :
     * shopId : 0//商家id
     * shopAddress :    商家地址
     * scheduledTime : //预约时间
     * outDate : //失效时间
     * shopName :         //商家名称
     * shopPhone": //商家电话
     * payChannel": //支付方式 wxpay微信，alipay 支付宝
     * appointmentPhone : //预约人电话
     * appointmentPeople :            预约人
     * communityId : 0
     * payment :   支付方式 0微信，1支付宝
     * pickUpWay :   取货方式（0到店自取，1送到家）
     * orderMerchandiseVOList   商品对象
     */

    private int id;
    /**
     * name is stored apart from shopName and merName; each is set on its own and none is derived
     * from the others.
     */
    private String name;
    private String gmtCreate;
    private String gmtModified;
    private String orderNo;
    private String merName;
    /**
     * status is a plain int that defaults to 0; the class holds no set of allowed codes, so any
     * int is accepted.
     */
    private int status;
    /**
     * Order totals are BigDecimal and null until set; discountTotalPrice is not computed from
     * totalPrice, so a caller that shows both must fill both.
     */
    private BigDecimal totalPrice;
    private BigDecimal discountTotalPrice;
    private String merType;
    private String shopLogo;
    private String description;
    /**
     * shopId and communityId are int here, while MerchandiseModel keeps the same ids as long
     * values.
     */
    private int shopId;
    private String appointmentPeople;
    private String shopAddress;
    /**
     * scheduledTime, outDate and payTime are raw strings with no format check, so sorting or
     * comparing them depends on the text format that was set.
     */
    private String scheduledTime;
    private String outDate;
    private String shopName;
    private String shopPhone;
    private String appointmentPhone;
    private int communityId;
    /**
     * payment is an int code and payChannel a string name, stored separately; setting one does not
     * update the other, so they can disagree when only one is filled.
     */
    private int payment;
    /**
     * pickUpWay is held as a String, so code that tests it must compare text, unlike payment,
     * which is an int.
     */
    private String pickUpWay;
    private String payChannel;
    private String payTime;
    /**
     * The item list is null until set and is returned as the same object, not a copy; callers that
     * iterate it need a null check.
     */
    private List<OrderMerchandiseVOListBean> orderMerchandiseVOList;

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

    public BigDecimal getDiscountTotalPrice() {
        return discountTotalPrice;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public int getId() {
        return id;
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

    public List<OrderMerchandiseVOListBean> getOrderMerchandiseVOList() {
        return orderMerchandiseVOList;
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

    public String getShopAddress() {
        return shopAddress;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public int getStatus() {
        return status;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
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

    public void setDiscountTotalPrice(BigDecimal discountTotalPrice) {
        this.discountTotalPrice = discountTotalPrice;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setOrderMerchandiseVOList(List<OrderMerchandiseVOListBean> orderMerchandiseVOList) {
        this.orderMerchandiseVOList = orderMerchandiseVOList;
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

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * A static nested class, so an item can be created and filled without an OrderModel instance;
     * each entry describes one ordered merchandise line with its own prices and quantity.
     */
    public static class OrderMerchandiseVOListBean implements Serializable {



        /**
         * id :
         * gmtCreate :
         * gmtModified :
         * orderId :                 订单id
         * merchandiseId :           商品id
         * tradeName :               商品规格名称
         * subtitle :                商品名称
         * imgUrl :                商品图片
         * unitPrice :0.00,          商品单价
         * merchandiseNum :0,        商品数量
         * discountPrice :0,         单个商品优惠价格
         * discountTotalPrice :0,    商品总优惠价格
         * totalPrice :0            商品总金额
         */

        private int id;
        private String gmtCreate;
        private String gmtModified;
        private int orderId;
        private int merchandiseId;
        private String tradeName;
        private String subtitle;
        private String imgUrl;
        private BigDecimal unitPrice;
        private int merchandiseNum;
        /**
         * discountPrice and discountTotalPrice are ints while unitPrice and totalPrice are
         * BigDecimal, so the discount fields hold whole numbers only, and a value such as 0.50
         * cannot be stored in them.
         */
        private int discountPrice;
        private int discountTotalPrice;
        /**
         * The line totalPrice is set, not derived: nothing here multiplies unitPrice by
         * merchandiseNum, so for 2 items at 3.50 the caller must set 7.00 itself.
         */
        private BigDecimal totalPrice;
        /**
         * status is a primitive boolean that is false until set, and its getter uses the isStatus
         * form for boolean bean properties.
         */
        private boolean status;


        public int getDiscountPrice() {
            return discountPrice;
        }

        public int getDiscountTotalPrice() {
            return discountTotalPrice;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getMerchandiseId() {
            return merchandiseId;
        }

        public int getMerchandiseNum() {
            return merchandiseNum;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public String getTradeName() {
            return tradeName;
        }

        public BigDecimal getUnitPrice() {
            return unitPrice;
        }

        public boolean isStatus() {
            return status;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setDiscountTotalPrice(int discountTotalPrice) {
            this.discountTotalPrice = discountTotalPrice;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMerchandiseId(int merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        public void setMerchandiseNum(int merchandiseNum) {
            this.merchandiseNum = merchandiseNum;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTotalPrice(BigDecimal totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        public void setUnitPrice(BigDecimal unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
