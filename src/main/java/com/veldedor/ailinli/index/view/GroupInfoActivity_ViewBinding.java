/*
 * Connects GroupInfoActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each id under a root view, casts it to the field's type and assigns it to
 * the target. It also attaches listeners that send clicks on the back icon and on the phone line
 * to onViewClicked. unbind reverses this by clearing every field and detaching both listeners, and
 * it can succeed only once.
 */
package com.veldedor.ailinli.index.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;
import com.youth.banner.Banner;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private GroupInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View toolbarImgView;
  private View phoneView;

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup fails at once if the id is missing, and the message names both
    // the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarImgView = view;
    // The debouncing listener drops clicks that arrive too close to one before it, so the back
    // icon cannot finish the screen twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mToolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    target.name_title = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'name_title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneView = view;
    // Same debounced routing for the phone line, so a rapid double tap opens at most one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    // j1 and j2 are bound as plain Views with no cast, because their fields are declared as View.
    target.j1 = Utils.findRequiredView(source, R.id.j1, "field 'j1'");
    target.ju1 = Utils.findRequiredViewAsType(source, R.id.ju1, "field 'ju1'", LinearLayout.class);
    target.j2 = Utils.findRequiredView(source, R.id.j2, "field 'j2'");
    target.ju2 = Utils.findRequiredViewAsType(source, R.id.ju2, "field 'ju2'", LinearLayout.class);
    target.defaultbean = Utils.findRequiredViewAsType(source, R.id.defaultbean, "field 'defaultbean'", ImageView.class);
    target.mainFragmentXbanner = Utils.findRequiredViewAsType(source, R.id.main_fragment_xbanner, "field 'mainFragmentXbanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInfoActivity target = this.target;
    // A second unbind throws instead of running silently, because the target was already nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mToolbarAllTv = null;
    target.name_title = null;
    target.address = null;
    target.phone = null;
    target.name = null;
    target.info = null;
    target.j1 = null;
    target.ju1 = null;
    target.j2 = null;
    target.ju2 = null;
    target.defaultbean = null;
    target.mainFragmentXbanner = null;

    // Detaches the stored listeners so they stop holding a reference to the activity.
    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
