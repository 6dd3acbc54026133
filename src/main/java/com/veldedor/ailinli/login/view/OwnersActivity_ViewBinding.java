/*
 * Connects OwnersActivity's back and msm fields and its three clickable views to onViewClicked,
 * and undoes all of it on unbind.
 */
package com.veldedor.ailinli.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class OwnersActivity_ViewBinding implements Unbinder {
  private OwnersActivity target;

  private View backView;

  private View msmView;

  private View wxView;

  @UiThread
  public OwnersActivity_ViewBinding(OwnersActivity target) {
    // Uses the window's decor view as the search root, which holds the content set in onCreate
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnersActivity_ViewBinding(final OwnersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'back' and method 'onViewClicked'");
    // findRequiredViewAsType also checks that the view is an ImageView and fails with the field
    // name in its message otherwise. The same pattern binds msm as a TextView.
    target.back = Utils.findRequiredViewAsType(view, R.id.toolbar_all_img, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msm, "field 'msm' and method 'onViewClicked'");
    target.msm = Utils.findRequiredViewAsType(view, R.id.msm, "field 'msm'", TextView.class);
    msmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wx has no field, so only its listener is kept for unbind.
    view = Utils.findRequiredView(source, R.id.wx, "method 'onViewClicked'");
    wxView = view;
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
    // The target is copied to a local before the field is cleared, so the injected fields can
    // still be nulled; a second call throws.
    OwnersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.msm = null;

    backView.setOnClickListener(null);
    backView = null;
    msmView.setOnClickListener(null);
    msmView = null;
    wxView.setOnClickListener(null);
    wxView = null;
  }
}
