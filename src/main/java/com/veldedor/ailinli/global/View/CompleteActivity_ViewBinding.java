/*
 * Binds CompleteActivity's views by id from a root view and fails with ButterKnife's error for any
 * required view that is missing or of the wrong class. It also wires both the bottom button and
 * the toolbar text to the activity's onViewClicked through debouncing listeners. Those two
 * clickable views are kept in fields so unbind can detach their listeners. unbind nulls every
 * bound field on the activity and may run only once; a second call throws IllegalStateException.
 */
package com.veldedor.ailinli.global.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class CompleteActivity_ViewBinding implements Unbinder {
  private CompleteActivity target;

  private View loanNextView;

  private View toolbarTvView;

  @UiThread
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view is not the given class; the
    // quoted text names the field in that error.
    target.mCompleteImg = Utils.findRequiredViewAsType(source, R.id.complete_img, "field 'mCompleteImg'", ImageView.class);
    target.mCompleteTitle = Utils.findRequiredViewAsType(source, R.id.complete_title, "field 'mCompleteTitle'", TextView.class);
    target.mCompleteContext = Utils.findRequiredViewAsType(source, R.id.complete_context, "field 'mCompleteContext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loan_complete_next, "field 'mLoanCompleteNext' and method 'onViewClicked'");
    target.mLoanCompleteNext = Utils.castView(view, R.id.loan_complete_next, "field 'mLoanCompleteNext'", TextView.class);
    loanNextView = view;
    // DebouncingOnClickListener drops clicks until it re-enables itself on a later main-thread
    // post, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarAllImg = Utils.findRequiredViewAsType(source, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    target.mToolbarAllLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_left_tv, "field 'mToolbarAllLeftTv'", TextView.class);
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv' and method 'onViewClicked'");
    target.mToolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    toolbarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarAllRightImg = Utils.findRequiredViewAsType(source, R.id.toolbar_all_right_img, "field 'mToolbarAllRightImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteActivity target = this.target;
    // target is nulled just below, so a second unbind always reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompleteImg = null;
    target.mCompleteTitle = null;
    target.mCompleteContext = null;
    target.mLoanCompleteNext = null;
    target.mToolbarAllImg = null;
    target.mToolbarAllLeftTv = null;
    target.mToolbarAllTitle = null;
    target.mToolbarAllTv = null;
    target.mToolbarAllRightImg = null;

    // Removing the listeners drops the anonymous listener objects, which hold the activity as
    // target.
    loanNextView.setOnClickListener(null);
    loanNextView = null;
    toolbarTvView.setOnClickListener(null);
    toolbarTvView = null;
  }
}
