/*
 * Connects MyHouseActivity's annotated fields to views found under a root view, and routes clicks
 * from the back image, the add-house text and the two authentication views to onViewClicked. The
 * constructor has to run after the layout is set, because each required lookup fails when its view
 * is absent. unbind then clears fields and listeners and may run only once.
 */
package com.veldedor.ailinli.myHouse.view;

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

/**
 * Wires MyHouseActivity's fields to the views in its layout and sends four views' clicks to
 * onViewClicked. unbind() undoes all of it.
 */
public class MyHouseActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; that is how a second unbind is detected.
   */
  private MyHouseActivity target;

  /**
   * Only the clickable views are kept, so unbind() can detach their listeners later.
   */
  private View toolbarImgView;
  private View toolbarTvView;
  private View ownerView;
  private View tenantView;

  @UiThread
  public MyHouseActivity_ViewBinding(MyHouseActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole content the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHouseActivity_ViewBinding(final MyHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the given description if the id is not
    // under source; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    // Kept so unbind can remove this listener later.
    toolbarImgView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables after the previous
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that get no
    // listener.
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv' and method 'onViewClicked'");
    target.mToolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    toolbarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMyHouseName = Utils.findRequiredViewAsType(source, R.id.my_house_name, "field 'mMyHouseName'", TextView.class);
    target.mMyHouseType = Utils.findRequiredViewAsType(source, R.id.my_house_type, "field 'mMyHouseType'", TextView.class);
    target.mMyHousePhone = Utils.findRequiredViewAsType(source, R.id.my_house_phone, "field 'mMyHousePhone'", TextView.class);
    target.mMyHouseAddress = Utils.findRequiredViewAsType(source, R.id.my_house_address, "field 'mMyHouseAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authentication_owner, "field 'mAuthenticationOwner' and method 'onViewClicked'");
    target.mAuthenticationOwner = Utils.castView(view, R.id.authentication_owner, "field 'mAuthenticationOwner'", TextView.class);
    ownerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_tenant, "field 'mAuthenticationTenant' and method 'onViewClicked'");
    target.mAuthenticationTenant = Utils.castView(view, R.id.authentication_tenant, "field 'mAuthenticationTenant'", TextView.class);
    tenantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMyHouseAuthenticationing = Utils.findRequiredViewAsType(source, R.id.my_house_authenticationing, "field 'mMyHouseAuthenticationing'", LinearLayout.class);
    target.mToolbarAllLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_left_tv, "field 'mToolbarAllLeftTv'", TextView.class);
    target.mToolbarAllRightImg = Utils.findRequiredViewAsType(source, R.id.toolbar_all_right_img, "field 'mToolbarAllRightImg'", ImageView.class);
    target.mMyHouseRecycler = Utils.findRequiredViewAsType(source, R.id.my_house_recycler, "field 'mMyHouseRecycler'", RecyclerView.class);
    target.mLayoutEmptyImg = Utils.findRequiredViewAsType(source, R.id.layout_empty_img, "field 'mLayoutEmptyImg'", ImageView.class);
    target.mLayoutEmptyMsg = Utils.findRequiredViewAsType(source, R.id.layout_empty_msg, "field 'mLayoutEmptyMsg'", TextView.class);
    target.mMyHouseEmpty = Utils.findRequiredViewAsType(source, R.id.my_house_empty, "field 'mMyHouseEmpty'", LinearLayout.class);
    // All fields are assigned before the constructor returns, and the activity runs initViews only
    // after ButterKnife.bind, so they are non-null there.
    target.mMyHouseSmart = Utils.findRequiredViewAsType(source, R.id.my_house_smart, "field 'mMyHouseSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseActivity target = this.target;
    // A second call throws instead of clearing fields on an activity that is already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so any later call hits the check above.
    this.target = null;
    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mToolbarAllTv = null;
    target.mMyHouseName = null;
    target.mMyHouseType = null;
    target.mMyHousePhone = null;
    target.mMyHouseAddress = null;
    target.mAuthenticationOwner = null;
    target.mAuthenticationTenant = null;
    target.mMyHouseAuthenticationing = null;
    target.mToolbarAllLeftTv = null;
    target.mToolbarAllRightImg = null;
    target.mMyHouseRecycler = null;
    target.mLayoutEmptyImg = null;
    target.mLayoutEmptyMsg = null;
    target.mMyHouseEmpty = null;
    target.mMyHouseSmart = null;

    // Removing the listeners stops these views from holding callbacks that reach into the
    // activity.
    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
    toolbarTvView.setOnClickListener(null);
    toolbarTvView = null;
    ownerView.setOnClickListener(null);
    ownerView = null;
    tenantView.setOnClickListener(null);
    tenantView = null;
  }
}
