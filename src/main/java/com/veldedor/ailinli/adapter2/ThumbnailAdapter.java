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

import java.util.List;

public class ThumbnailAdapter extends c_2<String, f> {

    Activity activity;

    public ThumbnailAdapter(Activity activity,int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void a(f helper, String item) {
        // The suffix asks for a resized copy 400 wide. It is appended with "?", so the item must
        // not already carry a query string. Example: "a.jpg" becomes
        // "a.jpg?x-oss-process=image/resize,w_400".
        d_2.a(activity).a(item+"?x-oss-process=image/resize,w_400").a((ImageView) helper.c(R.id.image1));
    }

    public interface EditorActionListener {
        boolean onEditorAction(TextView v, int actionId, KeyEvent event, int index);
    }

    private EditorActionListener editorActionListener;

    public void setEditorActionListener(EditorActionListener ed){
        editorActionListener = ed;
    }

}
