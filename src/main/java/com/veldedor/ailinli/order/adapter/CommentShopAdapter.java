package com.veldedor.ailinli.order.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.b.a.c_2;
import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group_buy.model.CommentshopItemModel;

import java.util.List;

/**
 * 评论适配器
 */
public class CommentShopAdapter extends c_2<CommentshopItemModel, f> {

    private Activity activity;

    public CommentShopAdapter(int layoutResId, @Nullable List<CommentshopItemModel> data,Activity activity) {
        super(layoutResId, data);
        this.activity=activity;
    }

    @Override
    protected void a(f helper, CommentshopItemModel item) {
        helper.a(R.id.name, item.getMerchandiseName());
        helper.a(R.id.cai);
        helper.a(R.id.zan);
        // Level 1 uses the blue zan image, level 3 the blue cha image, and level 2 gray for both.
        // Any other level sets neither image, so the row keeps whatever images it already had.
        if(item.getLevel() == 1){
            helper.c(R.id.zan,R.mipmap.zan_blue);
            helper.c(R.id.cai,R.mipmap.cha_gray);
        }
        else if(item.getLevel() == 2){
            helper.c(R.id.zan,R.mipmap.zan_gray);
            helper.c(R.id.cai,R.mipmap.cha_gray);
        }
        else if(item.getLevel() == 3){
            helper.c(R.id.zan,R.mipmap.zan_gray);
            helper.c(R.id.cai,R.mipmap.cha_blue);
        }
    }
}
