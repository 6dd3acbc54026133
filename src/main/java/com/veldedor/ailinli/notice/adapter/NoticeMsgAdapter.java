/*
 * Binds MsgItemModel entries to message rows with a pinned or category label, an unread marker, an
 * icon, a title, a short content and a creation date. The label and marker are first set from
 * isStick and isRead, then the type switch may override them, so the order of these steps decides
 * what the row shows. Two types show a category label and load the sender's picture through Glide
 * instead of a fixed icon.
 */
package com.veldedor.ailinli.notice.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.notice.model.MsgItemModel;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class NoticeMsgAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MsgItemModel, BaseViewHolder> {

    private List<MsgItemModel> items;

    /**
     * Glide options that skip both the disk and the memory cache, so each bind fetches the user
     * picture again.
     */
    com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true);

    /**
     * Glide.with(activity) ties each image load to this activity's lifecycle.
     */
    private Activity activity;

    public NoticeMsgAdapter(Activity activity,int layoutResId, @Nullable List<MsgItemModel> data) {
        super(layoutResId, data);
        this.items = data;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgItemModel item) {

        // On first bind the layout's own label text is stored in a tag keyed by the view id; each
        // later bind restores it, undoing a category label written while the view showed a moments
        // or fleaMarket item.
        TextView top = helper.getView(R.id.notice_index_item_top);
        if (top.getTag(R.id.notice_index_item_top) == null) {
            top.setTag(R.id.notice_index_item_top, top.getText());
        }
        top.setText((CharSequence) top.getTag(R.id.notice_index_item_top));

        // This visibility is final only for types outside moments and fleaMarket, which force the
        // label visible below.
        if (item.isIsStick()) {
            top.setVisibility(View.VISIBLE);
        } else {
            top.setVisibility(View.GONE);
        }

        // setGone's boolean means visible here, so the read view appears only for unread items.
        if (item.isIsRead()) {
            helper.setGone(R.id.read, false);
        } else {
            helper.setGone(R.id.read, true);
        }

        // Types outside the seven cases leave the image as it was; the type must be non-null for
        // the String switch.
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
            // The label is shown whatever isStick says; without a user picture the image view
            // keeps its previous content.
            case "moments":
                top.setVisibility(View.VISIBLE);
                top.setText("心情");
                if (item.getUserPic() != null && !item.getUserPic().isEmpty()) {
                    Glide.with(activity).load(item.getUserPic()).apply(requestOptions).into((ImageView) helper.getView(R.id.notice_index_item_img));
                }
                // The marker is removed even for unread items of this type, overriding the isRead
                // step above.
                helper.setGone(R.id.read, false);
                break;
            // Same handling as moments with a different label text.
            case "fleaMarket":
                top.setVisibility(View.VISIBLE);
                top.setText("集市");
                if (item.getUserPic() != null && !item.getUserPic().isEmpty()) {
                    Glide.with(activity).load(item.getUserPic()).apply(requestOptions).into((ImageView) helper.getView(R.id.notice_index_item_img));
                }
                helper.setGone(R.id.read, false);
                break;
        }

        ((TextView) helper.getView(R.id.notice_index_item_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.notice_index_item_content3)).setText(item.getSimpleContent());
        ((TextView) helper.getView(R.id.notice_index_item_time)).setText(DateUtils.formatTimestamp(item.getGmtCreate(), "yyyy.MM.dd"));
    }
}
