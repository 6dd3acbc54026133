package com.veldedor.ailinli.vehicle.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.b.a.c_2;
import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.vehicle_manage.model.BillDetailsModel;

import java.util.List;

/*
    账单详情适配器
 */
public class BillDetailsAdapter extends c_2<BillDetailsModel, f> {
    public BillDetailsAdapter(int layoutResId, @Nullable List<BillDetailsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(f helper, BillDetailsModel item) {
        if(item != null) {
            TextView title = helper.c(R.id.title);
            TextView time = helper.c(R.id.content);
            title.setText(item.getTitle());
            time.setText(item.getContent());

        }else{
            ToastHelper.showMessage("PLBillDetailsAdapter_convert_BillDetailsModel=null",
                    MyApplication.d.get());
        }
    }
}
