/*
 * Binds group build records to list rows using the multi-item adapter base. The constructor
 * registers one view type with its row layout. For rows of that type, convert fills in the title,
 * summary, author and formatted date, and loads an image with Glide.
 */
package com.veldedor.ailinli.gruop_build.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shehuan.niv.NiceImageView;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.gruop_build.model.group_build_info;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class GroupBuildAdapter extends BaseMultiItemQuickAdapter<group_build_info, BaseViewHolder> {

    /**
     * One RequestOptions instance is shared by every row bind instead of being rebuilt each time.
     */
    RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.de_dj)//占位图意思是在没有图片加载完成后显示的图片
            .error(R.mipmap.de_dj);//回调图片的意思是在加载图片没有路径时显示的图片

    public GroupBuildAdapter(@Nullable List<group_build_info> data, Context context) {
        super(data);
        // Only this type is registered, so the switch in convert handles just this single case.
        addItemType(group_build_info.info, R.layout.activity_information_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, group_build_info item) {
        switch (helper.getItemViewType()) {
            case group_build_info.info:
                helper.setText(R.id.title, item.getTitle());
                helper.setText(R.id.info, item.getSimpleContent());
                helper.setText(R.id.local, item.getAuthor());
                // writeTime is turned into a String by concatenating it with an empty string
                // before DateUtils formats it with the year-month-day pattern.
                helper.setText(R.id.time, DateUtils.formatTimestamp(item.getWriteTime() + "", "yyyy-MM-dd"));
                // mContext comes from the base adapter. The view with id img must be a
                // NiceImageView, or the cast fails during binding.
                Glide.with(mContext).load(item.getImportantUrl()).apply(requestOptions).into((NiceImageView) helper.getView(R.id.img));

                break;
        }

    }
}
