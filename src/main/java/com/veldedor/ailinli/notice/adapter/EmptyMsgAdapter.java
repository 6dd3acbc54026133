/*
 * Binds MsgItemModel entries to list rows: the base adapter calls convert once for each row it
 * shows, and convert copies the item's text fields into TextViews found by id in the row layout.
 */
package com.veldedor.ailinli.notice.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.notice.model.MsgItemModel;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

/**
 * Has the same fields and constructor as NoticeMsgAdapter; convert binds title, content and date.
 */
public class EmptyMsgAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MsgItemModel, BaseViewHolder> {

    private List<MsgItemModel> items;

    com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true);

    private Activity activity;

    /**
     * The base adapter inflates layoutResId for every row, so that layout must contain the
     * notice_index_item_title, textView60 and textView62 ids that convert casts to TextView; data
     * is handed to the base adapter as the row source.
     */
    public EmptyMsgAdapter(Activity activity, int layoutResId, @Nullable List<MsgItemModel> data) {
        super(layoutResId, data);
        this.items = data;
        this.activity = activity;
    }

    /**
     * Writes the title, simple content and creation date to the row views.
     */
    @Override
    protected void convert(BaseViewHolder helper, MsgItemModel item) {
        ((TextView) helper.getView(R.id.notice_index_item_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.textView60)).setText(item.getSimpleContent());
        ((TextView) helper.getView(R.id.textView62)).setText(DateUtils.formatTimestamp(item.getGmtCreate(), "yyyy.MM.dd"));
    }
}
