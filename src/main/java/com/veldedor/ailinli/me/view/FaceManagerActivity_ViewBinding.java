/*
 * Binds FaceManagerActivity's annotated fields by looking up each id in a source view, which
 * defaults to the activity's decor view. It casts every view to its field type and routes
 * back-icon clicks to onViewClicked through a debouncing listener. unbind nulls those fields and
 * the listener. It may run only once per binding because it clears target first.
 */
package com.veldedor.ailinli.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class FaceManagerActivity_ViewBinding implements Unbinder {
  private FaceManagerActivity target;

  private View toolbarAllImgView;

  @UiThread
  public FaceManagerActivity_ViewBinding(FaceManagerActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist in the layout
    // set by setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceManagerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_img = null;
    target.toolbar_title = null;
    target.toolbarAllTv = null;
    target.face_list_recycler = null;
    target.mCommunityListSmart = null;
    target.head = null;

    // The listener is detached from the kept view reference because the target's fields are
    // already null at this point.
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
  }

  @UiThread
  public FaceManagerActivity_ViewBinding(final FaceManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, naming both the
    // field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
    toolbarAllImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
    target.toolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'toolbarAllTv'", TextView.class);
    target.face_list_recycler = Utils.findRequiredViewAsType(source, R.id.face_list_recycler, "field 'face_list_recycler'", RecyclerView.class);
    target.mCommunityListSmart = Utils.findRequiredViewAsType(source, R.id.community_list_smart, "field 'mCommunityListSmart'", SmartRefreshLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
  }
}
