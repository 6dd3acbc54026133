/*
 * Binds address rows by comparing ids with the one CommunityItem given at construction, so the
 * list items need no selection flag of their own. The matching row gets a visible check image and
 * a tinted background, and every other row gets a white one. A null row item is reported in a
 * toast instead of being bound.
 */
package com.veldedor.ailinli.community.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.List;

public class SelectedAddressAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CommunityItem, BaseViewHolder> {

    /**
     * The single item to mark; when it is null, no row is marked.
     */
    CommunityItem selectedItem = null;

    public SelectedAddressAdapter(int layoutResId, @Nullable List<CommunityItem> data,CommunityItem selectedItem) {
        super(layoutResId, data);
        this.selectedItem = selectedItem;

    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityItem item) {

        if(item!=null){
            if(selectedItem!=null&&selectedItem.getId()==item.getId()){
                helper.setVisible(R.id.add_address_item_img,true);
                helper.setBackgroundColor(R.id.background, Color.parseColor("#1a2294FF"));
            }else {
                helper.setVisible(R.id.add_address_item_img,false);
                helper.setBackgroundColor(R.id.background,Color.parseColor("#ffffff"));
            }
            helper.setText(R.id.add_address_item_title,item.getName());
        }else{
            // The toast names the class and method of the frame at index 2 of this thread's stack
            // trace, plus the field "item". None of the row's views are set in this case.
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null",Thread.currentThread().getStackTrace()[2].getClassName(),Thread.currentThread().getStackTrace()[2].getMethodName(),"item"),MyApplication.currentActivity.get());
        }
    }
}
