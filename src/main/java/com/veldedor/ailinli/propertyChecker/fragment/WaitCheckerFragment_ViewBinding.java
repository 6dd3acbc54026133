/*
 * Binds the waiting-checker fragment's list, refresh container and empty-state views from an
 * inflated root into the fragment's fields, and clears them again on unbind.
 */
package com.veldedor.ailinli.propertyChecker.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class WaitCheckerFragment_ViewBinding implements Unbinder {
    private WaitCheckerFragment target;

    @UiThread
    public WaitCheckerFragment_ViewBinding(WaitCheckerFragment target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field when the id is absent from
        // source or the view has another class, so a layout change fails here rather than later as
        // a null.
        target.mWaitCheckerRecycler = Utils.findRequiredViewAsType(source, R.id.wait_checker_recycler, "field 'mWaitCheckerRecycler'", RecyclerView.class);
        target.mWaitCheckerSmart = Utils.findRequiredViewAsType(source, R.id.wait_checker_smart, "field 'mWaitCheckerSmart'", SmartRefreshLayout.class);
        target.mLayoutEmptyImg = Utils.findRequiredViewAsType(source, R.id.layout_empty_img, "field 'mLayoutEmptyImg'", ImageView.class);
        target.mLayoutEmptyMsg = Utils.findRequiredViewAsType(source, R.id.layout_empty_msg, "field 'mLayoutEmptyMsg'", TextView.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitCheckerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind call hits the check above and throws.
        this.target = null;

        // Nulling the fields lets the views be collected while the fragment instance lives on.
        target.mWaitCheckerRecycler = null;
        target.mWaitCheckerSmart = null;
        target.mLayoutEmptyImg = null;
        target.mLayoutEmptyMsg = null;
        target.mLayoutEmpty = null;
    }
}
