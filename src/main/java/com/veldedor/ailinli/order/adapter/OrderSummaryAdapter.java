/*
 * Binds each order into a summary card with shop name, full total, savings, a nested goods list
 * and status-dependent hui and lan buttons. Every bind first blanks the status label and hides
 * both buttons, then the status switch turns on only what that status needs. This way no label
 * text or button visibility from a recycled card survives. The nested goods rows get no click
 * listener here, so taps reach the host only through the two buttons.
 */
package com.veldedor.ailinli.order.adapter;

import android.app.Activity;
import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group_buy.model.OrderModel;

import java.math.BigDecimal;
import java.util.List;

public class OrderSummaryAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {


    private Activity activity;

    public OrderSummaryAdapter(int layoutResId, @Nullable List<OrderModel> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel model) {
        helper.setText(R.id.shopname, model.getShopName());
        // This shows totalPrice before savings. A total of 50.00 with a discounted total of 45.50
        // shows 50.00 here and 优惠:¥4.50 in youhui.
        helper.setText(R.id.myaddress3, model.getTotalPrice() + "");
        // compareTo ignores scale, so totals that differ only in trailing zeros count as no
        // savings. setVisible keeps the slot's space when it is hidden.
        if (model.getTotalPrice().subtract(model.getDiscountTotalPrice()).compareTo(BigDecimal.ZERO) == 0) {
            helper.setVisible(R.id.youhui, false);
        } else {

            helper.setVisible(R.id.youhui, true);
            helper.setText(R.id.youhui, "优惠:¥" + model.getTotalPrice().subtract(model.getDiscountTotalPrice()));
        }
        // This reset is what the null-list branch and any unlisted status rely on to get a blank
        // label and hidden buttons.
        helper.setText(R.id.textView59, "");
        helper.setGone(R.id.hui, false);
        helper.setGone(R.id.lan, false);
        if (model.getOrderMerchandiseVOList() != null) {
            // The button child clicks are registered only when the goods list exists.
            helper.addOnClickListener(R.id.lan);
            helper.addOnClickListener(R.id.hui);
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            // A fresh goods adapter is attached on each bind, replacing the one a recycled card
            // held.
            OrderGoodsAdapter goodsAdapter = new OrderGoodsAdapter(R.layout.activity_confirm_order_item, model.getOrderMerchandiseVOList(), activity);
            recyclerView.setAdapter(goodsAdapter);
            goodsAdapter.bindToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // An empty list leaves textView59 blank and hui and lan hidden, as OrderListAdapter
            // does by passing false for them.
            if (model.getOrderMerchandiseVOList().size() != 0) {
                // Status 0 shows cancel and pay-now. Status 1 shows delete and add-to-cart in the
                // gray bg_order_hui_1dp style. Status 2 shows no buttons, 3 shows only 评价, and 4
                // shows request-refund and confirm-pickup. Every case that shows lan also sets its
                // text color and background, because a recycled card may carry the gray style.
                switch (model.getStatus()) {
                    case 0:
                        helper.setText(R.id.textView59, "待支付");
                        helper.setGone(R.id.hui, true);
                        helper.setGone(R.id.lan, true);
                        helper.setText(R.id.hui, "取消订单");
                        helper.setText(R.id.lan, "立即支付");
                        helper.setTextColor(R.id.lan, Color.parseColor("#2294FF"));
                        helper.setBackgroundRes(R.id.lan, R.drawable.bg_order_1dp);
                        break;
                    case 1:
                        helper.setText(R.id.textView59, "订单已取消");
                        helper.setGone(R.id.hui, true);
                        helper.setGone(R.id.lan, true);
                        helper.setText(R.id.hui, "删除订单");
                        helper.setText(R.id.lan, "加入购物车");
                        helper.setTextColor(R.id.lan, Color.parseColor("#777777"));
                        helper.setBackgroundRes(R.id.lan, R.drawable.bg_order_hui_1dp);
                        break;
                    case 2:
                        helper.setText(R.id.textView59, "待取货");
                        helper.setGone(R.id.hui, false);
                        helper.setGone(R.id.lan, false);
                        break;
                    case 3:
                        helper.setText(R.id.textView59, "待评价");
                        helper.setGone(R.id.hui, false);
                        helper.setGone(R.id.lan, true);
                        helper.setText(R.id.lan, "评价");
                        helper.setTextColor(R.id.lan, Color.parseColor("#2294FF"));
                        helper.setBackgroundRes(R.id.lan, R.drawable.bg_order_1dp);
                        break;
                    case 4:
                        helper.setText(R.id.textView59, "买家已付款");
                        helper.setGone(R.id.hui, true);
                        helper.setGone(R.id.lan, true);
                        helper.setText(R.id.hui, "申请退款");
                        helper.setText(R.id.lan, "确认取货");
                        helper.setTextColor(R.id.lan, Color.parseColor("#2294FF"));
                        helper.setBackgroundRes(R.id.lan, R.drawable.bg_order_1dp);


                        break;
                    // Any other status keeps the reset state: a blank label and both buttons gone.
                    default:
                        break;
                }
            }

        } else {
            ((RecyclerView) helper.getView(R.id.recycler)).setAdapter(null);
        }


    }
}
