/*
 * Binds each living-expense record to a list row, showing the type with a masked user name, the
 * modification time and the amount as a deduction.
 */
package com.veldedor.ailinli.livingExpenses.view;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.livingExpenses.model.LivingRecordItemModel;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class LivingRecordAdapter extends BaseQuickAdapter<LivingRecordItemModel, BaseViewHolder> {

    public LivingRecordAdapter(int layoutResId, @Nullable List<LivingRecordItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivingRecordItemModel item) {
        StringBuffer buffer = new StringBuffer(item.getUserName());
        // Hides only the first character: a name of Alice shows as *lice, while an empty name
        // becomes just *.
        buffer.replace(0, 1, "*");
        helper.setText(R.id.notice_index_item_title, item.getType() + "-" + buffer.toString());
        helper.setText(R.id.notice_index_item_content, DateUtils.formatTimestamp(item.getGmtModified(), "yyyy-MM-dd HH:mm"));
        // The minus sign is prepended to the price, so a price of 30 reads -30.
        helper.setText(R.id.amout, "-" + item.getYuanPrice());
    }
}
