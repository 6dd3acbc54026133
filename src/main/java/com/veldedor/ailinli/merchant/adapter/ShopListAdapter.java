/*
 * Binds each nearby shop to one of two card layouts chosen by its item type, showing logo, name,
 * address and an optional label, and builds a nested product list inside the card. On every bind
 * it creates a fresh MerchandiseAdapter over the shop's products, stacks them vertically when
 * there is exactly one and lays them out horizontally otherwise, and opens a product's link on
 * tap. The SpaceItemDecoration passed in is shared by every nested list.
 */
package com.veldedor.ailinli.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.merchant.model.ShopDetailModel;
import com.veldedor.ailinli.zdview.RoundImageView;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.veldedor.ailinli.merchant.adapter
 * @ClassName: ShopListAdapter
 * @Description: 附近店铺列表适配器
 */
public class ShopListAdapter extends BaseMultiItemQuickAdapter<ShopDetailModel, BaseViewHolder> {

    private Context context;

    private SpaceItemDecoration itemDecoration;

    public ShopListAdapter(List<ShopDetailModel> data, Context context, SpaceItemDecoration itemDecoration) {
        super(data);
        // Types 0 and 1 select these card layouts; each ShopDetailModel reports its own type, as
        // BaseMultiItemQuickAdapter requires.
        addItemType(0, R.layout.fragment_periphery_shop_horizontally_one);

        addItemType(1, R.layout.fragment_periphery_shop_horizontally);

        this.context = context;

        this.itemDecoration = itemDecoration;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopDetailModel shop) {
        //商家图片
        RoundImageView shopImg = helper.getView(R.id.horizontally_shop_img);
        if (shop.getShopLogoUrl() != null) {
            Glide.with(context)
                    .load(shop.getShopLogoUrl())
                    .into(shopImg);
        } else {
            // Rows are recycled, so without clearing, a shop with no logo would keep the previous
            // shop's image.
            Glide.with(context).clear(shopImg);
        }
        // Clicks on the "more" view go to this adapter's item-child click listener, not to the row
        // click.
        helper.addOnClickListener(R.id.more);
        //商家名称
        TextView shopName = helper.getView(R.id.horizontally_shop_shopName);
        shopName.setText(shop.getShopName());
        //商家地址
        TextView shopAddress = helper.getView(R.id.horizontally_shop_address);
        shopAddress.setText(shop.getShopAddress());
        //商家标签
        if(shop.getShopLable()!=null&&!shop.getShopLable().isEmpty()){
            TextView shopType = helper.getView(R.id.horizontally_shop_shopType);
            shopType.setText(shop.getShopLable());
            // setGone with true shows the label. The else branch hides it, so a recycled row does
            // not keep another shop's label.
            helper.setGone(R.id.horizontally_shop_shopType,true);
        }else{
            helper.setGone(R.id.horizontally_shop_shopType,false);
        }
        //店铺商品适配
        RecyclerView mCommodityRV = helper.getView(R.id.horizontally_shop_recyclerView);
        mCommodityRV.setHasFixedSize(true);
        mCommodityRV.setNestedScrollingEnabled(false);
        mCommodityRV.setItemViewCacheSize(200);
        mCommodityRV.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        //通用适配器
        BaseQuickAdapter mCommodityAdapter;
        //店铺商品布局管理器
        LinearLayoutManager mCommodityManager = new LinearLayoutManager(context);
        if (shop.getMerchandiseVOList() == null) {
            // Replaces a null list on the model itself, so later reads, including the click
            // handler below, get an empty list.
            shop.setMerchandiseVOList(new ArrayList<>());
        }
        // Example: one product uses the vertical item layout and a vertical manager, while zero or
        // three products use the horizontal ones.
        if (shop.getMerchandiseVOList().size() == 1) {  //只有一件商品时纵向排列
            mCommodityAdapter = new MerchandiseAdapter(R.layout.fragment_periphery_shop_vertical_item, shop.getMerchandiseVOList(), context);
            mCommodityManager.setOrientation(LinearLayoutManager.VERTICAL);
        } else {
            mCommodityAdapter = new MerchandiseAdapter(R.layout.fragment_periphery_shop_horizontal_item, shop.getMerchandiseVOList(), context);
            mCommodityManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }
        //商品适配器绑定到布局中
        mCommodityRV.setAdapter(mCommodityAdapter);
        mCommodityAdapter.bindToRecyclerView(mCommodityRV);

        mCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter was built over, so it maps straight
                // to the tapped product.
                MyApplication.openLink(shop.getMerchandiseVOList().get(position).getLink());
            }
        });
        //商品布局管理器绑定到布局中
        mCommodityRV.setLayoutManager(mCommodityManager);
        // Removing first leaves exactly one copy of the shared decoration on a recycled
        // RecyclerView. Adding alone would stack the spacing on every rebind.
        mCommodityRV.removeItemDecoration(itemDecoration);
        mCommodityRV.addItemDecoration(itemDecoration);
    }
}
