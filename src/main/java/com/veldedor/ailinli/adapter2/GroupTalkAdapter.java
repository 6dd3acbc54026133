package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.request.g;
import com.chad.library.b.a.b_2;
import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.TalkMsg;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

/**
 * View type 0 uses group_details_item and type 1 uses group_details_item2.
 */
public class GroupTalkAdapter extends b_2<TalkMsg, f> {

    Activity activity;
    g requestOptions = new g()
            .a(h.b)
            .b(true).b(R.mipmap.head_sculpture);

    public GroupTalkAdapter(Activity activity,@Nullable List<TalkMsg> data) {
        super(data);
        this.activity = activity;

        b(0, R.layout.group_details_item);
        b(1, R.layout.group_details_item2);
    }

    @Override
    protected void a(f helper, TalkMsg item) {
        helper.a(R.id.name, item.getName());
        helper.a(R.id.info, item.getInfo());
        // getTime() must not be null. An empty time leaves the time field as it was.
        if (!item.getTime().isEmpty()) {
            helper.a(R.id.time, DateUtils.formatTimestamp(item.getTime(), "yyyy-MM-dd HH:mm:ss"));
        }

        // Only type 0 rows show a count. Type 1 layouts get nothing extra.
        switch (item.getItemType()) {
            case 0:
                helper.a(R.id.count, "" + item.getCount());
                break;
            case 1:
                break;
        }

        d_2.a(activity).a(item.getHead()).a(requestOptions).a((ImageView) helper.c(R.id.head));
    }
}
