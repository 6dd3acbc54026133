/*
 * Connects the activity's text_ok field and its onViewClicked handler to the layout view, and
 * undoes both in unbind. The one-argument constructor searches from the window's decor view. The
 * found view is kept in a field so that unbind can remove its listener after the activity's
 * reference is cleared.
 */
package com.veldedor.ailinli.me.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

/**
 * @Class: RealNameCompleteActivity_ViewBinding
 * @Description: butterknife自动生成类
 */
public class RealNameCompleteActivity_ViewBinding implements Unbinder {
  private RealNameCompleteActivity target;

  private View viewOk;

  @UiThread
  public RealNameCompleteActivity_ViewBinding(RealNameCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameCompleteActivity_ViewBinding(final RealNameCompleteActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, this throws, and the message names both the field and the method that
    // need the view.
    view = Utils.findRequiredView(source, R.id.activity_smcomplete_ok, "field 'text_ok' and method 'onViewClicked'");
    target.text_ok = Utils.castView(view, R.id.activity_smcomplete_ok, "field 'text_ok'", TextView.class);
    viewOk = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RealNameCompleteActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_ok = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
