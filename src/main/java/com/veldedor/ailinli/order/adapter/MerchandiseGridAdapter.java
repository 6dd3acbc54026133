/*
 * Binds merchandise models into grid cells: name, units sold, price, optional subtitle, discount
 * and spend-threshold labels, and the first product image. BaseQuickAdapter calls convert for each
 * cell it binds. Each optional label is set visible or gone in both branches, so a recycled cell
 * never keeps one from a previous item.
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

public class MerchandiseGridAdapter extends BaseQuickAdapter<MerchandiseModel, BaseViewHolder> {
    private Activity activity;

    public MerchandiseGridAdapter(int layoutResId, @Nullable List<MerchandiseModel> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * The field initializer runs after the super constructor and before the constructor body. Both
     * the disk and memory caches are skipped, so each bind loads the image from its source, and a
     * failed load shows head_sculpture.
     */
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.mipmap.head_sculpture);

    @Override
    protected void convert(BaseViewHolder helper, MerchandiseModel model) {

        helper.setText(R.id.name, model.getTradeName());
        helper.setText(R.id.count2, "已售" + model.getSales());
        helper.setText(R.id.price, model.getPrice().toString());
        // setGone shows the view when passed true and sets it GONE when passed false, so a null or
        // empty subtitle takes no space.
        if (model.getSubtitle() == null || model.getSubtitle().isEmpty()) {
            helper.setGone(R.id.fu, false);
        } else {
            helper.setGone(R.id.fu, true);
            helper.setText(R.id.fu, model.getSubtitle());
        }
        if (model.getActivityVO() == null) {
            helper.setGone(R.id.manjian, false);
            helper.setGone(R.id.textView9, false);
        } else {
            // With a discount price, the price view is overwritten with it, and textView9 shows
            // the original price with a ¥ prefix, struck through. Without one, the price set above
            // stands.
            if (model.getActivityVO().getDiscountPrice() == null) {
                helper.setGone(R.id.textView9, false);
            } else {
                helper.setGone(R.id.textView9, true);
                helper.setText(R.id.price, model.getActivityVO().getDiscountPrice() + "");
                TextView tv = helper.getView(R.id.textView9);
                tv.setText("¥" + model.getPrice().toString());
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // setFlags replaces the whole flag set, so the paint ends with only strike-through
                // and anti-aliasing.
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
            // The label needs both amounts. If onlyOneTime is null or 1, satisfy 100 and cut 10
            // give 满100减10, and if it is 2 they give 每满100减10. Any other value leaves the label
            // visible with its previous text.
            if (model.getActivityVO().getSatisfyPrice() == null || model.getActivityVO().getCutPrice() == null) {
                helper.setGone(R.id.manjian, false);
            } else {
                helper.setGone(R.id.manjian, true);
                if (model.getActivityVO().getOnlyOneTime() == null || model.getActivityVO().getOnlyOneTime() == 1) {
                    helper.setText(R.id.manjian, "满" + model.getActivityVO().getSatisfyPrice() + "减" + model.getActivityVO().getCutPrice());
                } else if (model.getActivityVO().getOnlyOneTime() == 2) {
                    helper.setText(R.id.manjian, "每满" + model.getActivityVO().getSatisfyPrice() + "减" + model.getActivityVO().getCutPrice());
                }
            }

        }
        if (model.getImgUrl() != null) {
            // Only the first comma-separated URL is loaded, and a null imgUrl leaves the image
            // view as it was.
            String[] split = model.getImgUrl().split(",");

            Glide.with(activity)
                    .load(split[0]).apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.img));

        }


    }

}
