/*
 * Binds NoticeItemModel entries to notice rows whose icon comes from a resource id carried by the
 * item. Each call to convert fetches all six views first, then sets a new-item prefix, the topic
 * as the main title, the item's title as a second line, the modified date and the icon. Every view
 * is written on every call, so a reused row keeps nothing from the item it showed before.
 */
package com.veldedor.ailinli.notice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.notice.model.NoticeItemModel;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class NoticeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<NoticeItemModel, BaseViewHolder> {
    public NoticeAdapter(int layoutResId, @Nullable List<NoticeItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NoticeItemModel item) {
        TextView noticeIndexItemTop = baseViewHolder.getView(R.id.notice_index_item_top);

        TextView noticeIndexItemTitle = baseViewHolder.getView(R.id.notice_index_item_title);
        TextView noticeIndexItemContent3 = baseViewHolder.getView(R.id.notice_index_item_content3);

        TextView noticeIndexItemContent = baseViewHolder.getView(R.id.notice_index_item_content);

        TextView noticeIndexItemTime = baseViewHolder.getView(R.id.notice_index_item_time);

        ImageView noticeIndexItemImg = baseViewHolder.getView(R.id.notice_index_item_img);


        // An empty string rather than a skipped branch clears the prefix a reused row may still
        // show.
        if (item.isNew_tag()) {
            noticeIndexItemContent.setText("[新]");
        } else {
            noticeIndexItemContent.setText("");
        }

        // The topic fills the title view, while the model's title goes to the content3 view below.
        noticeIndexItemTitle.setText(item.getTopic());

        // TextUtils.isEmpty treats null and "" alike, so either removes the second line from the
        // layout.
        if (TextUtils.isEmpty(item.getTitle())) {
            noticeIndexItemContent3.setVisibility(View.GONE);
        } else {
            noticeIndexItemContent3.setVisibility(View.VISIBLE);
            noticeIndexItemContent3.setText(item.getTitle());
        }
        // The date is formatted as year.month.day only when gmtModified is present; otherwise the
        // time view is removed.
        if (!TextUtils.isEmpty(item.getGmtModified())) {
            noticeIndexItemTime.setVisibility(View.VISIBLE);
            noticeIndexItemTime.setText(DateUtils.formatTimestamp(item.getGmtModified(), "yyyy.MM.dd"));
        } else {
            noticeIndexItemTime.setVisibility(View.GONE);
        }
        // The pinned label is hidden for every row in this list.
        noticeIndexItemTop.setVisibility(View.GONE);
        // getResHead must return a drawable resource id, since it is passed to setImageResource.
        noticeIndexItemImg.setImageResource(item.getResHead());
    }
}
