/*
 * Supplies pages to a banner carousel from a list of banner beans: onCreateHolder makes one
 * ImageView per page that fills its parent and is center-cropped, and onBindView has Glide load
 * that bean's banner image into it.
 */
package com.veldedor.ailinli.livingExpenses.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldedor.ailinli.index.model.MainFragmentModle;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerAdapter2 extends BannerAdapter<MainFragmentModle.BannerListVOBean, BannerAdapter2.BannerHolder> {

    /**
     * Activity handed to Glide on every bind, so image requests follow its lifecycle.
     */
    Activity activity;

    public BannerAdapter2(List<MainFragmentModle.BannerListVOBean> data, Activity activity) {
        super(data);
        this.activity = activity;
    }

    @Override
    public void onBindView(BannerHolder holder, MainFragmentModle.BannerListVOBean data, int position, int size) {
        com.bumptech.glide.Glide.with(activity).load(data.getBanner()).into(holder.imageView);
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerHolder(imageView);
    }

    /**
     * Holds the page's ImageView directly, since the page view and the image are the same object.
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
