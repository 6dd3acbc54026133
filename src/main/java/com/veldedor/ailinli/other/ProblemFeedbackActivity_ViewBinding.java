/*
 * Connects ProblemFeedbackActivity's annotated fields and click handler to its views. The
 * constructor looks each id up, casts the view to the field's type and wires both toolbar views to
 * onViewClicked; unbind clears all of it, once.
 */
package com.veldedor.ailinli.other;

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

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
  private ProblemFeedbackActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the target
   * fields are nulled.
   */
  private View viewToolbarAllImg;

  private View viewToolbarAllTv;

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(final ProblemFeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
    viewToolbarAllImg = view;
    // DebouncingOnClickListener drops further clicks until the pending one is dispatched, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbarAllTitle'", TextView.class);
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", EditText.class);
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has a different type.
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'toolbar_all_tv' and method 'onViewClicked'");
    target.toolbar_all_tv = Utils.castView(view, R.id.toolbar_all_tv, "field 'toolbar_all_tv'", TextView.class);
    viewToolbarAllTv = view;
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
    ProblemFeedbackActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_img = null;
    target.toolbarAllTitle = null;
    target.editor = null;
    target.toolbar_all_tv = null;

    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
    viewToolbarAllTv.setOnClickListener(null);
    viewToolbarAllTv = null;
  }
}
