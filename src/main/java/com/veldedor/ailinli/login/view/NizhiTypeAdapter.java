/*
 * Binds NizhiTypeBean items into rows whose image is enlarged for one selected position.
 * setSelectedPosition stores the index and rebinds every row, so convert resizes the old and the
 * new selection together.
 */
package com.veldedor.ailinli.login.view;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.NizhiTypeBean;

import java.util.List;

public class NizhiTypeAdapter extends BaseQuickAdapter<NizhiTypeBean, BaseViewHolder> {
    /**
     * Adapter position of the enlarged item; the first row is selected until setSelectedPosition
     * is called.
     */
    int selectedPosition = 0; // 当前选中的位置
    Activity activity;
    public NizhiTypeAdapter(int layoutResId, @Nullable List<NizhiTypeBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    private int pxToDp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    @Override
    protected void convert(BaseViewHolder helper, NizhiTypeBean item) {
        ViewGroup.LayoutParams layoutParams = ((ImageView) helper.getView(R.id.imageView321)).getLayoutParams();
        // Sizes are raw pixels written into the layout params: 220 by 220 for the selected row and
        // 190 by 190 for all others. Both branches set a size, so a recycled row is always reset.
        if (helper.getAdapterPosition() == selectedPosition) {
            layoutParams.width = 220;
            layoutParams.height = 220;
        }else {
            layoutParams.width = 190;
            layoutParams.height = 190;
        }
        ((ImageView) helper.getView(R.id.imageView321)).setLayoutParams(layoutParams);

        helper.setText(R.id.textView41, item.getName());
        // A null or empty image URL leaves the image view unloaded.
        if (item.getImageUrl() != null && !item.getImageUrl().isEmpty()){
            com.bumptech.glide.Glide.with(activity).load(item.getImageUrl()).into(((ImageView) helper.getView(R.id.imageView321)));
        }

    }
}
