/*
 * Connects RegActivity's annotated fields to views found under a root view, and sends clicks on
 * the back icon and the submit row to onViewClicked. The constructor looks up each view once and
 * fails if an ID is missing or has the wrong type. unbind later clears the fields and detaches
 * both listeners, and it may run only once.
 */
package com.veldedor.ailinli.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  /**
   * Keeps the back icon view, and view694 keeps the submit row, so that unbind can remove their
   * click listeners after the fields are cleared.
   */
  private View view505;

  private View view694;

  public RegActivity_ViewBinding(RegActivity target) {
    // Searches from the window's decor view, so RegActivity must call setContentView before
    // binding, as its onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the ID is absent from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbarimg' and method 'onViewClicked'");
    target.toolbarimg = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbarimg'", ImageView.class);
    view505 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap on a view runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbarAllTitle'", TextView.class);
    target.toolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'toolbarAllTv'", TextView.class);
    target.et_pass1 = Utils.findRequiredViewAsType(source, R.id.activity_reg2_pass1, "field 'et_pass1'", EditText.class);
    target.et_pass2 = Utils.findRequiredViewAsType(source, R.id.activity_reg2_pass2, "field 'et_pass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_reg2_reg, "field 'lin_reg' and method 'onViewClicked'");
    target.lin_reg = Utils.castView(view, R.id.activity_reg2_reg, "field 'lin_reg'", LinearLayout.class);
    view694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_wjpass = Utils.findRequiredViewAsType(source, R.id.activity_reg_tv_wjpass, "field 'tv_wjpass'", TextView.class);
    target.oktxt = Utils.findRequiredViewAsType(source, R.id.oktxt, "field 'oktxt'", TextView.class);
  }

  @Override
  public void unbind() {
    RegActivity target = this.target;
    // A second call throws instead of passing silently, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarimg = null;
    target.toolbarAllTitle = null;
    target.toolbarAllTv = null;
    target.et_pass1 = null;
    target.et_pass2 = null;
    target.lin_reg = null;
    target.tv_wjpass = null;
    target.oktxt = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, which they
    // hold through target.
    view505.setOnClickListener(null);
    view505 = null;
    view694.setOnClickListener(null);
    view694 = null;
  }
}
