/*
 * Supplies pages to a banner carousel from system banner beans: onCreateHolder makes a full-size,
 * center-cropped ImageView per page and onBindView has Glide load the bean's image URL into it,
 * with requests tied to the stored activity.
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

public class MiddleBannerAdapter extends BannerAdapter<MainFragmentModle.SystemBannerListVOBean, com.veldedor.ailinli.livingExpenses.view.MiddleBannerAdapter.SystemBannerHolder> {

    Activity activity;

    public MiddleBannerAdapter(List<MainFragmentModle.SystemBannerListVOBean> data, Activity activity) {
        super(data);
        this.activity = activity;
    }

    @Override
    public void onBindView(SystemBannerHolder holder, MainFragmentModle.SystemBannerListVOBean data, int position, int size) {
        // Reads getImgUrl from the system bean, unlike BannerAdapter2, which reads getBanner from
        // its own bean type.
        com.bumptech.glide.Glide.with(activity).load(data.getImgUrl()).into(holder.imageView);
    }

    @Override
    public SystemBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions lets each page take the whole carousel area, and
        // CENTER_CROP fills it without distortion.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new SystemBannerHolder(imageView);
    }

    class SystemBannerHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public SystemBannerHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
