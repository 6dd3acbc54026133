/*
 * Links SelectCommunityActivity's annotated fields to views in its layout and routes clicks on the
 * toolbar title, city label and city icon to onViewClicked. The constructor looks up each view by
 * id, stores it in the activity field and keeps the clickable ones so unbind can detach their
 * listeners. unbind then clears every field and listener, and it may be called once.
 */
package com.veldedor.ailinli.add_community.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class SelectCommunityActivity_ViewBinding implements Unbinder {
  private SelectCommunityActivity target;

  private View toolbarAllTvView;
  private View selectCommunityCityView;
  private View selectCommunityCityImgView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView or the lookups
   * fail.
   */
  public SelectCommunityActivity_ViewBinding(SelectCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCommunityActivity_ViewBinding(final SelectCommunityActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception that names the field and method if the id is absent from the layout.
    // The text is only used in that message.
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv' and method 'onViewClicked'");
    target.mToolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    // Kept so unbind can remove the listener later.
    toolbarAllTvView = view;
    // The debouncing listener ignores a second click arriving too soon after the first, so a
    // double tap does not finish the screen or open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_community_city, "field 'mSelectCommunityCity' and method 'onViewClicked'");
    target.mSelectCommunityCity = Utils.castView(view, R.id.select_community_city, "field 'mSelectCommunityCity'", TextView.class);
    selectCommunityCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_community_city_img, "field 'mSelectCommunityCityImg' and method 'onViewClicked'");
    target.mSelectCommunityCityImg = Utils.castView(view, R.id.select_community_city_img, "field 'mSelectCommunityCityImg'", View.class);
    selectCommunityCityImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are only bound as fields and get no click handling.
    target.mSelectCommunityEdit = Utils.findRequiredViewAsType(source, R.id.select_community_edit, "field 'mSelectCommunityEdit'", EditText.class);
    target.mSelectCommunityRecycler = Utils.findRequiredViewAsType(source, R.id.select_community_recycler, "field 'mSelectCommunityRecycler'", RecyclerView.class);
    target.mSelectCommunitySmart = Utils.findRequiredViewAsType(source, R.id.select_community_smart, "field 'mSelectCommunitySmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectCommunityActivity target = this.target;
    // A second unbind throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllTv = null;
    target.mSelectCommunityCity = null;
    target.mSelectCommunityCityImg = null;
    target.mSelectCommunityEdit = null;
    target.mSelectCommunityRecycler = null;
    target.mSelectCommunitySmart = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    toolbarAllTvView.setOnClickListener(null);
    toolbarAllTvView = null;
    selectCommunityCityView.setOnClickListener(null);
    selectCommunityCityView = null;
    selectCommunityCityImgView.setOnClickListener(null);
    selectCommunityCityImgView = null;
  }
}
