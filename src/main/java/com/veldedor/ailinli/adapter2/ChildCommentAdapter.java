package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.CommentModel;

import java.util.List;

/**
 * Flat list of replies under one comment. The layout id comes from the caller.
 */
public class ChildCommentAdapter extends com.chad.library.b.a.c_2<CommentModel, com.chad.library.b.a.f> {
    Activity activity;

    public ChildCommentAdapter(Activity activity,int layoutResId, @Nullable List<CommentModel> data) {
        super(layoutResId, data);
        this.activity=activity;

    }

    @Override
    protected void a(com.chad.library.b.a.f helper, CommentModel item) {
        // A null or empty picture falls back to the default head, so a recycled row never keeps
        // another user's picture.
        if (item.getUserPic()!= null&&!item.getUserPic().equals("")) {
            com.bumptech.glide.d_2.a(activity).a(item.getUserPic()).a((ImageView) helper.c(R.id.childhead2));
        } else {
            com.bumptech.glide.d_2.a(activity).a(R.mipmap.head_sculpture).a((ImageView) helper.c(R.id.childhead2));
        }
        helper.a(R.id.childname2,item.getUserName());
        helper.a(R.id.childcontent2,item.getContent());
    }
}
