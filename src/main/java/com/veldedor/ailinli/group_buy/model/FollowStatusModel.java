/*
 * Serializable bean with an int id, an int shop id, a collecting user id string and a creation
 * time string, all behind plain accessors. Its fields match EvaluationFansModel one for one, yet
 * the two types are not interchangeable without copying each field.
 */
package com.veldedor.ailinli.group_buy.model;

import java.io.Serializable;

/**
 * 类描述：粉丝关注是否的 实际类
 */

public class FollowStatusModel implements Serializable{

    private int id;
    private int shopId;
    private String collectUserId;
    private String gmtCreate;

    public String getCollectUserId() {
        return collectUserId;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public int getId() {
        return id;
    }

    public int getShopId() {
        return shopId;
    }

    public void setCollectUserId(String collectUserId) {
        this.collectUserId = collectUserId;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
