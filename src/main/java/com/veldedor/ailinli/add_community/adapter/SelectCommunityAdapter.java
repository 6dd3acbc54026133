/*
 * Binds each community entry to a row and sets only its name. The marker image is always hidden,
 * whatever the entry's selected flag says.
 */
package com.veldedor.ailinli.add_community.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.communityInfo;

import java.util.List;

public class SelectCommunityAdapter extends BaseQuickAdapter<communityInfo,BaseViewHolder> {
    public SelectCommunityAdapter(int layoutResId, List<communityInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, communityInfo item) {

        helper.setText(R.id.add_address_item_title,item.getName());
        helper.setVisible(R.id.add_address_item_img,false);
    }
}
