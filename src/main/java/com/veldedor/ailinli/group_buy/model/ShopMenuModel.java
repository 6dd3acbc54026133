/*
 * Serializable bean for one merchandise category of a shop, carrying its ids, name and timestamp
 * strings. AllShopFragment keeps a list of these as its left-hand menu and uses isShowStatus to
 * mark the selected row. It holds no logic beyond its getters and setters.
 */
package com.veldedor.ailinli.group_buy.model;

import java.io.Serializable;

public class ShopMenuModel implements Serializable {

    private String gmtCreate;
    private String gmtModified;
    private long id;
    private String merchandiseTypeId;
    private String merchandiseTypeName;
    private int shopId;

    /**
     * Starts false on every new instance; AllShopFragment clears it on all entries before setting
     * it on the tapped one, so after a tap exactly one row is marked.
     */
    private boolean isShowStatus = false;

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public long getId() {
        return id;
    }

    public String getMerchandiseTypeId() {
        return merchandiseTypeId;
    }

    public String getMerchandiseTypeName() {
        return merchandiseTypeName;
    }

    public int getShopId() {
        return shopId;
    }

    public boolean isShowStatus() {
        return isShowStatus;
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

    public void setMerchandiseTypeId(String merchandiseTypeId) {
        this.merchandiseTypeId = merchandiseTypeId;
    }

    public void setMerchandiseTypeName(String merchandiseTypeName) {
        this.merchandiseTypeName = merchandiseTypeName;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    /**
     * Bean naming pairs this setter with isShowStatus(), so the property name is showStatus
     * without the field's "is" prefix.
     */
    public void setShowStatus(boolean showStatus) {
        isShowStatus = showStatus;
    }
}
