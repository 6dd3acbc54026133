/*
 * Binds MerchandiseModel items into product rows. A row shows the name, the sales count, a
 * subtitle, the first image, a count driven by two click targets, and a price. An activity
 * discount can replace that price, and for activity type 1 the base price is also shown struck
 * through.
 */
package com.veldedor.ailinli.order.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;

import java.util.List;

/**
 * 商品适配器
 */
public class MerchandiseAdapter extends BaseQuickAdapter<MerchandiseModel, BaseViewHolder> {
    /**
     * A single RequestOptions per adapter is reused for every image load, with automatic disk
     * caching and the memory cache left on.
     */
    com.bumptech.glide.request.RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(false);

    private Activity activity;

    public MerchandiseAdapter(int layoutResId, @Nullable List<MerchandiseModel> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MerchandiseModel item) {
        helper.setText(R.id.name, item.getTradeName());
        helper.setText(R.id.count2, "已售" + item.getSales());
        // getPrice must be non-null. This text is overwritten below when a discount applies.
        helper.setText(R.id.price, item.getPrice().toString());
        if (item.getSubtitle() != null && !item.getSubtitle().isEmpty()) {
            helper.setGone(R.id.fu, true);
            helper.setText(R.id.fu, item.getSubtitle());
        } else {
            helper.setGone(R.id.fu, false);
        }
        // Taps on add and add2 go to the adapter's OnItemChildClickListener instead of the row
        // click.
        helper.addOnClickListener(R.id.add);
        helper.addOnClickListener(R.id.add2);
        // A count at or below zero is written back to the model as 0, and add2 and the count label
        // are hidden. For example, -1 becomes 0 in the item itself.
        if (item.getCurrentCount() <= 0) {
            item.setCurrentCount(0);
            helper.setGone(R.id.add2, false);
            helper.setGone(R.id.textView57, false);
        } else {
            helper.setGone(R.id.add2, true);
            helper.setGone(R.id.textView57, true);
            helper.setText(R.id.textView57, item.getCurrentCount() + "");
        }
        helper.setGone(R.id.promotion, false);
        helper.setGone(R.id.vip, false);
        // imgUrl is comma-separated and only its first entry is loaded. A null value leaves the
        // image a recycled row already had.
        if (item.getImgUrl() != null) {
            String[] arr = item.getImgUrl().split(",");
            Glide.with(activity).load(arr[0]).apply(requestOptions).into((ImageView) helper.getView(R.id.img));
        }

        // With no activity, the struck-through price is hidden. A discount is shown as the price,
        // and only activity type 1 also shows the original price struck through. For example,
        // price 20, discount 15 and type 1 give a struck "¥20" and a price of "15".
        if (item.getActivityVO() == null) {
            helper.setGone(R.id.textView9, false);
        } else if (item.getActivityVO().getDiscountPrice() != null) {
            if (item.getActivityVO().getActivityTypeId() == 1) {
                helper.setGone(R.id.textView9, true);
                TextView textView9 = helper.getView(R.id.textView9);
                textView9.setText("¥" + item.getPrice());
                textView9.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                // setFlags replaces all paint flags, so this call sets anti-aliasing and
                // strike-through together and supersedes the line above.
                textView9.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                helper.setGone(R.id.textView9, false);
            }
            helper.setText(R.id.price, item.getActivityVO().getDiscountPrice() + "");

        } else {
            helper.setGone(R.id.textView9, false);
        }
    }
}
