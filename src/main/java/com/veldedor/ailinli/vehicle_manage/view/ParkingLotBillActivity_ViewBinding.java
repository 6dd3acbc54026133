/*
 * Connects ParkingLotBillActivity's view fields to views found under a root view and routes
 * toolbar image taps to onViewClicked, and unbind reverses both. It must be built after
 * setContentView, because the lookups need the inflated layout. unbind may be called at most once.
 */
package com.veldedor.ailinli.vehicle_manage.view;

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

public class ParkingLotBillActivity_ViewBinding implements Unbinder {
  private ParkingLotBillActivity target;

  /**
   * Kept so unbind can remove the click listener from the toolbar image.
   */
  private View view2131297503;

  @UiThread
  public ParkingLotBillActivity_ViewBinding(ParkingLotBillActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingLotBillActivity_ViewBinding(final ParkingLotBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    view2131297503 = view;
    // Debouncing drops taps in quick succession, so a fast double tap does not call onViewClicked,
    // and so finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mBillRecycler = Utils.findRequiredViewAsType(source, R.id.bill_recycler, "field 'mBillRecycler'", RecyclerView.class);
    target.mLayoutEmptyImg = Utils.findRequiredViewAsType(source, R.id.layout_empty_img, "field 'mLayoutEmptyImg'", ImageView.class);
    target.mLayoutEmptyMsg = Utils.findRequiredViewAsType(source, R.id.layout_empty_msg, "field 'mLayoutEmptyMsg'", TextView.class);
    target.mBillEmpty = Utils.findRequiredViewAsType(source, R.id.bill_empty, "field 'mBillEmpty'", LinearLayout.class);
    target.mBillSmart = Utils.findRequiredViewAsType(source, R.id.bill_smart, "field 'mBillSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingLotBillActivity target = this.target;
    // A second call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mBillRecycler = null;
    target.mLayoutEmptyImg = null;
    target.mLayoutEmptyMsg = null;
    target.mBillEmpty = null;
    target.mBillSmart = null;

    // Detaching the listener stops the view from keeping a reference back to the activity.
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
  }
}
