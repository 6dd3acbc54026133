/*
 * Serializable bean holding one shop's profile, opening hours, contact details, listing flags and
 * its merchandise list. Every member is a plain getter or setter over a single field, with no
 * checks, defaults or conversions. Most numeric and flag fields use boxed types, so they stay null
 * when a value was never set, while collectNum is a primitive int that reads 0 in that case.
 */
package com.veldedor.ailinli.group_buy.model;

import java.io.Serializable;
import java.util.List;

public class ShopModel implements Serializable {

    private String announcement;    //公告
    private String closingTime;     //打烊时间
    private int collectNum;         //收藏数
    private Long communityId;       //社区Id
    private String gmtCreate;       //商户创建时间
    /**
     * Timestamp kept as the raw string it was given; nothing here parses or checks its format.
     */
    private String gmtModified;
    private String goodThink;       //热门 好评
    private Long id;                //商户id
    private Boolean isOnline;       //上下架
    private Boolean isRecommend;    //是否推荐
    /**
     * Stored as given with no URL check.
     */
    private String link;
    /**
     * The setter keeps the caller's list reference and the getter returns that same instance, so
     * changes to the list show up through this model.
     */
    private List<MerchandiseModel> merchandiseVOList;    //商品列表
    private String openingTime;     //开店时间
    private String ownerName;       //店主名称
    private String ownerUserId;     //店主id
    private String shopAddress;     //商户地址
    /**
     * Plain string with no format check.
     */
    private String shopAlipayId;
    private String shopBannerUrl;   //banner
    /**
     * Free text stored as given; there is no length limit here.
     */
    private String shopIntroduction;
    private String shopLable;       //店铺标签
    private String shopLogoUrl;     //logo
    private String shopName;        //店铺名称
    private String shopPhone;       //店铺电话
    private Long shopTypeId;        //商品类型id
    private String shopWechat;      //店铺微信
    private Integer sort;           //排序
    private Integer status;         //店铺启用状态

    public String getAnnouncement() {
        return announcement;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public String getGoodThink() {
        return goodThink;
    }

    public Long getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public List<MerchandiseModel> getMerchandiseVOList() {
        return merchandiseVOList;
    }

    /**
     * Returns the boxed Boolean, which is null when unset; using it directly in an if statement
     * unboxes it and would throw NullPointerException.
     */
    public Boolean getOnline() {
        return isOnline;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    /**
     * Same null rule as getOnline: the Boolean is null until setRecommend is called.
     */
    public Boolean getRecommend() {
        return isRecommend;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopAlipayId() {
        return shopAlipayId;
    }

    public String getShopBannerUrl() {
        return shopBannerUrl;
    }

    public String getShopIntroduction() {
        return shopIntroduction;
    }

    public String getShopLable() {
        return shopLable;
    }

    public String getShopLogoUrl() {
        return shopLogoUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public Long getShopTypeId() {
        return shopTypeId;
    }

    public String getShopWechat() {
        return shopWechat;
    }

    /**
     * Integer, so null when unset; unboxing it for a comparison or sort key throws
     * NullPointerException in that case.
     */
    public Integer getSort() {
        return sort;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setGoodThink(String goodThink) {
        this.goodThink = goodThink;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMerchandiseVOList(List<MerchandiseModel> merchandiseVOList) {
        this.merchandiseVOList = merchandiseVOList;
    }

    /**
     * Writes isOnline; the accessor pair is named online, so the property drops the field's "is"
     * prefix.
     */
    public void setOnline(Boolean online) {
        isOnline = online;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setRecommend(Boolean recommend) {
        isRecommend = recommend;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopAlipayId(String shopAlipayId) {
        this.shopAlipayId = shopAlipayId;
    }

    public void setShopBannerUrl(String shopBannerUrl) {
        this.shopBannerUrl = shopBannerUrl;
    }

    public void setShopIntroduction(String shopIntroduction) {
        this.shopIntroduction = shopIntroduction;
    }

    public void setShopLable(String shopLable) {
        this.shopLable = shopLable;
    }

    public void setShopLogoUrl(String shopLogoUrl) {
        this.shopLogoUrl = shopLogoUrl;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setShopTypeId(Long shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    public void setShopWechat(String shopWechat) {
        this.shopWechat = shopWechat;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
