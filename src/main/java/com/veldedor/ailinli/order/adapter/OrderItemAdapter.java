package com.veldedor.ailinli.order.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.chad.library.b.a.c_2;
import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group_buy.model.OrderModel;

import java.util.List;

/**
 * Binds one purchased item: name, subtitle, first image, quantity as "x" plus the count, and unit
 * price after ¥.
 */
public class OrderItemAdapter extends c_2<OrderModel.OrderMerchandiseVOListBean, f> {

    private Activity activity;

    public OrderItemAdapter(int layoutResId, @Nullable List<OrderModel.OrderMerchandiseVOListBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void a(f helper, OrderModel.OrderMerchandiseVOListBean item) {
        // Concatenating "" turns a null name or subtitle into the text "null".
        helper.a(R.id.textView54, item.getTradeName() + "");
        helper.a(R.id.subtitle, item.getSubtitle() + "");
        if (item.getImgUrl() != null) {
            // imgUrl is comma-separated and only the first URL is loaded, so "a.jpg,b.jpg" loads
            // a.jpg.
            String[] split = item.getImgUrl().split(",");

            d_2.a(activity)
                    .a(split[0])
                    .a((ImageView) helper.c(R.id.imageView13));

        }
        helper.a(R.id.count, "x" + item.getMerchandiseNum());
        helper.a(R.id.price, "¥" + item.getUnitPrice());


    }

}
