/*
 * Puts the layout's ImageView into InitActivity.img and clears it again on unbind, which may run
 * only once. The one-argument constructor searches the activity's whole decor view.
 */
package com.veldedor.ailinli.index.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class InitActivity_ViewBinding implements Unbinder {
  private InitActivity target;

  @UiThread
  public InitActivity_ViewBinding(InitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitActivity_ViewBinding(InitActivity target, View source) {
    this.target = target;

    // ButterKnife throws here if the layout lacks this id or the view is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.activity_init_img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
