/*
 * Wires MyParkingLotFragment's annotated fields to views in the inflated layout and attaches a
 * click handler to the add button. The constructor looks up each required view by id and assigns
 * it straight into the fragment's fields. unbind reverses this: it nulls those fields and detaches
 * the click listener. It may be called only once.
 */
package com.veldedor.ailinli.vehicle_manage.fragment;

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

public class MyParkingLotFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind is detected and rejected.
   */
  private MyParkingLotFragment target;

  /**
   * Kept so unbind can remove the click listener from the add button after the field on the
   * fragment is nulled.
   */
  private View viewAdd;

  @UiThread
  public MyParkingLotFragment_ViewBinding(final MyParkingLotFragment target, View source) {
    this.target = target;

    View view;
    target.mVehicleRecycler = Utils.findRequiredViewAsType(source, R.id.vehicle_recycler, "field 'mVehicleRecycler'", RecyclerView.class);
    target.mImageView19 = Utils.findRequiredViewAsType(source, R.id.imageView19, "field 'mImageView19'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    // A required lookup throws if the id is missing from the layout, so the fragment and layout
    // must keep these ids in step.
    view = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onViewClicked'");
    target.mAdd = Utils.castView(view, R.id.add, "field 'mAdd'", TextView.class);
    viewAdd = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.mVehicleSmart = Utils.findRequiredViewAsType(source, R.id.vehicle_smart, "field 'mVehicleSmart'", SmartRefreshLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call. Fields are nulled before the listener is
   * detached, and the listener is detached through the saved viewAdd reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyParkingLotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleRecycler = null;
    target.mImageView19 = null;
    target.mTextView = null;
    target.mAdd = null;
    target.mEmpty = null;
    target.mVehicleSmart = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
