/*
 * Serializable record of one product evaluation. It holds the evaluated subject id and type, the
 * order id, a level and praise count, text content, image and video URLs, recommend and anonymous
 * flags, and the reviewer's name and two picture fields. All members are getters and setters with
 * no logic.
 */
package com.veldedor.ailinli.online_retailers.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 商品评价列表
 */

public class MerchandiseEvaluationVO implements Serializable {

    /**
     * subjectType is a bare int with no constants defined in this class, and subjectId defaults to
     * 0 until set.
     */
    private long subjectId;
    /**
     * userPic and userImg are separate String fields with separate accessors, and nothing here
     * keeps them in step.
     */
    private String userPic;
    private int subjectType;
    private long id;
    private Date gmtCreate;
    private Date gmtModified;
    private long orderId;
    /**
     * level and praise are ints that read 0 when never set.
     */
    private int level;
    private String imgUrl;
    private String videoUrl;
    /**
     * isRecommend and isAnonymous are ints rather than booleans, both default to 0, and this class
     * defines no named values for them.
     */
    private int isRecommend;
    private String content;
    private int praise;
    private String userImg;
    private int isAnonymous;
    private String userName;

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the returned
     * reference changes this record too. The same holds for getGmtModified and for both date
     * setters, which keep the caller's object.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
