/*
 * Binds AuthenticationActivity's annotated view fields to views found under a layout root and
 * routes clicks on six views to onViewClicked. The constructor looks up each required view, casts
 * it into the target's field and keeps a reference to every clickable view. unbind later clears
 * the target's fields and detaches those listeners. An instance works once: unbind drops the
 * target reference, and a second unbind throws.
 */
package com.veldedor.ailinli.myHouse.view;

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

import com.veldedor.ailinli.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View toolbarAllImgView;

  private View toolbarAllTitleView;

  private View authenticationHouseView;

  private View addFamilySexView;

  /**
   * Views kept so unbind can remove their listeners; house2 and sex2 are held only here and have
   * no field on the target.
   */
  private View authenticationHouse2View;

  private View addFamilySex2View;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string becomes part of
    // the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarAllImgView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in rapid succession, so a burst of
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle' and method 'onViewClicked'");
    target.mToolbarAllTitle = Utils.castView(view, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    toolbarAllTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_house, "field 'mAuthenticationHouse' and method 'onViewClicked'");
    target.mAuthenticationHouse = Utils.castView(view, R.id.authentication_house, "field 'mAuthenticationHouse'", TextView.class);
    authenticationHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views only get field assignment and no listener; findRequiredViewAsType finds and
    // casts in one step.
    target.mAuthenticationName = Utils.findRequiredViewAsType(source, R.id.authentication_name, "field 'mAuthenticationName'", EditText.class);
    target.mAuthenticationPhone = Utils.findRequiredViewAsType(source, R.id.authentication_phone, "field 'mAuthenticationPhone'", EditText.class);
    target.mAuthenticationGetCode = Utils.findRequiredViewAsType(source, R.id.authentication_get_code, "field 'mAuthenticationGetCode'", TextView.class);
    target.mAuthenticationCode = Utils.findRequiredViewAsType(source, R.id.authentication_code, "field 'mAuthenticationCode'", EditText.class);
    target.mAuthenticationOwnerName = Utils.findRequiredViewAsType(source, R.id.authentication_owner_name, "field 'mAuthenticationOwnerName'", EditText.class);
    target.mAuthenticationOwnerPhone = Utils.findRequiredViewAsType(source, R.id.authentication_owner_phone, "field 'mAuthenticationOwnerPhone'", EditText.class);
    target.mAuthenticationOwnerLin = Utils.findRequiredViewAsType(source, R.id.authentication_owner_lin, "field 'mAuthenticationOwnerLin'", LinearLayout.class);
    target.mAuthenticationApply = Utils.findRequiredViewAsType(source, R.id.authentication_apply, "field 'mAuthenticationApply'", TextView.class);
    target.mAuthenticationLin = Utils.findRequiredViewAsType(source, R.id.authentication_lin, "field 'mAuthenticationLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_family_sex, "field 'mAddFamilySex' and method 'onViewClicked'");
    target.mAddFamilySex = Utils.castView(view, R.id.add_family_sex, "field 'mAddFamilySex'", TextView.class);
    addFamilySexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for clicks; no field on the target holds this view.
    view = Utils.findRequiredView(source, R.id.authentication_house2, "method 'onViewClicked'");
    authenticationHouse2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_family_sex2, "method 'onViewClicked'");
    addFamilySex2View = view;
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
    AuthenticationActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the binding no longer holds the activity.
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mAuthenticationHouse = null;
    target.mAuthenticationName = null;
    target.mAuthenticationPhone = null;
    target.mAuthenticationGetCode = null;
    target.mAuthenticationCode = null;
    target.mAuthenticationOwnerName = null;
    target.mAuthenticationOwnerPhone = null;
    target.mAuthenticationOwnerLin = null;
    target.mAuthenticationApply = null;
    target.mAuthenticationLin = null;
    target.mAddFamilySex = null;

    // Listeners are detached so the views stop calling back into the activity after unbinding.
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
    toolbarAllTitleView.setOnClickListener(null);
    toolbarAllTitleView = null;
    authenticationHouseView.setOnClickListener(null);
    authenticationHouseView = null;
    addFamilySexView.setOnClickListener(null);
    addFamilySexView = null;
    authenticationHouse2View.setOnClickListener(null);
    authenticationHouse2View = null;
    addFamilySex2View.setOnClickListener(null);
    addFamilySex2View = null;
  }
}
