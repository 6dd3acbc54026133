/*
 * Holds one address or house entry as a Serializable bean whose fields are set and read through
 * getters and setters, with no conversion or checks. The sample block inside the class lists
 * example key values named like the fields, showing the data shape they take. Four boolean flags
 * follow an isIs…/setIs… accessor pattern that keeps their JavaBeans property names equal to the
 * field names. Object fields start as null and numbers and flags as 0 or false until set.
 */
package com.veldedor.ailinli.repair.model;

import java.io.Serializable;

public class SelectAddressItemModel implements Serializable{


    /**
     * areaInner : 15
     * areaShare : 15
     * areaStructure : 18
     * buildName : 22
     * category : apartment
     * checkIn : say
     * communityId : 2
     * detailName : 101
     * floorName : 25
     * floorNum : 2
     * gmtCreate : 1561291479000
     * gmtModified : 1561291479000
     * houseCard : 12345
     * id : 2
     * isDecorate : false
     * isElevator : false
     * isIdentification : false
     * isUse : false
     * level : 6
     * name : 22栋101
     * parentId : 25
     * propertyId : 10
     * sort : 2
     * status : 1
     * type : auth
     * unitName : 22栋
     */

    private String areaInner;
    private String areaShare;
    /**
     * areaStructure is a long, while areaInner and areaShare are Strings. Only areaStructure holds
     * a number directly, and it cannot carry a fractional part. The sample's 15 and 18 fit either
     * form.
     */
    private long areaStructure;
    private String buildName;
    private String category;
    private String checkIn;
    private long communityId;
    private String detailName;
    private String floorName;
    /**
     * floorNum is a String even though the sample shows 2. Comparing or ordering entries by floor
     * needs parsing first, and any text is stored unchanged.
     */
    private String floorNum;
    /**
     * Primitive longs read as 0 when never set, so an unset gmtCreate or gmtModified cannot be
     * told apart from a real 0.
     */
    private long gmtCreate;
    private long gmtModified;
    private String houseCard;
    private long id;
    /**
     * Boolean flags default to false, so an unset flag looks the same as an explicit false. The
     * sample shows false for all four.
     */
    private boolean isDecorate;
    private boolean isElevator;
    private boolean isIdentification;
    private boolean isUse;
    private long level;
    private String name;
    private long parentId;
    /**
     * phone, remark and userName do not appear in the sample block above. They stay null unless
     * their setters are called.
     */
    private String phone;
    private long propertyId;
    private String remark;
    private long sort;
    /**
     * status is a long here but an int in RepairDetailsModel and RepairHandleModel. A value copied
     * from this model into either of those must fit in an int.
     */
    private long status;
    private String type;
    private String unitName;
    private String userName;

    public String getAreaInner() {
        return areaInner;
    }

    public String getAreaShare() {
        return areaShare;
    }

    public long getAreaStructure() {
        return areaStructure;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getCategory() {
        return category;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public long getCommunityId() {
        return communityId;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getFloorNum() {
        return floorNum;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public String getHouseCard() {
        return houseCard;
    }

    public long getId() {
        return id;
    }

    /**
     * Under JavaBeans naming, isIsDecorate together with setIsDecorate exposes a property called
     * isDecorate, matching the field. Renaming the getter to isDecorate would change the property
     * name to decorate. The same holds for the other three isIs… getters.
     */
    public boolean isIsDecorate() {
        return isDecorate;
    }

    public boolean isIsElevator() {
        return isElevator;
    }

    public boolean isIsIdentification() {
        return isIdentification;
    }

    public boolean isIsUse() {
        return isUse;
    }

    public long getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public long getParentId() {
        return parentId;
    }

    public String getPhone() {
        return phone;
    }

    public long getPropertyId() {
        return propertyId;
    }

    public String getRemark() {
        return remark;
    }

    public long getSort() {
        return sort;
    }

    public long getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUserName() {
        return userName;
    }

    public void setAreaInner(String areaInner) {
        this.areaInner = areaInner;
    }

    public void setAreaShare(String areaShare) {
        this.areaShare = areaShare;
    }

    public void setAreaStructure(long areaStructure) {
        this.areaStructure = areaStructure;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setHouseCard(String houseCard) {
        this.houseCard = houseCard;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Each setIs… setter pairs with the isIs… getter of the same name, so the two must be renamed
     * together or the property loses its writer or reader.
     */
    public void setIsDecorate(boolean isDecorate) {
        this.isDecorate = isDecorate;
    }

    public void setIsElevator(boolean isElevator) {
        this.isElevator = isElevator;
    }

    public void setIsIdentification(boolean isIdentification) {
        this.isIdentification = isIdentification;
    }

    public void setIsUse(boolean isUse) {
        this.isUse = isUse;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPropertyId(long propertyId) {
        this.propertyId = propertyId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Like every String field here, userName accepts null or empty text without a check. Callers
     * that display it must handle both.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
