/*
 * Binds FollowShopListActivity's toolbar image, title, RecyclerView and SmartRefreshLayout fields,
 * searching from the window's decor view and failing if any id is missing or has the wrong type.
 * Debounced clicks on the toolbar image are routed to onViewClicked. unbind nulls these fields and
 * detaches the click listener, and throws if it is called a second time.
 */
package com.veldedor.ailinli.index.view;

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

public class FollowShopListActivity_ViewBinding implements Unbinder {
  private FollowShopListActivity target;

  /**
   * The toolbar image, kept so unbind can remove its click listener.
   */
  private View toolbarView;

  @UiThread
  public FollowShopListActivity_ViewBinding(FollowShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowShopListActivity target = this.target;
    // A repeat call reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat call hits the guard above.
    this.target = null;

    target.toolbar_img = null;
    target.toolbar_title = null;
    target.mPeripheryShopRecycler = null;
    target.mPeripheryShopSmart = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }

  @UiThread
  public FollowShopListActivity_ViewBinding(final FollowShopListActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar image is both a field and a click target, so it is looked up first and then
    // type-checked with castView.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
    target.mPeripheryShopRecycler = Utils.findRequiredViewAsType(source, R.id.periphery_shop_recycler, "field 'mPeripheryShopRecycler'", RecyclerView.class);
    target.mPeripheryShopSmart = Utils.findRequiredViewAsType(source, R.id.periphery_shop_smart, "field 'mPeripheryShopSmart'", SmartRefreshLayout.class);
  }
}
