/*
 * Single-layout list adapter that draws each selectable address as a card, with its background and
 * check icon switched by the item's in-use flag.
 */
package com.veldedor.ailinli.livingExpenses.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.repair.model.SelectAddressItemModel;

import java.util.List;

public class HouseSelectAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<SelectAddressItemModel, com.chad.library.adapter.base.BaseViewHolder> {
    Context context;

    public HouseSelectAdapter(Context context, int layoutResId, @Nullable List<SelectAddressItemModel> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, SelectAddressItemModel item) {
        // Both branches set the background and the icon, so a recycled row never keeps the
        // selected look of the item it showed before.
        if (item.isIsUse()) {
            helper.setBackgroundRes(R.id.bd, R.mipmap.xuezexiaoqu_bejing);
            helper.setImageResource(R.id.img2,R.mipmap.xuanzhong);

        } else {
            helper.setBackgroundRes(R.id.bd, R.mipmap.xuanzexioaqu_weixianzhong);
            helper.setImageResource(R.id.img2,R.mipmap.weixuanzhong1);
        }
        helper.setText(R.id.title, item.getDetailName());
        // The contact line joins user name and phone with three spaces; a null field appears as
        // the text null through string concatenation.
        helper.setText(R.id.title3,item.getUserName()+"   "+item.getPhone());

    }


}
