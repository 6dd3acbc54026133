/*
 * Looks up ReplayByMeActivity's back image, tab strip and view pager, failing at once if one is
 * missing or has another type, and routes debounced clicks on the back image to onViewClicked.
 * unbind clears those fields and the listener, and may run only once.
 */
package com.veldedor.ailinli.group.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.MyViewPager;

public class ReplayByMeActivity_ViewBinding implements Unbinder {
  /**
   * A null value means the bindings are already cleared.
   */
  private ReplayByMeActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewToolbarAllImg;

  @UiThread
  public ReplayByMeActivity_ViewBinding(ReplayByMeActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplayByMeActivity_ViewBinding(final ReplayByMeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayByMeActivity target = this.target;
    // A second unbind throws here before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;

    // Detaching the listener drops the view's reference to the activity.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
  }
}
