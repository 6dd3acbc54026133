/*
 * Wires GroupBuildActivity's annotated fields to their views and its back image to onViewClicked,
 * and later clears them again. The one-argument constructor binds against the window's decor view,
 * while unbind nulls each bound field, detaches the click listener and may run only once.
 */
package com.veldedor.ailinli.gruop_build.view;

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

public class GroupBuildActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GroupBuildActivity target;

  private View toolbarImgView;

  @UiThread
  public GroupBuildActivity_ViewBinding(GroupBuildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuildActivity_ViewBinding(final GroupBuildActivity target, View source) {
    this.target = target;

    // The required lookups throw with the field name in the message if an id is missing, so the
    // layout must contain all four ids.
    target.mRecordSmart = Utils.findRequiredViewAsType(source, R.id.record_smart, "field 'mRecordSmart'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scrll, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    // Kept so unbind can remove the click listener after the activity's field has been cleared.
    toolbarImgView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuildActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordSmart = null;
    target.recyclerView = null;
    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;

    // Removing the listener drops its reference to the activity held through target.
    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
  }
}
