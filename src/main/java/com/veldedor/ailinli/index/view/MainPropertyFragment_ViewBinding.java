/*
 * Connects MainPropertyFragment to the views of its inflated layout: ButterKnife.bind pairs the
 * fragment with this binder, which assigns each annotated field by view id. The same binder routes
 * clicks on four views to onViewClicked. unbind reverses all of it when the fragment's view is
 * destroyed, and may run only once per binding.
 */
package com.veldedor.ailinli.index.view;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;
import com.youth.banner.Banner;

public class MainPropertyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks an already unbound instance.
   */
  private MainPropertyFragment target;

  /**
   * Clickable views are also kept here so unbind can detach their listeners.
   */
  private View saomiao2View;

  private View saomiaoView;

  private View titleView;

  private View swchView;

  @UiThread
  public MainPropertyFragment_ViewBinding(final MainPropertyFragment fragment, View source) {
    this.target = fragment;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, so layout changes surface at bind time.
    fragment.mRecordSmart = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.record_smart, "field 'mRecordSmart'", SmartRefreshLayout.class);
    fragment.fragmentMain2Rl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fragment_main2_rl, "field 'fragmentMain2Rl'", LinearLayout.class);
    fragment.gridView_control = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fragment_main2_grid_control, "field 'gridView_control'", GridView.class);
    fragment.mainFragmentXbanner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_fragment_xbanner, "field 'mainFragmentXbanner'", Banner.class);
    fragment.defaultbean = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.defaultbean, "field 'defaultbean'", ImageView.class);
    fragment.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scrll, "field 'recyclerView'", RecyclerView.class);
    View view = butterknife.internal.Utils.findRequiredView(source, R.id.saomiao2, "field 'saomiao2' and method 'onViewClicked'");
    fragment.saomiao2 = butterknife.internal.Utils.castView(view, R.id.saomiao2, "field 'saomiao2'", ImageView.class);
    saomiao2View = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another click is still
    // being posted, so a double tap opens the community list once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.saomiao, "field 'saomiao' and method 'onViewClicked'");
    fragment.saomiao = butterknife.internal.Utils.castView(view, R.id.saomiao, "field 'saomiao'", ImageView.class);
    saomiaoView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.fragment_mian2_title, "field 'textView_title' and method 'onViewClicked'");
    fragment.textView_title = butterknife.internal.Utils.castView(view, R.id.fragment_mian2_title, "field 'textView_title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.mMasNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mas_num, "field 'mMasNum'", TextView.class);
    // The swch view has no field on the fragment; only its click is wired, and the view is kept in
    // swchView so its listener can be removed later.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.swch, "method 'onViewClicked'");
    swchView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPropertyFragment target = this.target;
    // A second unbind fails loudly rather than clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding destroyed views after onDestroyView.
    target.mRecordSmart = null;
    target.fragmentMain2Rl = null;
    target.gridView_control = null;
    target.mainFragmentXbanner = null;
    target.defaultbean = null;
    target.recyclerView = null;
    target.saomiao2 = null;
    target.saomiao = null;
    target.textView_title = null;
    target.mMasNum = null;

    // Each listener captures the fragment, so removing them stops the views from keeping the
    // fragment reachable.
    saomiao2View.setOnClickListener(null);
    saomiao2View = null;
    saomiaoView.setOnClickListener(null);
    saomiaoView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    swchView.setOnClickListener(null);
    swchView = null;
  }
}
