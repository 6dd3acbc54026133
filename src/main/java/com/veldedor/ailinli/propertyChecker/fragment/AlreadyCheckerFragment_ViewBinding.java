/*
 * Connects the fragment's five annotated view fields to views in the inflated layout and later
 * clears them. The constructor looks each one up by id and expected type. unbind nulls them when
 * the fragment's view is destroyed, and it may run only once per instance.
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

public class AlreadyCheckerFragment_ViewBinding implements Unbinder {
  private AlreadyCheckerFragment target;

  @UiThread
  public AlreadyCheckerFragment_ViewBinding(AlreadyCheckerFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, with the field name
    // in the message.
    target.mWaitCheckerRecycler = Utils.findRequiredViewAsType(source, R.id.wait_checker_recycler, "field 'mWaitCheckerRecycler'", RecyclerView.class);
    target.mWaitCheckerSmart = Utils.findRequiredViewAsType(source, R.id.wait_checker_smart, "field 'mWaitCheckerSmart'", SmartRefreshLayout.class);
    target.mLayoutEmptyImg = Utils.findRequiredViewAsType(source, R.id.layout_empty_img, "field 'mLayoutEmptyImg'", ImageView.class);
    target.mLayoutEmptyMsg = Utils.findRequiredViewAsType(source, R.id.layout_empty_msg, "field 'mLayoutEmptyMsg'", TextView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyCheckerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, which is what makes a second unbind throw.
    this.target = null;

    target.mWaitCheckerRecycler = null;
    target.mWaitCheckerSmart = null;
    target.mLayoutEmptyImg = null;
    target.mLayoutEmptyMsg = null;
    target.mLayoutEmpty = null;
  }
}
