/*
 * One row for a multi-type moments adapter: getItemType, the MultiItemEntity method, returns the
 * value set by setItemType so the adapter can pick a layout. Every field has a getter and a
 * setter, so the row is filled entirely from outside and any field can be edited in place. Images
 * are a list of URL strings in imgs and replies a list of TalkMsg in entities.
 */
package com.veldedor.ailinli.group.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One moment row of the moments lists, built from a MeMoodModel. zan is the like count, isZan
 * whether the user liked it.
 */
public class MoodBean implements MultiItemEntity {
    /**
     * Defaults to 0 when setItemType is never called.
     */
    private int itemType;
    private long id;
    private String userId;
    private String name;
    private String head;
    private String area;
    private String content;
    private String label;
    private String[] personalLabels;
    private String gmtModified;
    /**
     * msg is a plain count and is not linked to entities, so setting one does not update the
     * other.
     */
    private int msg;
    private int zan;
    private boolean isZan;
    private boolean attention;
    private List<String> imgs;
    private List<TalkMsg> entities;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String[] getPersonalLabels() {
        return personalLabels;
    }

    public void setPersonalLabels(String[] personalLabels) {
        this.personalLabels = personalLabels;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public int getZan() {
        return zan;
    }

    /**
     * setZan(int) writes the like count, and the boolean overload below writes the liked flag;
     * setZan(3) makes zan 3 and leaves isZan as it was.
     */
    public void setZan(int zan) {
        this.zan = zan;
    }

    public boolean isZan() {
        return isZan;
    }

    /**
     * Same name as the count setter; passing a boolean, as in setZan(true), selects this one and
     * sets only isZan.
     */
    public void setZan(boolean isZan) {
        this.isZan = isZan;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<TalkMsg> getEntities() {
        return entities;
    }

    public void setEntities(List<TalkMsg> entities) {
        this.entities = entities;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
