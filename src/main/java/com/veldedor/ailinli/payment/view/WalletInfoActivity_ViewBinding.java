/*
 * Assigns a WalletInfoActivity's view fields by id, from either its window decor view or a given
 * root. It gives the back image a debounced listener that calls onViewClicked. unbind nulls all
 * nine fields and removes that one listener. A second call throws because the target is already
 * cleared.
 */
package com.veldedor.ailinli.payment.view;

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

public class WalletInfoActivity_ViewBinding implements Unbinder {
  private WalletInfoActivity target;

  /**
   * Only the back image carries a listener, so it is the one view kept for unbind.
   */
  private View viewToolbarAllImg;

  @UiThread
  public WalletInfoActivity_ViewBinding(WalletInfoActivity target) {
    // The decor view holds the content only after setContentView, so this constructor must run
    // after it, as ButterKnife.bind does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletInfoActivity_ViewBinding(final WalletInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
    viewToolbarAllImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_tv'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Here ids and field names differ: tt fills title and imageView6 fills icon.
    target.title = Utils.findRequiredViewAsType(source, R.id.tt, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'icon'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_img = null;
    target.toolbar_tv = null;
    target.value = null;
    target.remark = null;
    target.type = null;
    target.time = null;
    target.title = null;
    target.icon = null;
    target.parent = null;

    // Removing the listener drops its reference to the activity.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
  }
}
