/*
 * Fills each row from a FancBean: avatar, name, introduction, a fan count prefixed with "粉丝：" and
 * a label reading "已关注" or "关注" from isIsAttention(). Taps on the gz view go to the adapter's
 * child click listener.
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
import com.veldedor.ailinli.group.model.FancBean;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FancBean,BaseViewHolder> {

    /**
     * Every row shares these options: avatars skip the disk cache but may use the memory cache,
     * and a failed load shows head_sculpture.
     */
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(false).error(R.mipmap.head_sculpture);
    private Activity activity;
    public FansAdapter(int layoutResId, @Nullable List<FancBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity =activity;
    }



    @Override
    protected void convert(BaseViewHolder helper, FancBean item) {
        Glide.with(activity).load(item.getAvatar()).apply(requestOptions).into((ImageView) helper.getView(R.id.header));
        helper.setText(R.id.name,item.getName());
        // Only a non-null empty introduction gets the fixed placeholder sentence; a null one falls
        // to the else branch and is passed to setText unchanged.
        if (item.getIntroduction() != null && item.getIntroduction().length() <= 0) {
            helper.setText(R.id.time, "这个人很懒，什么也没留下");
        }else {
            helper.setText(R.id.time, item.getIntroduction());
        }

        helper.setText(R.id.time3, "粉丝："+ item.getMyFansNum());

        if (item.isIsAttention()){
            helper.setText(R.id.guanzhu,"已关注");
        }else {
            helper.setText(R.id.guanzhu,"关注");
        }



        helper.addOnClickListener(R.id.gz);
    }
}
