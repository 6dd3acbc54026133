/*
 * Connects OrganizationBuildActivity's view fields to the views found by id under a source view,
 * and routes toolbar image clicks to onViewClicked. The one-argument constructor uses the window's
 * decor view as that source. unbind clears the fields and the listener, and it may run only once
 * because the stored target is nulled first and a second call throws IllegalStateException.
 */
package com.veldedor.ailinli.gruop_build.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class OrganizationBuildActivity_ViewBinding implements Unbinder {
    private OrganizationBuildActivity target;

    /**
     * Kept so that unbind can detach the click listener from the toolbar image.
     */
    private View viewToolbarAllImg;

    @UiThread
    public OrganizationBuildActivity_ViewBinding(OrganizationBuildActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrganizationBuildActivity_ViewBinding(final OrganizationBuildActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with a message naming the field if the id is missing or the
        // view is of another type.
        target.mRecordSmart = Utils.findRequiredViewAsType(source, R.id.record_smart, "field 'mRecordSmart'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scrll, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        viewToolbarAllImg = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrganizationBuildActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind call throws.
        this.target = null;

        target.mRecordSmart = null;
        target.recyclerView = null;
        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;

        // Removes the listener so the toolbar view no longer refers to this binding or the
        // activity.
        viewToolbarAllImg.setOnClickListener(null);
        viewToolbarAllImg = null;


    }
}
