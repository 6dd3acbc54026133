package com.veldedor.ailinli.livingExpenses.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of ExpensesDetailAdapter; itemType picks its layout (0 to 3).
 */
public class ExpensesDetail implements MultiItemEntity {
    private int itemType;

    public int getItemType() {
        return itemType;
    }
}
