/*
 * Copies Butter Knife bindings onto ManageRepairFragment: the constructor looks up five views in
 * the inflated layout and assigns them to the fragment's fields. ButterKnife.bind in onCreateView
 * creates it, and the Unbinder it returns calls unbind from onDestroyView, which nulls those
 * fields.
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

public class ManageRepairFragment_ViewBinding implements Unbinder {
  private ManageRepairFragment target;

  @UiThread
  public ManageRepairFragment_ViewBinding(ManageRepairFragment target, View source) {
    this.target = target;

    // Throws when the id is missing from the layout or the view has a different type. The field
    // description is used in the error message.
    target.mWaitCheckerRecycler = Utils.findRequiredViewAsType(source, R.id.wait_checker_recycler, "field 'mWaitCheckerRecycler'", RecyclerView.class);
    target.mWaitCheckerSmart = Utils.findRequiredViewAsType(source, R.id.wait_checker_smart, "field 'mWaitCheckerSmart'", SmartRefreshLayout.class);
    target.mLayoutEmptyImg = Utils.findRequiredViewAsType(source, R.id.layout_empty_img, "field 'mLayoutEmptyImg'", ImageView.class);
    target.mLayoutEmptyMsg = Utils.findRequiredViewAsType(source, R.id.layout_empty_msg, "field 'mLayoutEmptyMsg'", TextView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageRepairFragment target = this.target;
    // Bindings can be cleared only once. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the fragment reference before clearing its fields, so that a repeated call fails the
    // check above.
    this.target = null;

    target.mWaitCheckerRecycler = null;
    target.mWaitCheckerSmart = null;
    target.mLayoutEmptyImg = null;
    target.mLayoutEmptyMsg = null;
    target.mLayoutEmpty = null;
  }
}
