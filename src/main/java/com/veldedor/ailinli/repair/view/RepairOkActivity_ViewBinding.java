/*
 * Binds RepairOkActivity's views by id, wires the back image to onViewClicked, and undoes both in
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. Each lookup throws if its view is absent or has the wrong type. The
 * back image is kept in toolbarAllImgView so unbind can detach its click listener.
 */
package com.veldedor.ailinli.repair.view;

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

public class RepairOkActivity_ViewBinding implements Unbinder {
    private RepairOkActivity target;

    private View toolbarAllImgView;

    @UiThread
    public RepairOkActivity_ViewBinding(RepairOkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairOkActivity_ViewBinding(final RepairOkActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        toolbarAllImgView = view;
        // DebouncingOnClickListener drops clicks that arrive immediately after one that was
        // already handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        target.mToolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
        target.mPropertyRepairRecycler = Utils.findRequiredViewAsType(source, R.id.property_repair_recycler, "field 'mPropertyRepairRecycler'", RecyclerView.class);
        target.mPropertyRepairSmart = Utils.findRequiredViewAsType(source, R.id.property_repair_smart, "field 'mPropertyRepairSmart'", SmartRefreshLayout.class);
        target.repair_apply = Utils.findRequiredViewAsType(source, R.id.repair_apply, "field 'repair_apply'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairOkActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call and the second call
        // fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.mToolbarAllTv = null;
        target.mPropertyRepairRecycler = null;
        target.mPropertyRepairSmart = null;
        target.repair_apply = null;

        toolbarAllImgView.setOnClickListener(null);
        toolbarAllImgView = null;
    }
}
