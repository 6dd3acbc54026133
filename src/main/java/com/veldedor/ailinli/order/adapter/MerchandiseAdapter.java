package com.veldedor.ailinli.order.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.request.g;
import com.chad.library.b.a.c_2;
import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;

import java.util.List;

/**
 * 商品适配器
 */
public class MerchandiseAdapter extends c_2<MerchandiseModel, f> {
    /**
     * Image options built once per adapter and applied to every row's image load.
     */
    com.bumptech.glide.request.g requestOptions = new g()
            .a(h.e)
            .b(false);

    private Activity activity;

    public MerchandiseAdapter(int layoutResId, @Nullable List<MerchandiseModel> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void a(final f helper, MerchandiseModel item) {
        helper.a(R.id.name, item.getTradeName());
        helper.a(R.id.count2, "已售" + item.getSales());
        helper.a(R.id.price, item.getPrice().toString());
        if (item.getSubtitle() != null && !item.getSubtitle().isEmpty()) {
            helper.b(R.id.fu, true);
            helper.a(R.id.fu, item.getSubtitle());
        } else {
            helper.b(R.id.fu, false);
        }
        helper.a(R.id.add);
        helper.a(R.id.add2);
        // A count at or below zero is written back to the model as 0, so later reads of this item
        // never see a negative count.
        if (item.getCurrentCount() <= 0) {
            item.setCurrentCount(0);
            helper.b(R.id.add2, false);
            helper.b(R.id.textView57, false);
        } else {
            helper.b(R.id.add2, true);
            helper.b(R.id.textView57, true);
            helper.a(R.id.textView57, item.getCurrentCount() + "");
        }
        helper.b(R.id.promotion, false);
        helper.b(R.id.vip, false);
        // Only the first URL of a comma-separated list is loaded. For example, "a.jpg,b.jpg" loads
        // "a.jpg".
        if (item.getImgUrl() != null) {
            String[] arr = item.getImgUrl().split(",");
            d_2.a(activity).a(arr[0]).a(requestOptions).a((ImageView) helper.c(R.id.img));
        }

        // With no activity, or an activity without a discount price, the plain price set above
        // stays. When there is a discount, the original price is shown struck through only for
        // activity type 1.
        if (item.getActivityVO() == null) {
            helper.b(R.id.textView9, false);
        } else if (item.getActivityVO().getDiscountPrice() != null) {
            if (item.getActivityVO().getActivityTypeId() == 1) {
                helper.b(R.id.textView9, true);
                TextView textView9 = (TextView) helper.c(R.id.textView9);
                textView9.setText("¥" + item.getPrice());
                textView9.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                textView9.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                helper.b(R.id.textView9, false);
            }
            // Replaces the price text set earlier, so the discount price shows for any activity
            // type.
            helper.a(R.id.price, item.getActivityVO().getDiscountPrice() + "");

        } else {
            helper.b(R.id.textView9, false);
        }
    }
}
