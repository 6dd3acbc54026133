/*
 * Connects GroupShopActivity to its layout, in the way ButterKnife does. It looks up each view by
 * id under a source view, assigns the views to the activity's fields and hooks the five clickable
 * views to onViewClicked. It keeps its own references to those clickable views so that unbind can
 * later detach their listeners and clear every field, which also drops its hold on the activity.
 */
package com.veldedor.ailinli.group_buy.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.MyViewPager;

/**
 * The binding's life runs from construction to a single unbind call; the fields below exist only
 * so that unbind can reach what the constructor attached.
 */
public class GroupShopActivity_ViewBinding implements Unbinder {
  private GroupShopActivity target;

  /**
   * Remember the clickable views so their listeners can be removed. The views for phone and the
   * two other toolbar images have no field on the activity, so these are their only stored
   * references.
   */
  private View viewToolbarAllImg;

  private View viewToolbarAllRightImg;

  private View viewPhone;

  private View viewToolbarAllRightImg4;

  private View viewToolbarAllRightImg5;

  @UiThread
  public GroupShopActivity_ViewBinding(GroupShopActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupShopActivity_ViewBinding(final GroupShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error, which surfaces layout mismatches as soon as the binding is built.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    // Every click listener here is ButterKnife's debouncing kind, so rapid repeat taps collapse
    // into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without click handling are looked up and cast in one step; a view of the wrong type
    // fails here rather than at first use.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_right_img, "field 'toolbar_all_right_img' and method 'onViewClicked'");
    target.toolbar_all_right_img = Utils.castView(view, R.id.toolbar_all_right_img, "field 'toolbar_all_right_img'", ImageView.class);
    viewToolbarAllRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view20 = Utils.findRequiredViewAsType(source, R.id.view20, "field 'view20'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.gonggao = Utils.findRequiredViewAsType(source, R.id.gonggao, "field 'gonggao'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.manjian = Utils.findRequiredViewAsType(source, R.id.manjian, "field 'manjian'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.youhui = Utils.findRequiredViewAsType(source, R.id.youhui, "field 'youhui'", LinearLayout.class);
    target.followcount = Utils.findRequiredViewAsType(source, R.id.followcount, "field 'followcount'", TextView.class);
    target.haoping = Utils.findRequiredViewAsType(source, R.id.haoping, "field 'haoping'", TextView.class);
    // follow is bound as a plain field with no listener; its clicks are subscribed separately in
    // the activity.
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
    // Only a click listener is needed for these ids, so the view is kept here but never assigned
    // to the activity.
    view = Utils.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_all_right_img4, "method 'onViewClicked'");
    viewToolbarAllRightImg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_all_right_img5, "method 'onViewClicked'");
    viewToolbarAllRightImg5 = view;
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
    GroupShopActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields so that a repeated call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mImgHead = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.toolbar_all_right_img = null;
    target.view20 = null;
    target.name = null;
    target.address = null;
    target.gonggao = null;
    target.vip = null;
    target.manjian = null;
    target.textView3 = null;
    target.youhui = null;
    target.followcount = null;
    target.haoping = null;
    target.follow = null;

    // Removing the listeners drops the anonymous classes' references to the activity before the
    // views are released.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
    viewToolbarAllRightImg.setOnClickListener(null);
    viewToolbarAllRightImg = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewToolbarAllRightImg4.setOnClickListener(null);
    viewToolbarAllRightImg4 = null;
    viewToolbarAllRightImg5.setOnClickListener(null);
    viewToolbarAllRightImg5 = null;
  }
}
