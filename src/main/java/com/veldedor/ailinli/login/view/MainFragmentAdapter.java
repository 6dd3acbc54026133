/*
 * Shows Information rows in a list, with a title, info text and an image loaded with Glide. The
 * constructor registers the view type, and convert fills each row when it is shown.
 */
package com.veldedor.ailinli.login.view;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;

import java.util.List;

public class MainFragmentAdapter extends BaseMultiItemQuickAdapter<Information, BaseViewHolder> {
    public MainFragmentAdapter( List<Information> data) {
        super(data);
        // Without this mapping the multi-item adapter has no layout for type ty and cannot build
        // its rows.
        addItemType(Information.ty, R.layout.activity_information_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Information item) {
        switch (helper.getItemViewType()) {
            case Information.ty:
                helper.setText(R.id.title, item.title).setText(R.id.info,item.info);

                // Glide loads the URL asynchronously into the row's ImageView, using the context
                // the adapter keeps.
                Glide.with(mContext).load(item.url).into((ImageView) helper.getView(R.id.img));
                break;
        }
    }
}
