/*
 * Binds the views of a PeripheryDiscountActivity's layout to its fields and routes clicks on two
 * of them to its onViewClicked method. unbind undoes this. The constructor searches the given root
 * view for each id and fails if any required view is missing or has the wrong type. Because of
 * this, the layout must already be in place when it runs. unbind may run only once per binding.
 */
package com.veldedor.ailinli.online_retailers.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

/**
 * Keeps the target activity until unbind so that a second unbind call can be detected.
 */
public class PeripheryDiscountActivity_ViewBinding implements Unbinder {
  private PeripheryDiscountActivity target;

  /**
   * Kept so that unbind can detach the click listener it sets on this view.
   */
  private View contactView;

  private View toolbarAllImgView;

  @UiThread
  public PeripheryDiscountActivity_ViewBinding(PeripheryDiscountActivity target) {
    // Searches the activity's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripheryDiscountActivity_ViewBinding(final PeripheryDiscountActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // A single lookup serves both the field and the click handler, which is why the error
    // description names both.
    view = Utils.findRequiredView(source, R.id.contact, "field 'mContact' and method 'onViewClicked'");
    target.mContact = Utils.castView(view, R.id.contact, "field 'mContact'", TextView.class);
    contactView = view;
    // The debouncing listener filters out rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarAllImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheryDiscountActivity target = this.target;
    // The target is cleared before its fields, so a repeated unbind is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecycler = null;
    target.mContact = null;
    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mImg = null;

    // Removing the listeners drops the anonymous classes that still refer to the target activity.
    contactView.setOnClickListener(null);
    contactView = null;
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
  }
}
