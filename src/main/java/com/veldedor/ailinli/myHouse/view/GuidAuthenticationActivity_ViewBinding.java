/*
 * Connects GuidAuthenticationActivity's annotated fields and its onViewClicked handler to views in
 * the layout. The constructor looks up each required view by id, casts it into the matching
 * activity field, and for the six clickable views installs a DebouncingOnClickListener that
 * forwards the click to onViewClicked, keeping each such view in a private field. unbind undoes
 * this by clearing the activity's fields and removing every listener it installed; it may run only
 * once per binding.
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

public class GuidAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks a binding that has already been released.
   */
  private GuidAuthenticationActivity target;

  /**
   * This and the next five fields keep the views that received click listeners, so unbind can
   * detach them later.
   */
  private View view2131297503;

  private View view2131297508;

  private View view2131296416;

  private View view2131296396;

  private View view2131296417;

  private View view2131296397;

  @UiThread
  public GuidAuthenticationActivity_ViewBinding(GuidAuthenticationActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidAuthenticationActivity_ViewBinding(final GuidAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is missing,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    // The same view object serves as both the activity field and the click source.
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle' and method 'onViewClicked'");
    target.mToolbarAllTitle = Utils.castView(view, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_house, "field 'mAuthenticationHouse' and method 'onViewClicked'");
    target.mAuthenticationHouse = Utils.castView(view, R.id.authentication_house, "field 'mAuthenticationHouse'", TextView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a click handler need no stored reference, because unbind has no listener
    // to remove from them.
    target.mAuthenticationName = Utils.findRequiredViewAsType(source, R.id.authentication_name, "field 'mAuthenticationName'", EditText.class);
    target.mToolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    target.mAuthenticationOwnerName = Utils.findRequiredViewAsType(source, R.id.authentication_owner_name, "field 'mAuthenticationOwnerName'", EditText.class);
    target.mAuthenticationOwnerPhone = Utils.findRequiredViewAsType(source, R.id.authentication_owner_phone, "field 'mAuthenticationOwnerPhone'", EditText.class);
    target.mAuthenticationApply = Utils.findRequiredViewAsType(source, R.id.authentication_apply, "field 'mAuthenticationApply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_family_sex, "field 'mAddFamilySex' and method 'onViewClicked'");
    target.mAddFamilySex = Utils.castView(view, R.id.add_family_sex, "field 'mAddFamilySex'", TextView.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authentication_owner_lin = Utils.findRequiredViewAsType(source, R.id.authentication_owner_lin, "field 'authentication_owner_lin'", LinearLayout.class);
    // authentication_house2 and add_family_sex2 get no field; they are looked up only to attach,
    // and later remove, a listener that routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.authentication_house2, "method 'onViewClicked'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_family_sex2, "method 'onViewClicked'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidAuthenticationActivity target = this.target;
    // A second call throws, because the first call sets target to null before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views.
    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mAuthenticationHouse = null;
    target.mAuthenticationName = null;
    target.mToolbarAllTv = null;
    target.mAuthenticationOwnerName = null;
    target.mAuthenticationOwnerPhone = null;
    target.mAuthenticationApply = null;
    target.mAddFamilySex = null;
    target.authentication_owner_lin = null;

    // The order differs from the binding order, but each of the six stored views loses its
    // listener and its reference.
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
