/*
 * Connects MeBackgroundActivity's annotated fields and its onViewClicked handler to views in the
 * content tree, and undoes all of it in unbind. The single-argument constructor uses the window's
 * decor view as the search root. Each required view is looked up by id and cast to the field's
 * type. Both toolbar views get debounced click listeners that forward the clicked view to
 * onViewClicked.
 */
package com.veldedor.ailinli.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class MeBackgroundActivity_ViewBinding implements Unbinder {
    private MeBackgroundActivity target;

    /**
     * Kept so that unbind can detach the click listeners; the target's own fields are nulled
     * first.
     */
    private View toolbarAllImgView;
    private View toolbarAllTvView;

    @UiThread
    public MeBackgroundActivity_ViewBinding(MeBackgroundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeBackgroundActivity_ViewBinding(MeBackgroundActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and the message names the
        // field and method that need it.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        toolbarAllImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv' and method 'onViewClicked'");
        target.mToolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
        toolbarAllTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerImgs = Utils.findRequiredViewAsType(source, R.id.pics, "field 'recyclerImgs'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeBackgroundActivity target = this.target;
        // A second unbind call throws, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.mToolbarAllTv = null;
        target.recyclerImgs = null;

        toolbarAllImgView.setOnClickListener(null);
        toolbarAllImgView = null;
        toolbarAllTvView.setOnClickListener(null);
        toolbarAllTvView = null;
    }
}
