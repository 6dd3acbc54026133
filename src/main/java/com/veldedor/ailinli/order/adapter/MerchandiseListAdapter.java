/*
 * Binds merchandise models into list rows: name, units sold, price, a deadline date, a
 * spend-threshold label, a struck-through original price and the first image. Taps on the get view
 * are passed to the host. A null activityVO hides the three promotion views, and otherwise each
 * one is shown or hidden from its own fields.
 */
package com.veldedor.ailinli.order.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class MerchandiseListAdapter extends BaseQuickAdapter<MerchandiseModel, BaseViewHolder> {


    private Activity activity;
    public MerchandiseListAdapter(int layoutResId, @Nullable List<MerchandiseModel> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchandiseModel model) {
        // Concatenating with an empty string turns a null name or price into the text null instead
        // of throwing.
        helper.setText(R.id.name, model.getTradeName() + "");
        helper.setText(R.id.count, "已售" + model.getSales() );

        helper.setText(R.id.price, model.getPrice() + "");
        if (model.getActivityVO() == null) {
            helper.setGone(R.id.manjian, false);
            helper.setGone(R.id.oldprice, false);
            helper.setGone(R.id.shijian, false);
        } else {
            if (model.getActivityVO().getEndTime() == null || model.getActivityVO().getEndTime().equals("")) {
                helper.setGone(R.id.shijian, false);
            } else {
                // The deadline block appears only for activity type 1 with a non-empty end time.
                // The end time is formatted with the yyyy-MM-dd pattern and split on dashes, so
                // the result needs at least three parts. Part 0 goes to nian after the 截止时间
                // prefix, and parts 1 and 2 go to yue and ri.
                if (model.getActivityVO().getActivityTypeId() == 1) {
                    helper.setGone(R.id.shijian, true);
                    String data = DateUtils.formatTimestamp(model.getActivityVO().getEndTime() + "", "yyyy-MM-dd");
                    String[] s = data.split("-");
                    helper.setText(R.id.nian, "截止时间" + s[0]);
                    helper.setText(R.id.yue, s[1]);
                    helper.setText(R.id.ri, s[2]);
                } else {
                    helper.setGone(R.id.shijian, false);
                }

            }
            if (model.getActivityVO().getSatisfyPrice() == null || model.getActivityVO().getCutPrice() == null) {
                helper.setGone(R.id.manjian, false);
            } else {
                helper.setGone(R.id.manjian, true);
                // If onlyOneTime is null or 1, satisfy 200 and cut 30 give 满200减30, and if it is 2
                // they give 每满200减30. Any other value leaves the label's previous text.
                if (model.getActivityVO().getOnlyOneTime() == null || model.getActivityVO().getOnlyOneTime() == 1) {
                    helper.setText(R.id.manjian, "满" + model.getActivityVO().getSatisfyPrice() + "减" + model.getActivityVO().getCutPrice());
                } else if (model.getActivityVO().getOnlyOneTime() == 2) {
                    helper.setText(R.id.manjian, "每满" + model.getActivityVO().getSatisfyPrice() + "减" + model.getActivityVO().getCutPrice());
                }
            }
            //折扣
            if (model.getActivityVO().getDiscountPrice() == null) {
                helper.setGone(R.id.oldprice, false);
            } else {
                // The original price moves to oldprice, struck through, and price is overwritten
                // last with the discount. For example, price 59 with discount 49 shows 49 beside a
                // struck-through ¥59.
                helper.setGone(R.id.oldprice, true);
                TextView tv = helper.getView(R.id.oldprice);
                tv.setText("¥" + model.getPrice());
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.setText(R.id.price, "" + model.getActivityVO().getDiscountPrice());

            }
        }


        if (model.getImgUrl() != null) {
            // Only the first comma-separated URL is loaded, with Glide's default caching. A null
            // imgUrl leaves the view untouched.
            String[] split = model.getImgUrl().split(",");

            Glide.with(activity)
                    .load(split[0])
                    .into((ImageView) helper.getView(R.id.imageView321));

        }
        // Taps on get reach the host through the adapter's item-child click listener, not the row
        // click.
        helper.addOnClickListener(R.id.get);

    }
}
