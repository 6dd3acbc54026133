/*
 * Binds BaomingSuc's view fields by id from a root view. It routes clicks on the toolbar back
 * image and the OK button to onViewClicked through debouncing listeners. unbind clears the fields
 * and listeners and may run only once.
 */
package com.veldedor.ailinli.group.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class BaomingSuc_ViewBinding implements Unbinder {
  private BaomingSuc target;

  private View viewToolbarAllImg;

  private View viewOk;

  @UiThread
  public BaomingSuc_ViewBinding(BaomingSuc target) {
    // The decor view is the root, so lookups cover the full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaomingSuc_ViewBinding(final BaomingSuc target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type.
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    // Saved so unbind can remove the listener later.
    viewToolbarAllImg = view;
    // Quick repeat clicks are swallowed before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // OK has no field; only its view reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    viewOk = view;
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
    BaomingSuc target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllTitle = null;
    target.mToolbarAllImg = null;
    target.title = null;
    target.time = null;
    target.address = null;
    target.name = null;
    target.count = null;

    // Removing listeners lets the activity be released with its views.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
