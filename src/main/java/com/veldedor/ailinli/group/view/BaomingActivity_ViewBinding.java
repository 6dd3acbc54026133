/*
 * Binds BaomingActivity's view fields by id from a root view. It wires the toolbar back image and
 * the submit button to onViewClicked through debouncing listeners. unbind reverses all of it and
 * can run once per binding.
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

public class BaomingActivity_ViewBinding implements Unbinder {
  private BaomingActivity target;

  private View viewToolbarAllImg;

  private View viewBaoming;

  @UiThread
  public BaomingActivity_ViewBinding(BaomingActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaomingActivity_ViewBinding(final BaomingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view is not a TextView.
    target.mToolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    // Kept so unbind can detach the click listener from this view.
    viewToolbarAllImg = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.textView79, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.textView81, "field 'phone'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.num, "field 'count'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.textView84, "field 'code'", TextView.class);
    target.get = Utils.findRequiredViewAsType(source, R.id.textView64, "field 'get'", TextView.class);
    // The submit button has no field, only a click handler, so just the listener reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.baoming, "method 'onViewClicked'");
    viewBaoming = view;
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
    BaomingActivity target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mToolbarAllTv = null;
    target.mToolbarAllTitle = null;
    target.mToolbarAllImg = null;
    target.name = null;
    target.phone = null;
    target.count = null;
    target.code = null;
    target.get = null;

    // Detaching listeners stops the views from keeping the activity reachable.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
    viewBaoming.setOnClickListener(null);
    viewBaoming = null;
  }
}
