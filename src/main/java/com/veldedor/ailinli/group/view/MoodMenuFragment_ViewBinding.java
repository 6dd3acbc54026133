/*
 * Connects MoodMenuFragment's fields to views found by id in the root view passed to the
 * constructor. It attaches click listeners that forward to the fragment, and later detaches
 * everything. findRequiredView and castView throw, quoting the field description, when an id is
 * missing or has the wrong type. A layout mismatch therefore shows up at bind time rather than as
 * a null field later.
 */
package com.veldedor.ailinli.group.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.MyViewPager;
import com.youth.banner.Banner;

/**
 * Wires the three tab TextViews, the pager and the banner into MoodMenuFragment, and sends every
 * tab click to onViewClicked. unbind() undoes all of it.
 */
public class MoodMenuFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already released, which the check in unbind relies on.
   */
  private MoodMenuFragment target;

  private View viewFujin;

  private View viewBenxiaoqu;

  private View viewGuanzhu;

  @UiThread
  public MoodMenuFragment_ViewBinding(final MoodMenuFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fujin, "field 'fujin' and method 'onViewClicked'");
    target.fujin = Utils.castView(view, R.id.fujin, "field 'fujin'", TextView.class);
    // Kept so unbind() can detach this listener after the target fields are nulled.
    viewFujin = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after an accepted one, so a
    // fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.benxiaoqu, "field 'benxiaoqu' and method 'onViewClicked'");
    target.benxiaoqu = Utils.castView(view, R.id.benxiaoqu, "field 'benxiaoqu'", TextView.class);
    viewBenxiaoqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhu, "field 'guanzhu' and method 'onViewClicked'");
    target.guanzhu = Utils.castView(view, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    viewGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager and the banner get no listeners, so no separate view references are kept for them.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    target.mainTopXbanner = Utils.findRequiredViewAsType(source, R.id.main_fragment_xbanner, "field 'mainTopXbanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoodMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call stops at the check above instead of
    // touching fields that are already null.
    this.target = null;

    target.fujin = null;
    target.benxiaoqu = null;
    target.guanzhu = null;
    target.mViewPager = null;
    target.mainTopXbanner = null;

    // Removing each listener drops its captured reference to the fragment, so the tab views no
    // longer hold on to it.
    viewFujin.setOnClickListener(null);
    viewFujin = null;
    viewBenxiaoqu.setOnClickListener(null);
    viewBenxiaoqu = null;
    viewGuanzhu.setOnClickListener(null);
    viewGuanzhu = null;
  }
}
