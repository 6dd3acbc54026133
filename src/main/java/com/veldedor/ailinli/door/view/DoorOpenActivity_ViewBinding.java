/*
 * Connects DoorOpenActivity's annotated fields to views in its layout and routes clicks on the
 * back image and the lock frame to onViewClicked. The constructor looks up each id under the given
 * root view. unbind reverses every assignment and detaches both listeners, and it may run only
 * once per instance.
 */
package com.veldedor.ailinli.door.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class DoorOpenActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private DoorOpenActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View toolbarImgView;

  private View lockView;

  @UiThread
  public DoorOpenActivity_ViewBinding(DoorOpenActivity target) {
    // With only the activity given, the window's decor view becomes the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorOpenActivity_ViewBinding(final DoorOpenActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes this lookup throw, with a message naming the field and the method that
    // need it.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
    toolbarImgView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
    target.toolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'toolbarAllTv'", TextView.class);
    target.pro = Utils.findRequiredViewAsType(source, R.id.pro, "field 'pro'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lock, "field 'lock' and method 'onViewClicked'");
    target.lock = Utils.castView(view, R.id.lock, "field 'lock'", FrameLayout.class);
    lockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.communityName = Utils.findRequiredViewAsType(source, R.id.gourpname, "field 'communityName'", TextView.class);
    target.doorName = Utils.findRequiredViewAsType(source, R.id.devicName, "field 'doorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorOpenActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_img = null;
    target.toolbar_title = null;
    target.toolbarAllTv = null;
    target.pro = null;
    target.background = null;
    target.title = null;
    target.info = null;
    target.lock = null;
    target.communityName = null;
    target.doorName = null;

    // Removing the listeners drops the views' reference to the activity, which each anonymous
    // listener holds through target.
    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
    lockView.setOnClickListener(null);
    lockView = null;
  }
}
