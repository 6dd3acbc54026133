/*
 * Connects a ShareActivity to its layout: the constructor writes four views into the activity's
 * fields and routes clicks from two of them to onViewClicked through debounced listeners. unbind
 * clears the fields and the listeners, and a second unbind throws.
 */
package com.veldedor.ailinli.index.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    private View toolbarAllImgView;
    private View activityLoginYezhuView;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity source) {
        this(source, source.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        // The back icon is both a bound field and a click target, so one lookup serves both:
        // castView checks its type and the same view gets the listener.
        View view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbarAllImg' and method 'onViewClicked'");
        target.toolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbarAllImg'", ImageView.class);
        toolbarAllImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbarAllTitle'", TextView.class);
        target.toolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'toolbarAllTv'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
        // The share button has a click handler but no field in the activity, so it is kept here
        // only for unbind.
        view = Utils.findRequiredView(source, R.id.activity_login_yezhu, "method 'onViewClicked'");
        activityLoginYezhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so a repeat unbind fails before any field is touched.
        this.target = null;

        target.toolbarAllImg = null;
        target.toolbarAllTitle = null;
        target.toolbarAllTv = null;
        target.code = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // handlers that refer to the activity.
        toolbarAllImgView.setOnClickListener(null);
        toolbarAllImgView = null;
        activityLoginYezhuView.setOnClickListener(null);
        activityLoginYezhuView = null;
    }
}
