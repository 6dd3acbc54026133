/*
 * Connects PromotionFragment's four view fields to views found by id in the inflated root. The
 * constructor looks each one up with Utils.findRequiredViewAsType, which fails at bind time if a
 * view is missing or of the wrong type. unbind nulls the fields so the fragment's null checks can
 * detect a destroyed view.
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

public class PromotionFragment_ViewBinding implements Unbinder {
  private PromotionFragment fragment;

  @UiThread
  public PromotionFragment_ViewBinding(PromotionFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mMoodRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mMoodRecycler'", RecyclerView.class);
    fragment.mImageView29 = Utils.findRequiredViewAsType(source, R.id.imageView29, "field 'mImageView29'", ImageView.class);
    fragment.mMoodSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mMoodSmart'", SmartRefreshLayout.class);
    fragment.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionFragment fragment = this.fragment;
    // A second unbind throws, since the fragment reference is cleared on the first call.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mMoodRecycler = null;
    fragment.mImageView29 = null;
    fragment.mMoodSmart = null;
    fragment.mEmpty = null;
  }
}
