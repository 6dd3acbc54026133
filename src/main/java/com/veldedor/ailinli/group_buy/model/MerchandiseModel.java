/*
 * Holds the data of one merchandise item with its shop, activity, evaluation and recommendation
 * values, as a plain bean that extends TodyHot and is Serializable. Each field has a getter and a
 * setter that read or replace it directly, with no checks or conversion, so readers get exactly
 * what a caller last set. Other models nest it; for example, each cart line in ShopCarModel
 * carries one as merchandiseVO. Java serialization of an instance also writes the nested detail,
 * activity and evaluation objects and the shop order list.
 */
package com.veldedor.ailinli.group_buy.model;

import com.veldedor.ailinli.index.model.TodyHot;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商家商品详情信息
 */
public class MerchandiseModel extends TodyHot implements Serializable {

    /**
     * id :
     * gmtCreate :
     * gmtModified :
     * shopId : 0         商家id
     * merchandiseNo :
     * merchandiseTypeId : 0,
     * activityTypeId : 0,
     * price : 0,
     * currentCount :0,     当前秒杀活动的商品当前上架数量
     * activityId :0,
     * communityId :0     所属小区id
     * subtitle :              商品副标题
     * tradeName :              商品名称
     * merchandiseNum :0         商品规格数量
     * merchandiseEvaluationNum :0  评价数量
     * closingTime :            关店时间
     * openingTime :            开店时间
     * shopPhone :           商家手机号
     * shopName :     商家名称
     * valid :  是否已过期
     * merchandiseDetailsVO : 商品附加信息
     * shopOrderVOList : 商家参与的活动信息
     * activityVO`: //秒杀活动信息
     * isAllRecommend  :是否三个都推荐
     * merchandiseEvaluationVO : 商品评价信息
     * merchandiseTypeName ：  商品类型名称
     * orderNum :0
     * imgUrl          商品图片
     * merchandiseOnShelf:1 商品上架数量
     * merchandiseQuantity: 商品类型的数量 （例如 一组是2人，5人 , 10人，规格类型数量是3）
     */

    private long id;
    /**
     * Creation and modification times are kept as text here, while the cart line bean in
     * ShopCarModel keeps its times as long values, so moving a time between them needs parsing or
     * formatting.
     */
    private String gmtCreate;
    private String gmtModified;
    /**
     * Ids in this model are long, but OrderModel and the cart line bean keep theirs as int, so
     * copying an id there needs a narrowing cast that changes any value above Integer.MAX_VALUE.
     */
    private long shopId;
    private String merchandiseNo;
    private long merchandiseTypeId;
    private long activityTypeId;
    /**
     * price is a BigDecimal and stays null until set, unlike the primitive numeric fields, which
     * start at 0; any arithmetic on it needs a null check first.
     */
    private BigDecimal price;
    /**
     * currentCount and merchandiseOnShelf are separate ints with no link kept between them;
     * setting one never updates the other.
     */
    private int currentCount;
    private long activityId;
    private long communityId;
    private String subtitle;
    private String tradeName;
    private int merchandiseNum;
    private int merchandiseEvaluationNum;
    private String closingTime;
    private String openingTime;
    private String shopPhone;
    private String shopName;
    /**
     * valid is a boxed Boolean, so it has three states: null when never set, true, or false.
     */
    private Boolean valid;
    private MerchandiseDetailsModel merchandiseDetailsVO;
    /**
     * The list is stored and handed back as the same object rather than a copy, so adding to the
     * list from getShopOrderVOList() changes this model too.
     */
    private List<ShopOrderModel> shopOrderVOList;
    private ActivityModel activityVO;
    /**
     * isAllRecommend and isRecommend are ints rather than booleans, so any int value is accepted,
     * and both start at 0.
     */
    private int isAllRecommend;
    private MerchandiseEvaluationModel merchandiseEvaluationVO;
    private String merchandiseTypeName;
    private int orderNum;
    private String imgUrl;
    private int isRecommend;
    private String link;
    private int merchandiseOnShelf;
    /**
     * merchandiseQuantity, merchandiseNum and merchandiseOnShelf are three independent counts;
     * nothing here keeps them consistent, so whoever fills the model must set each one.
     */
    private int merchandiseQuantity;
    private int sales;



    public long getActivityId() {
        return activityId;
    }

    public long getActivityTypeId() {
        return activityTypeId;
    }

    public ActivityModel getActivityVO() {
        return activityVO;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public long getCommunityId() {
        return communityId;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsAllRecommend() {
        return isAllRecommend;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public String getLink() {
        return link;
    }

    public MerchandiseDetailsModel getMerchandiseDetailsVO() {
        return merchandiseDetailsVO;
    }

    public int getMerchandiseEvaluationNum() {
        return merchandiseEvaluationNum;
    }

    public MerchandiseEvaluationModel getMerchandiseEvaluationVO() {
        return merchandiseEvaluationVO;
    }

    public String getMerchandiseNo() {
        return merchandiseNo;
    }

    public int getMerchandiseNum() {
        return merchandiseNum;
    }

    public int getMerchandiseOnShelf() {
        return merchandiseOnShelf;
    }

    public int getMerchandiseQuantity() {
        return merchandiseQuantity;
    }

    public long getMerchandiseTypeId() {
        return merchandiseTypeId;
    }

    public String getMerchandiseTypeName() {
        return merchandiseTypeName;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getSales() {
        return sales;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public List<ShopOrderModel> getShopOrderVOList() {
        return shopOrderVOList;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTradeName() {
        return tradeName;
    }

    /**
     * Unboxing this result into a boolean throws NullPointerException while valid is still null,
     * so compare with Boolean.TRUE when the value may be unset.
     */
    public Boolean getValid() {
        return valid;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityTypeId(long activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public void setActivityVO(ActivityModel activityVO) {
        this.activityVO = activityVO;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsAllRecommend(int isAllRecommend) {
        this.isAllRecommend = isAllRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMerchandiseDetailsVO(MerchandiseDetailsModel merchandiseDetailsVO) {
        this.merchandiseDetailsVO = merchandiseDetailsVO;
    }

    public void setMerchandiseEvaluationNum(int merchandiseEvaluationNum) {
        this.merchandiseEvaluationNum = merchandiseEvaluationNum;
    }

    public void setMerchandiseEvaluationVO(MerchandiseEvaluationModel merchandiseEvaluationVO) {
        this.merchandiseEvaluationVO = merchandiseEvaluationVO;
    }

    public void setMerchandiseNo(String merchandiseNo) {
        this.merchandiseNo = merchandiseNo;
    }

    public void setMerchandiseNum(int merchandiseNum) {
        this.merchandiseNum = merchandiseNum;
    }

    public void setMerchandiseOnShelf(int merchandiseOnShelf) {
        this.merchandiseOnShelf = merchandiseOnShelf;
    }

    public void setMerchandiseQuantity(int merchandiseQuantity) {
        this.merchandiseQuantity = merchandiseQuantity;
    }

    public void setMerchandiseTypeId(long merchandiseTypeId) {
        this.merchandiseTypeId = merchandiseTypeId;
    }

    public void setMerchandiseTypeName(String merchandiseTypeName) {
        this.merchandiseTypeName = merchandiseTypeName;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopOrderVOList(List<ShopOrderModel> shopOrderVOList) {
        this.shopOrderVOList = shopOrderVOList;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    /**
     * Passing null puts valid back into its unset state, which differs from false.
     */
    public void setValid(Boolean valid) {
        this.valid = valid;
    }
}
