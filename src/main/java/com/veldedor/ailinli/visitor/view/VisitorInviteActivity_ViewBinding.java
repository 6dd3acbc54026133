/*
 * Fills thirteen view fields of a VisitorInviteActivity from its layout and routes clicks on six
 * of them to the activity's onViewClicked; unbind later undoes both. Each instance binds once in
 * its constructor and unbinds once. The constructor stores the target and unbind clears it, so a
 * second unbind fails.
 */
package com.veldedor.ailinli.visitor.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

/**
 * Wires the views of VisitorInviteActivity (its @BindView fields and @OnClick method). It is
 * created by ButterKnife.bind(this) after setContentView.
 */
public class VisitorInviteActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to detect a second call.
   */
  private VisitorInviteActivity target;

  /**
   * Kept so that unbind removes exactly the listeners the constructor set.
   */
  private View[] clickViews;

  @UiThread
  public VisitorInviteActivity_ViewBinding(VisitorInviteActivity target) {
    // Searches from the window's decor view, so any view in the window can match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorInviteActivity_ViewBinding(final VisitorInviteActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so a layout change fails at bind time. The image id is toolbar_all_img
    // although the field is toolbar_back_img.
    target.toolbar_back_img = Utils.findRequiredViewAsType(source, R.id.toolbar_all_img, "field 'toolbar_back_img'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'tv'", TextView.class);
    target.mVisitorTitle = Utils.findRequiredViewAsType(source, R.id.visitor_title, "field 'mVisitorTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mSexNan = Utils.findRequiredViewAsType(source, R.id.sex_nan, "field 'mSexNan'", TextView.class);
    target.mSexNv = Utils.findRequiredViewAsType(source, R.id.sex_nv, "field 'mSexNv'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'mTvPeriod'", TextView.class);
    target.mTvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'mTvCause'", TextView.class);
    // mSwitch, num and car_numLayout get no click listener from this binding.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.vehicle_switch, "field 'mSwitch'", Switch.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);
    target.car_numLayout = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'car_numLayout'", LinearLayout.class);
    // All six share one handler, and onViewClicked receives the tapped view to tell them apart.
    clickViews = new View[]{target.toolbar_back_img, target.mTvNumber, target.mTvPeriod, target.mTvCause, target.mSexNan, target.mSexNv};
    for (View view : clickViews) {
      // ButterKnife's DebouncingOnClickListener keeps one static enabled flag, so a second tap on
      // any debounced view is dropped until that flag is set again.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied before the field is nulled, so the rest of the method can still clear the activity's
    // fields.
    VisitorInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach a
    // target whose fields are null.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;

    // Every field set in the constructor is cleared, so the activity must not use them after
    // unbind.
    target.toolbar_back_img = null;
    target.tv = null;
    target.mVisitorTitle = null;
    target.mEditName = null;
    target.mEditPhone = null;
    target.mSexNan = null;
    target.mSexNv = null;
    target.mTvNumber = null;
    target.mTvPeriod = null;
    target.mTvCause = null;
    target.mSwitch = null;
    target.num = null;
    target.car_numLayout = null;
  }
}
