/*
 * Connects the views of the PayMessageListActivity layout to that activity's fields, and sends
 * taps on the toolbar image to its onViewClicked method. The constructor looks up each view by id
 * under a root view and stores it in the target. unbind later nulls those fields and detaches the
 * click listener. unbind may run only once for each binding.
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

public class PayMessageListActivity_ViewBinding implements Unbinder {
  private PayMessageListActivity target;

  /**
   * Held apart from the target's field so that unbind can still remove the click listener after
   * the target fields are cleared.
   */
  private View viewToolbarAllImg;

  @UiThread
  public PayMessageListActivity_ViewBinding(PayMessageListActivity target) {
    // When no root is given, the window's decor view is used, so the whole activity hierarchy is
    // searched; the content view must already be set by then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMessageListActivity_ViewBinding(final PayMessageListActivity target, View source) {
    this.target = target;

    View view;
    // The description text is what the thrown exception reports when this id is not in the layout,
    // so a missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.toolbar_all_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'toolbar_all_tv'", TextView.class);
    target.mNoticeIndexRecycler = Utils.findRequiredViewAsType(source, R.id.notice_index_recycler, "field 'mNoticeIndexRecycler'", RecyclerView.class);
    target.mNoticeIndexSmart = Utils.findRequiredViewAsType(source, R.id.notice_index_smart, "field 'mNoticeIndexSmart'", SmartRefreshLayout.class);
    target.mNoticeListEmpty = Utils.findRequiredViewAsType(source, R.id.notice_list_empty, "field 'mNoticeListEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMessageListActivity target = this.target;
    // Calling unbind a second time on the same binding throws here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.toolbar_all_tv = null;
    target.mNoticeIndexRecycler = null;
    target.mNoticeIndexSmart = null;
    target.mNoticeListEmpty = null;

    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
  }
}
