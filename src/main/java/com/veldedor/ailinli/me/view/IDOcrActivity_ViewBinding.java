/*
 * Connects IDOcrActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each required view by id, stores it in the activity's field, and routes taps
 * on the back icon and the capture area to onViewClicked. unbind clears those fields and
 * listeners, and it may run only once.
 */
package com.veldedor.ailinli.me.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class IDOcrActivity_ViewBinding implements Unbinder {
  private IDOcrActivity target;

  private View toolbarImgView;
  private View mActivityIdocrXjView;

  public IDOcrActivity_ViewBinding(IDOcrActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public IDOcrActivity_ViewBinding(final IDOcrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // string names the field for that error.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.activity_idocr_name, "field 'et_name'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.activity_idocr_idcard, "field 'et_idcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
    toolbarImgView = view;
    // Both clickable views call the same onViewClicked, which tells them apart by view id.
    // DebouncingOnClickListener filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_idocr_xj, "field 'mActivityIdocrXj' and method 'onViewClicked'");
    target.mActivityIdocrXj = Utils.castView(view, R.id.activity_idocr_xj, "field 'mActivityIdocrXj'", LinearLayout.class);
    mActivityIdocrXjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IDOcrActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_idcard = null;
    target.toolbar_img = null;
    target.toolbar_title = null;
    target.mActivityIdocrXj = null;

    // The listeners are removed and the views dropped so this binding no longer holds references
    // to the activity's view tree.
    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
    mActivityIdocrXjView.setOnClickListener(null);
    mActivityIdocrXjView = null;
  }
}
