/*
 * Binds QROpenDoorActivity's toolbar views and code image to its fields and sends taps on the back
 * image to onViewClicked. unbind clears those fields and the listener, and it may be called only
 * once.
 */
package com.veldedor.ailinli.door.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class QROpenDoorActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes any later unbind call throw.
   */
  private QROpenDoorActivity target;

  private View toolbarImgView;

  @UiThread
  public QROpenDoorActivity_ViewBinding(QROpenDoorActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QROpenDoorActivity_ViewBinding(final QROpenDoorActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbarAllImg' and method 'onViewClicked'");
    target.toolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbarAllImg'", ImageView.class);
    toolbarImgView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbarAllTitle'", TextView.class);
    target.toolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'toolbarAllTv'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QROpenDoorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarAllImg = null;
    target.toolbarAllTitle = null;
    target.toolbarAllTv = null;
    target.code = null;

    // Detaching the listener drops the view's reference to the activity, held by the anonymous
    // listener through target.
    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
  }
}
