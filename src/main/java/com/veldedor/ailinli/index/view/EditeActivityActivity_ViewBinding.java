/*
 * Connects EditeActivityActivity's annotated fields and its onViewClicked handler to views in the
 * window. The one-argument constructor searches from the window's decor view. The two-argument one
 * looks up each id, requires the view to exist and have the expected type, stores it in the
 * activity, and attaches debounced click listeners to the toolbar text and image. unbind clears
 * the fields and listeners; it works once, and a second call throws.
 */
package com.veldedor.ailinli.index.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.veldedor.ailinli.R;

public class EditeActivityActivity_ViewBinding implements Unbinder {
  private EditeActivityActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been cleared.
   */
  private View toolbarTextView;
  private View toolbarImageView;

  @UiThread
  public EditeActivityActivity_ViewBinding(EditeActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    EditeActivityActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that a repeat call hits the guard above.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.mToolbarAllTitle = null;
    target.toolbar_all_tv = null;
    target.mToolbarAllImg = null;

    toolbarTextView.setOnClickListener(null);
    toolbarTextView = null;
    toolbarImageView.setOnClickListener(null);
    toolbarImageView = null;
  }

  @UiThread
  public EditeActivityActivity_ViewBinding(final EditeActivityActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_main2_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main2_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    // Looked up with findRequiredView rather than findRequiredViewAsType because the same view
    // also gets a click listener; castView checks its type separately.
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'toolbar_all_tv' and method 'onViewClicked'");
    target.toolbar_all_tv = Utils.castView(view, R.id.toolbar_all_tv, "field 'toolbar_all_tv'", TextView.class);
    toolbarTextView = view;
    // Debouncing drops clicks that arrive while an earlier one is being handled; the clicked view
    // is passed so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
