/*
 * ButterKnife binding for ComplaintActivity. The constructor finds each view by id under a root
 * view, casts it and writes it into the activity's fields. It also wires a debounced click on the
 * toolbar image to onViewClicked. unbind clears those fields and the listener and may run only
 * once.
 */
package com.veldedor.ailinli.propertyChecker.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View toolbarAllImgView;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the root; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    toolbarAllImgView = view;
    // Filters rapid repeat clicks, so one burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mWaitCheckerRecycler = Utils.findRequiredViewAsType(source, R.id.wait_checker_recycler, "field 'mWaitCheckerRecycler'", RecyclerView.class);
    target.mLayoutEmptyImg = Utils.findRequiredViewAsType(source, R.id.layout_empty_img, "field 'mLayoutEmptyImg'", ImageView.class);
    target.mLayoutEmptyMsg = Utils.findRequiredViewAsType(source, R.id.layout_empty_msg, "field 'mLayoutEmptyMsg'", TextView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mWaitCheckerSmart = Utils.findRequiredViewAsType(source, R.id.wait_checker_smart, "field 'mWaitCheckerSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    // Nulling target just after this check makes a second unbind fail here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mWaitCheckerRecycler = null;
    target.mLayoutEmptyImg = null;
    target.mLayoutEmptyMsg = null;
    target.mLayoutEmpty = null;
    target.mWaitCheckerSmart = null;

    // Detaching the listener drops the view's reference to the anonymous class that holds the
    // activity.
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
  }
}
