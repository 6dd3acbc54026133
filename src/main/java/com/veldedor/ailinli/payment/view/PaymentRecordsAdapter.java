/*
 * Shows plain strings, writing each one into notice_index_item_title in the row layout the caller
 * passes, so that layout must contain that view id.
 */
package com.veldedor.ailinli.payment.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;

import java.util.List;

public class PaymentRecordsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    
    public PaymentRecordsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.notice_index_item_title, item);
    }
}
