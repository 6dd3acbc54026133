/*
 * Wires RepairActivity's views to its fields. The constructor looks up each required view under a
 * root view, casts it and stores it into the activity's fields. It also routes clicks on the back
 * icon and on the record-list text to onViewClicked through ButterKnife's debouncing listener. The
 * two clickable views are kept so that unbind can detach their listeners, and unbind clears every
 * field the constructor set.
 */
package com.veldedor.ailinli.repair.view;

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

public class RepairActivity_ViewBinding implements Unbinder {

  private RepairActivity target;

  private View toolbarImgView;
  private View toolbarTvView;

  /**
   * Given only the activity, the lookup searches from its window's decor view, so setContentView
   * must already have run.
   */
  @UiThread
  public RepairActivity_ViewBinding(RepairActivity target) {
    this(target, target.getWindow()
      .getDecorView());
  }

  @UiThread
  public RepairActivity_ViewBinding(final RepairActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv' and method 'onViewClicked'");
    target.mToolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    toolbarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.mPropertyRepairRecycler = Utils.findRequiredViewAsType(source, R.id.property_repair_recycler, "field 'mPropertyRepairRecycler'", RecyclerView.class);
    target.mPropertyRepairSmart = Utils.findRequiredViewAsType(source, R.id.property_repair_smart, "field 'mPropertyRepairSmart'", SmartRefreshLayout.class);
    target.repair_apply = Utils.findRequiredViewAsType(source, R.id.repair_apply, "field 'repair_apply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mToolbarAllTv = null;
    target.mPropertyRepairRecycler = null;
    target.mPropertyRepairSmart = null;
    target.repair_apply = null;

    // Detaching the listeners stops later clicks from reaching the released activity.
    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
    toolbarTvView.setOnClickListener(null);
    toolbarTvView = null;
  }
}
