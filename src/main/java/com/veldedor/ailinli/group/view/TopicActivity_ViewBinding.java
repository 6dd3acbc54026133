/*
 * Connects TopicActivity's annotated fields and its click handler to the inflated layout. The
 * constructor finds each view by id and assigns it to the matching activity field. It gives four
 * of the views click listeners that all call onViewClicked. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.veldedor.ailinli.group.view;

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

public class TopicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call sees the null and throws.
   */
  private TopicActivity target;

  /**
   * The views that received click listeners are kept so that unbind can remove those listeners.
   */
  private View viewToolbarAllImg;

  private View viewImgHead;

  private View viewToolbarAllRightImg;

  private View viewClickguan;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * layout.
   */
  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted description names the
    // field in that error.
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    // This view is both a field and a click target, so it is found once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    // Debounced listener: a repeated click that arrives before the previous one is released is
    // dropped, and accepted clicks go to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mImgHead' and method 'onViewClicked'");
    target.mImgHead = Utils.castView(view, R.id.img_head, "field 'mImgHead'", ImageView.class);
    viewImgHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.guanzhu = Utils.findRequiredViewAsType(source, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mImgAddress = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'mImgAddress'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_address2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tv_address2'", TextView.class);
    target.view20 = Utils.findRequiredViewAsType(source, R.id.view20, "field 'view20'", ImageView.class);
    // These two views are click targets only, so they get a listener but are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.toolbar_all_right_img, "method 'onViewClicked'");
    viewToolbarAllRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clickguan, "method 'onViewClicked'");
    viewClickguan = view;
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
    TopicActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to views after unbind.
    target.mEmpty = null;
    target.mToolbarAllTitle = null;
    target.mToolbarAllImg = null;
    target.mImgHead = null;
    target.guanzhu = null;
    target.mTvTitle = null;
    target.mTvIntroduce = null;
    target.mImgAddress = null;
    target.mTvAddress = null;
    target.smart_refresh = null;
    target.recycler = null;
    target.tv_address2 = null;
    target.view20 = null;

    // The listeners capture the activity, so each one is removed before the saved view reference
    // is dropped.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewToolbarAllRightImg.setOnClickListener(null);
    viewToolbarAllRightImg = null;
    viewClickguan.setOnClickListener(null);
    viewClickguan = null;
  }
}
