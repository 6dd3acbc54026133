/*
 * Links CommunityListActivity's annotated fields to views found under a root view, and sends
 * clicks on the back image and the right toolbar text to its onViewClicked. The activity-only
 * constructor uses the window's decor view as that root. The two clickable views are kept so that
 * unbind can detach their listeners. unbind may be called only once, because a second call throws.
 */
package com.veldedor.ailinli.add_community.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class CommunityListActivity_ViewBinding implements Unbinder {
  private CommunityListActivity target;

  private View toolbarAllImgView;
  private View toolbarAllTvView;

  public CommunityListActivity_ViewBinding(CommunityListActivity target) {
    // Every lookup below is required, so a layout missing any of these ids fails during binding
    // rather than at first use.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityListActivity_ViewBinding(final CommunityListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarAllImgView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to onViewClicked,
    // which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv' and method 'onViewClicked'");
    target.mToolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    toolbarAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCommunityListRecycler = Utils.findRequiredViewAsType(source, R.id.community_list_recycler, "field 'mCommunityListRecycler'", RecyclerView.class);
    target.mCommunityListSmart = Utils.findRequiredViewAsType(source, R.id.community_list_smart, "field 'mCommunityListSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw. The fields and listeners are then
    // released so these views no longer reference the activity.
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mToolbarAllTv = null;
    target.mCommunityListRecycler = null;
    target.mCommunityListSmart = null;

    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
    toolbarAllTvView.setOnClickListener(null);
    toolbarAllTvView = null;
  }
}
