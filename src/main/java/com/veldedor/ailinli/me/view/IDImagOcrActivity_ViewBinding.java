/*
 * Connects an IDImagOcrActivity to its layout. The two-argument constructor looks up each required
 * view by id under source and stores it in the activity's fields. It also sends clicks on the
 * toolbar image, paizhao, renlian and imageView50 to the activity's single onViewClicked handler.
 * Those four clicked views are also kept in private fields so that unbind can detach their
 * listeners later. unbind is meant to run once after construction: it clears the activity's fields
 * and the listeners, and a second call throws IllegalStateException.
 */
package com.veldedor.ailinli.me.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class IDImagOcrActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; afterwards it is null, and unbind uses that null
   * to detect a repeated call.
   */
  private IDImagOcrActivity target;

  private View viewToolbarImg;

  private View viewPaizhao;

  private View viewRenlian;

  private View viewImageView50;

  @UiThread
  public IDImagOcrActivity_ViewBinding(IDImagOcrActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's
    // content; construct only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDImagOcrActivity_ViewBinding(final IDImagOcrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is of
    // another type. The message names the field using the quoted description.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.activity_idocr_name, "field 'et_name'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.activity_idocr_idcard, "field 'et_idcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
    viewToolbarImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActivityIdocrXj = Utils.findRequiredViewAsType(source, R.id.activity_idocr_xj, "field 'mActivityIdocrXj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.paizhao, "field 'paizhao' and method 'onViewClicked'");
    target.paizhao = Utils.castView(view, R.id.paizhao, "field 'paizhao'", ImageView.class);
    viewPaizhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.renlian, "field 'renlian' and method 'onViewClicked'");
    target.renlian = Utils.castView(view, R.id.renlian, "field 'renlian'", TextView.class);
    viewRenlian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tishi1 = Utils.findRequiredViewAsType(source, R.id.tishi1, "field 'tishi1'", TextView.class);
    target.tishi2 = Utils.findRequiredViewAsType(source, R.id.tishi2, "field 'tishi2'", TextView.class);
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    // imageView50 has no field on the activity, so only its listener is wired. The view is
    // remembered only so that unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.imageView50, "method 'onViewClicked'");
    viewImageView50 = view;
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
    IDImagOcrActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener views that
    // were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_idcard = null;
    target.toolbar_img = null;
    target.mActivityIdocrXj = null;
    target.paizhao = null;
    target.renlian = null;
    target.tishi1 = null;
    target.tishi2 = null;
    target.mToolbarAllTitle = null;

    // Removing each listener drops the anonymous listener's captured reference to target, so the
    // views no longer reach the activity.
    viewToolbarImg.setOnClickListener(null);
    viewToolbarImg = null;
    viewPaizhao.setOnClickListener(null);
    viewPaizhao = null;
    viewRenlian.setOnClickListener(null);
    viewRenlian = null;
    viewImageView50.setOnClickListener(null);
    viewImageView50 = null;
  }
}
