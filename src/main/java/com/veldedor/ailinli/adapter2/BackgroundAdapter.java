package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.chad.library.b.a.c_2;
import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.me.model.BackgoundModel;

import java.util.List;

/**
 * Binds a background image per item and marks the selected one from its status flag.
 */
public class BackgroundAdapter extends c_2<BackgoundModel, f> {

    Activity activity;

    public BackgroundAdapter(Activity activity,int layoutResId, @Nullable List<BackgoundModel> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void a(f helper, BackgoundModel item) {
        d_2.a(activity).a(item.getImageUrl()).a((ImageView) helper.c(R.id.image1));

        // Both branches set the flag, so a reused row does not keep the previous item's value.
        if (item.isStatus()){
            helper.b(R.id.img,true);
        }else {
            helper.b(R.id.img,false);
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
