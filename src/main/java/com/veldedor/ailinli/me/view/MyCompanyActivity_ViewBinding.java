/*
 * Binds MyCompanyActivity's toolbar views and row container into its fields with ButterKnife's
 * lookup helpers. The back image's clicks are forwarded to the activity's onViewClicked. unbind,
 * allowed only once, clears those fields and removes that listener.
 */
package com.veldedor.ailinli.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class MyCompanyActivity_ViewBinding implements Unbinder {
  private MyCompanyActivity target;

  private View toolbarAllImgView;

  @UiThread
  public MyCompanyActivity_ViewBinding(MyCompanyActivity target) {
    // Searches the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCompanyActivity_ViewBinding(final MyCompanyActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and the only click target, so it is found once as a View and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
    toolbarAllImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbarAllTitle'", TextView.class);
    target.toolbar_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'toolbar_tv'", TextView.class);
    // Each of these lookups throws if the layout lacks the id or the view has another class.
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCompanyActivity target = this.target;
    if (target == null) {
      // A second unbind call fails here, because target was cleared the first time.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar_img = null;
    target.toolbarAllTitle = null;
    target.toolbar_tv = null;
    target.linear = null;

    // The listener holds the activity, so removing it releases the view's reference to that
    // activity.
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
  }
}
