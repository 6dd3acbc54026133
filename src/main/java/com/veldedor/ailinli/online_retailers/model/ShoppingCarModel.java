/*
 * Multi-type list-item model holding a type, title, price, count and image, with getItemType
 * returning the stored type.
 */
package com.veldedor.ailinli.online_retailers.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ShoppingCarModel implements MultiItemEntity, Serializable {

    /**
     * The type values are 0, 2 and 3, with no 1. An itemType that is never set reads 0, which is
     * TOP.
     */
    public static final int TOP = 0;
    public static final int MID = 2;
    public static final int BOT = 3;

    private int itemType;
    private String title;
    /**
     * price is kept as a String, while num is an int count that starts at 0.
     */
    private String price;
    private int num;
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
