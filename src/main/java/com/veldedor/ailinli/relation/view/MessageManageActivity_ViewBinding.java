/*
 * Links MessageManageActivity's view fields to the views in its layout and later undoes the link.
 * The constructor looks up each id under the source view (by default the window's decor view) and
 * writes it into the matching field of the target. A missing view, or one of the wrong type, fails
 * at once with a message naming the field. The back image also gets a click listener that calls
 * onViewClicked. unbind clears the fields and that listener, and it may run only once.
 */
package com.veldedor.ailinli.relation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class MessageManageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value also marks the bindings as already cleared.
   */
  private MessageManageActivity target;

  /**
   * Keeps the back image view so unbind can still detach its listener after the target's fields
   * are nulled.
   */
  private View viewToolbarAllImg;

  @UiThread
  public MessageManageActivity_ViewBinding(MessageManageActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageManageActivity_ViewBinding(final MessageManageActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup finds the view and casts it in one step; a failed cast raises an error naming
    // the field.
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mMyHouseName = Utils.findRequiredViewAsType(source, R.id.my_house_name, "field 'mMyHouseName'", TextView.class);
    target.mMyHouseType = Utils.findRequiredViewAsType(source, R.id.my_house_type, "field 'mMyHouseType'", TextView.class);
    target.mMyHousePhone = Utils.findRequiredViewAsType(source, R.id.my_house_phone, "field 'mMyHousePhone'", TextView.class);
    target.mMyHouseAddress = Utils.findRequiredViewAsType(source, R.id.my_house_address, "field 'mMyHouseAddress'", TextView.class);
    target.mMessageManageName = Utils.findRequiredViewAsType(source, R.id.message_manage_name, "field 'mMessageManageName'", TextView.class);
    target.mMessageManagePhone = Utils.findRequiredViewAsType(source, R.id.message_manage_phone, "field 'mMessageManagePhone'", TextView.class);
    target.mMessageManageTenantState = Utils.findRequiredViewAsType(source, R.id.message_manage_tenant_state, "field 'mMessageManageTenantState'", TextView.class);
    target.mMessageManageTenant = Utils.findRequiredViewAsType(source, R.id.message_manage_tenant, "field 'mMessageManageTenant'", LinearLayout.class);
    target.mMessageManageFamilyName = Utils.findRequiredViewAsType(source, R.id.message_manage_family_name, "field 'mMessageManageFamilyName'", TextView.class);
    target.mMessageManageFamilyState = Utils.findRequiredViewAsType(source, R.id.message_manage_family_state, "field 'mMessageManageFamilyState'", TextView.class);
    target.mMessageManageFamily = Utils.findRequiredViewAsType(source, R.id.message_manage_family, "field 'mMessageManageFamily'", LinearLayout.class);
    target.mMessageManageLeft = Utils.findRequiredViewAsType(source, R.id.message_manage_left, "field 'mMessageManageLeft'", TextView.class);
    target.mMessageManageRight = Utils.findRequiredViewAsType(source, R.id.message_manage_right, "field 'mMessageManageRight'", TextView.class);
    target.mMessageManageSmart = Utils.findRequiredViewAsType(source, R.id.message_manage_smart, "field 'mMessageManageSmart'", SmartRefreshLayout.class);
    target.renzheng = Utils.findRequiredViewAsType(source, R.id.renzheng, "field 'renzheng'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageManageActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mMyHouseName = null;
    target.mMyHouseType = null;
    target.mMyHousePhone = null;
    target.mMyHouseAddress = null;
    target.mMessageManageName = null;
    target.mMessageManagePhone = null;
    target.mMessageManageTenantState = null;
    target.mMessageManageTenant = null;
    target.mMessageManageFamilyName = null;
    target.mMessageManageFamilyState = null;
    target.mMessageManageFamily = null;
    target.mMessageManageLeft = null;
    target.mMessageManageRight = null;
    target.mMessageManageSmart = null;
    target.renzheng = null;
    target.item = null;

    // Removing the listener stops the back image view from keeping a reference to the activity
    // through the anonymous listener.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
  }
}
