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
 * OrderListAdapter and OrderSummaryAdapter use this adapter for each order's goods. It shows name,
 * subtitle, first image, quantity and unit price.
 */
public class OrderGoodsAdapter extends c_2<OrderModel.OrderMerchandiseVOListBean, f> {

    private Activity activity;

    public OrderGoodsAdapter(int layoutResId, @Nullable List<OrderModel.OrderMerchandiseVOListBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void a(f helper, OrderModel.OrderMerchandiseVOListBean item) {
        // A null name or subtitle shows as the text "null" because of the "" concatenation.
        helper.a(R.id.textView54, item.getTradeName() + "");
        helper.a(R.id.subtitle, item.getSubtitle() + "");
        if (item.getImgUrl() != null) {
            // Only the first comma-separated URL is loaded. A null imgUrl skips the image load.
            String[] split = item.getImgUrl().split(",");

            d_2.a(activity)
                    .a(split[0])
                    .a((ImageView) helper.c(R.id.imageView13));

        }
        helper.a(R.id.count, "x" + item.getMerchandiseNum());
        helper.a(R.id.price, "¥" + item.getUnitPrice());

    }

}
