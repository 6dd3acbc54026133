/*
 * Shows each survey entry as an image loaded with Glide from its URL plus its title, in the layout
 * passed to the constructor; a null entry shows a toast instead of filling the row.
 */
package com.veldedor.ailinli.survey.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.survey.model.SurvModel;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.List;

public class SurveyAdapter extends BaseQuickAdapter<SurvModel, BaseViewHolder> {
    Context context;
    /**
     * Both caches are off, so every bind fetches the image again, and a failed load shows the
     * launcher icon.
     */
    RequestOptions imageOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            .error(R.mipmap.ic_launcher);

    public SurveyAdapter(Context context, int layoutResId, @Nullable List<SurvModel> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SurvModel item) {
        if (item != null) {
            Glide.with(context).load(item.getImgUrl()).apply(imageOptions).into((ImageView) helper.getView(R.id.img));
            helper.setText(R.id.title, item.getTitle());
        } else {
            // The message names the class and method of a stack frame and the null field, and is
            // shown over the activity MyApplication currently holds.
            String message = String.format("数据异常：%s_%s_%s=null",
                    Thread.currentThread().getStackTrace()[2].getClassName(),
                    Thread.currentThread().getStackTrace()[2].getMethodName(), "item");
            ToastHelper.showMessage(message, MyApplication.currentActivity.get());
        }

    }
}
