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
     * Cart adapter. Type 0 is a shop header, 2 is a cart item and 3 is the shop's total row.
     */
    private Activity activity;
    public ShopCartAdapter(List<ShopCardUIModel> data, Activity activity) {
        super(data);
        addItemType(0, R.layout.shopping_car_top);
        addItemType(2, R.layout.shopping_car_mid2);
        addItemType(3, R.layout.shopping_car_bot2);
        this.activity=activity;
    }

    @Override
    protected void a(BaseViewHolder helper, ShopCardUIModel item) {
        switch (helper.getItemViewType()) {
            // R.id.all gets a listener-style call and is then written false in the same pass, as
            // is huodong.
            case 0:
                helper.a(R.id.name, item.getShopName());
                helper.a(R.id.choudan);
                helper.a(R.id.all);
                helper.b(R.id.all, false);
                helper.b(R.id.huodong, false);
                break;
            case 2:// 购物车内数据
                helper.a(R.id.imageView14);
                helper.a(R.id.imageView15);
                helper.a(R.id.imageView12);
                helper.a(R.id.delet);// 删除

                // When merchandiseVO is null, nothing in the item row is written.
                if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO() != null) {
                    helper.a(R.id.textView27, item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getTradeName()); // 商品名称
                    helper.a(R.id.textView4, item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getSubtitle());// 子标题
                    // For example, a quantity of 3 gives "x3".
                    helper.a(R.id.textView32, "x"+item.getCurrentShoppingCartMerchandise().getMerchandiseNum());// 商品所选数量
                    // The plain price is written first so that a discount price can overwrite it
                    // below.
                    helper.a(R.id.textView30, "" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getPrice());
                    if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO() != null) {
                        if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getDiscountPrice() != null) {
                            helper.a(R.id.textView30, "" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getDiscountPrice());
                            TextView textView = helper.c(R.id.textView9);
                            textView.setText("¥" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getPrice());
                            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
                            // setFlags replaces all flags, so the end result is strike-through
                            // plus anti-aliasing.
                            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//去除锯齿
                        } else {
                            helper.b(R.id.textView9, false);
                        }
                        // Same rule as the detail page: both the threshold and the cut must be
                        // non-null, and a null onlyOneTime means a single reduction.
                        if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getSatisfyPrice() != null && item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getCutPrice() != null) {
                            helper.b(R.id.manjian, true);
                            if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getOnlyOneTime() == null || item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getOnlyOneTime() == 1) {// 只参与一次活动
                                helper.a(R.id.manjian, "满" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getSatisfyPrice() + "减" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getCutPrice());
                            } else if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getOnlyOneTime() == 2) {// 参与多次活动
                                helper.a(R.id.manjian, "每满" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getSatisfyPrice() + "减" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getCutPrice());
                            }
                        } else {
                            helper.b(R.id.manjian, false);
                        }
                    } else {
                        // With no activity, both manjian and textView9 get false.
                        helper.b(R.id.manjian, false);
                        helper.b(R.id.textView9, false);
                    }
                    if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getImgUrl() != null) {
                        // imgUrl holds comma-separated URLs and only the first is loaded. For
                        // example, "a.jpg,b.jpg" loads "a.jpg".
                        String[] strings = item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getImgUrl().split(",");
                        ImageView imageView = helper.c(R.id.imageView13);
                        Glide.a(activity).a(strings[0]).a(requestOptions).a(imageView);// 商品图片
                    }
                }
                break;
            case 3:
                helper.a(R.id.heji, "" + item.getMerchandisePriceVO().getTotalPrice());// 合计多少钱
                // heji and textView50 both receive the same total.
                helper.a(R.id.textView50, "" + item.getMerchandisePriceVO().getTotalPrice());// 合计多少钱
                // For example, a count of 3 gives "共3件".
                helper.a(R.id.textView39, "共" + item.getCurrentShoppingCartMerchandise().getMerchandiseNum() + "件");

                // The list only decides visibility. The amount shown comes from
                // merchandisePriceVO, not from the list.
                if (item.getAllCutPrice() != null && item.getAllCutPrice().size() > 0) {
                    helper.b(R.id.manjianlinearlayout, true);
                    helper.a(R.id.jian, "" + item.getMerchandisePriceVO().getCutPrice());
                } else {
                    helper.b(R.id.manjianlinearlayout, false);
                }

                break;
        }
    }
    /**
     * This differs from the detail adapter's options only in the boolean argument.
     */
    RequestOptions requestOptions = new RequestOptions().a(DiskCacheStrategy.b).b(false).b(R.mipmap.head_sculpture);
}
