/*
 * Connects the views and click handlers of MarketDetailsActivity to its layout and clears them
 * again. The constructor looks up each annotated view by id, assigns it to the activity's field
 * and, for the three clickable views, installs a listener that forwards to onViewClicked; unbind
 * reverses this.
 */
package com.veldedor.ailinli.group.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class MarketDetailsActivity_ViewBinding implements Unbinder {
    private MarketDetailsActivity target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View toolbarImgView;
    private View rightImgView;
    private View wantView;

    @UiThread
    public MarketDetailsActivity_ViewBinding(MarketDetailsActivity target) {
        // Binds against the window's decor view, so setContentView must already have been called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketDetailsActivity_ViewBinding(final MarketDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error thrown when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        toolbarImgView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        target.mDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.details_recycler, "field 'mDetailsRecycler'", RecyclerView.class);
        target.hand = Utils.findRequiredViewAsType(source, R.id.hand, "field 'hand'", ImageView.class);
        target.mDetailsOk = Utils.findRequiredViewAsType(source, R.id.details_ok, "field 'mDetailsOk'", EditText.class);
        view = Utils.findRequiredView(source, R.id.toolbar_all_right_img, "field 'mToolbarAllRightImg' and method 'onViewClicked'");
        target.mToolbarAllRightImg = Utils.castView(view, R.id.toolbar_all_right_img, "field 'mToolbarAllRightImg'", ImageView.class);
        rightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.details_want, "field 'mDetailsWant' and method 'onViewClicked'");
        target.mDetailsWant = Utils.castView(view, R.id.details_want, "field 'mDetailsWant'", TextView.class);
        wantView = view;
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
        MarketDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.mDetailsRecycler = null;
        target.hand = null;
        target.mDetailsOk = null;
        target.mToolbarAllRightImg = null;
        target.mDetailsWant = null;

        // Removing the listeners drops their references to the activity held through the views.
        toolbarImgView.setOnClickListener(null);
        toolbarImgView = null;
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        wantView.setOnClickListener(null);
        wantView = null;
    }
}
