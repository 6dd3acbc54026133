package com.veldedor.ailinli.livingExpenses.view;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.c_2;
import butterknife.internal.f;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

/**
 * Binds the list activity's views and toolbar click handlers; a() undoes every binding made here.
 */
public class LivingExpensesActivity_ViewBinding implements Unbinder {
  private LivingExpensesActivity target;

  private View toolbarImgButton;

  private View toolbarTvButton;

  @UiThread
  public LivingExpensesActivity_ViewBinding(LivingExpensesActivity target) {
    // Lookups start from the window's decor view, so every bound ID must already be in the content
    // layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingExpensesActivity_ViewBinding(final LivingExpensesActivity target, View source) {
    this.target = target;

    View view;
    // toolbar_all_img is looked up once and serves as both the mToolbarAllImg field and a click
    // target.
    view = f.a(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = f.a(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    // Click views are kept so a() can detach their listeners.
    toolbarImgButton = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarAllTitle = f.c(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mSurveyListSmart = f.c(source, R.id.community_list_smart, "field 'mSurveyListSmart'", SmartRefreshLayout.class);
    target.mLayoutEmpty = f.c(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.gridView_control = f.c(source, R.id.fragment_main2_grid_control, "field 'gridView_control'", GridView.class);
    // toolbar_all_tv gets only a click handler, no field.
    view = f.a(source, R.id.toolbar_all_tv, "method 'onViewClicked'");
    toolbarTvButton = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    LivingExpensesActivity target = this.target;
    // A second call throws, because target is nulled before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mSurveyListSmart = null;
    target.mLayoutEmpty = null;
    target.gridView_control = null;

    // Removing the listeners drops the views' references back to the activity.
    toolbarImgButton.setOnClickListener(null);
    toolbarImgButton = null;
    toolbarTvButton.setOnClickListener(null);
    toolbarTvButton = null;
  }
}
