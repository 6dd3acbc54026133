package com.veldedor.ailinli.order.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.chad.library.b.a.c_2;
import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

/**
 * Binds one product in list form: name, sales and price, plus deadline, spend-and-save offer and
 * discounted price when an activity is attached.
 */
public class MerchandiseListAdapter extends c_2<MerchandiseModel, f> {


    private Activity activity;
    public MerchandiseListAdapter(int layoutResId, @Nullable List<MerchandiseModel> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void a(f helper, MerchandiseModel model) {
        helper.a(R.id.name, model.getTradeName() + "");
        helper.a(R.id.count, "已售" + model.getSales() );

        // This sets the regular price first. The discount branch below overwrites it, so this line
        // must stay ahead of that branch.
        helper.a(R.id.price, model.getPrice() + "");
        if (model.getActivityVO() == null) {
            helper.b(R.id.manjian, false);
            helper.b(R.id.oldprice, false);
            helper.b(R.id.shijian, false);
        } else {
            if (model.getActivityVO().getEndTime() == null || model.getActivityVO().getEndTime().equals("")) {
                helper.b(R.id.shijian, false);
            } else {
                // Only activity type 1 shows a deadline. Other types, and a null or empty end
                // time, pass false for shijian.
                if (model.getActivityVO().getActivityTypeId() == 1) {
                    helper.b(R.id.shijian, true);
                    String data = DateUtils.formatTimestamp(model.getActivityVO().getEndTime() + "", "yyyy-MM-dd");
                    // The yyyy-MM-dd pattern gives three parts: the year follows 截止时间, and month
                    // and day go to their own views.
                    String[] s = data.split("-");
                    helper.a(R.id.nian, "截止时间" + s[0]);
                    helper.a(R.id.yue, s[1]);
                    helper.a(R.id.ri, s[2]);
                } else {
                    helper.b(R.id.shijian, false);
                }

            }
            if (model.getActivityVO().getSatisfyPrice() == null || model.getActivityVO().getCutPrice() == null) {
                helper.b(R.id.manjian, false);
            } else {
                helper.b(R.id.manjian, true);
                // onlyOneTime null or 1 gives 满X减Y, and 2 gives 每满X减Y. For example, satisfy 100
                // and cut 10 give 满100减10. Any other value leaves manjian's text unchanged.
                if (model.getActivityVO().getOnlyOneTime() == null || model.getActivityVO().getOnlyOneTime() == 1) {
                    helper.a(R.id.manjian, "满" + model.getActivityVO().getSatisfyPrice() + "减" + model.getActivityVO().getCutPrice());
                } else if (model.getActivityVO().getOnlyOneTime() == 2) {
                    helper.a(R.id.manjian, "每满" + model.getActivityVO().getSatisfyPrice() + "减" + model.getActivityVO().getCutPrice());
                }
            }
            //折扣
            if (model.getActivityVO().getDiscountPrice() == null) {
                helper.b(R.id.oldprice, false);
            } else {
                helper.b(R.id.oldprice, true);
                TextView tv = (TextView) helper.c(R.id.oldprice);
                // oldprice shows the regular price struck through, while price shows
                // discountPrice.
                tv.setText("¥" + model.getPrice());
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // setFlags replaces all paint flags, so this second call is the one that holds:
                // strike-through plus anti-aliasing.
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.a(R.id.price, "" + model.getActivityVO().getDiscountPrice());

            }
        }


        if (model.getImgUrl() != null) {
            // Only the first of the comma-separated image URLs is loaded.
            String[] split = model.getImgUrl().split(",");

            d_2.a(activity)
                    .a(split[0])
                    .a((ImageView) helper.c(R.id.imageView321));

        }
        helper.a(R.id.get);

    }
}
