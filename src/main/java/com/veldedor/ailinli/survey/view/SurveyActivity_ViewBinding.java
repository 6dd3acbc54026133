/*
 * Connects a SurveyActivity to its layout. Views are looked up by resource id and stored in the
 * activity's fields, and two toolbar views get debounced click listeners that call the activity's
 * onViewClicked. The binding holds the activity and both clickable views until unbind, which nulls
 * the activity fields, removes the listeners and may be called only once.
 */
package com.veldedor.ailinli.survey.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class SurveyActivity_ViewBinding implements Unbinder {
  private SurveyActivity target;

  private View toolbarAllImgView;
  private View toolbarAllTvView;

  @UiThread
  public SurveyActivity_ViewBinding(SurveyActivity target) {
    // The single-argument form binds against the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyActivity_ViewBinding(final SurveyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarAllImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    // The recycler and refresh fields are bound from the community_list ids, and mLayoutEmpty from
    // credit_loan_empty; the field names differ from these ids.
    target.mSurveyListRecycler = Utils.findRequiredViewAsType(source, R.id.community_list_recycler, "field 'mSurveyListRecycler'", RecyclerView.class);
    target.mSurveyListSmart = Utils.findRequiredViewAsType(source, R.id.community_list_smart, "field 'mSurveyListSmart'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.credit_loan_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    // This view is wired only to onViewClicked and stored in no activity field; the clicked view
    // passed to onViewClicked lets it tell this one from the image.
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "method 'onViewClicked'");
    toolbarAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mSurveyListRecycler = null;
    target.mSurveyListSmart = null;
    target.mLayoutEmpty = null;

    // Listeners are removed so these views stop calling into the activity after unbinding.
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
    toolbarAllTvView.setOnClickListener(null);
    toolbarAllTvView = null;
  }
}
