/*
 * Wires the two buttons of LoginActivity to its onViewClicked handler and detaches them again on
 * unbind.
 */
package com.veldedor.ailinli.login.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View wuyeView;

  private View yezhuView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The debouncing listener drops
    // further clicks until the main thread re-enables it.
    view = Utils.findRequiredView(source, R.id.activity_login_wuye, "method 'onViewClicked'");
    wuyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_yezhu, "method 'onViewClicked'");
    yezhuView = view;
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
    // A second unbind throws; clearing the target first marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    wuyeView.setOnClickListener(null);
    wuyeView = null;
    yezhuView.setOnClickListener(null);
    yezhuView = null;
  }
}
