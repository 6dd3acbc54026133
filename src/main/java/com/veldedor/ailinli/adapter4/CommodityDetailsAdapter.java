/*
 * Binds the three row kinds of a product detail list: a price block with name, sales, price,
 * promotion labels and a row of buyer icons; a comment row with #topic# highlighting and an
 * avatar; and a details row with optional text and image. The constructor maps each
 * CommodityDetailsModel type constant to a layout, and BaseMultiItemQuickAdapter then calls
 * convert for each bound row, which switches on the view type. Holders are recycled, so each
 * branch sets every conditional view to visible or gone instead of relying on the layout defaults.
 * Images are loaded with Glide against the stored Activity.
 */
package com.veldedor.ailinli.adapter4;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.online_retailers.model.CommodityDetailsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: ${商品详细适配器}
 **/

public class CommodityDetailsAdapter extends BaseMultiItemQuickAdapter<CommodityDetailsModel, BaseViewHolder> {

    /**
     * Host Activity passed to Glide.with, so image requests follow its lifecycle.
     */
    private Activity activity;

    /**
     * Registers one layout per view type before any row is bound.
     */
    public CommodityDetailsAdapter(List<CommodityDetailsModel> data, Activity activity) {
        super(data);
        addItemType(CommodityDetailsModel.COMMODITY_DETAILS_PRICE_ITEM, R.layout.activity_commodity_details_item_price_time);
        addItemType(CommodityDetailsModel.COMMODITY_DETAILS_COMMENT, R.layout.group_product_comments_item);
        addItemType(CommodityDetailsModel.COMMODITY_DETAILS_DETAILS, R.layout.group_product_details_item);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailsModel item) {
        switch (helper.getItemViewType()) {
            case CommodityDetailsModel.COMMODITY_DETAILS_PRICE_ITEM:
                helper.setText(R.id.textView2, "" + item.getMerchandiseModel().getTradeName());// 商品 名
                helper.setText(R.id.textView7, "已售" + item.getMerchandiseModel().getSales());// 销量
                // Starts with the list price. When a discount price exists, the activity branch
                // below overwrites this same view. The empty-string prefix makes a numeric value
                // text, so it is not taken as a string resource id.
                helper.setText(R.id.textView6, "" + item.getMerchandiseModel().getPrice());// 价格
                helper.setText(R.id.textView4, item.getMerchandiseModel().getSubtitle());// 子标题

                // With no activity every promotion view is hidden. Here setGone(id, false) sets
                // GONE and setGone(id, true) sets VISIBLE.
                if (item.getMerchandiseModel().getActivityVO() == null) {// 活动为空
                    helper.setGone(R.id.manjian, false);
                    helper.setGone(R.id.textView9, false);
                    helper.setGone(R.id.imageView3, false);
                } else {
                    // The full-reduction label needs both amounts. Example: satisfyPrice 100 and
                    // cutPrice 10 give 满100减10 when onlyOneTime is null or 1, and 每满100减10 when it
                    // is 2.
                    if (item.getMerchandiseModel().getActivityVO().getSatisfyPrice() != null && item.getMerchandiseModel().getActivityVO().getCutPrice() != null) {// 满减活动
                        helper.setGone(R.id.manjian, true);
                        if (item.getMerchandiseModel().getActivityVO().getOnlyOneTime() == null || item.getMerchandiseModel().getActivityVO().getOnlyOneTime() == 1) {// 只参与一次活动
                            helper.setText(R.id.manjian, "满" + item.getMerchandiseModel().getActivityVO().getSatisfyPrice() + "减" + item.getMerchandiseModel().getActivityVO().getCutPrice());
                        } else if (item.getMerchandiseModel().getActivityVO().getOnlyOneTime() == 2) {// 参与多次活动
                            helper.setText(R.id.manjian, "每满" + item.getMerchandiseModel().getActivityVO().getSatisfyPrice() + "减" + item.getMerchandiseModel().getActivityVO().getCutPrice());
                        }
                    } else {
                        helper.setGone(R.id.manjian, false);
                    }
                    // 折扣价不为空
                    if (item.getMerchandiseModel().getActivityVO().getDiscountPrice() != null) {
                        // imageView3 shows for any discount price, whatever the activity type.
                        helper.setGone(R.id.imageView3, true);
                        // Only activity type 1 shows the struck-through original price. Example:
                        // price 20 with discountPrice 15 shows textView6 as 15 and textView9 as
                        // ¥20 crossed out.
                        if (item.getMerchandiseModel().getActivityVO().getActivityTypeId() == 1) {// 打折活动
                            helper.setGone(R.id.textView9, true);
                            TextView textView = helper.getView(R.id.textView9);
                            textView.setText("¥" + item.getMerchandiseModel().getPrice());
                            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
                            // setFlags replaces the whole flag set, so this call leaves
                            // strike-through together with anti-aliasing in effect.
                            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//去除锯齿
                        } else {
                            helper.setGone(R.id.textView9, false);
                        }
                        helper.setText(R.id.textView6, "" + item.getMerchandiseModel().getActivityVO().getDiscountPrice());
                    } else {
                        helper.setGone(R.id.textView9, false);
                    }
                }

                helper.setText(R.id.textView17, (item.getMerchandiseModel().getSales()) + "位邻居已购买");
                // Made visible first, so a recycled holder that a zero-sales item hid shows again.
                // Only the last else below hides it.
                helper.setGone(R.id.order_num, true);
                // 购买人数大于0时
                if (item.getMerchandiseModel().getSales() >= 5) {

                    // With n sales from 1 to 4, the first n icons in the order imageView4,
                    // imageView5, imageView8, imageView9, imageView10 show, and 5 or more shows
                    // all five. Example: 3 sales shows imageView4, imageView5 and imageView8 and
                    // hides the other two.
                    helper.setGone(R.id.imageView4, true);

                    helper.setGone(R.id.imageView5, true);

                    helper.setGone(R.id.imageView8, true);

                    helper.setGone(R.id.imageView9, true);

                    helper.setGone(R.id.imageView10, true);
                } else if (item.getMerchandiseModel().getSales() >= 4) {

                    helper.setGone(R.id.imageView4, true);

                    helper.setGone(R.id.imageView5, true);

                    helper.setGone(R.id.imageView8, true);

                    helper.setGone(R.id.imageView9, true);

                    helper.setGone(R.id.imageView10, false);
                } else if (item.getMerchandiseModel().getSales() >= 3) {

                    helper.setGone(R.id.imageView4, true);

                    helper.setGone(R.id.imageView5, true);

                    helper.setGone(R.id.imageView8, true);

                    helper.setGone(R.id.imageView9, false);

                    helper.setGone(R.id.imageView10, false);

                } else if (item.getMerchandiseModel().getSales() >= 2) {

                    helper.setGone(R.id.imageView4, true);

                    helper.setGone(R.id.imageView5, true);

                    helper.setGone(R.id.imageView8, false);

                    helper.setGone(R.id.imageView9, false);

                    helper.setGone(R.id.imageView10, false);

                } else if (item.getMerchandiseModel().getSales() >= 1) {

                    helper.setGone(R.id.imageView4, true);

                    helper.setGone(R.id.imageView5, false);

                    helper.setGone(R.id.imageView8, false);

                    helper.setGone(R.id.imageView9, false);

                    helper.setGone(R.id.imageView10, false);
                } else {
                    // Zero or negative sales hide order_num and leave the icon visibilities as
                    // they were.
                    helper.setGone(R.id.order_num, false);
                }
                break;
            case CommodityDetailsModel.COMMODITY_DETAILS_COMMENT:
                helper.setText(R.id.title, item.getComment_count())
                        .setText(R.id.name, item.getComment_name())
                        .setText(R.id.name6, item.getComment_community());

                // Collects the index of each # in the comment text, in order.
                String content = item.getComment_content();
                List<Integer> result = new ArrayList<Integer>();
                for (int i = 0; i < content.length(); i++) {
                    char c = content.charAt(i);
                    if (c == '#') {
                        result.add(i);
                    }
                }

                SpannableString string = new SpannableString(content);
                // 高亮每对 # 之间的话题
                for (int i = 0; i + 1 < result.size(); i += 2) {
                    // Indices are paired in order, first with second and third with fourth.
                    // setSpan's end is exclusive, hence the +1, so the closing # is coloured too.
                    // Example: in a#tag#b the # sit at 1 and 5, so the span covers 1 to 6, the
                    // text #tag#. An unpaired last # stays plain.
                    string.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2294FF")), result.get(i), result.get(i + 1) + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                helper.setText(R.id.talk, string);


                ImageView imageView = helper.getView(R.id.head);
                // The avatar uses requestOptions, so it bypasses both Glide caches and shows
                // head_sculpture if loading fails.
                Glide.with(activity).load(item.getComment_img()).apply(requestOptions).into(imageView);
                // Registers more as a child click, which the adapter's item-child-click listener
                // receives together with the row position.
                helper.addOnClickListener(R.id.more);

                break;
            case CommodityDetailsModel.COMMODITY_DETAILS_DETAILS:
                // A null or empty description removes the des view entirely.
                if (item.getDes() == null || item.getDes().isEmpty()) {
                    helper.setGone(R.id.des, false);
                } else {
                    helper.setGone(R.id.des, true);
                    helper.setText(R.id.des, item.getDes());
                }
                // space and title show only on items flagged as head and are gone on all others.
                if (item.isHead()) {
                    helper.setGone(R.id.space, true);
                    helper.setGone(R.id.title, true);
                } else {
                    helper.setGone(R.id.space, false);
                    helper.setGone(R.id.title, false);
                }
                // The image view shows only when a non-empty url exists; Glide then loads it with
                // default caching.
                if (item.getUrl() == null || item.getUrl().isEmpty()) {
                    helper.setGone(R.id.imageView40, false);
                } else {
                    helper.setGone(R.id.imageView40, true);
                    ImageView img = helper.getView(R.id.imageView40);
                    Glide.with(activity).load(item.getUrl()).into(img);
                }
                break;
        }
    }

    /**
     * Field initializers run when the adapter is constructed, before any convert call, so this is
     * ready although it is declared last. DiskCacheStrategy.NONE with skipMemoryCache(true)
     * fetches the avatar anew on each bind.
     */
    RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.mipmap.head_sculpture);

}
