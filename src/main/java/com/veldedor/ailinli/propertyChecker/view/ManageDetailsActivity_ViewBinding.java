/*
 * Binds ManageDetailsActivity's view fields to the views with matching ids under a root view, and
 * wires the back icon and both bottom buttons to its onViewClicked. The constructor fills the
 * fields, installs debouncing click listeners and keeps the three clickable views so unbind can
 * detach them. unbind then nulls every field and listener, and it refuses a second call.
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

public class ManageDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    private ManageDetailsActivity target;

    /**
     * These views are kept only so unbind can remove the click listeners set on them.
     */
    private View toolbarAllImgView;
    private View detailsOkLinView;
    private View detailsNoLinView;

    @UiThread
    public ManageDetailsActivity_ViewBinding(ManageDetailsActivity target) {
        // Uses the activity's decor view as the lookup root, so ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageDetailsActivity_ViewBinding(final ManageDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and its message names the field and
        // method from this description; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        toolbarAllImgView = view;
        // The debouncing listener helps keep a rapid double tap from reaching onViewClicked twice
        // and opening two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are looked up and cast in one step.
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        target.mDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.details_recycler, "field 'mDetailsRecycler'", RecyclerView.class);
        target.mDetailsSmart = Utils.findRequiredViewAsType(source, R.id.details_smart, "field 'mDetailsSmart'", SmartRefreshLayout.class);
        target.mDetailsOk = Utils.findRequiredViewAsType(source, R.id.details_ok, "field 'mDetailsOk'", TextView.class);
        view = Utils.findRequiredView(source, R.id.details_ok_lin, "field 'mDetailsOkLin' and method 'onViewClicked'");
        target.mDetailsOkLin = Utils.castView(view, R.id.details_ok_lin, "field 'mDetailsOkLin'", LinearLayout.class);
        detailsOkLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.details_no_lin, "field 'mDetailsNoLin' and method 'onViewClicked'");
        target.mDetailsNoLin = Utils.castView(view, R.id.details_no_lin, "field 'mDetailsNoLin'", LinearLayout.class);
        detailsNoLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageDetailsActivity target = this.target;
        // A second unbind throws here because the first call already set target to null.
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

        // Listeners are removed from the stored views too, because each one captures the activity
        // and would otherwise keep a reference to it.
        toolbarAllImgView.setOnClickListener(null);
        toolbarAllImgView = null;
        detailsOkLinView.setOnClickListener(null);
        detailsOkLinView = null;
        detailsNoLinView.setOnClickListener(null);
        detailsNoLinView = null;
    }
}
