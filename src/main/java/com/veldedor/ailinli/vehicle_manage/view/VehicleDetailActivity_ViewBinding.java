/*
 * Connects VehicleDetailActivity's annotated fields to the views in its layout and routes clicks
 * on the back icon and the toolbar text to its onViewClicked. The constructor looks up every view
 * by id, failing if any is absent or of the wrong type, and keeps the two clickable views so
 * unbind can detach their listeners. unbind clears the activity's fields and listeners and may
 * succeed only once.
 */
package com.veldedor.ailinli.vehicle_manage.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class VehicleDetailActivity_ViewBinding implements Unbinder {
  private VehicleDetailActivity target;

  private View toolbarAllImgView;

  private View toolbarAllTvView;

  @UiThread
  public VehicleDetailActivity_ViewBinding(VehicleDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleDetailActivity_ViewBinding(final VehicleDetailActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is fetched once, cast, and remembered
    // for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarAllImgView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap
    // starts only one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.xingzhi = Utils.findRequiredViewAsType(source, R.id.xingzhi, "field 'xingzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'delet' and method 'onViewClicked'");
    target.delet = Utils.castView(view, R.id.toolbar_all_tv, "field 'delet'", TextView.class);
    toolbarAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img_stauts = Utils.findRequiredViewAsType(source, R.id.head, "field 'img_stauts'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.num = null;
    target.name = null;
    target.type = null;
    target.code = null;
    target.xingzhi = null;
    target.delet = null;
    target.img_stauts = null;
    target.status = null;
    target.content = null;

    // Removing the listeners drops their references to the activity, whose fields were just
    // nulled.
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
    toolbarAllTvView.setOnClickListener(null);
    toolbarAllTvView = null;
  }
}
