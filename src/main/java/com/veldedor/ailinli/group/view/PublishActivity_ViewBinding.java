/*
 * Connects PublishActivity to its layout. It stores the back image, title text, right-hand text
 * and publish list in the activity's fields, and sends clicks on the back image and the right-hand
 * text to the activity's onViewClicked, which tells the two apart by id. unbind may run once; it
 * clears those fields and removes both listeners so the views stop referring to the activity.
 */
package com.veldedor.ailinli.group.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private PublishActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View viewToolbarAllImg;

  private View viewToolbarAllTv;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Searches the whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv' and method 'onViewClicked'");
    target.mToolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    viewToolbarAllTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPublishRecycler = Utils.findRequiredViewAsType(source, R.id.publish_recycler, "field 'mPublishRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind throws here instead of touching the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mToolbarAllTv = null;
    target.mPublishRecycler = null;

    // Removing the listeners releases the views' hold on the activity.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
    viewToolbarAllTv.setOnClickListener(null);
    viewToolbarAllTv = null;
  }
}
