/*
 * Fills one product row: the first image URL goes to Glide, then name, price and a fixed
 * per-portion unit are set, and sales are shown only when the row layout has a view for them. The
 * caller picks the layout, so the same adapter serves both the horizontal and the vertical product
 * rows that ShopListAdapter builds.
 */
package com.veldedor.ailinli.merchant.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.merchant.model.ShopDetailModel;
import com.veldedor.ailinli.zdview.RoundImageView;

import java.util.List;

/**
* @Package: com.veldedor.ailinli.merchant.adapter
* @ClassName: MerchandiseAdapter
* @Description: 附近店铺商品列表适配器
*/
public class MerchandiseAdapter extends BaseQuickAdapter<ShopDetailModel.MerchandiseVOListBean, BaseViewHolder> {

    /**
     * Owner of every Glide load this adapter starts.
     */
    private Context context;

    public MerchandiseAdapter(int layoutResId, List<ShopDetailModel.MerchandiseVOListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailModel.MerchandiseVOListBean item) {
        //商品图片
        RoundImageView commodityIV = helper.getView(R.id.commodity_img);
        if(item.getImgUrl()!=null){
            // imgUrl holds comma-separated URLs and only the first is shown, e.g. "a.jpg,b.jpg"
            // loads "a.jpg".
            String[] images = item.getImgUrl().split(",");
            Glide.with(context)
                    .load(images[0])
                    .into(commodityIV);
        }
        //商品名
        TextView commodityNameTV = helper.getView(R.id.commodity_name);
        commodityNameTV.setText(item.getTradeName());
        //商品价格
        TextView commodityTV = helper.getView(R.id.commodity_price);
        // Price must be non-null here, since toString() is called on it directly.
        commodityTV.setText(item.getPrice().toString());

        TextView unit = helper.getView(R.id.commodity_unit);
        unit.setText("/份");

        // getView returns null when the inflated layout lacks this id, so rows whose layout has no
        // sales view skip this step.
        if(helper.getView(R.id.vertical_shop_num)!=null){
            TextView numTV = helper.getView(R.id.vertical_shop_num);
            // Prefixing "" turns the sales value into text, so setText always receives a
            // CharSequence.
            numTV.setText(""+item.getSales());
        }
    }
}
