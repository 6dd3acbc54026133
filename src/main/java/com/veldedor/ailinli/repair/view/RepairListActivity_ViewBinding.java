/*
 * Looks up RepairListActivity's toolbar image and title, its recycler, refresh layout and
 * empty-state layout under a root view, and stores them in the activity's fields. A debounced
 * click on the toolbar image calls the activity's onViewClicked. unbind clears those fields and
 * the listener once; a second call throws IllegalStateException.
 */
package com.veldedor.ailinli.repair.view;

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

public class RepairListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private RepairListActivity target;

  /**
   * Remembered so unbind can remove the click listener from the toolbar image.
   */
  private View sourceView;

  @UiThread
  public RepairListActivity_ViewBinding(RepairListActivity activity) {
    // Searches from the window's decor view, so each bound id must exist in the activity's
    // content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RepairListActivity_ViewBinding(final RepairListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description string appears in that exception's message.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    sourceView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mRepairListRecycler = Utils.findRequiredViewAsType(source, R.id.repair_list_recycler, "field 'mRepairListRecycler'", RecyclerView.class);
    target.mRepairListSmart = Utils.findRequiredViewAsType(source, R.id.repair_list_smart, "field 'mRepairListSmart'", SmartRefreshLayout.class);
    target.mRepairListEmpty = Utils.findRequiredViewAsType(source, R.id.repair_list_empty, "field 'mRepairListEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairListActivity target = this.target;
    // Guards against a second unbind after the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mRepairListRecycler = null;
    target.mRepairListSmart = null;
    target.mRepairListEmpty = null;

    // Detaching the listener stops later clicks from reaching the activity after unbinding.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
