/*
 * Face record used as a list row; only itemType and the face name and picture URL can be changed
 * after loading.
 */
package com.veldedor.ailinli.me.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A face record of the user; itemType 1 is the "add" row.
 */
public class MyFaceModel implements MultiItemEntity, Serializable {
    /**
     * Row kind read by the list adapter; setItemType lets a caller build the "add" row locally.
     */
    private int itemType;
    private long id;
    private String userId;
    private String name;
    private String idCard;
    private String faceName;
    private String faceUrl;
    private String gmtModified;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getFaceName() {
        return faceName;
    }

    /**
     * Name and picture can be replaced on an existing record, for example after a new capture.
     */
    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getGmtModified() {
        return gmtModified;
    }
}
