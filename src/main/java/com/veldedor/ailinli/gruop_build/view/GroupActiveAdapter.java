package com.veldedor.ailinli.gruop_build.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.bumptech.glide.request.g;
import com.chad.library.b.a.f;
import com.shehuan.niv.NiceImageView;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.gruop_build.model.group_build_info;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

/**
 * Binds group_build_info items to rows showing title, summary, date and image.
 */
public class GroupActiveAdapter extends com.chad.library.b.a.b_2<group_build_info, f> {

    g options;

    public GroupActiveAdapter(@Nullable List<group_build_info> data, Context context) {
        super(data);
        options = new g().e(R.mipmap.de_dj)
                .b(R.mipmap.de_dj);
        b(0, R.layout.group_active_item);
    }

    @Override
    protected void a( f helper, group_build_info item) {
        switch (helper.getItemViewType()) {
            // Type 0 matches the 0 passed to b in the constructor; other types bind nothing.
            case 0:
                // writeTime is turned into a string and shown as yyyy-MM-dd, so the time of day is
                // dropped.
                helper.a(R.id.title,item.getTitle()).a(R.id.content,item.getSimpleContent())
                        .a(R.id.time, DateUtils.formatTimestamp(item.getWriteTime()+"","yyyy-MM-dd"));

                d_2.f(x)
                        .a(item.getImportantUrl())
                        .a(options)
                        .a((NiceImageView) helper.c(R.id.img));
                break;
            default:
                break;
        }
    }
}
