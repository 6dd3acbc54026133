package com.veldedor.ailinli.index.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Lets one list adapter show two kinds of rows by reporting a row type through MultiItemEntity.
 */
public class TodyHot implements MultiItemEntity, Serializable {
    /**
     * A new item defaults to the hotShopItem row type (0) until setType is called.
     */
    private int type = hotShopItem;
    private int sort;
    public static final int hotShopItem = 0;
    public static final int hotMomentItem = 1;

    @Override
    public int getItemType() {
        return type;
    }



    public int getType() {
        return type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Any int is accepted here and is not checked against hotShopItem or hotMomentItem.
     */
    public void setType(int type) {
        this.type = type;
    }
}
