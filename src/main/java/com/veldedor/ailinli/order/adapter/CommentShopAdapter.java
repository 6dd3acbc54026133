/*
 * Binds each CommentshopItemModel into a row of the given layout. The row shows the merchandise
 * name and a zan/cai icon pair whose images follow the item's level. Taps on either icon go to the
 * adapter's child-click listener.
 */
package com.veldedor.ailinli.order.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group_buy.model.CommentshopItemModel;

import java.util.List;

/**
 * 评论适配器
 */
public class CommentShopAdapter extends BaseQuickAdapter<CommentshopItemModel, BaseViewHolder> {

    private Activity activity;

    public CommentShopAdapter(int layoutResId, @Nullable List<CommentshopItemModel> data,Activity activity) {
        super(layoutResId, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentshopItemModel item) {
        helper.setText(R.id.name, item.getMerchandiseName());
        // Registering both icons sends their taps to the adapter's OnItemChildClickListener
        // instead of the row click.
        helper.addOnClickListener(R.id.cai);
        helper.addOnClickListener(R.id.zan);
        // Level 1 shows zan in blue, 2 leaves both icons gray, and 3 shows cai in blue. Any other
        // value keeps the icons a recycled row already had.
        if(item.getLevel() == 1){
            helper.setImageResource(R.id.zan,R.mipmap.zan_blue);
            helper.setImageResource(R.id.cai,R.mipmap.cha_gray);
        }
        else if(item.getLevel() == 2){
            helper.setImageResource(R.id.zan,R.mipmap.zan_gray);
            helper.setImageResource(R.id.cai,R.mipmap.cha_gray);
        }
        else if(item.getLevel() == 3){
            helper.setImageResource(R.id.zan,R.mipmap.zan_gray);
            helper.setImageResource(R.id.cai,R.mipmap.cha_blue);
        }
    }
}
