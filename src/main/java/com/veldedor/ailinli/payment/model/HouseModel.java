/*
 * Adds six settable text fields to the itemType that SuperModel supplies; nothing here parses or
 * computes them.
 */
package com.veldedor.ailinli.payment.model;

/**
 * House row of the payment list: address, owner, image and the amounts as text.
 */
public class HouseModel extends SuperModel {
    /**
     * The inherited itemType is 0 until set, which is the value SuperModel lists for a house row.
     */
    private String buildAdress;
    private String name;
    private String img;
    /**
     * The three amounts are Strings, so any sum or comparison needs the caller to parse them
     * first.
     */
    private String yingjiao;
    private String yijiao;
    private String zhangdan;

    public String getBuildAdress() {
        return buildAdress;
    }

    public void setBuildAdress(String buildAdress) {
        this.buildAdress = buildAdress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getYingjiao() {
        return yingjiao;
    }

    public void setYingjiao(String yingjiao) {
        this.yingjiao = yingjiao;
    }

    public String getYijiao() {
        return yijiao;
    }

    public void setYijiao(String yijiao) {
        this.yijiao = yijiao;
    }

    public String getZhangdan() {
        return zhangdan;
    }

    public void setZhangdan(String zhangdan) {
        this.zhangdan = zhangdan;
    }
}
