/*
 * Binds MeInfoEditorActivity's toolbar views and text field with ButterKnife's lookup helpers. It
 * forwards clicks on three views to the activity's onViewClicked through debouncing listeners. The
 * constructor fills the activity's fields and registers the listeners. unbind, allowed only once,
 * undoes both steps so the views no longer reference the activity.
 */
package com.veldedor.ailinli.me.view;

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

public class MeInfoEditorActivity_ViewBinding implements Unbinder {
  private MeInfoEditorActivity target;

  private View toolbarAllImgView;

  private View toolbarAllTvView;

  private View cleanView;

  @UiThread
  public MeInfoEditorActivity_ViewBinding(MeInfoEditorActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeInfoEditorActivity_ViewBinding(final MeInfoEditorActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found once as a View and cast, and it
    // is also kept in toolbarAllImgView for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarAllImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv' and method 'onViewClicked'");
    target.mToolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    toolbarAllTvView = view;
    // Tapping the finish text goes through the same debounced path, so a quick double tap does not
    // send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // The clear button has no field in the activity, so only this binding keeps a reference to it,
    // solely in order to remove the listener later.
    view = Utils.findRequiredView(source, R.id.clean, "method 'onViewClicked'");
    cleanView = view;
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
    MeInfoEditorActivity target = this.target;
    if (target == null) {
      // Calling unbind again after the first call throws here, because the target was set to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mToolbarAllTv = null;
    target.editText = null;

    // The listeners capture the activity, so detaching them breaks the references from the views
    // back to it.
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
    toolbarAllTvView.setOnClickListener(null);
    toolbarAllTvView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
