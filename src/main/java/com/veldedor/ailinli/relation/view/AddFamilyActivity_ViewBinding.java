/*
 * Wires AddFamilyActivity's layout into the activity. Each required view is looked up by id under
 * a root view, cast to the type of the activity field it fills, and stored in that field. Nine
 * clickable views get a debouncing listener that forwards to the single target.onViewClicked,
 * which tells them apart by the view passed in. Each clickable view is also kept in a private
 * field here so unbind can detach its listener later. The constructor must run after the content
 * view is set, and unbind may run only once; afterwards the activity fields and these references
 * are all null.
 */
package com.veldedor.ailinli.relation.view;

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

public class AddFamilyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private AddFamilyActivity target;

  /**
   * References kept only so unbind can clear listeners, one for each of the nine clickable views,
   * whether or not the view also fills an activity field.
   */
  private View viewToolbarAllImg;

  private View viewAddFamilySex;

  private View viewAddFamilyRelation;

  private View viewToolbarAllTv;

  private View viewAddFamilyFace;

  private View viewQuick;

  private View viewAddFamilySex2;

  private View viewAddFamilyRelation2;

  private View viewAddFamilyFace2;

  @UiThread
  public AddFamilyActivity_ViewBinding(AddFamilyActivity target) {
    // Searches from the window's decor view, so the content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFamilyActivity_ViewBinding(final AddFamilyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, if the id is
    // absent under source; castView throws the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    // DebouncingOnClickListener ignores a fast repeated tap until it re-enables clicks, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound without a listener use findRequiredViewAsType, which does the lookup and the
    // cast in one call.
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.add_family_relation, "field 'mAddFamilyRelation' and method 'onViewClicked'");
    target.mAddFamilyRelation = Utils.castView(view, R.id.add_family_relation, "field 'mAddFamilyRelation'", TextView.class);
    viewAddFamilyRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAddFamilyOk = Utils.findRequiredViewAsType(source, R.id.add_family_ok, "field 'mAddFamilyOk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv' and method 'onViewClicked'");
    target.mToolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    viewToolbarAllTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_family_face, "field 'add_family_face' and method 'onViewClicked'");
    target.add_family_face = Utils.castView(view, R.id.add_family_face, "field 'add_family_face'", TextView.class);
    viewAddFamilyFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vcode = Utils.findRequiredViewAsType(source, R.id.vcode, "field 'vcode'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.code_linea = Utils.findRequiredViewAsType(source, R.id.code_linea, "field 'code_linea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.quick, "field 'quick' and method 'onViewClicked'");
    target.quick = Utils.castView(view, R.id.quick, "field 'quick'", TextView.class);
    viewQuick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phone_lin = Utils.findRequiredViewAsType(source, R.id.phone_lin, "field 'phone_lin'", LinearLayout.class);
    // add_family_sex2, add_family_relation2 and add_family_face2 fill no activity field; only the
    // click forwarding binds them, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.add_family_sex2, "method 'onViewClicked'");
    viewAddFamilySex2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_family_relation2, "method 'onViewClicked'");
    viewAddFamilyRelation2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_family_face2, "method 'onViewClicked'");
    viewAddFamilyFace2 = view;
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
    // Copies target to a local and nulls the field before any clearing, so a repeated call throws
    // instead of clearing twice.
    AddFamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references; activity code that reads these fields after unbind
    // gets null.
    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mAddFamilyName = null;
    target.mAddFamilyPhone = null;
    target.mAddFamilySex = null;
    target.mAddFamilyRelation = null;
    target.mAddFamilyOk = null;
    target.mToolbarAllTv = null;
    target.add_family_face = null;
    target.vcode = null;
    target.code = null;
    target.code_linea = null;
    target.quick = null;
    target.phone_lin = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity; this relies on the constructor having finished, or these fields are
    // still null.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
    viewAddFamilySex.setOnClickListener(null);
    viewAddFamilySex = null;
    viewAddFamilyRelation.setOnClickListener(null);
    viewAddFamilyRelation = null;
    viewToolbarAllTv.setOnClickListener(null);
    viewToolbarAllTv = null;
    viewAddFamilyFace.setOnClickListener(null);
    viewAddFamilyFace = null;
    viewQuick.setOnClickListener(null);
    viewQuick = null;
    viewAddFamilySex2.setOnClickListener(null);
    viewAddFamilySex2 = null;
    viewAddFamilyRelation2.setOnClickListener(null);
    viewAddFamilyRelation2 = null;
    viewAddFamilyFace2.setOnClickListener(null);
    viewAddFamilyFace2 = null;
  }
}
