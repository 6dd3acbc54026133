package com.veldedor.ailinli.notice.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.notice.model.NewNoticeItemInfoModel;

import java.util.List;

/**
 * Rows of the owners' self-governance list: each row shows the notice's title. The context
 * argument is not needed by the rows.
 */
public class NoticeItemAdapter extends BaseQuickAdapter<NewNoticeItemInfoModel, BaseViewHolder> {
    public NoticeItemAdapter(Context context, int layoutResId, @Nullable List<NewNoticeItemInfoModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewNoticeItemInfoModel item) {
        helper.setText(R.id.item_title, item.getTitle());
    }
}
