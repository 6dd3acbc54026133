/*
 * Connects LivingExpensesActivity's annotated fields to views in its layout and routes clicks on
 * the two toolbar views to onViewClicked. Each lookup uses a required-view helper, which fails
 * with a message naming the field or method when the id is missing. unbind reverses the work, so
 * it must run after construction and only once.
 */
package com.veldedor.ailinli.livingExpenses.view;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

/**
 * Binds the list activity's views and toolbar click handlers; unbind() undoes every binding made here.
 */
public class LivingExpensesActivity_ViewBinding implements Unbinder {
  private LivingExpensesActivity target;

  private View toolbarImgButton;

  private View toolbarTvButton;

  @UiThread
  public LivingExpensesActivity_ViewBinding(LivingExpensesActivity target) {
    // With no explicit source, the activity window's decor view is searched, so setContentView
    // must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingExpensesActivity_ViewBinding(final LivingExpensesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    // toolbar_all_img is found once and used twice: cast into the field and given a click
    // listener.
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    // Click views are kept so unbind() can detach their listeners.
    toolbarImgButton = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mSurveyListSmart = Utils.findRequiredViewAsType(source, R.id.community_list_smart, "field 'mSurveyListSmart'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.gridView_control = Utils.findRequiredViewAsType(source, R.id.fragment_main2_grid_control, "field 'gridView_control'", GridView.class);
    // toolbar_all_tv has no field in the activity, only a listener; the lookup message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "method 'onViewClicked'");
    toolbarTvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingExpensesActivity target = this.target;
    // Clearing target before anything else makes a second unbind call fail with this exception
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mSurveyListSmart = null;
    target.mLayoutEmpty = null;
    target.gridView_control = null;

    // Listeners are detached from the kept views so they no longer hold a reference to the
    // activity.
    toolbarImgButton.setOnClickListener(null);
    toolbarImgButton = null;
    toolbarTvButton.setOnClickListener(null);
    toolbarTvButton = null;
  }
}
