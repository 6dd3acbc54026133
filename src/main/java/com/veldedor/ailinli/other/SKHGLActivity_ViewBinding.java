/*
 * ButterKnife view binding for SKHGLActivity. The constructor looks up each bound id under a root
 * view, casts it into the activity's matching field, and makes the four clickable ids forward
 * clicks to onViewClicked. It keeps its own references to those four views so that unbind can
 * detach their listeners after clearing the activity's fields. Binding must happen after the
 * layout is set, since every lookup is a required one.
 */
package com.veldedor.ailinli.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.MySwipeRefreshLayout;

public class SKHGLActivity_ViewBinding implements Unbinder {
  private SKHGLActivity target;

  /**
   * Held only so unbind can remove the click listeners. The other bound views get no listener and
   * need no reference here.
   */
  private View viewToolbarImg;

  private View viewLinRiqi;

  private View viewToolbarImgR;

  private View viewImgSharp;

  public SKHGLActivity_ViewBinding(SKHGLActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SKHGLActivity_ViewBinding(final SKHGLActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception carrying this description when the id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.toolbar_all_add_img, "field 'toolbar_img' and method 'onViewClicked'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_all_add_img, "field 'toolbar_img'", ImageView.class);
    viewToolbarImg = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the
    // previous one. It then passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_add_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_add, "field 'toolbar_img_r' and method 'onViewClicked'");
    target.toolbar_img_r = Utils.castView(view, R.id.toolbar_all_add, "field 'toolbar_img_r'", ImageView.class);
    viewToolbarImgR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img_riqi = Utils.findRequiredViewAsType(source, R.id.activity_peergl_riqi_img, "field 'img_riqi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_peergl_riqi, "field 'lin_riqi' and method 'onViewClicked'");
    target.lin_riqi = Utils.castView(view, R.id.activity_peergl_riqi, "field 'lin_riqi'", LinearLayout.class);
    viewLinRiqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lin_zw = Utils.findRequiredViewAsType(source, R.id.activity_peergl_zw, "field 'lin_zw'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_peergl_listview, "field 'listView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_peergl_swipe, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_peergl_sharp, "field 'img_sharp' and method 'onViewClicked'");
    target.img_sharp = Utils.castView(view, R.id.activity_peergl_sharp, "field 'img_sharp'", ImageView.class);
    viewImgSharp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SKHGLActivity target = this.target;
    // Nulling target before the fields are cleared makes a second unbind call throw here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_img = null;
    target.toolbar_title = null;
    target.toolbar_img_r = null;
    target.img_riqi = null;
    target.lin_riqi = null;
    target.lin_zw = null;
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.img_sharp = null;

    // Detaching the listeners drops the references they hold back to the activity.
    viewToolbarImg.setOnClickListener(null);
    viewToolbarImg = null;
    viewToolbarImgR.setOnClickListener(null);
    viewToolbarImgR = null;
    viewLinRiqi.setOnClickListener(null);
    viewLinRiqi = null;
    viewImgSharp.setOnClickListener(null);
    viewImgSharp = null;
  }
}
