/*
 * Renders a shopping cart as a flat list of three row kinds, a shop header, a merchandise line and
 * a per-shop total, each with its own layout. convert switches on the row's view type and fills it
 * from the ShopCardUIModel: shop name, check state and discount texts for headers, product
 * details, price and promotion for items, and total and cut price for footers. Buttons are only
 * registered as child click listeners, so the hosting screen handles their taps through the
 * adapter's child click callback. One Glide option set, with no disk cache and an error image, is
 * shared by every item image.
 */
package com.veldedor.ailinli.service.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group_buy.model.ShopCardUIModel;

import java.util.List;

public class ShopCartAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ShopCardUIModel, BaseViewHolder> {

    /**
     * Used as the Glide context when item images are loaded.
     */
    private Activity activity;
    /**
     * Shared by all rows: disk caching is off, memory caching stays on, and head_sculpture is
     * shown when a load fails.
     */
    RequestOptions glideOptions=new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(false).error(R.mipmap.head_sculpture);

    public ShopCartAdapter(List<ShopCardUIModel> data, Activity activity) {
        super(data);

        // Each row type constant is tied to its layout here, and convert's switch fills only these
        // three types.
        addItemType(ShopCardUIModel.TOP, R.layout.shopping_car_top);
        addItemType(ShopCardUIModel.MID, R.layout.shopping_car_mid);
        addItemType(ShopCardUIModel.BOT, R.layout.shopping_car_bot);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCardUIModel item) {
        // In this BaseViewHolder, setGone with true makes a view visible and with false sets it
        // GONE.
        switch (helper.getItemViewType()) {
            case ShopCardUIModel.TOP: //顶部：店铺

                helper.setText(R.id.name,item.getShopName()).addOnClickListener(R.id.choudan).addOnClickListener(R.id.all);
                // The round check icon follows the header's own checked flag.
                if(item.isChecked()){
                    helper.setImageResource(R.id.ch,R.drawable.oval_click);
                }else {
                    helper.setImageResource(R.id.ch,R.drawable.oval);
                }
                // Shop-wide discount texts are joined with a newline between entries and none
                // after the last, so ["A","B","C"] reads A, B and C on three lines; a null or
                // empty list hides the whole activity block.
                if(item.getAllCutPrice()!=null&&item.getAllCutPrice().size()>0){
                    helper.setGone(R.id.huodong,true);
                    String s="";
                    for (int i=0;i<item.getAllCutPrice().size();i++){
                        if(i==item.getAllCutPrice().size()-1){
                            s=s+item.getAllCutPrice().get(i);
                        }else {
                            s=s+item.getAllCutPrice().get(i)+"\n";
                        }
                    }
                    helper.setText(R.id.bendianhuodong,s);
                }else {
                    helper.setGone(R.id.huodong,false);
                }

                   break;

            case ShopCardUIModel.MID: //中间：商品

                // The delete button is clickable on every item row, even one that cannot be
                // bought.
                helper.addOnClickListener(R.id.delet);

                // When the merchandise VO is null, none of the text, icon or image setters below
                // run for this row.
                if(item.getCurrentShoppingCartMerchandise().getMerchandiseVO()!=null){
                    helper.setText(R.id.textView27,item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getTradeName())
                            .setText(R.id.textView4,item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getSubtitle());
                    helper.setText(R.id.textView32,item.getCurrentShoppingCartMerchandise().getMerchandiseNum()+"");
                    // The item shows as checked only when its flag is set and it is on shelf
                    // (value 1) with a non-null valid field, so an off-shelf item shows unchecked
                    // even if its flag is set.
                    if(item.isChecked()&&item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getMerchandiseOnShelf()==1&&item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getValid()!=null){
                        helper.setImageResource(R.id.imageView12,R.drawable.oval_click);
                    }else {
                        helper.setImageResource(R.id.imageView12,R.drawable.oval);
                    }

                    // Same sellable test as above: sellable rows hide the val notice and get click
                    // listeners on imageView12, imageView14 and imageView15, while other rows show
                    // the notice and get none of them.
                    if(item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getMerchandiseOnShelf()==1&&item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getValid()!=null){
                        helper.setGone(R.id.val,false);
                        helper.addOnClickListener(R.id.imageView12);
                        helper.addOnClickListener(R.id.imageView14);
                        helper.addOnClickListener(R.id.imageView15);
                    }else {
                        helper.setGone(R.id.val,true);
                    }



                    if(item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getTradeName().equals("木耳")){
                        Log.e("rrrr","rrrr");
                    }


                    // The list price is shown first and is replaced below by the discount price
                    // when the activity has one.
                    helper.setText(R.id.textView30,"" + item.getCurrentShoppingCartMerchandise()
                            .getMerchandiseVO().getPrice());
                    if(item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO()!=null){
                        // For example, price 20 with discount price 15 puts 15 in the price field
                        // and a struck-through ¥20 in textView9.
                        if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO().getDiscountPrice() != null) {
                            helper.setGone(R.id.textView9, true);
                            helper.setText(R.id.textView30,"" + item.getCurrentShoppingCartMerchandise()
                                    .getMerchandiseVO().getActivityVO().getDiscountPrice());
                            //textView9
                            TextView textView9 = helper.getView(R.id.textView9);
                            textView9.setText("¥" + item.getCurrentShoppingCartMerchandise()
                                    .getMerchandiseVO().getPrice());
                            textView9.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间画横线
                            // This call replaces the flags set on the line above, leaving
                            // strike-through plus anti-aliasing.
                            textView9.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间画横线并抗锯齿
                        } else {
                            helper.setGone(R.id.textView9, false);
                        }


                        // The threshold label is shown only when both satisfyPrice and cutPrice
                        // are present.
                        if (item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getActivityVO()
                                .getSatisfyPrice() != null && item.getCurrentShoppingCartMerchandise()
                                .getMerchandiseVO().getActivityVO().getCutPrice() != null) {
                            helper.setGone(R.id.manjian,true);
                            // onlyOneTime null or 1 gives the 满X减Y form, for example 满100减20 for
                            // satisfy 100 and cut 20; 2 gives the repeating 每满X减Y form; any other
                            // value leaves the label's text unchanged while it stays visible.
                            if( item.getCurrentShoppingCartMerchandise()
                                    .getMerchandiseVO().getActivityVO().getOnlyOneTime()!=null&&item.getCurrentShoppingCartMerchandise()
                                    .getMerchandiseVO().getActivityVO().getOnlyOneTime()!=1){
                                if(item.getCurrentShoppingCartMerchandise()
                                        .getMerchandiseVO().getActivityVO().getOnlyOneTime()==2){
                                    helper.setText(R.id.manjian, "每满" + item.getCurrentShoppingCartMerchandise()
                                            .getMerchandiseVO().getActivityVO().getSatisfyPrice() + "减" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO()
                                            .getActivityVO().getCutPrice());
                                }
                            }else {
                                helper.setText(R.id.manjian, "满" + item.getCurrentShoppingCartMerchandise()
                                        .getMerchandiseVO().getActivityVO().getSatisfyPrice() + "减" + item.getCurrentShoppingCartMerchandise().getMerchandiseVO()
                                        .getActivityVO().getCutPrice());
                            }

                        } else {
                            helper.setGone(R.id.manjian, false);
                        }
                    }else {
                        // Without an activity VO, neither the threshold label nor the
                        // struck-through original price is shown.
                        helper.setGone(R.id.manjian, false);
                        helper.setGone(R.id.textView9, false);
                    }

                    // imgUrl may hold several comma-separated URLs and only the first is loaded,
                    // for example a.jpg from a.jpg,b.jpg.
                    if(item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getImgUrl()!=null){
                        String[] urls = item.getCurrentShoppingCartMerchandise().getMerchandiseVO().getImgUrl().split(",");
                        com.bumptech.glide.Glide.with(activity).load(urls[0]).apply(glideOptions)
                                .into((ImageView) helper.getView(R.id.imageView13));

                    }
                }

                break;
            case ShopCardUIModel.BOT: //底部：合计
                // The footer reads the shop total from its price VO, so that VO must be non-null
                // on footer rows.
                helper.setText(R.id.heji,""+ item.getMerchandisePriceVO().getTotalPrice());
                // The cut-amount row is shown only when this row's shop discount list is
                // non-empty, the same test the header uses.
                if(item.getAllCutPrice()!=null&&item.getAllCutPrice().size()>0) {


                    helper.setGone(R.id.manjianlinearlayout,true);
                    helper.setText(R.id.jian,""+ item.getMerchandisePriceVO().getCutPrice());

                }else {
                    helper.setGone(R.id.manjianlinearlayout,false);
                }

                break;
        }
    }
}
