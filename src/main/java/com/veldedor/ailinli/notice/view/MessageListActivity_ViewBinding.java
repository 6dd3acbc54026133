/*
 * Wires the views of MessageListActivity's layout to its fields and click handler with Butter
 * Knife, and undoes that wiring in unbind. The constructor looks up each required view under the
 * given root, casts it to the field's type and stores it on the activity. Six views also get a
 * debouncing click listener that forwards the clicked view to activity.onViewClicked(View). Those
 * six views are kept here so unbind can detach their listeners after it has nulled the activity's
 * fields. Construction must follow the layout being set, and unbind may run only once.
 */
package com.veldedor.ailinli.notice.view;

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

public class MessageListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the sign that the bindings are
   * still live.
   */
  private MessageListActivity activity;

  /**
   * This field and the five View fields below hold the views that received click listeners, so
   * unbind can detach each one later.
   */
  private View toolbarAllImgView;

  private View toolbarAllTvView;

  private View gonggaoView;

  private View jiaoyiView;

  private View fuwuView;

  private View wuyeView;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity activity) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity activity, View source) {
    this.activity = activity;

    View view;
    // The description string only feeds the exception Butter Knife raises when the id is missing
    // from the layout, naming the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    activity.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarAllImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the six listeners forwards the clicked view to the same onViewClicked(View)
        // method.
        activity.onViewClicked(p0);
      }
    });
    activity.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'toolbar_all_tv' and method 'onViewClicked'");
    activity.toolbar_all_tv = Utils.castView(view, R.id.toolbar_all_tv, "field 'toolbar_all_tv'", TextView.class);
    toolbarAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.mNoticeIndexRecycler = Utils.findRequiredViewAsType(source, R.id.notice_index_recycler, "field 'mNoticeIndexRecycler'", RecyclerView.class);
    activity.mNoticeIndexSmart = Utils.findRequiredViewAsType(source, R.id.notice_index_smart, "field 'mNoticeIndexSmart'", SmartRefreshLayout.class);
    activity.mNoticeListEmpty = Utils.findRequiredViewAsType(source, R.id.notice_list_empty, "field 'mNoticeListEmpty'", LinearLayout.class);
    activity.mas_num = Utils.findRequiredViewAsType(source, R.id.mas_num, "field 'mas_num'", TextView.class);
    activity.mas_num3 = Utils.findRequiredViewAsType(source, R.id.mas_num3, "field 'mas_num3'", TextView.class);
    // Bound for clicks only: no activity field is assigned, and the binding keeps the view just to
    // clear its listener in unbind.
    view = Utils.findRequiredView(source, R.id.gonggao, "method 'onViewClicked'");
    gonggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaoyi, "method 'onViewClicked'");
    jiaoyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuwu, "method 'onViewClicked'");
    fuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wuye, "method 'onViewClicked'");
    wuyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity activity = this.activity;
    // A second unbind stops here instead of calling into listener views that were already nulled.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Clearing these fields means the activity no longer holds references to its views after
    // unbinding.
    activity.mToolbarAllImg = null;
    activity.mToolbarAllTitle = null;
    activity.toolbar_all_tv = null;
    activity.mNoticeIndexRecycler = null;
    activity.mNoticeIndexSmart = null;
    activity.mNoticeListEmpty = null;
    activity.mas_num = null;
    activity.mas_num3 = null;

    // Removing each listener drops the view's reference back to the activity, which the anonymous
    // listener captured.
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
    toolbarAllTvView.setOnClickListener(null);
    toolbarAllTvView = null;
    gonggaoView.setOnClickListener(null);
    gonggaoView = null;
    jiaoyiView.setOnClickListener(null);
    jiaoyiView = null;
    fuwuView.setOnClickListener(null);
    fuwuView = null;
    wuyeView.setOnClickListener(null);
    wuyeView = null;
  }
}
