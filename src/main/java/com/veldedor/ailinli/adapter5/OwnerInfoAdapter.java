/*
 * Binds OwnerInfoItemModel entries into rows of a BaseQuickAdapter list, writing each owner's name
 * and creation date into views found by id in the layout passed to the constructor.
 */
package com.veldedor.ailinli.adapter5;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.registration.model.OwnerInfoItemModel;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class OwnerInfoAdapter extends BaseQuickAdapter<OwnerInfoItemModel, BaseViewHolder> {

    /**
     * The layout must contain the name and time view ids used in convert, since both are used
     * without a null check.
     */
    public OwnerInfoAdapter(int layoutResId, @Nullable List<OwnerInfoItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnerInfoItemModel item) {
        TextView nameTxv = helper.getView(R.id.activity_peergl_listview_item_name);
        TextView stutesTxv = helper.getView(R.id.activity_peergl_listview_item_phone);
        TextView timeTxv = helper.getView(R.id.activity_peergl_listview_item_time);

        nameTxv.setText(item.getName());
        // gmtCreate is turned into a string by concatenation and formatted by
        // DateUtils.formatTimestamp with the pattern yyyy.MM.dd, so only year, month and day are
        // shown.
        timeTxv.setText(DateUtils.formatTimestamp(item.getGmtCreate()+"", "yyyy.MM.dd"));
    }
}
