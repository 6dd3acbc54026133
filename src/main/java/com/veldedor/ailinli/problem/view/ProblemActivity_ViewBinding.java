package com.veldedor.ailinli.problem.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.c_2;
import butterknife.internal.f;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

/**
 * Binds ProblemActivity's views and sends both toolbar clicks to onViewClicked; a() undoes the
 * binding.
 */
public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  private View mToolbarAllImgView;
  private View mToolbarTvView;

  @UiThread
  public ProblemActivity_ViewBinding(ProblemActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    view = f.a(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = f.a(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    // Click views are kept so a() can detach their listeners.
    mToolbarAllImgView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarAllTitle = f.c(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.mProblemRecycler = f.c(source, R.id.community_list_recycler, "field 'mProblemRecycler'", RecyclerView.class);
    target.mProblemSmart = f.c(source, R.id.community_list_smart, "field 'mProblemSmart'", SmartRefreshLayout.class);
    target.mLayoutEmpty = f.c(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    // toolbar_all_tv gets only a click listener and no field.
    view = f.a(source, R.id.toolbar_all_tv, "method 'onViewClicked'");
    mToolbarTvView = view;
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
    ProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call hits the check above and throws.
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mProblemRecycler = null;
    target.mProblemSmart = null;
    target.mLayoutEmpty = null;

    mToolbarAllImgView.setOnClickListener(null);
    mToolbarAllImgView = null;
    mToolbarTvView.setOnClickListener(null);
    mToolbarTvView = null;
  }
}
