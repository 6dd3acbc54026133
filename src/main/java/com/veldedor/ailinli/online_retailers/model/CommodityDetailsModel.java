/*
 * List-item model for a multi-type RecyclerView adapter, where getItemType reports which row kind
 * an item is. One class carries the fields for every row kind: a merchandiseModel reference,
 * comment fields, url, des, orderNum and a head flag. Nothing ties a field to a particular type,
 * and every member is a plain accessor.
 */
package com.veldedor.ailinli.online_retailers.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;

import java.io.Serializable;

/**
 * 商品详情  使用  自己添加的数据
 */

public class CommodityDetailsModel implements MultiItemEntity, Serializable {

    /**
     * The type values are 0, 2 and 3, and no constant uses 1. Since itemType defaults to 0, an
     * item whose type is never set reports COMMODITY_DETAILS_PRICE_ITEM.
     */
    public static final int COMMODITY_DETAILS_PRICE_ITEM = 0;
    public static final int COMMODITY_DETAILS_COMMENT = 2;
    public static final int COMMODITY_DETAILS_DETAILS = 3;

    private int itemType;
    private String url;
    private String des;
    private int orderNum;

    /**
     * Defaults to false, so only items explicitly given setHead(true) report true from isHead.
     */
    private boolean isHead = false;
    private String comment_name;
    private String comment_content;
    private String comment_img;
    private String comment_community;
    /**
     * The count is held as a String, not a number, so any numeric handling is up to the caller.
     */
    private String comment_count;

    /**
     * This field has no access modifier, so classes in the same package can read and assign it
     * directly without the accessors.
     */
    MerchandiseModel merchandiseModel;

    public MerchandiseModel getMerchandiseModel() {
        return merchandiseModel;
    }

    public void setMerchandiseModel(MerchandiseModel merchandiseModel) {
        this.merchandiseModel = merchandiseModel;
    }

    public String getComment_community() {
        return comment_community;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getComment_img() {
        return comment_img;
    }

    public String getComment_name() {
        return comment_name;
    }

    public void setComment_community(String comment_community) {
        this.comment_community = comment_community;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setComment_img(String comment_img) {
        this.comment_img = comment_img;
    }

    public void setComment_name(String comment_name) {
        this.comment_name = comment_name;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public String getDes() {
        return des;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns whatever setItemType last stored, or 0 if it was never called. Nothing checks that
     * the value matches one of the constants above.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
