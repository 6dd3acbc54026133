/*
 * Binds GuidCompleteActivity by finding the toolbar image, the bottom button and the toolbar text
 * in the root view. It routes clicks on all three to onViewClicked through debouncing listeners.
 * Only the image is stored in an activity field; the other two views are looked up just to attach
 * listeners and are kept here so unbind can remove them. unbind nulls the field and the listeners
 * and throws IllegalStateException on a second call.
 */
package com.veldedor.ailinli.global.View;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class GuidCompleteActivity_ViewBinding implements Unbinder {
  private GuidCompleteActivity target;

  private View toolbarImgView;

  private View loanNextView;

  private View toolbarTvView;

  @UiThread
  public GuidCompleteActivity_ViewBinding(GuidCompleteActivity target) {
    // The decor view is the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidCompleteActivity_ViewBinding(final GuidCompleteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup is required, so a missing id fails here even though no activity field is filled.
    view = Utils.findRequiredView(source, R.id.loan_complete_next, "method 'onViewClicked'");
    loanNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "method 'onViewClicked'");
    toolbarTvView = view;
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
    GuidCompleteActivity target = this.target;
    // target is cleared just below, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;

    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
    loanNextView.setOnClickListener(null);
    loanNextView = null;
    toolbarTvView.setOnClickListener(null);
    toolbarTvView = null;
  }
}
