/*
 * Binds each CommentModel reply into a row built from the layout id passed to the constructor,
 * showing an avatar, a user name and the reply text. The avatar loads through Glide tied to the
 * given Activity, and the bundled head image is used when no picture string is present.
 */
package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.CommentModel;

import java.util.List;

public class ChildCommentAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CommentModel, com.chad.library.adapter.base.BaseViewHolder> {
    Activity activity;

    public ChildCommentAdapter(Activity activity,int layoutResId, @Nullable List<CommentModel> data) {
        super(layoutResId, data);
        this.activity=activity;

    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, CommentModel item) {
        // Null and empty picture strings both take the fallback branch, so Glide is never handed
        // an empty URL.
        if (item.getUserPic()!= null&&!item.getUserPic().equals("")) {
            com.bumptech.glide.Glide.with(activity).load(item.getUserPic()).into((ImageView) helper.getView(R.id.childhead2));
        } else {
            com.bumptech.glide.Glide.with(activity).load(R.mipmap.head_sculpture).into((ImageView) helper.getView(R.id.childhead2));
        }
        helper.setText(R.id.childname2,item.getUserName());
        helper.setText(R.id.childcontent2,item.getContent());
    }
}
