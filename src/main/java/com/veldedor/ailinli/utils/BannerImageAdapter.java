/*
 * Each banner page is a bare ImageView created in code rather than inflated from a layout.
 * onCreateHolder sizes and crops it, and onBindView loads that page's URL into the holder's view.
 */
package com.veldedor.ailinli.utils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages come from a list of image URLs, and each one is handed to Glide.
 */
public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.ImageHolder> {

    /**
     * Glide requests are tied to this activity's lifecycle, so they stop with it.
     */
    Activity activity;

    public BannerImageAdapter(List<String> mDatas, Activity activity) {
        super(mDatas);
        this.activity = activity;
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        //图片加载自己实现
        Glide.with(activity)
                .load(data)
                .into(holder.imageView);
    }

    //自定义的ViewHolder，减少findViewById调用次数
    class ImageHolder extends RecyclerView.ViewHolder {
        /**
         * This is the holder's item view itself, kept so onBindView reaches it without a lookup.
         */
        ImageView imageView;

        public ImageHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //返回自定义的ViewHolder
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and trims the overflow, so images of any aspect ratio cover
        // the banner without distortion.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

}
