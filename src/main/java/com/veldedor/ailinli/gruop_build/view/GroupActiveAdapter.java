/*
 * Binds group_build_info records to list rows for a multi-type RecyclerView adapter, and only the
 * item type group_build_info.info has a layout. The constructor registers that layout and builds
 * one Glide option set. convert then fills the title, summary and formatted write time, and loads
 * the item's image into the row's NiceImageView.
 */
package com.veldedor.ailinli.gruop_build.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shehuan.niv.NiceImageView;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.gruop_build.model.group_build_info;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class GroupActiveAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<group_build_info, BaseViewHolder> {

    /**
     * Shared by every row, so all image loads show the same drawable while loading and when
     * loading fails.
     */
    RequestOptions options;

    public GroupActiveAdapter(@Nullable List<group_build_info> data, Context context) {
        super(data);
        options = new RequestOptions().placeholder(R.mipmap.de_dj)
                .error(R.mipmap.de_dj);
        // Without this registration the base adapter has no layout to inflate for info items.
        addItemType(group_build_info.info, R.layout.group_active_item);
    }

    @Override
    protected void convert( BaseViewHolder helper, group_build_info item) {
        switch (helper.getItemViewType()) {
            // The only type registered in the constructor; other types bind nothing.
            case group_build_info.info:
                helper.setText(R.id.title,item.getTitle()).setText(R.id.content,item.getSimpleContent())
                        .setText(R.id.time, DateUtils.formatTimestamp(item.getWriteTime()+"","yyyy-MM-dd"));

                Glide.with(mContext)
                        .load(item.getImportantUrl())
                        .apply(options)
                        .into((NiceImageView) helper.getView(R.id.img));
                break;
            default:
                break;
        }
    }
}
