/*
 * Binds each ShopMenuModel to a menu row that shows the merchandise type name and toggles view4 by
 * the model's show status.
 */
package com.veldedor.ailinli.order.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group_buy.model.ShopMenuModel;

import java.util.List;

/**
 * 商铺列表适配器
 */
public class ShopMenuAdapter extends BaseQuickAdapter<ShopMenuModel, BaseViewHolder> {

    private Activity activity;

    public ShopMenuAdapter(int layoutResId, @Nullable List<ShopMenuModel> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMenuModel item) {

        helper.setText(R.id.name, item.getMerchandiseTypeName());
        // setVisible switches between VISIBLE and INVISIBLE, so view4 keeps its space in the row
        // when hidden.
        helper.setVisible(R.id.view4, item.isShowStatus());
    }

}
