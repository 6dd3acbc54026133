/*
 * Looks up RepairDetailsActivity's toolbar image, title, recycler and refresh layout under a root
 * view and stores them in the activity's fields. It also routes clicks on the toolbar image to
 * onViewClicked. unbind reverses this once by clearing those fields and the click listener.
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

public class RepairDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as already cleared.
   */
  private RepairDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View sourceView;

  @UiThread
  public RepairDetailsActivity_ViewBinding(RepairDetailsActivity activity) {
    // Uses the window's decor view as the search root, so every bound id must sit in the
    // activity's inflated content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RepairDetailsActivity_ViewBinding(final RepairDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    sourceView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mRepairDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.repair_details_recycler, "field 'mRepairDetailsRecycler'", RecyclerView.class);
    target.mRepairDetailsSmart = Utils.findRequiredViewAsType(source, R.id.repair_details_smart, "field 'mRepairDetailsSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairDetailsActivity target = this.target;
    // A second unbind call fails here instead of dereferencing already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mRepairDetailsRecycler = null;
    target.mRepairDetailsSmart = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
