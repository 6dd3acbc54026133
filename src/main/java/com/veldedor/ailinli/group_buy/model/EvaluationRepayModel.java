/*
 * Holds one reply attached to a review, as stored on EvaluationModel's evaluationReplyDO. It keeps
 * an id, a validity flag, creating and modifying user ids, a site id, the linked sevaluationId,
 * the reply text and an image address, with creation and change times as strings. Every accessor
 * is a plain field read or write.
 */
package com.veldedor.ailinli.group_buy.model;

import java.io.Serializable;

/**
 * 类描述：商品评价回复Model
 */

public class EvaluationRepayModel implements Serializable{
    private int id;
    /**
     * A primitive boolean, so a reply whose flag was never set reads as false. Its getter follows
     * the isValid naming used for booleans.
     */
    private boolean valid;
    private String gmtCreate;
    private String gmtModified;
    private String modifiedUserId;
    private String createUserId;
    private String siteId;
    /**
     * An int, so an unset link reads as 0 rather than null.
     */
    private int sevaluationId;
    private String content;
    /**
     * A single string; nothing here splits it into several images.
     */
    private String imgUrl;

    public String getContent() {
        return content;
    }

    public String getCreateUserId() {
        return createUserId;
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

    public String getModifiedUserId() {
        return modifiedUserId;
    }

    public int getSevaluationId() {
        return sevaluationId;
    }

    public String getSiteId() {
        return siteId;
    }

    public boolean isValid() {
        return valid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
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

    public void setModifiedUserId(String modifiedUserId) {
        this.modifiedUserId = modifiedUserId;
    }

    public void setSevaluationId(int sevaluationId) {
        this.sevaluationId = sevaluationId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
