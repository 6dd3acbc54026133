/*
 * Wires a NizhiDetailActivity to its layout. The constructor looks up each required view, stores
 * it in the activity's fields, and sends clicks on the toolbar back image, the toolbar right
 * image, pinglun and zan to the activity's one onViewClicked method, which has to tell them apart
 * by view id. unbind reverses this a single time: it nulls the activity's fields and detaches
 * every listener so the views no longer hold the activity.
 */
package com.veldedor.ailinli.group.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class NizhiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private NizhiDetailActivity target;

  /**
   * Views that carry a click listener are kept here so unbind can detach them; pinglun and zan
   * have no field on the activity at all.
   */
  private View viewToolbarAllImg;

  private View viewToolbarAllRightImg;

  private View viewPinglun;

  private View viewZan;

  @UiThread
  public NizhiDetailActivity_ViewBinding(NizhiDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id has to be present
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NizhiDetailActivity_ViewBinding(final NizhiDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView, so a layout mismatch fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    // The debouncing listener drops clicks that follow too quickly after another, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.blinealayou = Utils.findRequiredViewAsType(source, R.id.blinealayou, "field 'blinealayou'", LinearLayout.class);
    target.details_ok = Utils.findRequiredViewAsType(source, R.id.details_ok, "field 'details_ok'", EditText.class);
    target.imgz = Utils.findRequiredViewAsType(source, R.id.imgz, "field 'imgz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_right_img, "field 'toolbar_all_right_img' and method 'onViewClicked'");
    target.toolbar_all_right_img = Utils.castView(view, R.id.toolbar_all_right_img, "field 'toolbar_all_right_img'", ImageView.class);
    viewToolbarAllRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for its click only: the message names just the method, and no activity field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.pinglun, "method 'onViewClicked'");
    viewPinglun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zan, "method 'onViewClicked'");
    viewZan = view;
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
    NizhiDetailActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the view fields, which
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllTitle = null;
    target.mToolbarAllImg = null;
    target.recycler = null;
    target.blinealayou = null;
    target.details_ok = null;
    target.imgz = null;
    target.toolbar_all_right_img = null;

    // Removing the listener drops the view's reference to the anonymous listener, and with it the
    // reference to the activity.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
    viewToolbarAllRightImg.setOnClickListener(null);
    viewToolbarAllRightImg = null;
    viewPinglun.setOnClickListener(null);
    viewPinglun = null;
    viewZan.setOnClickListener(null);
    viewZan = null;
  }
}
