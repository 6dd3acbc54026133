/*
 * Describes one merchandise review with boxed Long and Integer fields, so every number can be null
 * when absent. EvaluationModel, by contrast, holds similar fields as primitive int that default to
 * 0. This class keeps ids for the review, order and subject, the reviewer's name and two picture
 * fields, the text, image and video addresses, rating, recommendation, praise and counters, and
 * timestamps as strings. MerchandiseDetailsModel embeds one instance, and all accessors are plain
 * reads and writes.
 */
package com.veldedor.ailinli.group_buy.model;

import java.io.Serializable;

/**
 * 类描述：商品评价model
 */

public class MerchandiseEvaluationModel implements Serializable {

    /**
     * Long ids can hold values beyond the int range, which EvaluationModel's int ids cannot.
     */
    private Long id;
    private Long orderId;
    private Long subjectId;
    private Integer subjectType;
    private String userName;
    private String userPic;
    private String content;
    private String imgUrl;
    private String videoUrl;
    /**
     * A boxed Integer: writing int level = getLevel() when the value is null throws
     * NullPointerException, so compare against null or apply a default first. Example: an unset
     * level returns null here, where EvaluationModel would return 0.
     */
    private Integer level;
    private Integer isRecommend;
    private Integer praise;
    private Integer goodReviewsNum;
    private Integer isAnonymous;
    private String gmtCreate;
    private String gmtModified;
    /**
     * Kept apart from userPic; each is set and read on its own, and nothing here copies one into
     * the other.
     */
    private String userImg;

    public String getContent() {
        return content;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public Integer getGoodReviewsNum() {
        return goodReviewsNum;
    }

    public Long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getIsAnonymous() {
        return isAnonymous;
    }

    public Integer getIsRecommend() {
        return isRecommend;
    }

    public Integer getLevel() {
        return level;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Integer getPraise() {
        return praise;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public Integer getSubjectType() {
        return subjectType;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setGoodReviewsNum(Integer goodReviewsNum) {
        this.goodReviewsNum = goodReviewsNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsAnonymous(Integer isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setIsRecommend(Integer isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPraise(Integer praise) {
        this.praise = praise;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectType(Integer subjectType) {
        this.subjectType = subjectType;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
