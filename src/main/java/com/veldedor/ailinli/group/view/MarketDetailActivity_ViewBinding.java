/*
 * Binds MarketDetailActivity's views from a root view into the activity's fields, and sends clicks
 * on four of those views to its single onViewClicked handler. unbind undoes both. The one-argument
 * constructor uses the window's decor view as the root. unbind may run only once per binding; a
 * second call throws.
 */
package com.veldedor.ailinli.group.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class MarketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. It is set to null during unbind, which is how
   * a repeated unbind is detected.
   */
  private MarketDetailActivity target;

  /**
   * The four click views are held apart from the activity's fields so unbind can detach their
   * listeners; pinglun has no field on the activity at all.
   */
  private View toolbarAllImgView;

  private View pinglunView;

  private View textView47View;

  private View toolbarAllRightImgView;

  @UiThread
  public MarketDetailActivity_ViewBinding(MarketDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketDetailActivity_ViewBinding(final MarketDetailActivity target, View source) {
    this.target = target;

    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarAllImgView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All four
    // listeners pass on the clicked view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", RelativeLayout.class);
    target.view34 = Utils.findRequiredView(source, R.id.view34, "field 'view34'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textView47, "field 'textView47' and method 'onViewClicked'");
    target.textView47 = Utils.castView(view, R.id.textView47, "field 'textView47'", TextView.class);
    textView47View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.details_ok = Utils.findRequiredViewAsType(source, R.id.details_ok, "field 'details_ok'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_right_img, "field 'toolbar_all_right_img' and method 'onViewClicked'");
    target.toolbar_all_right_img = Utils.castView(view, R.id.toolbar_all_right_img, "field 'toolbar_all_right_img'", ImageView.class);
    toolbarAllRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view20 = Utils.findRequiredViewAsType(source, R.id.view20, "field 'view20'", ImageView.class);
    // pinglun is only wired for clicks; the activity keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.pinglun, "method 'onViewClicked'");
    pinglunView = view;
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
    MarketDetailActivity target = this.target;
    // Reading target and then nulling it makes a second unbind fail at once, instead of clearing
    // an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllTitle = null;
    target.mToolbarAllImg = null;
    target.background = null;
    target.view34 = null;
    target.recycler = null;
    target.textView47 = null;
    target.details_ok = null;
    target.toolbar_all_right_img = null;
    target.view20 = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
    textView47View.setOnClickListener(null);
    textView47View = null;
    toolbarAllRightImgView.setOnClickListener(null);
    toolbarAllRightImgView = null;
    pinglunView.setOnClickListener(null);
    pinglunView = null;
  }
}
