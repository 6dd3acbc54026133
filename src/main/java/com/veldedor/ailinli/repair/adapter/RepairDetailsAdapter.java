/*
 * Fills each row of a repair list from a RepairDetailsModel: the repair type as the title, a
 * status label with its color, and the creation time formatted as a date.
 */
package com.veldedor.ailinli.repair.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class RepairDetailsAdapter extends BaseQuickAdapter<RepairDetailsModel, BaseViewHolder> {


    public RepairDetailsAdapter(int layoutResId, @Nullable List<RepairDetailsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairDetailsModel item) {
        ((TextView) helper.getView(R.id.notice_list_item_title)).setText(item.getRepairType());

        TextView state = helper.getView(R.id.notice_list_item_state);
        // Statuses 1 and 2 get their own labels, and any other value, such as 0, 3 or a negative
        // number, falls through to the handled label. Status 1 and the fallback share one color,
        // while status 2 uses another.
        if (item.getStatus() == 1) {
            state.setText("待处理");
            state.setTextColor(Color.parseColor("#FFFF6D6D"));
        } else if (item.getStatus() == 2) {
            state.setText("处理中");
            state.setTextColor(Color.parseColor("#FFAAAAAA"));
        } else {
            state.setText("已处理");
            state.setTextColor(Color.parseColor("#FFFF6D6D"));
        }
        ((TextView) helper.getView(R.id.notice_list_item_time)).setText(DateUtils.formatTimestamp(item.getGmtCreate()+"","yyyy.MM.dd"));
    }
}
