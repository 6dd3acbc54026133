/*
 * Connects the views of LeaveCommentActivity's layout to its fields and click handler. The
 * constructor looks up each id under a root view, casts it, stores it in the activity, and for the
 * six clickable ids attaches a listener that forwards the tap to onViewClicked. It keeps those six
 * views in its own fields so unbind can later null the activity's fields and remove the listeners.
 */
package com.veldedor.ailinli.group_buy.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.MyGridView;

/**
 * Lives from construction until unbind; target is null afterwards.
 */
public class LeaveCommentActivity_ViewBinding implements Unbinder {
  private LeaveCommentActivity target;

  private View toolbarAllImgView;

  private View toolbarAllTvView;

  private View anonymousView;

  private View chaView;

  private View yibanView;

  private View haoView;

  @UiThread
  public LeaveCommentActivity_ViewBinding(LeaveCommentActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveCommentActivity_ViewBinding(final LeaveCommentActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given field and method names in its message if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarAllImgView = view;
    // The debouncing listener forwards the tap to onViewClicked, where the shared handler tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call and need no stored
    // copy.
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv' and method 'onViewClicked'");
    target.mToolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    toolbarAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.item_grid, "field 'myGridView'", MyGridView.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.editText2, "field 'editText2'", TEditText.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'shopName'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageView2, "field 'anonymous' and method 'onViewClicked'");
    target.anonymous = Utils.castView(view, R.id.imageView2, "field 'anonymous'", ImageView.class);
    anonymousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMoodRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mMoodRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cha, "field 'cha' and method 'onViewClicked'");
    target.cha = Utils.castView(view, R.id.cha, "field 'cha'", ImageView.class);
    chaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiban, "field 'yiban' and method 'onViewClicked'");
    target.yiban = Utils.castView(view, R.id.yiban, "field 'yiban'", ImageView.class);
    yibanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hao, "field 'hao' and method 'onViewClicked'");
    target.hao = Utils.castView(view, R.id.hao, "field 'hao'", ImageView.class);
    haoView = view;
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
    LeaveCommentActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any repeat call.
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mToolbarAllTv = null;
    target.myGridView = null;
    target.editText2 = null;
    target.shopName = null;
    target.img_head = null;
    target.anonymous = null;
    target.mMoodRecycler = null;
    target.cha = null;
    target.yiban = null;
    target.hao = null;

    // The listeners hold a reference to the activity, so they are removed along with the stored
    // views.
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
    toolbarAllTvView.setOnClickListener(null);
    toolbarAllTvView = null;
    anonymousView.setOnClickListener(null);
    anonymousView = null;
    chaView.setOnClickListener(null);
    chaView = null;
    yibanView.setOnClickListener(null);
    yibanView = null;
    haoView.setOnClickListener(null);
    haoView = null;
  }
}
