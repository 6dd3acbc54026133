/*
 * Points VisitorSearchActivity's annotated fields at views found under a root view and sends
 * clicks on the back arrow and the search view to onViewClicked. unbind undoes this. The
 * one-argument constructor uses the activity window's decor view as the root.
 */
package com.veldedor.ailinli.visitor.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class VisitorSearchActivity_ViewBinding implements Unbinder {
  private VisitorSearchActivity target;

  private View toolbarBackView;

  private View searchView;

  @UiThread
  public VisitorSearchActivity_ViewBinding(VisitorSearchActivity target) {
    // Delegates with the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorSearchActivity_ViewBinding(final VisitorSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails at once with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_back_img' and method 'onViewClicked'");
    target.toolbar_back_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_back_img'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar_title_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title_tv'", TextView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    // The search view has no field in the activity. It is kept in searchView only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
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
    VisitorSearchActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_back_img = null;
    target.toolbar_title_tv = null;
    target.mEditPhone = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    // Both stored click views lose their listeners, which drops the references to the activity
    // held by the anonymous classes.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
