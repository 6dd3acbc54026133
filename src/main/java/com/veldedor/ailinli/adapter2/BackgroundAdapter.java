/*
 * Binds each BackgoundModel to a row: the image at getImageUrl() is loaded into image1 through
 * Glide, tied to the given activity, and the img view is shown only for items whose status flag is
 * true.
 */
package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.me.model.BackgoundModel;

import java.util.List;

public class BackgroundAdapter extends BaseQuickAdapter<BackgoundModel, BaseViewHolder> {

    Activity activity;

    public BackgroundAdapter(Activity activity,int layoutResId, @Nullable List<BackgoundModel> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BackgoundModel item) {
        Glide.with(activity).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.image1));

        // setGone(id, true) makes the view visible and setGone(id, false) makes it gone, so both
        // branches are needed: a recycled row always has img reset for the item now bound.
        if (item.isStatus()){
            helper.setGone(R.id.img,true);
        }else {
            helper.setGone(R.id.img,false);
        }

    }

    public interface EditorActionListener {
        boolean onEditorAction(TextView v, int actionId, KeyEvent event, int index);
    }

    private EditorActionListener editorActionListener;

    public void setEditorActionListener(EditorActionListener ed){
        editorActionListener = ed;
    }

}
