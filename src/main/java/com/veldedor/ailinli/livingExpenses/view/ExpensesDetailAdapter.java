/*
 * Multi-type list adapter for ExpensesDetail rows that maps four item type codes to four row
 * layouts, so the item type each ExpensesDetail reports picks the layout its row is inflated from.
 */
package com.veldedor.ailinli.livingExpenses.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.livingExpenses.model.ExpensesDetail;

import java.util.List;

public class ExpensesDetailAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ExpensesDetail, com.chad.library.adapter.base.BaseViewHolder> {
    Context context;

    public ExpensesDetailAdapter(Context context, @Nullable List<ExpensesDetail> data) {
        super(data);
        // 绑定布局
        this.addItemType(1, R.layout.activity_detail_item);
        this.addItemType(0, R.layout.activity_detail_item1);
        this.addItemType(2, R.layout.activity_detail_item2);
        this.addItemType(3, R.layout.activity_detail_item3);
        this.context = context;

    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ExpensesDetail item) {
    }


}
