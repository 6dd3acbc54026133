/*
 * Binds a DialogGridUtil grid ViewHolder to its cell view by assigning the image and title fields
 * from the cell's ids, and clears both fields again on unbind.
 */
package com.veldedor.ailinli.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.veldedor.ailinli.R;

public class DialogGridUtil$GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogGridUtil.GridAdapter.ViewHolder target;

  @UiThread
  public DialogGridUtil$GridAdapter$ViewHolder_ViewBinding(DialogGridUtil.GridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.mItemImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_img_head, "field 'mItemImg'", ImageView.class);
    target.mItemTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_shop_name, "field 'mItemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogGridUtil.GridAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemImg = null;
    target.mItemTitle = null;
  }
}
