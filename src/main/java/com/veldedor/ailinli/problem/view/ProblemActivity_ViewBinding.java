/*
 * Looks up ProblemActivity's annotated views by id under a root view and stores five of them in
 * its fields. The two clickable views are also kept here so unbind can detach their listeners, and
 * unbind may run only once per binding.
 */
package com.veldedor.ailinli.problem.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

/**
 * Binds ProblemActivity's views and sends both toolbar clicks to onViewClicked; unbind() undoes the
 * binding.
 */
public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  private View mToolbarAllImgView;
  private View mToolbarTvView;

  @UiThread
  public ProblemActivity_ViewBinding(ProblemActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and the method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    // Click views are kept so unbind() can detach their listeners.
    mToolbarAllImgView = view;
    // The debouncing listener ignores further clicks that arrive right after one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mProblemRecycler = Utils.findRequiredViewAsType(source, R.id.community_list_recycler, "field 'mProblemRecycler'", RecyclerView.class);
    target.mProblemSmart = Utils.findRequiredViewAsType(source, R.id.community_list_smart, "field 'mProblemSmart'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    // toolbar_all_tv only gets a listener; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "method 'onViewClicked'");
    mToolbarTvView = view;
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
    ProblemActivity target = this.target;
    // Because target is cleared next, a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mProblemRecycler = null;
    target.mProblemSmart = null;
    target.mLayoutEmpty = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    mToolbarAllImgView.setOnClickListener(null);
    mToolbarAllImgView = null;
    mToolbarTvView.setOnClickListener(null);
    mToolbarTvView = null;
  }
}
