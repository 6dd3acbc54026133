/*
 * Sets WalletDetailFragment's list view and refresh layout from the fragment's inflated view, and
 * sets them back to null on unbind, which may run only once.
 */
package com.veldedor.ailinli.me.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class WalletDetailFragment_ViewBinding implements Unbinder {
  private WalletDetailFragment target;

  @UiThread
  public WalletDetailFragment_ViewBinding(WalletDetailFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the view tree or its view has a different type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_khguanli_listview, "field 'listView'", ListView.class);
    target.mRecordSmart = Utils.findRequiredViewAsType(source, R.id.record_smart, "field 'mRecordSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailFragment target = this.target;
    // A second unbind fails here. After unbind, the fragment's listView and mRecordSmart are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mRecordSmart = null;
  }
}
