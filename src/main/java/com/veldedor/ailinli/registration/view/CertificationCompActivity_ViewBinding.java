/*
 * Connects CertificationCompActivity to its layout. The constructor finds the four required views,
 * assigns them to the activity's fields and sends clicks on the toolbar text and the continue
 * button to onViewClicked. unbind clears those fields, removes both listeners and marks the
 * binding as cleared, and may be called only once.
 */
package com.veldedor.ailinli.registration.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class CertificationCompActivity_ViewBinding implements Unbinder {
  private CertificationCompActivity target;

  private View viewToolbarAllTv;

  private View viewLoanCompleteNext;

  @UiThread
  public CertificationCompActivity_ViewBinding(CertificationCompActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationCompActivity_ViewBinding(final CertificationCompActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'toolbar_all_tv' and method 'onViewClicked'");
    target.toolbar_all_tv = Utils.castView(view, R.id.toolbar_all_tv, "field 'toolbar_all_tv'", TextView.class);
    viewToolbarAllTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // info and de take no clicks, so they are only found and type-checked.
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.de = Utils.findRequiredViewAsType(source, R.id.de, "field 'de'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loan_complete_next, "field 'loan_complete_next' and method 'onViewClicked'");
    target.loan_complete_next = Utils.castView(view, R.id.loan_complete_next, "field 'loan_complete_next'", TextView.class);
    viewLoanCompleteNext = view;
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
    CertificationCompActivity target = this.target;
    // Guards against a second call, which would otherwise reach the view fields already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_all_tv = null;
    target.info = null;
    target.de = null;
    target.loan_complete_next = null;

    // Detaching the listeners removes the reference to the activity that they hold through the
    // final target parameter.
    viewToolbarAllTv.setOnClickListener(null);
    viewToolbarAllTv = null;
    viewLoanCompleteNext.setOnClickListener(null);
    viewLoanCompleteNext = null;
  }
}
