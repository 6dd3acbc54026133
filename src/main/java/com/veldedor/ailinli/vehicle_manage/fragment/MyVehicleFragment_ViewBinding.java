/*
 * Wires MyVehicleFragment's annotated fields to views in the inflated layout and routes add-button
 * clicks to onViewClicked. The constructor performs the required lookups and writes them into the
 * fragment's fields. unbind nulls those fields, detaches the click listener, and refuses to run a
 * second time. The fragment's onDestroyView calls unbind through its Unbinder field.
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

public class MyVehicleFragment_ViewBinding implements Unbinder {
  private MyVehicleFragment target;

  /**
   * Holds the add button so its listener can still be removed after the fragment's mAdd field is
   * cleared.
   */
  private View viewAdd;

  @UiThread
  public MyVehicleFragment_ViewBinding(final MyVehicleFragment target, View source) {
    this.target = target;

    View view;
    target.mImageView19 = Utils.findRequiredViewAsType(source, R.id.imageView19, "field 'mImageView19'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    // The lookup fails with an exception naming mAdd and onViewClicked if the layout has no view
    // with id add.
    view = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onViewClicked'");
    target.mAdd = Utils.castView(view, R.id.add, "field 'mAdd'", TextView.class);
    viewAdd = view;
    // Debounced, so a quick double tap opens AddVehicleActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mVehicleRecycler = Utils.findRequiredViewAsType(source, R.id.vehicle_recycler, "field 'mVehicleRecycler'", RecyclerView.class);
    target.mVehicleSmart = Utils.findRequiredViewAsType(source, R.id.vehicle_smart, "field 'mVehicleSmart'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
  }

  /**
   * target is nulled first, so a repeated call hits the IllegalStateException instead of nulling
   * the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyVehicleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView19 = null;
    target.mTextView = null;
    target.mAdd = null;
    target.mVehicleRecycler = null;
    target.mVehicleSmart = null;
    target.mEmpty = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
