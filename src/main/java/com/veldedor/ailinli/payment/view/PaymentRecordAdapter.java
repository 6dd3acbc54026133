/*
 * Fills each payment record into one row of the caller's layout. The row shows the bill title, the
 * pay time formatted as year-month-day hours:minutes:seconds, and the trade amount with a leading
 * minus sign.
 */
package com.veldedor.ailinli.payment.view;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.payment.model.PaymentRModel;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class PaymentRecordAdapter extends BaseQuickAdapter<PaymentRModel, BaseViewHolder> {

    /**
     * The layout passed in must contain the three view ids that convert sets.
     */
    public PaymentRecordAdapter(int layoutResId, @Nullable List<PaymentRModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentRModel item) {
        helper.setText(R.id.notice_index_item_title, item.getBillTitle());
        helper.setText(R.id.notice_index_item_content,  DateUtils.formatTimestamp(item.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.amout,"-"+item.getTradeAmount());
    }


}
