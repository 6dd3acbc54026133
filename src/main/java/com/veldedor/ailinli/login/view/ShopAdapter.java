/*
 * Binds each ShopModel into a list row with its name, address, banner image and an optional logo.
 */
package com.veldedor.ailinli.login.view;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group_buy.model.ShopModel;

import java.util.List;

/**
 * 集市列表
 */

public class ShopAdapter extends BaseQuickAdapter<ShopModel, BaseViewHolder> {
    Activity activity;

    public ShopAdapter(int layoutResId, @Nullable List<ShopModel> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopModel item) {
        helper.setText(R.id.textView261, item.getShopName());
        helper.setText(R.id.textView18, item.getShopAddress());
        if (item.getShopBannerUrl() != null && !item.getShopBannerUrl().isEmpty()) {
            // Only the first comma-separated banner URL is loaded. With no URL, the Glide request
            // on the view is cleared so a recycled row does not keep another shop's image.
            String[] bannerUrls = item.getShopBannerUrl().split(",");
            com.bumptech.glide.Glide.with(activity).load(bannerUrls[0]).into(((ImageView) helper.getView(R.id.imageView321)));
        } else {
            com.bumptech.glide.Glide.with(activity).clear((ImageView) helper.getView(R.id.imageView321));
        }
        if (item.getShopLogoUrl() != null && !item.getShopLogoUrl().isEmpty()) {
            // A logo URL makes imageView23 visible and loads into it; without one the view is
            // hidden, so no stale logo shows.
            helper.setGone(R.id.imageView23, true);
            com.bumptech.glide.Glide.with(activity).load(item.getShopLogoUrl()).into(((ImageView) helper.getView(R.id.imageView23)));
        }else {
            helper.setGone(R.id.imageView23, false);
        }

    }
}
