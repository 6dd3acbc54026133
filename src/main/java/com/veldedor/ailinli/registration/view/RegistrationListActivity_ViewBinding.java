/*
 * Links RegistrationListActivity's annotated fields and its click handler to views in the layout,
 * and later unlinks them. The constructor finds each view by id under a root view, casts it to the
 * field's type and stores it on the activity. unbind clears those fields and the click listener,
 * and may run only once per binding.
 */
package com.veldedor.ailinli.registration.view;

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

public class RegistrationListActivity_ViewBinding implements Unbinder {
  private RegistrationListActivity target;

  private View viewToolbarAllImg;

  @UiThread
  public RegistrationListActivity_ViewBinding(RegistrationListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationListActivity_ViewBinding(final RegistrationListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    // The debouncing listener suppresses repeated clicks in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mRecordSmart = Utils.findRequiredViewAsType(source, R.id.record_smart, "field 'mRecordSmart'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_peerglss_listview, "field 'listView'", RecyclerView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'mSearchEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mRecordSmart = null;
    target.listView = null;
    target.mLayoutEmpty = null;
    target.mSearchEdit = null;

    // Removing the listener drops its reference to the activity.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
  }
}
