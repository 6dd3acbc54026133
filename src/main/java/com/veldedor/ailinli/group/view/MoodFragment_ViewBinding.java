/*
 * Connects MoodFragment's three view fields to their views in an inflated layout and clears them
 * again. The constructor looks up each id in the source view and assigns it with the expected
 * type. unbind() empties the same three fields and refuses a second call.
 */
package com.veldedor.ailinli.group.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class MoodFragment_ViewBinding implements Unbinder {
  private MoodFragment target;

  @UiThread
  public MoodFragment_ViewBinding(MoodFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids, or with the wrong view type,
    // fails when binding.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoodFragment target = this.target;
    // target is set to null after the first unbind, so a second call throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mEmpty = null;
    target.smart_refresh = null;
  }
}
