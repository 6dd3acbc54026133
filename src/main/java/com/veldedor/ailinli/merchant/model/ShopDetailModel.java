/*
 * Implements MultiItemEntity so a BaseQuickAdapter can choose each shop row's layout from
 * getItemType, and nests the type of the merchandise entries shown under the shop. The shop's text
 * fields have getters only. itemType and the merchandise list also have setters, so a caller can
 * change a row's layout or replace its merchandise.
 */
package com.veldedor.ailinli.merchant.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * A shop with some of its merchandise; itemType 0 lays one merchandise out vertically,
 * 1 several horizontally.
 */
public class ShopDetailModel implements MultiItemEntity {
    /**
     * A primitive int, so it is 0 until it is set.
     */
    private int itemType;
    private String shopName;
    private String shopLogoUrl;
    private String shopAddress;
    private String shopLable;
    private String link;
    private List<MerchandiseVOListBean> merchandiseVOList;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogoUrl() {
        return shopLogoUrl;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopLable() {
        return shopLable;
    }

    public String getLink() {
        return link;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this model; it may be null.
     */
    public List<MerchandiseVOListBean> getMerchandiseVOList() {
        return merchandiseVOList;
    }

    public void setMerchandiseVOList(List<MerchandiseVOListBean> merchandiseVOList) {
        this.merchandiseVOList = merchandiseVOList;
    }

    /**
     * A merchandise shown under its shop.
     */
    public static class MerchandiseVOListBean {
        private String tradeName;
        private String imgUrl;
        /**
         * BigDecimal keeps decimal prices exact, without the rounding a double would add.
         */
        private BigDecimal price;
        /**
         * An int, so a missing sales figure reads as 0.
         */
        private int sales;
        private String link;

        public String getTradeName() {
            return tradeName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public int getSales() {
            return sales;
        }

        public String getLink() {
            return link;
        }
    }

}
