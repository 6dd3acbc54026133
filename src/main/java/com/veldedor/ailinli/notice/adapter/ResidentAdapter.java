/*
 * Binds YeZhuModel entries to rows of the layout passed in: for each row the base adapter calls
 * convert, which writes the item's name into the name view and its personnels text into the zhiwu
 * view.
 */
package com.veldedor.ailinli.notice.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.notice.model.YeZhuModel;

import java.util.List;

public class ResidentAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<YeZhuModel, BaseViewHolder> {


    com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true);

    private Activity activity;

    /**
     * The layout must contain the name and zhiwu ids that convert writes to.
     */
    public ResidentAdapter(Activity activity, int layoutResId, @Nullable List<YeZhuModel> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, YeZhuModel item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.zhiwu, item.getPersonnels());
    }
}
