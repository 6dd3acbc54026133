package com.veldedor.ailinli.payment.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Base of the rows of the payment list; itemType 0 house, 1 bill, 2 bill date, 3 bill item.
 */
public class SuperModel implements MultiItemEntity {
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
