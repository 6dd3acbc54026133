/*
 * Binds LivingRecordsActivity's view fields to views found by id under a root view and routes the
 * back icon's click to onViewClicked; unbind reverses both. The one-argument constructor uses the
 * activity's window decor view as the root, so setContentView must have run before it. Each lookup
 * throws with the quoted field description when the id is missing or the view has the wrong type.
 */
package com.veldedor.ailinli.livingExpenses.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class LivingRecordsActivity_ViewBinding implements Unbinder {
  private LivingRecordsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View toolbarImgView;

  @UiThread
  public LivingRecordsActivity_ViewBinding(LivingRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingRecordsActivity_ViewBinding(LivingRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = butterknife.internal.Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarImgView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mToolbarAllTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mNoticeIndexRecycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.notice_index_recycler, "field 'mNoticeIndexRecycler'", RecyclerView.class);
    target.mNoticeIndexSmart = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.notice_index_smart, "field 'mNoticeIndexSmart'", SmartRefreshLayout.class);
    target.mRepairListEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.repair_list_empty, "field 'mRepairListEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRecordsActivity target = this.target;
    // A second unbind throws instead of clearing twice, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mNoticeIndexRecycler = null;
    target.mNoticeIndexSmart = null;
    target.mRepairListEmpty = null;

    // Removing the listener drops its captured reference to the activity.
    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
  }
}
