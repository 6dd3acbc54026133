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
import com.veldedor.ailinli.group.model.FancBean;

import java.util.List;

/**
 * Lists fans with avatar, introduction, fan count and follow state.
 */
public class FansAdapter extends c_2<FancBean,f> {

    g requestOptions = new g()
            .a(h.b)
            .b(false).b(R.mipmap.head_sculpture);
    private Activity activity;
    public FansAdapter(int layoutResId, @Nullable List<FancBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity =activity;
    }



    @Override
    protected void a(f helper, FancBean item) {
        d_2.a(activity).a(item.getAvatar()).a(requestOptions).a((ImageView) helper.c(R.id.header));
        helper.a(R.id.name,item.getName());
        // Only an empty, non-null introduction gets the placeholder text. A null introduction is
        // passed through unchanged.
        if (item.getIntroduction() != null && item.getIntroduction().length() <= 0) {
            helper.a(R.id.time, "这个人很懒，什么也没留下");
        }else {
            helper.a(R.id.time, item.getIntroduction());
        }

        // Example: a count of 12 shows "粉丝：12".
        helper.a(R.id.time3, "粉丝："+ item.getMyFansNum());

        // Both branches set the label, so reused rows show the right follow state.
        if (item.isIsAttention()){
            helper.a(R.id.guanzhu,"已关注");
        }else {
            helper.a(R.id.guanzhu,"关注");
        }



        helper.a(R.id.gz);
    }
}
