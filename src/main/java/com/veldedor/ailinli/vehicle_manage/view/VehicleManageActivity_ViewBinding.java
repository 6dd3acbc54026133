/*
 * Connects VehicleManageActivity's fields to its layout views, including the tab layout and pager,
 * and sends clicks on the back icon and the toolbar text to onViewClicked. Each lookup fails if
 * the id is missing or the view has another type, so the layout must contain all six views. unbind
 * nulls the fields, detaches both listeners and refuses a second call.
 */
package com.veldedor.ailinli.vehicle_manage.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.MyViewPager;

public class VehicleManageActivity_ViewBinding implements Unbinder {
  private VehicleManageActivity target;

  private View toolbarAllImgView;

  private View toolbarAllTvView;

  @UiThread
  public VehicleManageActivity_ViewBinding(VehicleManageActivity target) {
    // Uses the decor view as the search root, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleManageActivity_ViewBinding(final VehicleManageActivity target, View source) {
    this.target = target;

    View view;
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
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    // The pager must be a MyViewPager; a plain pager with this id fails the type check.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv' and method 'onViewClicked'");
    target.mToolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    toolbarAllTvView = view;
    // Debounced like the back icon, so a rapid double tap does not open two bill screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleManageActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mTitle = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mToolbarAllTv = null;

    // Listeners are detached after the fields are cleared; the saved views still hold them, so
    // this step can still run.
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
    toolbarAllTvView.setOnClickListener(null);
    toolbarAllTvView = null;
  }
}
