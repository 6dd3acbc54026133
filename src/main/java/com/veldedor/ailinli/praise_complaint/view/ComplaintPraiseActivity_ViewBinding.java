/*
 * Binds ComplaintPraiseActivity's annotated fields to views found by id under a source view, and
 * sends clicks on the two toolbar views to onViewClicked through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the source. unbind clears the fields
 * and both listeners and may run only once; a second call throws IllegalStateException.
 */
package com.veldedor.ailinli.praise_complaint.view;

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

public class ComplaintPraiseActivity_ViewBinding implements Unbinder {
  private ComplaintPraiseActivity target;

  /**
   * Kept so unbind can later remove the click listener from this same view.
   */
  private View viewToolbarAllImg;

  private View viewToolbarAllTv;

  @UiThread
  public ComplaintPraiseActivity_ViewBinding(ComplaintPraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintPraiseActivity_ViewBinding(final ComplaintPraiseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the message names the field
    // and method that need the view.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mComplaintPraiseRecycler = Utils.findRequiredViewAsType(source, R.id.complaint_praise_recycler, "field 'mComplaintPraiseRecycler'", RecyclerView.class);
    target.mComplaintPraiseSmart = Utils.findRequiredViewAsType(source, R.id.complaint_praise_smart, "field 'mComplaintPraiseSmart'", SmartRefreshLayout.class);
    target.mComplaintPraiseOk = Utils.findRequiredViewAsType(source, R.id.complaint_praise_ok, "field 'mComplaintPraiseOk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv' and method 'onViewClicked'");
    target.mToolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    viewToolbarAllTv = view;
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
    ComplaintPraiseActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mComplaintPraiseRecycler = null;
    target.mComplaintPraiseSmart = null;
    target.mComplaintPraiseOk = null;
    target.mToolbarAllTv = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
    viewToolbarAllTv.setOnClickListener(null);
    viewToolbarAllTv = null;
  }
}
