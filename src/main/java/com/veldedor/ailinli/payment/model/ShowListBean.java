/*
 * Serializable tree of billing data four levels deep. A ShowListBean holds OrderListBean entries,
 * each of those holds DetailListBeanX date groups, and each group holds DetailListBean fee lines.
 * The first two levels each carry their own billPrice, handPrice and needPrice, but no code
 * derives one level's figures from another's, so each holds only what was set on it. Every class
 * is Serializable because Java serialization of the root walks into each nested list.
 */
package com.veldedor.ailinli.payment.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ShowListBean implements Serializable{

    /**
     * The three BigDecimal amounts below stay null until set. Callers summing or comparing them
     * must handle null.
     */
    private BigDecimal billPrice;
    private BigDecimal handPrice;
    /**
     * A primitive long, so it reads 0 rather than null when never set.
     */
    private long houseId;
    private String houseInfo;
    private BigDecimal needPrice;
    private String ownerName;
    /**
     * The setter stores this reference as given. Its elements must be Serializable, and so must
     * the list itself, or serializing this bean throws NotSerializableException.
     */
    private List<OrderListBean> orderList;

    public BigDecimal getBillPrice() {
        return billPrice;
    }

    public BigDecimal getHandPrice() {
        return handPrice;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getHouseInfo() {
        return houseInfo;
    }

    public BigDecimal getNeedPrice() {
        return needPrice;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setBillPrice(BigDecimal billPrice) {
        this.billPrice = billPrice;
    }

    public void setHandPrice(BigDecimal handPrice) {
        this.handPrice = handPrice;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
    }

    public void setNeedPrice(BigDecimal needPrice) {
        this.needPrice = needPrice;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * Static nested, so it can be built without a ShowListBean instance. Its amount fields repeat
     * the names of the outer ones but are separate values.
     */
    public static class OrderListBean implements Serializable{

        private String billName;
        private BigDecimal billPrice;
        private BigDecimal handPrice;
        private BigDecimal needPrice;
        /**
         * A primitive long that defaults to 0 when never set, so 0 cannot be told apart from a
         * missing id.
         */
        private long orderId;
        private String propertyName;
        /**
         * A primitive int that defaults to 0. Nothing in these classes orders the list by it.
         */
        private int sort;
        /**
         * Holds date groups, not fee lines; those sit one level deeper in each DetailListBeanX.
         */
        private List<DetailListBeanX> detailList;

        public String getBillName() {
            return billName;
        }

        public BigDecimal getBillPrice() {
            return billPrice;
        }
        public BigDecimal getHandPrice() {
            return handPrice;
        }

        public BigDecimal getNeedPrice() {
            return needPrice;
        }

        public long getOrderId() {
            return orderId;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public int getSort() {
            return sort;
        }

        public List<DetailListBeanX> getDetailList() {
            return detailList;
        }

        public void setBillName(String billName) {
            this.billName = billName;
        }

        public void setBillPrice(BigDecimal billPrice) {
            this.billPrice = billPrice;
        }

        public void setHandPrice(BigDecimal handPrice) {
            this.handPrice = handPrice;
        }

        public void setNeedPrice(BigDecimal needPrice) {
            this.needPrice = needPrice;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setDetailList(List<DetailListBeanX> detailList) {
            this.detailList = detailList;
        }

        /**
         * Groups fee lines under one date, which is held both as a long and as a string. These are
         * separate fields and nothing here keeps them in step.
         */
        public static class DetailListBeanX implements Serializable{

            /**
             * Defaults to 0 when never set.
             */
            private long dateValue;
            private String orderDetailDate;
            /**
             * Same name as the outer detailList but a different element type. Here each element is
             * one fee line.
             */
            private List<DetailListBean> detailList;

            public long getDateValue() {
                return dateValue;
            }

            public String getOrderDetailDate() {
                return orderDetailDate;
            }

            public List<DetailListBean> getDetailList() {
                return detailList;
            }

            public void setDateValue(long dateValue) {
                this.dateValue = dateValue;
            }

            public void setOrderDetailDate(String orderDetailDate) {
                this.orderDetailDate = orderDetailDate;
            }

            public void setDetailList(List<DetailListBean> detailList) {
                this.detailList = detailList;
            }

            /**
             * One fee line, holding a name and a BigDecimal price.
             */
            public static class DetailListBean implements Serializable{

                private String feeName;
                private BigDecimal feePrice;
                /**
                 * Repeats the group's date string per line. It is set on its own and is not copied
                 * from the enclosing DetailListBeanX.
                 */
                private String orderDetailDate;

                public String getFeeName() {
                    return feeName;
                }

                public BigDecimal getFeePrice() {
                    return feePrice;
                }

                public String getOrderDetailDate() {
                    return orderDetailDate;
                }

                public void setFeeName(String feeName) {
                    this.feeName = feeName;
                }

                public void setFeePrice(BigDecimal feePrice) {
                    this.feePrice = feePrice;
                }

                public void setOrderDetailDate(String orderDetailDate) {
                    this.orderDetailDate = orderDetailDate;
                }
            }
        }
    }
}
