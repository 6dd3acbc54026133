/*
 * Binds each CommunityItem of an area list by its area text rather than its name, and highlights
 * the row whose isSelect flag is set by recolouring the title and the R.id.select view.
 */
package com.veldedor.ailinli.community.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;

import java.util.List;

public class AreaAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CommunityItem, BaseViewHolder> {

    public AreaAdapter(int layoutResId, @Nullable List<CommunityItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityItem item) {

        helper.setText(R.id.add_are_title,item.getArea());
        // Each branch resets both colours so that a recycled row never keeps a highlight. The #FF
        // prefix makes these ARGB values fully opaque.
        if (item.isSelect()){
            helper.setTextColor(R.id.add_are_title, Color.parseColor("#FF2294FF"));
            helper.setBackgroundColor(R.id.select,Color.parseColor("#FF54ACFF"));
        }else {
            helper.setTextColor(R.id.add_are_title, Color.parseColor("#FF333333"));
            helper.setBackgroundColor(R.id.select,Color.parseColor("#ffffff"));
        }

    }
}
