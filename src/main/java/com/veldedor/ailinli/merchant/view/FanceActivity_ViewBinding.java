/*
 * Connects FanceActivity's annotated fields to the views with matching ids in its layout, and
 * sends back-arrow taps to onViewClicked; unbind later clears those references and the listener.
 * The one-argument constructor searches the window's decor view, which is how
 * ButterKnife.bind(activity) reaches it.
 */
package com.veldedor.ailinli.merchant.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class FanceActivity_ViewBinding implements Unbinder {
  private FanceActivity target;

  /**
   * Kept so unbind can remove the click listener from the back-arrow view.
   */
  private View toolbarImgView;

  @UiThread
  public FanceActivity_ViewBinding(FanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    FanceActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mMoodRecycler = null;
    target.mImageView29 = null;
    target.mMoodSmart = null;
    target.mEmpty = null;
    target.mSearchEdit = null;
    target.toolbar_img = null;
    target.toolbar_title = null;

    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
  }

  @UiThread
  public FanceActivity_ViewBinding(FanceActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.mMoodRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mMoodRecycler'", RecyclerView.class);
    target.mImageView29 = Utils.findRequiredViewAsType(source, R.id.imageView29, "field 'mImageView29'", ImageView.class);
    target.mMoodSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mMoodSmart'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
    View view;
    // The back arrow is looked up once and serves both as the toolbar_img field and as the click
    // source; the debouncing listener drops a tap that follows another too quickly.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
    toolbarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
  }
}
