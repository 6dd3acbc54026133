/*
 * Connects a MainFragment to the views of its layout. The constructor looks up twenty-five views
 * by id into the fragment's fields and gives nine clickable views a debouncing listener that
 * forwards to target.onViewClicked. unbind reverses this: it nulls every field the constructor set
 * and removes each listener, and it may run only once after construction. The binding keeps its
 * own references to all nine clickable views because four of them have no field on the fragment,
 * and unbind needs every one of them to detach its listener.
 */
package com.veldedor.ailinli.index.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null here is how a second unbind is
   * detected.
   */
  private MainFragment target;

  /**
   * These nine views are the ones given click listeners; they are held only so unbind can detach
   * those listeners.
   */
  private View saomiao2View;
  private View swchView;
  private View titleView;
  private View messageView;
  private View groupInfoView;
  private View infoView;
  private View moreOnlineView;
  private View moreOnlineView2;
  private View moreGroup2View;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, holding it between the lookup, the field assignment
    // and the listener setup.
    View view;
    // findRequiredViewAsType throws when the id is missing from the source view or the view has
    // another type, so the layout must contain every id bound here.
    target.mRecordSmart = Utils.findRequiredViewAsType(source, R.id.record_smart, "field 'mRecordSmart'", SmartRefreshLayout.class);
    target.fragmentMain2Rl = Utils.findRequiredViewAsType(source, R.id.fragment_main2_rl, "field 'fragmentMain2Rl'", LinearLayout.class);
    target.gridView_control = Utils.findRequiredViewAsType(source, R.id.fragment_main2_grid_control, "field 'gridView_control'", GridView.class);
    target.mainMiddleXbanner = Utils.findRequiredViewAsType(source, R.id.index_fragment_xbanner, "field 'mainMiddleXbanner'", Banner.class);
    target.bean = Utils.findRequiredViewAsType(source, R.id.bean, "field 'bean'", ImageView.class);
    target.mainTopXbanner = Utils.findRequiredViewAsType(source, R.id.main_fragment_xbanner, "field 'mainTopXbanner'", Banner.class);
    target.defaultbean = Utils.findRequiredViewAsType(source, R.id.defaultbean, "field 'defaultbean'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.scrll, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_Shops = Utils.findRequiredViewAsType(source, R.id.shops, "field 'recyclerView_Shops'", RecyclerView.class);
    target.recyclerView_groups = Utils.findRequiredViewAsType(source, R.id.groups22, "field 'recyclerView_groups'", RecyclerView.class);
    // Found as a plain View first because the same view must both be cast into the fragment field
    // and receive the listener; the description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.saomiao2, "field 'saomiao2' and method 'onViewClicked'");
    target.saomiao2 = Utils.castView(view, R.id.saomiao2, "field 'saomiao2'", ImageView.class);
    saomiao2View = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread re-enables
    // it, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method, so the clicked view p0 is the only thing that
        // tells the fragment which one fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swch, "field 'swch' and method 'onViewClicked'");
    target.swch = Utils.castView(view, R.id.swch, "field 'swch'", ImageView.class);
    swchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no listener, unlike saomiao2 above.
    target.saomiao = Utils.findRequiredViewAsType(source, R.id.saomiao, "field 'saomiao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_mian2_title, "field 'textView_title' and method 'onViewClicked'");
    target.textView_title = Utils.castView(view, R.id.fragment_mian2_title, "field 'textView_title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", RelativeLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.living = Utils.findRequiredViewAsType(source, R.id.living, "field 'living'", LinearLayout.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.online, "field 'online'", LinearLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", LinearLayout.class);
    target.jingxuan = Utils.findRequiredViewAsType(source, R.id.jingxuan, "field 'jingxuan'", FrameLayout.class);
    target.weatherimg = Utils.findRequiredViewAsType(source, R.id.weatherimg, "field 'weatherimg'", ImageView.class);
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", TextView.class);
    target.mMasNum = Utils.findRequiredViewAsType(source, R.id.mas_num, "field 'mMasNum'", TextView.class);
    target.living_control = Utils.findRequiredViewAsType(source, R.id.fragment_main2_grid_living, "field 'living_control'", GridView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.fragment_drawer_main_top_viewflipper, "field 'viewFlipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.group_info_info, "field 'group_info' and method 'onViewClicked'");
    target.group_info = Utils.castView(view, R.id.group_info_info, "field 'group_info'", LinearLayout.class);
    groupInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for the click alone: the fragment has no field for this view, so infoView is the only
    // reference unbind can use. The same holds for the three views after it.
    view = Utils.findRequiredView(source, R.id.info, "method 'onViewClicked'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_online, "method 'onViewClicked'");
    moreOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_online2, "method 'onViewClicked'");
    moreOnlineView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_group2, "method 'onViewClicked'");
    moreGroup2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before any field work, so a repeated call throws at the check above
    // instead of nulling fields twice.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's hold on views from the layout it was bound to.
    target.mRecordSmart = null;
    target.fragmentMain2Rl = null;
    target.gridView_control = null;
    target.mainMiddleXbanner = null;
    target.bean = null;
    target.mainTopXbanner = null;
    target.defaultbean = null;
    target.recyclerView = null;
    target.recyclerView_Shops = null;
    target.recyclerView_groups = null;
    target.saomiao2 = null;
    target.swch = null;
    target.saomiao = null;
    target.textView_title = null;
    target.message = null;
    target.living = null;
    target.online = null;
    target.group = null;
    target.jingxuan = null;
    target.weatherimg = null;
    target.weather = null;
    target.mMasNum = null;
    target.living_control = null;
    target.viewFlipper = null;
    target.group_info = null;

    // All nine references are non-null here, because the constructor either assigns every one of
    // them or throws before the binding exists. Each listener is removed before its reference is
    // dropped.
    saomiao2View.setOnClickListener(null);
    saomiao2View = null;
    swchView.setOnClickListener(null);
    swchView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    groupInfoView.setOnClickListener(null);
    groupInfoView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    moreOnlineView.setOnClickListener(null);
    moreOnlineView = null;
    moreOnlineView2.setOnClickListener(null);
    moreOnlineView2 = null;
    moreGroup2View.setOnClickListener(null);
    moreGroup2View = null;
  }
}
