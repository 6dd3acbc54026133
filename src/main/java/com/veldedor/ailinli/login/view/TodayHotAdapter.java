/*
 * Binds a mixed list of TodyHot items and picks a layout per item type: hotShopItem rows show
 * merchandise and hotMomentItem rows show a user post. convert switches on the holder's view type
 * and casts the item, so every hotShopItem must be a MerchandiseModel and every hotMomentItem a
 * MeMoodModel. Shop rows take the price, the struck original price and the full-reduction text
 * from the optional activity data. Moment rows show an image, avatar, counts, labels and content.
 */
package com.veldedor.ailinli.login.view;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.MeMoodModel;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;
import com.veldedor.ailinli.index.model.TodyHot;

import java.util.List;

/**
 * 今日热门
 */

public class TodayHotAdapter extends BaseMultiItemQuickAdapter<TodyHot, BaseViewHolder> {
    /**
     * Shared options for avatars: nothing is read from or written to the disk or memory cache, and
     * a failed load shows R.mipmap.head_sculpture.
     */
    RequestOptions requestOptions;
    public TodayHotAdapter(@Nullable List<TodyHot> data, Activity activity) {
        super(data);
        //设置多布局加载
        this.addItemType(TodyHot.hotShopItem, R.layout.activity_information_item);
        this.addItemType(TodyHot.hotMomentItem, R.layout.activity_information_itema);
        //默认头像
        requestOptions =
                new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .error(R.mipmap.head_sculpture);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodyHot item) {
        switch (helper.getItemViewType()){
            case TodyHot.hotShopItem:
                MerchandiseModel merchandiseModel = (MerchandiseModel) item;

                if (merchandiseModel.getImgUrl() != null && !merchandiseModel.getImgUrl().isEmpty()) {
                    String[] t = merchandiseModel.getImgUrl().split(",");
                    // Glide is driven by mContext, the adapter's context. Only the first
                    // comma-separated URL is loaded, and clearing when there is no URL stops a
                    // recycled row from keeping an old picture.
                    com.bumptech.glide.Glide.with(mContext).load(t[0]).into(((ImageView) helper.getView(R.id.imageView321)));
                } else {
                    com.bumptech.glide.Glide.with(mContext).clear((ImageView) helper.getView(R.id.imageView321));
                }

                // The plain price is written first and is overwritten below when a discount
                // applies.
                helper.setText(R.id.xiang1, merchandiseModel.getPrice() + "");
                helper.setText(R.id.textView75, "月销" + merchandiseModel.getSales());
                helper.setText(R.id.textView58, merchandiseModel.getSort() + "");
                if (merchandiseModel.getActivityVO() != null) {
                    // With a discount price, xiang1 shows that price. Activity type 1 also shows
                    // the original price as "¥" plus price, struck through, while other types hide
                    // it. Example: price 20 and discount 15 under type 1 shows 15 next to a struck
                    // ¥20.
                    if (merchandiseModel.getActivityVO().getDiscountPrice() != null) {
                        if (merchandiseModel.getActivityVO().getActivityTypeId() == 1) {
                            helper.setGone(R.id.textView9, true);
                            TextView yuan = helper.getView(R.id.textView9);
                            yuan.setText("¥" + merchandiseModel.getPrice() + "");
                            yuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            yuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        } else {
                            helper.setGone(R.id.textView9, false);
                        }
                        helper.setText(R.id.xiang1, merchandiseModel.getActivityVO().getDiscountPrice() + "");
                    } else {
                        helper.setGone(R.id.textView9, false);
                        helper.setText(R.id.xiang1, merchandiseModel.getPrice() + "");
                    }
                    TextView mjText = helper.getView(R.id.manjian);
                    // The reduction label needs both satisfy and cut prices. For satisfy 50 and
                    // cut 10, an onlyOneTime of null or 1 gives 满50减10, and 2 gives 每满50减10. While
                    // the label and manjianbiao show, the title is prefixed with spaces; otherwise
                    // it is shown plain and both are hidden.
                    if (merchandiseModel.getActivityVO().getSatisfyPrice() != null && merchandiseModel.getActivityVO().getCutPrice() != null) {
                        mjText.setVisibility(View.VISIBLE);
                        if (merchandiseModel.getActivityVO().getOnlyOneTime() == null || merchandiseModel.getActivityVO().getOnlyOneTime() == 1) {
                            mjText.setText("满" + merchandiseModel.getActivityVO().getSatisfyPrice() + "减" + merchandiseModel.getActivityVO().getCutPrice());
                        } else if (merchandiseModel.getActivityVO().getOnlyOneTime() == 2) {
                            mjText.setText("每满" + merchandiseModel.getActivityVO().getSatisfyPrice() + "减" + merchandiseModel.getActivityVO().getCutPrice());
                        }
                        helper.setText(R.id.textView261, "                " + merchandiseModel.getTradeName() + "");
                        helper.setGone(R.id.manjianbiao, true);
                    } else {
                        mjText.setVisibility(View.GONE);
                        helper.setText(R.id.textView261, merchandiseModel.getTradeName() + "");
                        helper.setGone(R.id.manjianbiao, false);
                    }
                } else {
                    //满减活动
                    helper.setGone(R.id.manjian, false);

                    // With no activity data, the title is shown without padding, and the marker
                    // and the struck price are hidden.
                    helper.setText(R.id.textView261, merchandiseModel.getTradeName() + "");
                    helper.setGone(R.id.manjianbiao, false);

                    helper.setGone(R.id.textView9, false);
                }
                break;
            case TodyHot.hotMomentItem:
                MeMoodModel meMoodModel = (MeMoodModel) item;

                // The post image shows only when the URL has non-blank text; then the first
                // comma-separated URL is loaded, otherwise the view is hidden.
                if (meMoodModel.getImgUrl() != null && !meMoodModel.getImgUrl().trim().isEmpty()) {

                    helper.setGone(R.id.imageView321, true);
                    String[] t = meMoodModel.getImgUrl().split(",");
                    com.bumptech.glide.Glide.with(mContext)
                            .load(t[0])
                            .into((ImageView) helper.getView(R.id.imageView321));
                } else {
                    helper.setGone(R.id.imageView321, false);
                }
                //用户头像
                com.bumptech.glide.Glide.with(mContext)
                        .load(meMoodModel.getUserPic())
                        .apply(requestOptions)
                        .into((ImageView) helper.getView(R.id.imageView56));
                helper.setText(R.id.textView71, meMoodModel.getUserName());
                // Counts are turned into strings so setText treats them as text rather than as a
                // resource id.
                helper.setText(R.id.clicknum, meMoodModel.getClickNumber() + "");
                helper.setText(R.id.textView73, meMoodModel.getCommentNumber() + "");


                // Labels are split on commas and joined with no separator, e.g. "a,b" becomes
                // "ab", then shown in #2294FF through Html.fromHtml. A null label hides the view.
                if (meMoodModel.getLabel() != null) {
                    String[] t = meMoodModel.getLabel().split(",");
                    String lab = "";
                    for (int i = 0; i < t.length; i++) {
                        lab += t[i];
                    }
                    helper.setText(R.id.textView63,
                            Html.fromHtml("<font color=\"#2294FF\">" + lab + "</font>"));
                    helper.setGone(R.id.textView63, true);
                } else {
                    helper.setGone(R.id.textView63, false);
                }

                // The post content goes into textView261, the same id the shop layout uses for its
                // title.
                helper.setText(R.id.textView261, meMoodModel.getContent());
                break;
        }

    }
}
