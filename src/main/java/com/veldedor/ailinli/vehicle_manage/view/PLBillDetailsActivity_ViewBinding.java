/*
 * Connects PLBillDetailsActivity's annotated fields to views under the given root and sends
 * back-icon clicks to the no-argument onViewClicked, which closes the screen. Every lookup is
 * required, so a layout missing one of the six ids fails during binding instead of leaving a field
 * null. unbind nulls the fields, removes the click listener and may be called once; a second call
 * throws IllegalStateException.
 */
package com.veldedor.ailinli.vehicle_manage.view;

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

public class PLBillDetailsActivity_ViewBinding implements Unbinder {
  private PLBillDetailsActivity target;

  private View toolbarImgView;

  @UiThread
  public PLBillDetailsActivity_ViewBinding(PLBillDetailsActivity target) {
    // Binds against the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PLBillDetailsActivity_ViewBinding(final PLBillDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is ignored because the target method takes no argument.
        target.onViewClicked();
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.details_recycler, "field 'mDetailsRecycler'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mDetailsSmart = Utils.findRequiredViewAsType(source, R.id.details_smart, "field 'mDetailsSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLBillDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mDetailsRecycler = null;
    target.mTitle = null;
    target.mMoney = null;
    target.mDetailsSmart = null;

    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
  }
}
