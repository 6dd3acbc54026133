/*
 * Connects CertificationActivity to its layout. The constructor looks up each required view,
 * assigns the activity's view fields and routes clicks on five views to onViewClicked, and unbind
 * undoes all of it. The one-argument constructor searches the activity's decor view, so it must
 * run after setContentView. Each clickable view is also kept in its own field so unbind can remove
 * its listener later.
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

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CertificationActivity target;

  private View viewToolbarAllImg;

  private View viewToolbarAllTv;

  private View viewBind;

  private View viewVcode;

  private View viewType;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing
    // from the layout; castView then checks the type and throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    // A debouncing listener ignores a further click on any debounced view until its posted
    // re-enable runs on the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only back a field use findRequiredViewAsType, which finds and type-checks them in
    // one call and attaches no listener.
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // toolbar_all_tv, bind and vcode have no field in the activity. They are kept here only so unbind()
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "method 'onViewClicked'");
    viewToolbarAllTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind, "method 'onViewClicked'");
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vcode, "method 'onViewClicked'");
    viewVcode = view;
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
    CertificationActivity target = this.target;
    // A second unbind call fails here, before it could dereference the view fields that the first
    // call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree once the binding is
    // released.
    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.name = null;
    target.phone = null;
    target.code = null;
    target.type = null;

    // Each listener captured the final target parameter, so it must be detached, or the views
    // would keep the activity reachable after unbind.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewToolbarAllTv.setOnClickListener(null);
    viewToolbarAllTv = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewVcode.setOnClickListener(null);
    viewVcode = null;
  }
}
