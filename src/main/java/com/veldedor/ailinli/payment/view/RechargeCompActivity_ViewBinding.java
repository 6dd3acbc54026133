/*
 * Connects a RechargeCompActivity to its layout. The toolbar text and the title and info text
 * views are assigned to the activity's fields. The toolbar text and the next button both get
 * debounced listeners that call onViewClicked. unbind clears those fields and detaches both
 * listeners, and it can succeed only once.
 */
package com.veldedor.ailinli.payment.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class RechargeCompActivity_ViewBinding implements Unbinder {
  private RechargeCompActivity target;

  private View viewToolbarAllTv;

  /**
   * The next button is kept only to detach its listener; the activity holds no field for it.
   */
  private View viewLoanCompleteNext;

  @UiThread
  public RechargeCompActivity_ViewBinding(RechargeCompActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCompActivity_ViewBinding(final RechargeCompActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'toolbar_all_tv' and method 'onViewClicked'");
    target.toolbar_all_tv = Utils.castView(view, R.id.toolbar_all_tv, "field 'toolbar_all_tv'", TextView.class);
    viewToolbarAllTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity's title field takes the view with id info, and its info field takes the view
    // with id de, so field names and ids do not match.
    target.title = Utils.findRequiredViewAsType(source, R.id.info, "field 'title'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.de, "field 'info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loan_complete_next, "method 'onViewClicked'");
    viewLoanCompleteNext = view;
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
    RechargeCompActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_all_tv = null;
    target.title = null;
    target.info = null;

    viewToolbarAllTv.setOnClickListener(null);
    viewToolbarAllTv = null;
    viewLoanCompleteNext.setOnClickListener(null);
    viewLoanCompleteNext = null;
  }
}
