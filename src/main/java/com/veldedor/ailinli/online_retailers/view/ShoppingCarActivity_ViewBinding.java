/*
 * Binds the shopping-cart screen's views into fields of ShoppingCarActivity and sends the clicks
 * of four views to its onViewClicked(View) handler. The constructor finds each view by id under a
 * root view and casts it to the field's type. For each clickable view it also stores the view and
 * attaches a debouncing listener. unbind() nulls the target's fields and then removes those
 * listeners, and may run only once per binding.
 */
package com.veldedor.ailinli.online_retailers.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class ShoppingCarActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind(); null here means the bindings are already gone.
   */
  private ShoppingCarActivity target;

  /**
   * Kept only so unbind() can detach the click listeners from these four views.
   */
  private View toolbarAllImgView;
  private View orderSubmissionView;
  private View timeView;
  private View allView;

  /**
   * Searches the window's decor view, so the layout must already be set with setContentView.
   */
  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another class makes the lookup throw IllegalStateException naming
   * the field, before any later field is bound.
   */
  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarAllImgView = view;
    // The debouncing listener ignores repeat clicks that come before the previous one was handled,
    // so one tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.toolbar_all_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'toolbar_all_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_submission, "field 'mOrderSubmission' and method 'onViewClicked'");
    target.mOrderSubmission = Utils.castView(view, R.id.order_submission, "field 'mOrderSubmission'", TextView.class);
    orderSubmissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPublishRecycler = Utils.findRequiredViewAsType(source, R.id.publish_recycler, "field 'mPublishRecycler'", RecyclerView.class);
    // A third-party SmartRefreshLayout; the layout's view with this id must be that class or a
    // subclass, or the cast fails.
    target.mPublishSmart = Utils.findRequiredViewAsType(source, R.id.publish_smart, "field 'mPublishSmart'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.yuyue = Utils.findRequiredViewAsType(source, R.id.yuyue, "field 'yuyue'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.youhui = Utils.findRequiredViewAsType(source, R.id.youhui, "field 'youhui'", LinearLayout.class);
    target.youhuijia = Utils.findRequiredViewAsType(source, R.id.youhuijia, "field 'youhuijia'", TextView.class);
    target.youhuijiatitle = Utils.findRequiredViewAsType(source, R.id.youhuijiatitle, "field 'youhuijiatitle'", TextView.class);
    target.yihouhui = Utils.findRequiredViewAsType(source, R.id.yihouhui, "field 'yihouhui'", TextView.class);
    // The field all is bound from R.id.imageView11, so the id and field name do not match.
    view = Utils.findRequiredView(source, R.id.imageView11, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.imageView11, "field 'all'", ImageView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottom_di = Utils.findRequiredViewAsType(source, R.id.bottom_di, "field 'bottom_di'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled listener
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.toolbar_all_tv = null;
    target.mOrderSubmission = null;
    target.mPublishRecycler = null;
    target.mPublishSmart = null;
    target.empty = null;
    target.yuyue = null;
    target.time = null;
    target.youhui = null;
    target.youhuijia = null;
    target.youhuijiatitle = null;
    target.yihouhui = null;
    target.all = null;
    target.bottom_di = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // captured target.
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
    orderSubmissionView.setOnClickListener(null);
    orderSubmissionView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
