/*
 * Shows each string in the list as a thumbnail in image1, loading it with Glide after appending a
 * query that asks for a resize to width 400.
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

import java.util.List;

public class ThumbnailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Activity activity;

    public ThumbnailAdapter(Activity activity,int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(activity).load(item+"?x-oss-process=image/resize,w_400").into((ImageView) helper.getView(R.id.image1));
    }

    /**
     * This callback carries the row index along with the usual editor-action arguments; the setter
     * below only stores the instance.
     */
    public interface EditorActionListener {
        boolean onEditorAction(TextView v, int actionId, KeyEvent event, int index);
    }

    private EditorActionListener editorActionListener;

    public void setEditorActionListener(EditorActionListener ed){
        editorActionListener = ed;
    }

}
