/*
 * Binds each CommunityItem row of an address list, showing its name and marking it chosen from the
 * item's own isSelect flag: a visible check image and tinted background when set, a hidden image
 * and white background otherwise.
 */
package com.veldedor.ailinli.community.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;

import java.util.List;

public class AddressSelectAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CommunityItem, BaseViewHolder> {

    public AddressSelectAdapter(int layoutResId, @Nullable List<CommunityItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityItem item) {

        helper.setText(R.id.add_address_item_title,item.getName());

        // Both branches set the image and the background, because a recycled row may still show
        // the other state.
        if(item.isSelect()){
            helper.setVisible(R.id.add_address_item_img,true);
            // The colour string is ARGB with alpha 0x1A (26 of 255, about 10%), so the blue tint
            // stays light.
            helper.setBackgroundColor(R.id.background, Color.parseColor("#1A2294FF"));
        }else {
            helper.setVisible(R.id.add_address_item_img,false);
            helper.setBackgroundColor(R.id.background,Color.parseColor("#ffffff"));
        }

    }
}
