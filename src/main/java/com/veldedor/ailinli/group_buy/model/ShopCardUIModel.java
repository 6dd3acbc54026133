/*
 * Wraps cart data as rows for a multi-type list adapter from the BaseRecyclerViewAdapterHelper
 * library. getItemType returns the stored itemType, and the adapter uses it to pick the row
 * layout. A row can hold one cart line together with shop-level price, cut-price and name data.
 * checked starts true, so every new row begins selected.
 */
package com.veldedor.ailinli.group_buy.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 包装Uimodel
 */
public class ShopCardUIModel implements MultiItemEntity, Serializable {



    //设置布局类型
    private int itemType;
    // 是否被选中
    private boolean checked=true;


    /**
     * These are the row type codes. itemType defaults to 0, which equals TOP, so a row whose type
     * is never set gets the TOP layout.
     */
    public static final int TOP=0;
    public static final int MID=2;
    public static final int BOT=3;
    //每个item类型对象
    private ShopCarModel.ShoppingCartListVOListBean currentShoppingCartMerchandise;


    private ShopCarPricModel merchandisePriceVO;

    private List<String> allCutPrice;
    private String shopName;

    public List<String> getAllCutPrice() {
        return allCutPrice;
    }

    public ShopCarModel.ShoppingCartListVOListBean getCurrentShoppingCartMerchandise() {
        return currentShoppingCartMerchandise;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ShopCarPricModel getMerchandisePriceVO() {
        return merchandisePriceVO;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isChecked() {

        return checked;
    }

    public void setAllCutPrice(List<String> allCutPrice) {
        this.allCutPrice = allCutPrice;
    }

    /**
     * Changes only this row's flag; no other row and no price field is updated here.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCurrentShoppingCartMerchandise(ShopCarModel.ShoppingCartListVOListBean currentShoppingCartMerchandise) {
        this.currentShoppingCartMerchandise = currentShoppingCartMerchandise;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMerchandisePriceVO(ShopCarPricModel merchandisePriceVO) {
        this.merchandisePriceVO = merchandisePriceVO;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
