/*
 * Binds notice items to list rows: the sender's avatar, title, short content and creation date,
 * then a trailing image or text, then an optional quoted parent notice. imgOrText is judged by its
 * content to be either an image url or plain text. The parent block appears only when the parent
 * has short content.
 */
package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class NewNoticeAdapter extends BaseQuickAdapter<NewNoticeItemModel, BaseViewHolder> {
    /**
     * Avatars skip both disk and memory caching, and a failed load shows the default head image.
     */
    com.bumptech.glide.request.RequestOptions imageOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.mipmap.head_sculpture);
    private Activity activity;

    public NewNoticeAdapter(int layoutResId, @Nullable List<NewNoticeItemModel> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewNoticeItemModel item) {
        Glide.with(activity).load(item.getUserPic()).apply(imageOptions).into((ImageView) helper.getView(R.id.img_head));
        //标题
        helper.setText(R.id.item_title, item.getTitle());
        // The item_time view holds the short content, while tv_comment_num holds the date.
        helper.setText(R.id.item_time, item.getSimpleContent());
        // The creation timestamp is turned into a string by concatenation and then formatted as
        // month and day.
        helper.setText(R.id.tv_comment_num, DateUtils.formatTimestamp("" + item.getGmtCreate(), "MM月dd日"));



        // Null or empty imgOrText hides both the image and the text slot.
        if (item.getImgOrText() == null || item.getImgOrText().isEmpty()) {
            helper.setGone(R.id.img_head2, false);
            helper.setGone(R.id.textView70, false);
        } else {
            // A value containing "http" is loaded as an image into img_head2, anything else is
            // shown as text in textView70, and the unused view is hidden.
            if (item.getImgOrText().contains("http")) {
                helper.setGone(R.id.img_head2, true);
                helper.setGone(R.id.textView70, false);
                Glide.with(activity).load(item.getImgOrText()).into((ImageView) helper.getView(R.id.img_head2));
            } else {
                helper.setGone(R.id.img_head2, false);
                helper.setGone(R.id.textView70, true);
                helper.setText(R.id.textView70,item.getImgOrText());

            }
        }


        // The parent section is shown only when the parent's short content is non-empty; its
        // avatar, title and date are then filled without their own checks.
        if (item.getParentSimpleContent() == null || item.getParentSimpleContent().isEmpty()) {
            helper.setGone(R.id.parent , false);
        } else {
            helper.setGone(R.id.parent , true);
            Glide.with(activity).load(item.getParentUserPic()).apply(imageOptions).into((ImageView) helper.getView(R.id.parent_head));
            helper.setText(R.id.parenttitle, item.getParentTitle());
            helper.setText(R.id.parentdate, DateUtils.formatTimestamp("" + item.getParentGmtCreate(), "MM月dd日"));
            helper.setText(R.id.parentcontent, item.getParentSimpleContent());



        }

    }
}
