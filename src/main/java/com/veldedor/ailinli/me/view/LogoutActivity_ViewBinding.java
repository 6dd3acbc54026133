/*
 * Connects a LogoutActivity to its layout. The constructor finds the toolbar image, the toolbar
 * title and the agreement image, and stores them in the activity's fields. It also routes clicks
 * on five views to onViewClicked. Three of those clicked views (quit button, read text, agreement
 * row) have no activity field and are kept only here, so that unbind can remove their listeners.
 * unbind clears fields and listeners once, and calling it again throws IllegalStateException.
 */
package com.veldedor.ailinli.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class LogoutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private LogoutActivity target;

  private View viewToolbarImg;

  private View viewImgGou;

  private View viewSetQuit;

  private View viewRead;

  private View viewItemAgreement;

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target) {
    // Uses the decor view as the search root, so it must be constructed after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
    viewToolbarImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
    // agreeImg is both a stored field and a click target, because the activity swaps its icon when
    // it is tapped.
    view = Utils.findRequiredView(source, R.id.img_gou, "field 'agreeImg' and method 'onViewClicked'");
    target.agreeImg = Utils.castView(view, R.id.img_gou, "field 'agreeImg'", ImageView.class);
    viewImgGou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quit button needs only its click handler, so no activity field is assigned;
    // findRequiredView still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.activity_set_quit, "method 'onViewClicked'");
    viewSetQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.read, "method 'onViewClicked'");
    viewRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_agreement, "method 'onViewClicked'");
    viewItemAgreement = view;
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
    LogoutActivity target = this.target;
    // A second unbind stops here instead of calling setOnClickListener on listener views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_img = null;
    target.toolbar_title = null;
    target.agreeImg = null;

    // Detaching each listener releases the anonymous listener's reference to the activity held
    // through target.
    viewToolbarImg.setOnClickListener(null);
    viewToolbarImg = null;
    viewImgGou.setOnClickListener(null);
    viewImgGou = null;
    viewSetQuit.setOnClickListener(null);
    viewSetQuit = null;
    viewRead.setOnClickListener(null);
    viewRead = null;
    viewItemAgreement.setOnClickListener(null);
    viewItemAgreement = null;
  }
}
