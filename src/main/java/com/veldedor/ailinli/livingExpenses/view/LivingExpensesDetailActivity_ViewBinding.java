package com.veldedor.ailinli.livingExpenses.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.c_2;
import butterknife.internal.f;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

/**
 * Binds the detail activity's views and its four click targets; a() undoes every binding made
 * here.
 */
public class LivingExpensesDetailActivity_ViewBinding implements Unbinder {
  private LivingExpensesDetailActivity target;

  private View toolbarImgButton;

  private View toolbarTvButton;

  private View goButton;

  private View changeButton;

  @UiThread
  public LivingExpensesDetailActivity_ViewBinding(LivingExpensesDetailActivity target) {
    // Lookups start from the window's decor view, so every bound ID must already be in the content
    // layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingExpensesDetailActivity_ViewBinding(final LivingExpensesDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // toolbar_all_img is looked up once and serves as both the mToolbarAllImg field and a click
    // target.
    view = f.a(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = f.a(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarImgButton = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarAllTitle = f.c(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.build = f.c(source, R.id.build, "field 'build'", TextView.class);
    target.jiaofei = f.c(source, R.id.jiaofei, "field 'jiaofei'", LinearLayout.class);
    target.yijiaofei = f.c(source, R.id.yijiaofei, "field 'yijiaofei'", LinearLayout.class);
    target.bottom = f.c(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.time = f.c(source, R.id.time, "field 'time'", TextView.class);
    target.address1 = f.c(source, R.id.address1, "field 'address1'", TextView.class);
    target.num1 = f.c(source, R.id.num1, "field 'num1'", TextView.class);
    target.name1 = f.c(source, R.id.name1, "field 'name1'", TextView.class);
    target.address = f.c(source, R.id.address, "field 'address'", TextView.class);
    target.num = f.c(source, R.id.num, "field 'num'", TextView.class);
    target.name = f.c(source, R.id.name, "field 'name'", TextView.class);
    target.lasttime = f.c(source, R.id.lasttime, "field 'lasttime'", TextView.class);
    target.price = f.c(source, R.id.price, "field 'price'", TextView.class);
    target.yucun = f.c(source, R.id.yucun, "field 'yucun'", TextView.class);
    target.yijiao = f.c(source, R.id.yijiao, "field 'yijiao'", TextView.class);
    target.heji = f.c(source, R.id.heji, "field 'heji'", TextView.class);
    target.dd = f.c(source, R.id.dd, "field 'dd'", TextView.class);
    target.img = f.c(source, R.id.img, "field 'img'", ImageView.class);
    // toolbar_all_tv likewise backs both the record field and a click handler routed to
    // onViewClicked.
    view = f.a(source, R.id.toolbar_all_tv, "field 'record' and method 'onViewClicked'");
    target.record = f.a(view, R.id.toolbar_all_tv, "field 'record'", TextView.class);
    toolbarTvButton = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view = f.c(source, R.id.credit_loan_empty, "field 'view'", LinearLayout.class);
    target.mSurveyListSmart = f.c(source, R.id.community_list_smart, "field 'mSurveyListSmart'", SmartRefreshLayout.class);
    // go and change get only click handlers, no fields. All four targets share onViewClicked,
    // which switches on the view ID.
    view = f.a(source, R.id.go, "method 'onViewClicked'");
    // Every click view is kept so a() can detach its listener.
    goButton = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = f.a(source, R.id.change, "method 'onViewClicked'");
    changeButton = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    LivingExpensesDetailActivity target = this.target;
    // A second call throws, because target is nulled before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no view references after
    // unbinding.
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
    target.view = null;
    target.mSurveyListSmart = null;

    // Each click view stored in the constructor is detached here. A new click target needs a
    // field, a listener in the constructor and a line here.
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
