/*
 * Binds SelectHouseActivity's five view fields by id under a root view and routes clicks from the
 * back icon and the toolbar_all_tv view to the single onViewClicked(View), which tells them apart
 * by id. The one-argument constructor uses the window decor view as the root, so setContentView
 * must have run first. unbind clears the fields and both listeners, and a second call throws.
 */
package com.veldedor.ailinli.livingExpenses.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class SelectHouseActivity_ViewBinding implements Unbinder {
  private SelectHouseActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View toolbarImgView;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View toolbarTextView;

  @UiThread
  public SelectHouseActivity_ViewBinding(SelectHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHouseActivity_ViewBinding(SelectHouseActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id throws with the quoted description of the field and method
    // that need it.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = butterknife.internal.Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarImgView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarAllTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mSurveyListRecycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.community_list_recycler, "field 'mSurveyListRecycler'", RecyclerView.class);
    target.mSurveyListSmart = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.community_list_smart, "field 'mSurveyListSmart'", SmartRefreshLayout.class);
    target.mLayoutEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    // This view has no field; it is looked up only so it can receive the click handler.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.toolbar_all_tv, "method 'onViewClicked'");
    toolbarTextView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mSurveyListRecycler = null;
    target.mSurveyListSmart = null;
    target.mLayoutEmpty = null;

    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
    // Clearing both listeners releases their captured reference to the activity.
    toolbarTextView.setOnClickListener(null);
    toolbarTextView = null;
  }
}
