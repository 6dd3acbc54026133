/*
 * Binds the views of YeZhuZiZhiActivity's layout into its fields and sends clicks on four views to
 * the activity's onViewClicked; unbind undoes all of it. The constructor looks up every view under
 * one root view. It keeps the four clickable ones in private fields so that unbind can detach
 * their listeners later. An instance is built, used, then unbound once.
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

public class YeZhuZiZhiActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private YeZhuZiZhiActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewToolbarAllImg;

  private View viewGonggao;

  private View viewAnnouncement;

  private View viewDiscuss;

  @UiThread
  public YeZhuZiZhiActivity_ViewBinding(YeZhuZiZhiActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YeZhuZiZhiActivity_ViewBinding(final YeZhuZiZhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap calls onViewClicked once.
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
    target.yst = Utils.findRequiredViewAsType(source, R.id.yst, "field 'yst'", ImageView.class);
    target.ywh = Utils.findRequiredViewAsType(source, R.id.ywh, "field 'ywh'", ImageView.class);
    target.ggl = Utils.findRequiredViewAsType(source, R.id.ggl, "field 'ggl'", ImageView.class);
    // The gonggao, announcement and discuss views only get a click handler and no field on the
    // activity; all four clickable views share onViewClicked, which has to tell them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.gonggao, "method 'onViewClicked'");
    viewGonggao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.announcement, "method 'onViewClicked'");
    viewAnnouncement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discuss, "method 'onViewClicked'");
    viewDiscuss = view;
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
    YeZhuZiZhiActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mNoticeIndexRecycler = null;
    target.mNoticeIndexSmart = null;
    target.mNoticeListEmpty = null;
    target.yst = null;
    target.ywh = null;
    target.ggl = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
    viewGonggao.setOnClickListener(null);
    viewGonggao = null;
    viewAnnouncement.setOnClickListener(null);
    viewAnnouncement = null;
    viewDiscuss.setOnClickListener(null);
    viewDiscuss = null;
  }
}
