package com.veldedor.ailinli.community.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;

import java.util.List;

public class AddressSelectAdapter extends com.chad.library.b.a.c_2<CommunityItem, f> {

    public AddressSelectAdapter(int layoutResId, @Nullable List<CommunityItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(f helper, CommunityItem item) {

        // item must not be null; it is read here before any check.
        helper.a(R.id.add_address_item_title,item.getName());

        if(item.isSelect()){
            helper.c(R.id.add_address_item_img,true);
            // Alpha 0x1A = 26/255, about 10% opacity, the same tint SelectedAddressAdapter uses
            // for its highlighted row.
            helper.a(R.id.background, Color.parseColor("#1A2294FF"));
        }else {
            helper.c(R.id.add_address_item_img,false);
            helper.a(R.id.background,Color.parseColor("#ffffff"));
        }

    }
}
