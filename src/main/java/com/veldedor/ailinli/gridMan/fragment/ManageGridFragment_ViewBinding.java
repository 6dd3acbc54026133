/*
 * Fills the fragment's five view fields from an inflated layout, and clears them again on unbind.
 * The constructor looks up each id, and the ButterKnife helper throws if a view is missing or has
 * the wrong type. unbind nulls the fields and the stored target.
 */
package com.veldedor.ailinli.gridMan.fragment;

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

public class ManageGridFragment_ViewBinding implements Unbinder {
  private ManageGridFragment target;

  @UiThread
  public ManageGridFragment_ViewBinding(ManageGridFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.mWaitCheckerRecycler = Utils.findRequiredViewAsType(source, R.id.wait_checker_recycler, "field 'mWaitCheckerRecycler'", RecyclerView.class);
    target.mWaitCheckerSmart = Utils.findRequiredViewAsType(source, R.id.wait_checker_smart, "field 'mWaitCheckerSmart'", SmartRefreshLayout.class);
    target.mLayoutEmptyImg = Utils.findRequiredViewAsType(source, R.id.layout_empty_img, "field 'mLayoutEmptyImg'", ImageView.class);
    target.mLayoutEmptyMsg = Utils.findRequiredViewAsType(source, R.id.layout_empty_msg, "field 'mLayoutEmptyMsg'", TextView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes unbind one-shot: a second call finds null and throws
    // IllegalStateException.
    this.target = null;

    target.mWaitCheckerRecycler = null;
    target.mWaitCheckerSmart = null;
    target.mLayoutEmptyImg = null;
    target.mLayoutEmptyMsg = null;
    target.mLayoutEmpty = null;
  }
}
