/*
 * Connects FollowActivity's annotated fields to the views with matching ids in its layout, and
 * sends back-arrow taps to onViewClicked; unbind later clears those references and the listener.
 * The one-argument constructor searches the window's decor view, which is how
 * ButterKnife.bind(activity) reaches it.
 */
package com.veldedor.ailinli.merchant.view;

import android.view.View;
import android.widget.EditText;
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

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  /**
   * Kept so unbind can remove the click listener from the back-arrow view.
   */
  private View toolbarImgView;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar_img = null;
    target.toolbar_title = null;
    target.mSearchImg = null;
    target.mSearchEdit = null;
    target.mShopSlidingTabLayout = null;
    target.mViewPager = null;
    target.linearLayout3 = null;

    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
  }

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is looked up once and serves both as the toolbar_img field and as the click
    // source; the debouncing listener drops a tap that follows another too quickly.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
    toolbarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Each required lookup throws when the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
    target.mSearchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'mSearchImg'", ImageView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
    target.mShopSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.shop_slidingTabLayout, "field 'mShopSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
  }
}
