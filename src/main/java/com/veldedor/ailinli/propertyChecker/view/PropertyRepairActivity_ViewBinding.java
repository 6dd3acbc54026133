/*
 * Wires PropertyRepairActivity to its layout with ButterKnife. The constructor looks up the
 * toolbar image, title, recycler and refresh layout into the activity's fields, and routes clicks
 * on the toolbar image and the apply button to onViewClicked. unbind reverses this by clearing the
 * fields and both listeners, and it works only once.
 */
package com.veldedor.ailinli.propertyChecker.view;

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

public class PropertyRepairActivity_ViewBinding implements Unbinder {
  private PropertyRepairActivity target;

  private View viewToolbarAllImg;

  private View viewRepairApply;

  @UiThread
  public PropertyRepairActivity_ViewBinding(PropertyRepairActivity target) {
    // With only the activity given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyRepairActivity_ViewBinding(final PropertyRepairActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so a layout without these views fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    // DebouncingOnClickListener drops a click that follows another before it has been handled, so
    // one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mPropertyRepairRecycler = Utils.findRequiredViewAsType(source, R.id.property_repair_recycler, "field 'mPropertyRepairRecycler'", RecyclerView.class);
    target.mPropertyRepairSmart = Utils.findRequiredViewAsType(source, R.id.property_repair_smart, "field 'mPropertyRepairSmart'", SmartRefreshLayout.class);
    // The apply button has no field. Only its view is kept, so that unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.repair_apply, "method 'onViewClicked'");
    viewRepairApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyRepairActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mPropertyRepairRecycler = null;
    target.mPropertyRepairSmart = null;

    // Listeners are removed so the views no longer hold the activity.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
    viewRepairApply.setOnClickListener(null);
    viewRepairApply = null;
  }
}
