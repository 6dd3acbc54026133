/*
 * Binds two row kinds of a nearby-offers list from LifeServiceModel items, mapping the model's
 * generic fields straight onto views. A top row shows a shop's name, time, content, address and
 * distance with three icons, and reports taps on the phone and address icons as child clicks. A
 * discount row shows two text fields and two images. Any other view type is left unbound.
 */
package com.veldedor.ailinli.adapter4;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.online_retailers.model.LifeServiceModel;

import java.util.List;

/**
 * Describe: ${周边优惠适配器}
 **/

public class PeripheryDiscountAdapter extends BaseMultiItemQuickAdapter<LifeServiceModel, BaseViewHolder> {


    public PeripheryDiscountAdapter(List<LifeServiceModel> data) {
        super(data);
        addItemType(LifeServiceModel.PERIPHERY_DISCOUNT_TOP, R.layout.activity_periphery_discount_item_content);
        addItemType(LifeServiceModel.PERIPHERY_DISCOUNT_DISCOUNT, R.layout.activity_periphery_discount_item_discount);
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeServiceModel item) {
        // Fields are reused by position here: strTv1 is the address and strTv2 the distance.
        if (helper.getItemViewType() == LifeServiceModel.PERIPHERY_DISCOUNT_TOP) {
            helper.setText(R.id.item_shop_name, item.getStrTitle())
                    .setText(R.id.item_time, item.getStrTime())
                    .setText(R.id.item_content, item.getStrContent())
                    .setText(R.id.item_address, item.getStrTv1())
                    .setText(R.id.item_distance, item.getStrTv2())
                    .setImageResource(R.id.item_img_phone, item.getIntIngRes())
                    .setImageResource(R.id.item_img_location, item.getIntImgRes1())
                    .setImageResource(R.id.item_img_address, item.getIntImgRes2())
                    .addOnClickListener(R.id.item_img_phone)
                    .addOnClickListener(R.id.item_img_address);

        } else if (helper.getItemViewType() == LifeServiceModel.PERIPHERY_DISCOUNT_DISCOUNT) {
            helper.setText(R.id.item_tv1, item.getStrTv1())
                    .setText(R.id.item_tv2, item.getStrTv2())
                    .setImageResource(R.id.item_img_img1, item.getIntImgRes1())
                    .setImageResource(R.id.item_img_img2, item.getIntImgRes2());
        }

    }
}
