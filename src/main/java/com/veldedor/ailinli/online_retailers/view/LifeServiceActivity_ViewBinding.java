/*
 * Connects LifeServiceActivity to its layout. It looks up each view by id, casts it to the field's
 * type and assigns it to the activity, and routes clicks on the back image and the check view to
 * onViewClicked through debouncing listeners. The one-argument constructor searches the window's
 * decor view. unbind clears the fields and listeners, and it may run only once.
 */
package com.veldedor.ailinli.online_retailers.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class LifeServiceActivity_ViewBinding implements Unbinder {
    private LifeServiceActivity target;

    /**
     * Kept so that unbind can detach the click listeners set here.
     */
    private View toolbarImgView;
    private View checkView;

    @UiThread
    public LifeServiceActivity_ViewBinding(LifeServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LifeServiceActivity_ViewBinding(final LifeServiceActivity target, View source) {
        this.target = target;

        // The message names the field and method that need this id, so a missing view in the
        // layout is reported against them.
        View view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        this.toolbarImgView = view;
        // Debounced so that a burst of taps calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.fragmentMain2Rl = Utils.findRequiredViewAsType(source, R.id.fragment_main2_rl, "field 'fragmentMain2Rl'", FrameLayout.class);
        target.subscribe = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'subscribe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check, "method 'onViewClicked'");
        this.checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        LifeServiceActivity activity = this.target;
        // A null target means unbind already ran, so a second call throws.
        if ((activity) != null) {
            target = null;
            activity.mToolbarAllImg = null;
            activity.title = null;
            activity.mRecycler = null;
            activity.fragmentMain2Rl = null;
            activity.subscribe = null;
            toolbarImgView.setOnClickListener(null);
            toolbarImgView = null;
            checkView.setOnClickListener(null);
            checkView = null;
            return;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
