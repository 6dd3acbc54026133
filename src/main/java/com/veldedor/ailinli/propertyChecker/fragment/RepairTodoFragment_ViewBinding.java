/*
 * Finds the five views that RepairTodoFragment's @BindView fields name in the inflated root and
 * stores them on the fragment, then clears them again in unbind(). ButterKnife.bind returns this
 * object as the fragment's Unbinder.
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

public class RepairTodoFragment_ViewBinding implements Unbinder {
    private RepairTodoFragment target;

    @UiThread
    public RepairTodoFragment_ViewBinding(RepairTodoFragment target, View source) {
        // The target is kept only so unbind() can null its fields later.
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field name goes into that error.
        target.mWaitCheckerRecycler = Utils.findRequiredViewAsType(source, R.id.wait_checker_recycler, "field 'mWaitCheckerRecycler'", RecyclerView.class);
        target.mWaitCheckerSmart = Utils.findRequiredViewAsType(source, R.id.wait_checker_smart, "field 'mWaitCheckerSmart'", SmartRefreshLayout.class);
        target.mLayoutEmptyImg = Utils.findRequiredViewAsType(source, R.id.layout_empty_img, "field 'mLayoutEmptyImg'", ImageView.class);
        target.mLayoutEmptyMsg = Utils.findRequiredViewAsType(source, R.id.layout_empty_msg, "field 'mLayoutEmptyMsg'", TextView.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairTodoFragment target = this.target;
        // A second unbind() call throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call reach the throw above.
        this.target = null;

        // Each field is nulled so the fragment keeps no reference to the destroyed view tree.
        target.mWaitCheckerRecycler = null;
        target.mWaitCheckerSmart = null;
        target.mLayoutEmptyImg = null;
        target.mLayoutEmptyMsg = null;
        target.mLayoutEmpty = null;
    }
}
