/*
 * Generated ButterKnife binding for ComplaintHandledFragment. The constructor finds the recycler,
 * refresh layout and empty layout in the inflated view and stores them in the fragment's fields,
 * and unbind clears them.
 */
package com.veldedor.ailinli.praise_complaint.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class ComplaintHandledFragment_ViewBinding implements Unbinder {
  private ComplaintHandledFragment target;

  @UiThread
  public ComplaintHandledFragment_ViewBinding(ComplaintHandledFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when an id is absent or of another
    // type.
    target.mWaitCheckerRecycler = Utils.findRequiredViewAsType(source, R.id.wait_checker_recycler, "field 'mWaitCheckerRecycler'", RecyclerView.class);
    target.mWaitCheckerSmart = Utils.findRequiredViewAsType(source, R.id.wait_checker_smart, "field 'mWaitCheckerSmart'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintHandledFragment target = this.target;
    // Unbinding works once; the target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitCheckerRecycler = null;
    target.mWaitCheckerSmart = null;
    target.mLayoutEmpty = null;
  }
}
