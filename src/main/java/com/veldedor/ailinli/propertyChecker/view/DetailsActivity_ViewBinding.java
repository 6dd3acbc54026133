/*
 * Looks up each view of DetailsActivity's layout by id and stores it in the matching field,
 * throwing when a required view is missing or of the wrong type. The back image also gets a click
 * listener that calls onViewClicked. unbind reverses this, clearing the fields and detaching the
 * listener, and may run only once per binding.
 */
package com.veldedor.ailinli.propertyChecker.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class DetailsActivity_ViewBinding implements Unbinder {
    private DetailsActivity target;

    /**
     * Kept so unbind can detach the listener set on it.
     */
    private View clickView;

    @UiThread
    public DetailsActivity_ViewBinding(DetailsActivity target) {
        // Binds against the window's decor view, so the content view must already be set;
        // DetailsActivity calls setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        clickView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap delivers one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        
        target.mDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.details_recycler, "field 'mDetailsRecycler'", RecyclerView.class);
        
        target.mDetailsSmart = Utils.findRequiredViewAsType(source, R.id.details_smart, "field 'mDetailsSmart'", SmartRefreshLayout.class);
        
        target.mDetailsOk = Utils.findRequiredViewAsType(source, R.id.details_ok, "field 'mDetailsOk'", TextView.class);
        
        target.mDetailsOkLin = Utils.findRequiredViewAsType(source, R.id.details_ok_lin, "field 'mDetailsOkLin'", LinearLayout.class);
        
        target.mDetailsNoLin = Utils.findRequiredViewAsType(source, R.id.details_no_lin, "field 'mDetailsNoLin'", LinearLayout.class);
        
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DetailsActivity target = this.target;
        // A second unbind throws; target is cleared before the fields so every later call fails
        // the same way.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.mDetailsRecycler = null;
        target.mDetailsSmart = null;
        target.mDetailsOk = null;
        target.mDetailsOkLin = null;
        target.mDetailsNoLin = null;
        target.bottom = null;

        // Detaching the listener stops the view from holding a path back to target.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
