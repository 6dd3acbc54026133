/*
 * Connects the fields of LivingExpensesDetailActivity to its layout and sends clicks on four views
 * to onViewClicked. Two of those views, the toolbar image and the toolbar text, are also stored in
 * activity fields. The other two, go and change, have only listeners and are not reachable from
 * the activity. Every lookup goes through a required-view helper, so a missing id fails at bind
 * time with a message naming the field or method. unbind clears the 23 activity fields and
 * detaches all four listeners, and may be called only once.
 */
package com.veldedor.ailinli.livingExpenses.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

/**
 * Binds the detail activity's views and its four click targets; unbind() undoes every binding made
 * here.
 */
public class LivingExpensesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to tell a second call apart.
   */
  private LivingExpensesDetailActivity target;

  /**
   * This field and the three below keep the click views so unbind can reach them after the
   * activity fields are gone.
   */
  private View toolbarImgButton;

  private View toolbarTvButton;

  private View goButton;

  private View changeButton;

  @UiThread
  public LivingExpensesDetailActivity_ViewBinding(LivingExpensesDetailActivity target) {
    // Searches the activity window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingExpensesDetailActivity_ViewBinding(final LivingExpensesDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The failure message names both a field and a method because this view fills mToolbarAllImg
    // and gets a listener.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarImgButton = view;
    // Each listener forwards the clicked view to onViewClicked, which tells the targets apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    // The fields from build to img are plain lookups with a type check and no listener; a view of
    // another type fails here.
    target.build = Utils.findRequiredViewAsType(source, R.id.build, "field 'build'", TextView.class);
    target.jiaofei = Utils.findRequiredViewAsType(source, R.id.jiaofei, "field 'jiaofei'", LinearLayout.class);
    target.yijiaofei = Utils.findRequiredViewAsType(source, R.id.yijiaofei, "field 'yijiaofei'", LinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextView.class);
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.lasttime = Utils.findRequiredViewAsType(source, R.id.lasttime, "field 'lasttime'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.yucun = Utils.findRequiredViewAsType(source, R.id.yucun, "field 'yucun'", TextView.class);
    target.yijiao = Utils.findRequiredViewAsType(source, R.id.yijiao, "field 'yijiao'", TextView.class);
    target.heji = Utils.findRequiredViewAsType(source, R.id.heji, "field 'heji'", TextView.class);
    target.dd = Utils.findRequiredViewAsType(source, R.id.dd, "field 'dd'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // toolbar_all_tv is cast into record and also given a listener, the same two-step pattern as
    // the toolbar image.
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'record' and method 'onViewClicked'");
    target.record = Utils.castView(view, R.id.toolbar_all_tv, "field 'record'", TextView.class);
    toolbarTvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty layout and refresh container are looked up after the toolbar text; lookups do not
    // depend on their order.
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mSurveyListSmart = Utils.findRequiredViewAsType(source, R.id.community_list_smart, "field 'mSurveyListSmart'", SmartRefreshLayout.class);
    // go exists only as a click target, so its lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.go, "method 'onViewClicked'");
    // Every click view is kept so unbind() can detach its listener.
    goButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // change is handled like go, with only a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.change, "method 'onViewClicked'");
    changeButton = view;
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
    LivingExpensesDetailActivity target = this.target;
    // target is cleared before any other step, so a repeated unbind stops at this check instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the view references held by the activity, in the same
    // order they were bound.
    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.build = null;
    target.jiaofei = null;
    target.yijiaofei = null;
    target.bottom = null;
    target.time = null;
    target.address1 = null;
    target.num1 = null;
    target.name1 = null;
    target.address = null;
    target.num = null;
    target.name = null;
    target.lasttime = null;
    target.price = null;
    target.yucun = null;
    target.yijiao = null;
    target.heji = null;
    target.dd = null;
    target.img = null;
    target.record = null;
    target.mLayoutEmpty = null;
    target.mSurveyListSmart = null;

    // Listeners come off the kept views last, since the activity fields no longer point at them.
    toolbarImgButton.setOnClickListener(null);
    toolbarImgButton = null;
    toolbarTvButton.setOnClickListener(null);
    toolbarTvButton = null;
    goButton.setOnClickListener(null);
    goButton = null;
    changeButton.setOnClickListener(null);
    changeButton = null;
  }
}
