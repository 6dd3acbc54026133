/*
 * Binds NewNoticeItemModel entries to notice rows: the base adapter calls convert for each row,
 * which picks an icon from the item's type, shows or removes the pinned label and the unread
 * marker, then fills the title, short content and creation date. Every visibility is set in both
 * directions on each call because the base adapter reuses row views for different items.
 */
package com.veldedor.ailinli.notice.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class NewNoticeAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<NewNoticeItemModel, BaseViewHolder> {

    private List<NewNoticeItemModel> items;

    /**
     * The layout must hold every id convert looks up, including the image, the top label and the
     * read view.
     */
    public NewNoticeAdapter(int layoutResId, @Nullable List<NewNoticeItemModel> data) {
        super(layoutResId, data);
        this.items = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, NewNoticeItemModel item) {
        // Three of the five known types share icon_tongzhi; any other type leaves the image view
        // as it was. The type must be non-null, since a switch on a String dereferences it.
        switch (item.getType()) {
            case "bill":
                helper.setImageResource(R.id.notice_index_item_img, R.mipmap.icon_jiaofeitongzhi);
                break;
            case "notice":
                helper.setImageResource(R.id.notice_index_item_img, R.mipmap.icon_tongzhigonggao);
                break;
            case "repair":
                helper.setImageResource(R.id.notice_index_item_img, R.mipmap.icon_tongzhi);
                break;
            case "complain":
                helper.setImageResource(R.id.notice_index_item_img, R.mipmap.icon_tongzhi);
                break;
            case "praise":
                helper.setImageResource(R.id.notice_index_item_img, R.mipmap.icon_tongzhi);
                break;
        }

        TextView top = helper.getView(R.id.notice_index_item_top);

        // GONE rather than INVISIBLE, so an unpinned row gives up the label's space.
        if (item.isIsStick()) {
            top.setVisibility(View.VISIBLE);
        } else {
            top.setVisibility(View.GONE);
        }

        // In this BaseViewHolder the boolean passed to setGone means visible, so the read view is
        // shown only for unread items and removed for read ones.
        if (item.isIsRead()) {
            helper.setGone(R.id.read, false);
        } else {
            helper.setGone(R.id.read, true);
        }

        ((TextView) helper.getView(R.id.notice_index_item_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.notice_index_item_content3)).setText(item.getSimpleContent());
        ((TextView) helper.getView(R.id.notice_index_item_time)).setText(DateUtils.formatTimestamp(item.getGmtCreate(), "yyyy.MM.dd"));
    }
}
