/*
 * Binds WeAgreementActivity's toolbar views and WebView by id, casting each to its field type, and
 * wires only the back icon to onViewClicked. unbind nulls the fields and removes that listener.
 */
package com.veldedor.ailinli.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class WeAgreementActivity_ViewBinding implements Unbinder {
  private WeAgreementActivity target;

  /**
   * Only the back icon gets a listener, so it is the one view kept for unbind to detach.
   */
  private View viewToolbarAllImg;

  @UiThread
  public WeAgreementActivity_ViewBinding(WeAgreementActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeAgreementActivity_ViewBinding(final WeAgreementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
    viewToolbarAllImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
    // toolbarAllTv is bound but gets no listener. findRequiredViewAsType throws if the id is
    // missing or the view has another type.
    target.toolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'toolbarAllTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_wexieyi_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeAgreementActivity target = this.target;
    // Guards against unbinding twice: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_img = null;
    target.toolbar_title = null;
    target.toolbarAllTv = null;
    target.webView = null;

    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
  }
}
