/*
 * Butter Knife binding for NoticeListActivity. The constructor finds five required views under the
 * given root, assigns them to the activity's fields, and gives the back image a debouncing click
 * listener that calls the no-argument onViewClicked(). Only that image is kept here, because it is
 * the single view whose listener unbind must remove. unbind clears the activity's five fields,
 * detaches the listener, and throws if it is called again.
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

public class NoticeListActivity_ViewBinding implements Unbinder {
  private NoticeListActivity activity;

  private View toolbarAllImgView;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity activity) {
    // The decor view is the lookup root, so this must run after setContentView.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NoticeListActivity_ViewBinding(final NoticeListActivity activity, View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    activity.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarAllImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // NoticeListActivity declares onViewClicked with no parameter, so the clicked view is
        // dropped here.
        activity.onViewClicked();
      }
    });
    activity.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    activity.mNoticeIndexRecycler = Utils.findRequiredViewAsType(source, R.id.notice_index_recycler, "field 'mNoticeIndexRecycler'", RecyclerView.class);
    activity.mNoticeIndexSmart = Utils.findRequiredViewAsType(source, R.id.notice_index_smart, "field 'mNoticeIndexSmart'", SmartRefreshLayout.class);
    activity.mNoticeListEmpty = Utils.findRequiredViewAsType(source, R.id.notice_list_empty, "field 'mNoticeListEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListActivity activity = this.activity;
    // The activity field doubles as the flag that catches a repeated unbind.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mToolbarAllImg = null;
    activity.mToolbarAllTitle = null;
    activity.mNoticeIndexRecycler = null;
    activity.mNoticeIndexSmart = null;
    activity.mNoticeListEmpty = null;

    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
  }
}
