/*
 * Connects DoorListManagerActivity's annotated fields and its back-icon click to views in the
 * activity's layout. The constructor finds each view by id, assigns it to the matching field and
 * attaches a debouncing click listener that calls onViewClicked. unbind reverses this by clearing
 * the fields and the listener, and it can run only once.
 */
package com.veldedor.ailinli.door.view;

import android.view.View;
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

public class DoorListManagerActivity_ViewBinding implements Unbinder {
  private DoorListManagerActivity target;

  private View clickedView;

  @UiThread
  public DoorListManagerActivity_ViewBinding(DoorListManagerActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorListManagerActivity_ViewBinding(final DoorListManagerActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up once and used both as the toolbar_img field and as the click
    // source; clickedView is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
    clickedView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
    target.toolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'toolbarAllTv'", TextView.class);
    target.mSurveyListSmart = Utils.findRequiredViewAsType(source, R.id.community_list_smart, "field 'mSurveyListSmart'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.door_recycler = Utils.findRequiredViewAsType(source, R.id.door_recycler, "field 'door_recycler'", RecyclerView.class);
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException. Nulling the fields and
   * the click listener lets the activity's views be released after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    DoorListManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_img = null;
    target.toolbar_title = null;
    target.toolbarAllTv = null;
    target.mSurveyListSmart = null;
    target.mLayoutEmpty = null;
    target.door_recycler = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
