/*
 * Binds MyDetailsActivity's tab layout and view pager fields to views found in a given view tree,
 * and routes clicks on the back image to the activity's onViewClicked. unbind undoes both steps
 * and may run only once per binding.
 */
package com.veldedor.ailinli.me.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.ViewPagerCompat;

public class MyDetailsActivity_ViewBinding implements Unbinder {
  private MyDetailsActivity target;

  /**
   * Holds the back image view so that unbind can remove the listener from the same view it was set
   * on.
   */
  private View view7f09021d;

  @UiThread
  public MyDetailsActivity_ViewBinding(MyDetailsActivity target) {
    // The activity's window decor view is the search root, so the content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDetailsActivity_ViewBinding(final MyDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_top_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_main_vp, "field 'viewPager'", ViewPagerCompat.class);
    view = Utils.findRequiredView(source, R.id.my_wallet_back_img, "method 'onViewClicked'");
    view7f09021d = view;
    // DebouncingOnClickListener ignores a click that follows another too closely; doClick passes
    // the clicked view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDetailsActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f09021d.setOnClickListener(null);
    view7f09021d = null;
  }
}
