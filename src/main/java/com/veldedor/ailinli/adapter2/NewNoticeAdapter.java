package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.request.g;
import com.chad.library.b.a.c_2;
import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

/**
 * Binds a notice row: sender picture, title, summary, date, an optional image-or-text preview and
 * an optional quoted parent.
 */
public class NewNoticeAdapter extends c_2<NewNoticeItemModel, f> {
    com.bumptech.glide.request.g imageOptions = new g()
            .a(h.b)
            .b(true)
            .b(R.mipmap.head_sculpture);
    private Activity activity;

    public NewNoticeAdapter(int list, @Nullable List<NewNoticeItemModel> data, Activity activity) {
        super(list, data);
        this.activity = activity;
    }

    @Override
    protected void a(f helper, NewNoticeItemModel item) {
        d_2.a(activity).a(item.getUserPic()).a(imageOptions).a((ImageView) helper.c(R.id.img_head));
        //标题
        helper.a(R.id.item_title, item.getTitle());
        helper.a(R.id.item_time, item.getSimpleContent());
        // Dates use the MM月dd日 pattern, e.g. March 5 becomes 03月05日.
        helper.a(R.id.tv_comment_num, DateUtils.formatTimestamp("" + item.getGmtCreate(), "MM月dd日"));



        if (item.getImgOrText() == null || item.getImgOrText().isEmpty()) {

        } else {
            // A value containing "http" is loaded as an image into img_head2; any other value is
            // set as text on textView70. The other view is passed false.
            if (item.getImgOrText().contains("http")) {
                helper.b(R.id.img_head2, true);
                helper.b(R.id.textView70, false);
                d_2.a(activity).a(item.getImgOrText()).a((ImageView) helper.c(R.id.img_head2));
            } else {
                helper.b(R.id.img_head2, false);
                helper.b(R.id.textView70, true);
                helper.a(R.id.textView70,item.getImgOrText());

            }
        }


        // The parent block depends only on parentSimpleContent; the parent picture, title and date
        // are bound only when it is non-empty.
        if (item.getParentSimpleContent() == null || item.getParentSimpleContent().isEmpty()) {
            helper.b(R.id.parent , false);
        } else {
            helper.b(R.id.parent , true);
            d_2.a(activity).a(item.getParentUserPic()).a(imageOptions).a((ImageView) helper.c(R.id.parent_head));
            helper.a(R.id.parenttitle, item.getParentTitle());
            helper.a(R.id.parentdate, DateUtils.formatTimestamp("" + item.getParentGmtCreate(), "MM月dd日"));
            helper.a(R.id.parentcontent, item.getParentSimpleContent());



        }

    }
}
