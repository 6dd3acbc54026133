/*
 * Binds each community entry to a list row. The row shows the entry's name; an entry flagged as
 * selected also gets a visible marker image and a low-alpha blue background, while an unselected
 * one hides the marker and uses white.
 */
package com.veldedor.ailinli.add_community.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.communityInfo;

import java.util.List;

public class CommunityListAdapter extends BaseQuickAdapter<communityInfo,BaseViewHolder> {
    public CommunityListAdapter(int layoutResId, List<communityInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, communityInfo item) {
        // These colors must match the ones CommunityListActivity applies on tap, or a rebound row
        // will look different from one just tapped.
        if(item.getSelected()){
            helper.setVisible(R.id.add_address_item_img,true);
            helper.setBackgroundColor(R.id.background,Color.parseColor("#1a2294FF"));
        }else {
            helper.setVisible(R.id.add_address_item_img,false);
            helper.setBackgroundColor(R.id.background,Color.parseColor("#ffffff"));
        }
        helper.setText(R.id.add_address_item_title,item.getName());
    }
}
