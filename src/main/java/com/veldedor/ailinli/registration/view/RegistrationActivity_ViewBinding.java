/*
 * Connects RegistrationActivity to its layout: the constructor finds each required view by id,
 * casts it into the matching activity field, and on the toolbar image, gender, house, purpose and
 * toolbar text views installs a debouncing click listener that forwards to onViewClicked. unbind
 * nulls those fields, detaches the listeners through the views it kept, and throws if called a
 * second time.
 */
package com.veldedor.ailinli.registration.view;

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
import com.veldedor.ailinli.global.View.base.MyGridView;

public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Views that received a listener are kept here only so unbind can detach them later.
   */
  private View toolbarImgView;

  private View sexView;

  private View zhuhuView;

  private View yongtuView;

  private View toolbarTvView;

  private RegistrationActivity activity;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.activity = target;

    View view;
    // Fails with the field and method names in its message when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarImgView = view;
    // The debouncing listener ignores clicks that follow another too closely before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.repair_item_title_grid, "field 'myGridView'", MyGridView.class);
    target.comy = Utils.findRequiredViewAsType(source, R.id.comy, "field 'comy'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // The field sexText is bound to R.id.sex, the gender selector.
    view = Utils.findRequiredView(source, R.id.sex, "field 'sexText' and method 'onViewClicked'");
    target.sexText = Utils.castView(view, R.id.sex, "field 'sexText'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuhu, "field 'zhuhu' and method 'onViewClicked'");
    target.zhuhu = Utils.castView(view, R.id.zhuhu, "field 'zhuhu'", TextView.class);
    zhuhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yongtu, "field 'yongtu' and method 'onViewClicked'");
    target.yongtu = Utils.castView(view, R.id.yongtu, "field 'yongtu'", TextView.class);
    yongtuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", TextView.class);
    // This id has a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "method 'onViewClicked'");
    toolbarTvView = view;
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
    RegistrationActivity target = this.activity;
    // A second call finds activity already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.myGridView = null;
    target.comy = null;
    target.phone = null;
    target.sexText = null;
    target.zhuhu = null;
    target.yongtu = null;
    target.up = null;

    // Listeners are removed through the stored views, since the activity fields are already null
    // and toolbar_all_tv never had a field.
    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    zhuhuView.setOnClickListener(null);
    zhuhuView = null;
    yongtuView.setOnClickListener(null);
    yongtuView = null;
    toolbarTvView.setOnClickListener(null);
    toolbarTvView = null;
  }
}
