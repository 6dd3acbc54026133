/*
 * Connects AllShopFragment's six annotated view fields to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor looks up each view and assigns it to
 * its field. unbind drops the stored target and sets each field back to null.
 */
package com.veldedor.ailinli.group_buy.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class AllShopFragment_ViewBinding implements Unbinder {
  private AllShopFragment target;

  @UiThread
  public AllShopFragment_ViewBinding(AllShopFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.mMoodRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mMoodRecycler'", RecyclerView.class);
    target.menu_recycler = Utils.findRequiredViewAsType(source, R.id.menu_recycler, "field 'menu_recycler'", RecyclerView.class);
    target.mImageView29 = Utils.findRequiredViewAsType(source, R.id.imageView29, "field 'mImageView29'", ImageView.class);
    target.mMoodSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mMoodSmart'", SmartRefreshLayout.class);
    target.mMoodSmart1 = Utils.findRequiredViewAsType(source, R.id.smart_refresh1, "field 'mMoodSmart1'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllShopFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoodRecycler = null;
    target.menu_recycler = null;
    target.mImageView29 = null;
    target.mMoodSmart = null;
    target.mMoodSmart1 = null;
    target.mEmpty = null;
  }
}
