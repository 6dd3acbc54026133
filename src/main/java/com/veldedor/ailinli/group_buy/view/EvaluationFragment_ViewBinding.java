/*
 * ButterKnife binding for EvaluationFragment. The constructor looks up each id in the inflated
 * root view and assigns it to the matching fragment field. unbind, reached through the Unbinder
 * the fragment keeps, clears those fields again.
 */
package com.veldedor.ailinli.group_buy.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EvaluationFragment_ViewBinding implements Unbinder {
  private EvaluationFragment target;

  @UiThread
  public EvaluationFragment_ViewBinding(EvaluationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all seven views.
    target.mMoodRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mMoodRecycler'", RecyclerView.class);
    target.mImageView29 = Utils.findRequiredViewAsType(source, R.id.imageView29, "field 'mImageView29'", ImageView.class);
    target.mMoodSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mMoodSmart'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
    target.haopinglv = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'haopinglv'", TextView.class);
    target.haoping = Utils.findRequiredViewAsType(source, R.id.haopimg, "field 'haoping'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationFragment target = this.target;
    // A second unbind throws, because the first one clears target before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these set to null, the fragment's null checks on mMoodSmart skip callbacks that arrive
    // late.
    target.mMoodRecycler = null;
    target.mImageView29 = null;
    target.mMoodSmart = null;
    target.mEmpty = null;
    target.flowLayout = null;
    target.haopinglv = null;
    target.haoping = null;
  }
}
