/*
 * Binds each order into a card with shop name, amount, savings, a nested list of its goods, a
 * status label and two action buttons, hui and lan. The text and look of the buttons depend on the
 * order status. Button taps reach the host through item-child clicks, and a tap on any goods row
 * opens RetailerDetailActivity for that order. A new OrderGoodsAdapter is built on every bind, so
 * the nested list always shows the bound order's goods.
 */
package com.veldedor.ailinli.order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group_buy.model.OrderModel;
import com.veldedor.ailinli.online_retailers.view.RetailerDetailActivity;

import java.math.BigDecimal;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {


    private Activity activity;

    public OrderListAdapter(int layoutResId, @Nullable List<OrderModel> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel model) {
        helper.setText(R.id.shopname, model.getShopName());
        // The amount shows discountTotalPrice, not totalPrice.
        helper.setText(R.id.myaddress3, model.getDiscountTotalPrice() + "");


        // compareTo ignores scale, so 10.0 against 10.00 counts as no savings, where equals would
        // not. A total of 50.00 with a discounted total of 45.50 shows 优惠:¥4.50. setVisible hides
        // with INVISIBLE, so the savings slot keeps its space.
        if (model.getTotalPrice().subtract(model.getDiscountTotalPrice()).compareTo(BigDecimal.ZERO) == 0) {
            helper.setVisible(R.id.youhui, false);
        } else {
            helper.setVisible(R.id.youhui, true);
            helper.setText(R.id.youhui, "优惠:¥" + model.getTotalPrice().subtract(model.getDiscountTotalPrice()));
        }


        // When the goods list is null, the goods are cleared and the status label and both
        // buttons are hidden.
        if (model.getOrderMerchandiseVOList() != null) {
            // The child click listeners for lan and hui are registered only when the goods list is
            // non-null.
            helper.addOnClickListener(R.id.lan);
            helper.addOnClickListener(R.id.hui);
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            OrderGoodsAdapter goodsAdapter = new OrderGoodsAdapter(R.layout.activity_confirm_order_item, model.getOrderMerchandiseVOList(), activity);
            recyclerView.setAdapter(goodsAdapter);
            goodsAdapter.bindToRecyclerView(recyclerView);

            // Each bind replaces the nested list's adapter and layout manager, so a recycled card
            // shows no goods from the order it held before.
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            if (model.getOrderMerchandiseVOList().size() != 0) {
                helper.setGone(R.id.textView59, true);
                // Status 0 (awaiting payment) shows cancel and pay-now. Status 1 (cancelled) shows
                // only delete, while lan's text and gray style are set but it stays hidden. Status
                // 2 shows only confirm-pickup, 3 shows only 评价, and 4 hides both buttons. Statuses
                // 0 and 1 label the amount 合计, and statuses 2 to 4 label it 实付款. Any other status
                // changes nothing here, leaving textView59 visible with its previous text and the
                // buttons as the recycled view had them.
                switch (model.getStatus()) {
                    case 0:
                        helper.setText(R.id.myaddress, "合计");
                        helper.setText(R.id.textView59, "待支付");
                        helper.setGone(R.id.hui, true);
                        helper.setGone(R.id.lan, true);
                        helper.setText(R.id.hui, "取消订单");
                        helper.setText(R.id.lan, "立即支付");
                        // The blue text and bg_order_1dp background are set again here because a
                        // card recycled from a cancelled order carries the gray style.
                        helper.setTextColor(R.id.lan, Color.parseColor("#2294FF"));
                        helper.setBackgroundRes(R.id.lan, R.drawable.bg_order_1dp);
                        break;
                    case 1:
                        helper.setText(R.id.myaddress, "合计");
                        helper.setText(R.id.textView59, "订单已取消");
                        helper.setGone(R.id.hui, true);
                        helper.setGone(R.id.lan, false);
                        helper.setText(R.id.hui, "删除订单");
                        helper.setText(R.id.lan, "加入购物车");
                        helper.setTextColor(R.id.lan, Color.parseColor("#777777"));
                        helper.setBackgroundRes(R.id.lan, R.drawable.bg_order_hui_1dp);
                        break;
                    case 2:
                        helper.setText(R.id.myaddress, "实付款");
                        helper.setText(R.id.textView59, "待取货");
                        helper.setGone(R.id.hui, false);
                        helper.setGone(R.id.lan, true);
                        helper.setText(R.id.hui, "申请退款");
                        helper.setText(R.id.lan, "确认取货");
                        helper.setTextColor(R.id.lan, Color.parseColor("#2294FF"));
                        helper.setBackgroundRes(R.id.lan, R.drawable.bg_order_1dp);
                        break;
                    case 3:
                        helper.setText(R.id.myaddress, "实付款");
                        helper.setText(R.id.textView59, "待评价");
                        helper.setGone(R.id.hui, false);
                        helper.setGone(R.id.lan, true);
                        helper.setText(R.id.lan, "评价");
                        helper.setTextColor(R.id.lan, Color.parseColor("#2294FF"));
                        helper.setBackgroundRes(R.id.lan, R.drawable.bg_order_1dp);
                        break;
                    case 4:
                        helper.setText(R.id.myaddress, "实付款");
                        helper.setText(R.id.textView59, "买家已付款");
                        helper.setGone(R.id.hui, false);
                        helper.setGone(R.id.lan, false);
                    default:
                        break;
                }
            } else {
                // An empty goods list hides the label and both buttons, though their child click
                // listeners stay registered.
                helper.setGone(R.id.textView59, false);
                helper.setGone(R.id.hui, false);
                helper.setGone(R.id.lan, false);
            }


            // The listener captures this order, so a tap on any of its goods rows sends the same
            // order id, as a string extra named orderId, whatever the position.
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(activity, RetailerDetailActivity.class);
                    intent.putExtra("orderId", model.getId() + "");
                    activity.startActivity(intent);
                }
            });


        } else {
            ((RecyclerView) helper.getView(R.id.recycler)).setAdapter(null);
            helper.setGone(R.id.textView59, false);
            helper.setGone(R.id.hui, false);
            helper.setGone(R.id.lan, false);
        }


    }
}
