/*
 * Binds a shopping cart list made of ShopCardUIModel rows: a shop header, one row per cart item,
 * and a footer with the totals. convert switches on the view type registered in the constructor.
 * Item rows show the current or discounted price, a full-reduction label and the first product
 * image, and report taps on their controls as child clicks. The footer reads totals from the
 * item's price object rather than summing the rows.
 */
package com.veldedor.ailinli.adapter4;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group_buy.model.ShopCardUIModel;

import java.util.List;

/**
 * Describe: ${购物车适配器}
 **/

public class ShopCartAdapter extends BaseMultiItemQuickAdapter<ShopCardUIModel, BaseViewHolder> {

    /**
     * Host Activity passed to Glide.with, so image loads follow its lifecycle.
     */
    private Activity activity;
    public ShopCartAdapter(List<ShopCardUIModel> data, Activity activity) {
        super(data);
        addItemType(ShopCardUIModel.TOP, R.layout.shopping_car_top);
        addItemType(ShopCardUIModel.MID, R.layout.shopping_car_mid2);
        addItemType(ShopCardUIModel.BOT, R.layout.shopping_car_bot2);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCardUIModel item) {
        switch (helper.getItemViewType()) {
            case ShopCardUIModel.TOP:
                helper.setText(R.id.name, item.getShopName());
                helper.addOnClickListener(R.id.choudan);
                helper.addOnClickListener(R.id.all);
                // all and huodong always end up gone here, even though all still gets a click
                // listener.
                helper.setGone(R.id.all, false);
                helper.setGone(R.id.huodong, false);
                break;
            case ShopCardUIModel.MID:// 购物车内数据
                // imageView14, imageView15, imageView12 and delet go to the adapter's child-click
                // listener, which tells them apart by view id.
                helper.addOnClickListener(R.id.imageView14);
                helper.addOnClickListener(R.id.imageView15);
                helper.addOnClickListener(R.id.imageView12);
                helper.addOnClickListener(R.id.delet);// 删除

                // Every view below depends on merchandiseVO, so without it the row is left as it
                // was.
                if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO() != null) {
                    helper.setText(R.id.textView27, item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getTradeName()); // 商品名称
                    helper.setText(R.id.textView4, item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getSubtitle());// 子标题
                    // The quantity is shown with an x prefix, for example x3.
                    helper.setText(R.id.textView32, "x"+item.getCurrentShoppingCartMerchandise().getMerchandiseNum());// 商品所选数量
                    // The list price comes first and is replaced just below when a discount
                    // exists. Example: price 20 with discountPrice 15 shows 15 here and ¥20 struck
                    // through in textView9.
                    helper.setText(R.id.textView30, "" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getPrice());
                    if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO() != null) {
                        if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getDiscountPrice() != null) {
                            helper.setText(R.id.textView30, "" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getDiscountPrice());
                            helper.setGone(R.id.textView9, true);
                            TextView textView = helper.getView(R.id.textView9);
                            textView.setText("¥" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getPrice());
                            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
                            // setFlags replaces the whole flag set, so this call leaves
                            // strike-through together with anti-aliasing.
                            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//去除锯齿
                        } else {
                            helper.setGone(R.id.textView9, false);
                        }
                        // Example: satisfyPrice 100 and cutPrice 10 give 满100减10 for onlyOneTime
                        // null or 1, and 每满100减10 for 2.
                        if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getSatisfyPrice() != null && item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getCutPrice() != null) {
                            helper.setGone(R.id.manjian, true);
                            if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getOnlyOneTime() == null || item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getOnlyOneTime() == 1) {// 只参与一次活动
                                helper.setText(R.id.manjian, "满" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getSatisfyPrice() + "减" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getCutPrice());
                            } else if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getOnlyOneTime() == 2) {// 参与多次活动
                                helper.setText(R.id.manjian, "每满" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getSatisfyPrice() + "减" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getCutPrice());
                            }
                        } else {
                            helper.setGone(R.id.manjian, false);
                        }
                    } else {
                        // With no activity both promotion views are removed.
                        helper.setGone(R.id.manjian, false);
                        helper.setGone(R.id.textView9, false);
                    }
                    if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getImgUrl() != null) {
                        // imgUrl holds comma-separated URLs and only the first is loaded. Example:
                        // a.jpg,b.jpg loads a.jpg.
                        String[] strings = item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getImgUrl().split(",");
                        ImageView imageView = helper.getView(R.id.imageView13);
                        Glide.with(activity).load(strings[0]).apply(requestOptions).into(imageView);// 商品图片
                    }
                }
                break;
            case ShopCardUIModel.BOT:
                // heji and textView50 both show the same total.
                helper.setText(R.id.heji, "" + item.getMerchandisePriceVO().getTotalPrice());// 合计多少钱
                helper.setText(R.id.textView50, "" + item.getMerchandisePriceVO().getTotalPrice());// 合计多少钱
                helper.setText(R.id.textView39, "共" + item.getCurrentShoppingCartMerchandise().getMerchandiseNum() + "件");

                // The cut-price row shows only when allCutPrice has entries. Its amount comes from
                // the price object, not from that list.
                if (item.getAllCutPrice() != null && item.getAllCutPrice().size() > 0) {
                    helper.setGone(R.id.manjianlinearlayout, true);
                    helper.setText(R.id.jian, "" + item.getMerchandisePriceVO().getCutPrice());
                } else {
                    helper.setGone(R.id.manjianlinearlayout, false);
                }

                break;
        }
    }
    /**
     * Skips the disk cache but keeps the memory cache, and shows head_sculpture when the product
     * image fails to load.
     */
    RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).error(R.mipmap.head_sculpture);
}
