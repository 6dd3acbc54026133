/*
 * Describes one review for display in a multi-type list. The BaseRecyclerViewAdapterHelper
 * MultiItemEntity interface asks each item for getItemType, and this class answers with its type
 * field, so the same data can be drawn with different layouts. Besides the review text, media,
 * rating and counters, it nests a reply as EvaluationRepayModel, a follow record as
 * EvaluationFansModel, and two string lists. All numeric fields are primitive int, so absent
 * values read as 0 rather than null.
 */
package com.veldedor.ailinli.group_buy.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：商品评价 model
 */

public class EvaluationModel implements MultiItemEntity, Serializable{

    /**
     * Starts at 0, which equals Evaluation, so an item shows as that kind unless setType is
     * called. Evaluation_Z selects the other kind.
     */
    private int type = 0;
    public static final int Evaluation = 0;
    public static final int Evaluation_Z = 1;

    /**
     * The list fields and the two nested models are null until set.
     */
    private List<String> goodList;
    private List<String> badList;
    /**
     * Ids are int here, while MerchandiseEvaluationModel keeps fields of the same names as Long,
     * so values beyond the int range do not fit this class.
     */
    private int id;
    private int subjectType;
    private int subjectId;
    private int orderId;
    private String userName;
    private String userPic;
    private String content;
    private String imgUrl;
    private String address;
    private String videoUrl;
    private int level;
    private int isRecommend;
    private int goodReviewsNum;
    private int praise;
    private int isAnonymous;
    private String gmtCreate;
    private String gmtModified;
    private EvaluationRepayModel evaluationReplyDO;
    private EvaluationFansModel shopCollectVO;

    public String getAddress() {
        return address;
    }

    public List<String> getBadList() {
        return badList;
    }

    public String getContent() {
        return content;
    }

    public EvaluationRepayModel getEvaluationReplyDO() {
        return evaluationReplyDO;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public List<String> getGoodList() {
        return goodList;
    }

    public int getGoodReviewsNum() {
        return goodReviewsNum;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    @Override
    public int getItemType() {
        return this.type;
    }

    public int getLevel() {
        return level;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getPraise() {
        return praise;
    }

    public EvaluationFansModel getShopCollectVO() {
        return shopCollectVO;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public int getType() {
        return type;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBadList(List<String> badList) {
        this.badList = badList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEvaluationReplyDO(EvaluationRepayModel evaluationReplyDO) {
        this.evaluationReplyDO = evaluationReplyDO;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setGoodList(List<String> goodList) {
        this.goodList = goodList;
    }

    public void setGoodReviewsNum(int goodReviewsNum) {
        this.goodReviewsNum = goodReviewsNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public void setShopCollectVO(EvaluationFansModel shopCollectVO) {
        this.shopCollectVO = shopCollectVO;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    /**
     * Any int is accepted, but only 0 and 1 have named constants in this class.
     */
    public void setType(int type) {
        this.type = type;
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
