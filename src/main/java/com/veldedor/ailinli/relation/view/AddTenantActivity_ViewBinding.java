/*
 * Connects AddTenantActivity's annotated fields to the views of its layout and routes clicks on
 * five of them to the activity's onViewClicked. The constructor looks each view up under a root
 * view, casts it to the field's type and stores it in the activity. Clickable views are also kept
 * here so unbind can remove their listeners. unbind clears the activity fields and the listeners
 * once, and throws if it is called again.
 */
package com.veldedor.ailinli.relation.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class AddTenantActivity_ViewBinding implements Unbinder {
  private AddTenantActivity target;

  private View viewToolbarAllImg;

  private View viewAddTenantHouse;

  private View viewAddFamilySex;

  private View viewAddFamilyOk;

  private View viewToolbarAllTv;

  @UiThread
  public AddTenantActivity_ViewBinding(AddTenantActivity target) {
    // Searches from the decor view, so this must run after setContentView, as
    // AddTenantActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTenantActivity_ViewBinding(final AddTenantActivity target, View source) {
    this.target = target;

    View view;
    // A missing id under source makes findRequiredView throw IllegalStateException quoting this
    // description; a view that is not an ImageView makes castView throw as well.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    // The debouncing listener ignores a rapid second tap, so one gesture reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title, name and phone fields get no listener and use the combined lookup-and-cast call.
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_tenant_house, "field 'mAddTenantHouse' and method 'onViewClicked'");
    target.mAddTenantHouse = Utils.castView(view, R.id.add_tenant_house, "field 'mAddTenantHouse'", TextView.class);
    viewAddTenantHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAddFamilyName = Utils.findRequiredViewAsType(source, R.id.add_family_name, "field 'mAddFamilyName'", EditText.class);
    target.mAddFamilyPhone = Utils.findRequiredViewAsType(source, R.id.add_family_phone, "field 'mAddFamilyPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_family_sex, "field 'mAddFamilySex' and method 'onViewClicked'");
    target.mAddFamilySex = Utils.castView(view, R.id.add_family_sex, "field 'mAddFamilySex'", TextView.class);
    viewAddFamilySex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm button is both a field, relabeled in view mode, and a click source that
    // onViewClicked handles.
    view = Utils.findRequiredView(source, R.id.add_family_ok, "field 'mAddFamilyOk' and method 'onViewClicked'");
    target.mAddFamilyOk = Utils.castView(view, R.id.add_family_ok, "field 'mAddFamilyOk'", TextView.class);
    viewAddFamilyOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv' and method 'onViewClicked'");
    target.mToolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    viewToolbarAllTv = view;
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
    // Taking a local copy and nulling the field first makes a second unbind throw instead of
    // running twice.
    AddTenantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields gets null.
    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mAddTenantHouse = null;
    target.mAddFamilyName = null;
    target.mAddFamilyPhone = null;
    target.mAddFamilySex = null;
    target.mAddFamilyOk = null;
    target.mToolbarAllTv = null;

    // Listeners are cleared before the references are dropped, because each anonymous listener
    // holds the activity.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
    viewAddTenantHouse.setOnClickListener(null);
    viewAddTenantHouse = null;
    viewAddFamilySex.setOnClickListener(null);
    viewAddFamilySex = null;
    viewAddFamilyOk.setOnClickListener(null);
    viewAddFamilyOk = null;
    viewToolbarAllTv.setOnClickListener(null);
    viewToolbarAllTv = null;
  }
}
