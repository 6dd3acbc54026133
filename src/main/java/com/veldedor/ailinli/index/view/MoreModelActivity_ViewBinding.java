/*
 * Wires MoreModelActivity's toolbar fields to their views and routes clicks on the back image and
 * the cancel text to onViewClicked. The one-argument constructor uses the window's decor view as
 * the root to search. unbind clears the fields and listeners and may run only once.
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

public class MoreModelActivity_ViewBinding implements Unbinder {
    private MoreModelActivity target;

    /**
     * Kept so unbind can remove the click listeners from the same views it set them on.
     */
    private View toolbarAllImgView;
    private View toolbarAllLeftTvView;

    @UiThread
    public MoreModelActivity_ViewBinding(MoreModelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreModelActivity_ViewBinding(final MoreModelActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView takes the field and method names for its message when the id is missing
        // from the layout, and castView checks that the view's type matches the field.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        toolbarAllImgView = view;
        // DebouncingOnClickListener forwards the click to onViewClicked, as the listener on the
        // cancel text also does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        target.mToolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_all_left_tv, "field 'toolbar_all_left_tv' and method 'onViewClicked'");
        target.toolbar_all_left_tv = Utils.castView(view, R.id.toolbar_all_left_tv, "field 'toolbar_all_left_tv'", TextView.class);
        toolbarAllLeftTvView = view;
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
        MoreModelActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because target is nulled the first time.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mToolbarAllImg = null;
            target.mToolbarAllTitle = null;
            target.mToolbarAllTv = null;
            target.toolbar_all_left_tv = null;

            // Listeners are removed before the view references are dropped, so the views stop
            // calling into the activity.
            toolbarAllImgView.setOnClickListener(null);
            toolbarAllImgView = null;
            toolbarAllLeftTvView.setOnClickListener(null);
            toolbarAllLeftTvView = null;
        }
    }
}
