/*
 * Binds one order line into a row: trade name, subtitle, first product image, quantity and unit
 * price. The host activity is the Glide context, so image loads follow its lifecycle.
 */
package com.veldedor.ailinli.order.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group_buy.model.OrderModel;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderModel.OrderMerchandiseVOListBean, BaseViewHolder> {

    private Activity activity;

    public OrderGoodsAdapter(int layoutResId, @Nullable List<OrderModel.OrderMerchandiseVOListBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel.OrderMerchandiseVOListBean item) {
        // A null name or subtitle is shown as empty text.
        helper.setText(R.id.textView54, item.getTradeName() != null ? item.getTradeName() : "");
        helper.setText(R.id.subtitle, item.getSubtitle() != null ? item.getSubtitle() : "");
        if (item.getImgUrl() != null) {
            // Only the first comma-separated URL is loaded. A null imgUrl clears the image.
            String[] split = item.getImgUrl().split(",");

            Glide.with(activity)
                    .load(split[0])
                    .into((ImageView) helper.getView(R.id.imageView13));

        } else {
            // Clearing cancels any pending load into this recycled view, so no earlier item's
            // image arrives later.
            Glide.with(activity).clear((ImageView) helper.getView(R.id.imageView13));
        }
        // Quantity and price get fixed prefixes, so 3 and 12.50 show as x3 and ¥12.50. A null
        // value shows as null after the prefix.
        helper.setText(R.id.count, "x" + item.getMerchandiseNum());
        helper.setText(R.id.price, "¥" + item.getUnitPrice());

    }

}
