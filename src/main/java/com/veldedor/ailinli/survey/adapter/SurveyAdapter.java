package com.veldedor.ailinli.survey.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.request.g;
import com.chad.library.b.a.c_2;
import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.survey.model.SurvModel;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.List;

public class SurveyAdapter extends c_2<SurvModel, f> {
    Context context;
    /**
     * One options object is built per adapter and shared by every row.
     */
    g imageOptions = new g().a(h.b).b(true)
            .b(R.mipmap.ic_launcher);

    public SurveyAdapter(Context context, int layoutResId, @Nullable List<SurvModel> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void a(f helper, SurvModel item) {
        // A null item is reported in a toast, and the row's image and title are left as they were.
        if (item != null) {
            d_2.f(context).a(item.getImgUrl()).a(imageOptions).a((ImageView) helper.c(R.id.img));
            helper.a(R.id.title, item.getTitle());
        } else {
            // The class and method come from stack entry 2 of the current thread. The message ends
            // in "_item=null".
            String str = String.format("数据异常：%s_%s_%s=null",
                    Thread.currentThread().getStackTrace()[2].getClassName(),
                    Thread.currentThread().getStackTrace()[2].getMethodName(), "item");
            ToastHelper.showMessage(str, MyApplication.d.get());
        }

    }
}
