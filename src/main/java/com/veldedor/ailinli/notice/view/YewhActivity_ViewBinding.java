/*
 * Fills YewhActivity's five bound view fields from its layout and sends clicks on the toolbar
 * image to onViewClicked, which closes the screen. unbind later nulls those fields and removes the
 * listener. Build an instance from the activity, or from the activity and a root view; unbind may
 * then run once.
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

public class YewhActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call sees null and throws.
   */
  private YewhActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View viewToolbarAllImg;

  @UiThread
  public YewhActivity_ViewBinding(YewhActivity target) {
    // Searches from the window's decor view, which covers the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YewhActivity_ViewBinding(final YewhActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    // Debounced, so a click arriving while the previous one is still being handled is dropped and
    // finish runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mNoticeIndexRecycler = Utils.findRequiredViewAsType(source, R.id.notice_index_recycler, "field 'mNoticeIndexRecycler'", RecyclerView.class);
    target.mNoticeIndexSmart = Utils.findRequiredViewAsType(source, R.id.notice_index_smart, "field 'mNoticeIndexSmart'", SmartRefreshLayout.class);
    target.mNoticeListEmpty = Utils.findRequiredViewAsType(source, R.id.notice_list_empty, "field 'mNoticeListEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YewhActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mNoticeIndexRecycler = null;
    target.mNoticeIndexSmart = null;
    target.mNoticeListEmpty = null;

    // Removing the listener drops its reference to the activity.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
  }
}
