/*
 * Connects ComplaintTodoFragment's three @BindView fields to views in its layout: the constructor
 * looks each id up under the source view and casts it to the field's type, and unbind sets the
 * same fields back to null.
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

public class ComplaintTodoFragment_ViewBinding implements Unbinder {
  private ComplaintTodoFragment target;

  @UiThread
  public ComplaintTodoFragment_ViewBinding(ComplaintTodoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mWaitCheckerRecycler = Utils.findRequiredViewAsType(source, R.id.wait_checker_recycler, "field 'mWaitCheckerRecycler'", RecyclerView.class);
    target.mWaitCheckerSmart = Utils.findRequiredViewAsType(source, R.id.wait_checker_smart, "field 'mWaitCheckerSmart'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintTodoFragment target = this.target;
    // A second unbind throws because target was cleared the first time, so each bind allows
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitCheckerRecycler = null;
    target.mWaitCheckerSmart = null;
    target.mLayoutEmpty = null;
  }
}
