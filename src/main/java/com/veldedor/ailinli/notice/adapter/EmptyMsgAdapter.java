package com.veldedor.ailinli.notice.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.notice.model.MsgItemModel;

import java.util.List;

/**
 * Has the same fields and constructor as NoticeMsgAdapter, but convert binds nothing, so every row
 * shows its layout as inflated.
 */
public class EmptyMsgAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MsgItemModel, BaseViewHolder> {

    private List<MsgItemModel> items;

    com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true);

    private Activity activity;

    public EmptyMsgAdapter(Activity activity, int layoutResId, @Nullable List<MsgItemModel> data) {
        super(layoutResId, data);
        this.items = data;
        this.activity = activity;
    }

    /**
     * No MsgItemModel field is written to the row views.
     */
    @Override
    protected void convert(BaseViewHolder helper, MsgItemModel item) {
    }
}
