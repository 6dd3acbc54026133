/*
 * Binds OrderModel entries to order rows: convert loads the shop logo or a default picture, writes
 * the shop name, picks a status line and link text from the payment code, formats the modified
 * time as a date and shows the first ordered item's picture and name. Images go through Glide
 * bound to the activity given at construction.
 */
package com.veldedor.ailinli.notice.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group_buy.model.OrderModel;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class OrderAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OrderModel, BaseViewHolder> {


    private Activity activity;

    public OrderAdapter(Activity activity, int layoutResId, @Nullable List<OrderModel> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {

        // A null or empty logo falls back to the head_sculpture mipmap, so the image view is
        // always loaded.
        if (item.getShopLogo() == null || item.getShopLogo().equals("")) {
            Glide.with(activity).load(R.mipmap.head_sculpture).into((ImageView) helper.getView(R.id.notice_index_item_img));
        } else {
            Glide.with(activity).load(item.getShopLogo()).into((ImageView) helper.getView(R.id.notice_index_item_img));
        }
      helper.setText(R.id.textView51, item.getShopName());


      // Codes 0 to 4 each set both the status text and the link text; any other code leaves both
      // as they were.
      switch (item.getPayment()) {
            case 0:
                helper.setText(R.id.textView60, "待支付订单");
                helper.setText(R.id.notice_index_item_time, "订单详情>");
                break;
            //进行中
            case 1:
                helper.setText(R.id.textView60, "已付款，商家待配货");
                helper.setText(R.id.notice_index_item_time, "订单详情>");
                break;
            case 2:
                helper.setText(R.id.textView60, "已付款，待取货");
                helper.setText(R.id.notice_index_item_time, "订单详情>");
                break;
            //已完成
            case 3:
                // Within code 3, status 4 selects one status and link pair and any other status
                // the second pair.
                if (item.getStatus() == 4){
                    helper.setText(R.id.textView60, "订单已完成");
                    helper.setText(R.id.notice_index_item_time, "订单详情>");
                }else{
                    helper.setText(R.id.textView60, "订单已完成，去评价");
                    helper.setText(R.id.notice_index_item_time, "评价此订单>");
                }
                break;
            //已取消
            case 4:
                helper.setText(R.id.textView60, "订单已取消");
                helper.setText(R.id.notice_index_item_time, "订单详情>");
                break;
        }

        //订单时间
        helper.setText(R.id.textView62, DateUtils.formatTimestamp(item.getGmtModified()+"", "yyyy-MM-dd"));


        // Only the first merchandise entry is shown; a null or empty list leaves the picture and
        // item name untouched.
        if (item.getOrderMerchandiseVOList() != null && item.getOrderMerchandiseVOList().size() != 0) {

            // imgUrl holds comma-separated addresses and only the first is loaded, so
            // "a.jpg,b.jpg" loads "a.jpg".
            String[] split = item.getOrderMerchandiseVOList().get(0).getImgUrl().split(",");


            Glide.with(activity).load(split[0]).into((ImageView) helper.getView(R.id.img));
            helper.setText(R.id.notice_index_item_title, item.getOrderMerchandiseVOList().get(0).getTradeName());
        }

    }
}
