/*
 * Fills NizhiWozhiFragment's five view fields from the given root, failing at once if an id is
 * missing or has the wrong type; unbind nulls the same fields and may run only once. No click
 * listeners are attached here.
 */
package com.veldedor.ailinli.group.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class NizhiWozhiFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind, and a null value makes a second unbind throw.
   */
  private NizhiWozhiFragment target;

  @UiThread
  public NizhiWozhiFragment_ViewBinding(NizhiWozhiFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'title'", TextView.class);
    target.recyclerView_Shops = Utils.findRequiredViewAsType(source, R.id.shops, "field 'recyclerView_Shops'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NizhiWozhiFragment target = this.target;
    // A repeated unbind stops here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mEmpty = null;
    target.smart_refresh = null;
    target.title = null;
    target.recyclerView_Shops = null;
  }
}
