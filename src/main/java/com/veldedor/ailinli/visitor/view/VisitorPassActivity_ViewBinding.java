/*
 * Points VisitorPassActivity's annotated fields at views found under a root view and sends
 * back-arrow clicks to onViewClicked. unbind undoes this. The one-argument constructor uses the
 * activity window's decor view as the root. The confirm view is only looked up here, because its
 * clicks are wired in the activity.
 */
package com.veldedor.ailinli.visitor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class VisitorPassActivity_ViewBinding implements Unbinder {
  private VisitorPassActivity target;

  private View toolbarBackView;

  @UiThread
  public VisitorPassActivity_ViewBinding(VisitorPassActivity target) {
    // Delegates to the two-argument constructor with the whole window's decor view, so every id is
    // searched for in the full content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorPassActivity_ViewBinding(final VisitorPassActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails at once with a message naming the field and method. This view is kept in
    // toolbarBackView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_back_img' and method 'onViewClicked'");
    target.toolbar_back_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_back_img'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar_title_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title_tv'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorPassActivity target = this.target;
    // target doubles as a flag, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_back_img = null;
    target.toolbar_title_tv = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvNumber = null;
    target.mContent = null;
    target.mDate = null;
    target.mTvPhone = null;
    target.mTvOk = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
