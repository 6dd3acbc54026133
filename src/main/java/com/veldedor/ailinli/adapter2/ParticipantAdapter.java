/*
 * Lists the people signed up for an event with avatar, name, phone, headcount and a status of
 * signed up or cancelled taken from isValid. The phone view is registered as a child click, so the
 * host decides what tapping it does.
 */
package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.particModel;

import java.util.List;

public class ParticipantAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<particModel, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Avatars bypass the disk and memory caches, and the bundled head image shows if loading
     * fails.
     */
    com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.mipmap.head_sculpture);
    private Activity activity;

    public ParticipantAdapter(int layoutResId, @Nullable List<particModel> data,Activity activity) {
        super(layoutResId, data);
        this.activity=activity;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, particModel item) {
        helper.addOnClickListener(R.id.phone);
        com.bumptech.glide.Glide.with(activity).load(item.getAvatar()).apply(requestOptions).into((ImageView) helper.getView(R.id.header));
        helper.setText(R.id.name,item.getName()+"");
        helper.setText(R.id.time3,item.getPhone()+"");
        // The headcount is followed by "人" (people), so a peopleNumber of 3 shows "3 人".
        helper.setText(R.id.count,item.getPeopleNumber()+" 人");
        // A valid entry shows "已报名" (signed up); any other shows "已取消" (cancelled).
        if(item.isValid()){
            helper.setText(R.id.guanzhu,"已报名");
        }else {
            helper.setText(R.id.guanzhu,"已取消");
        }

    }
}
