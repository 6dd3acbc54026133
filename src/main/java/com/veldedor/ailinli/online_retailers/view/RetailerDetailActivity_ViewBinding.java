/*
 * Binds the order-detail screen's views into fields of RetailerDetailActivity and routes the
 * clicks of five of them to its single onViewClicked(View) handler. The constructor looks up every
 * view by resource id under a root view, casts it to the field's type and, for the clickable ones,
 * keeps the view and attaches a debouncing listener. unbind() undoes this in reverse: it nulls
 * every target field, then detaches and drops the listeners. The binding can be used once only:
 * construct it after the layout is set, and call unbind() at most one time.
 */
package com.veldedor.ailinli.online_retailers.view;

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

import com.veldedor.ailinli.R;

public class RetailerDetailActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind(); unbind() reads it as the "still bound" flag and
   * clears it first.
   */
  private RetailerDetailActivity target;

  /**
   * The five clickable views are held only so unbind() can remove their listeners; the other views
   * are reachable through target alone.
   */
  private View toolbarAllImgView;
  private View quxiaodingdanView;
  private View lianxishangjiaView;
  private View cancelView;
  private View copyView;

  /**
   * Uses the window's decor view as the search root, so the activity must have called
   * setContentView before this runs, or every required lookup fails.
   */
  @UiThread
  public RetailerDetailActivity_ViewBinding(RetailerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, with the quoted field description in its message, if
   * the id is absent under source or the view is not of the requested class, so a layout change
   * surfaces here rather than as a later null.
   */
  @UiThread
  public RetailerDetailActivity_ViewBinding(final RetailerDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target field, saved in its own
    // field and given a listener, in that order.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarAllImgView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so fast double taps call onViewClicked once; the handler tells views apart by
    // the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tihuoren = Utils.findRequiredViewAsType(source, R.id.tihuoren, "field 'tihuoren'", TextView.class);
    target.myaddress = Utils.findRequiredViewAsType(source, R.id.myaddress, "field 'myaddress'", TextView.class);
    // Several field names differ from their ids, e.g. status reads R.id.textView52 and zongfukuan
    // reads R.id.time2, so look up a field by the id passed here.
    target.status = Utils.findRequiredViewAsType(source, R.id.textView52, "field 'status'", TextView.class);
    target.daojishhi = Utils.findRequiredViewAsType(source, R.id.textView55, "field 'daojishhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quxiaodingdan, "field 'quxiaodingdan' and method 'onViewClicked'");
    target.quxiaodingdan = Utils.castView(view, R.id.quxiaodingdan, "field 'quxiaodingdan'", LinearLayout.class);
    quxiaodingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxishangjia, "field 'lianxishangjia' and method 'onViewClicked'");
    target.lianxishangjia = Utils.castView(view, R.id.lianxishangjia, "field 'lianxishangjia'", LinearLayout.class);
    lianxishangjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.view14 = Utils.findRequiredView(source, R.id.view14, "field 'view14'");
    target.yuyueshijian = Utils.findRequiredViewAsType(source, R.id.yuyueshijian, "field 'yuyueshijian'", TextView.class);
    target.quhuodidian = Utils.findRequiredViewAsType(source, R.id.quhuodidian, "field 'quhuodidian'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shopname'", TextView.class);
    target.shangpinzongjia = Utils.findRequiredViewAsType(source, R.id.shangpinzongjia, "field 'shangpinzongjia'", TextView.class);
    target.zongfukuan = Utils.findRequiredViewAsType(source, R.id.time2, "field 'zongfukuan'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'ordertime'", TextView.class);
    target.mMoodRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mMoodRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cancel_layout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancel_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The id carries a suffix the field name lacks; renaming either side silently points this
    // field at a different view.
    target.manjianlinearlayout = Utils.findRequiredViewAsType(source, R.id.manjianlinearlayout22, "field 'manjianlinearlayout'", LinearLayout.class);
    target.jian = Utils.findRequiredViewAsType(source, R.id.jian, "field 'jian'", TextView.class);
    target.xia = Utils.findRequiredViewAsType(source, R.id.xia, "field 'xia'", LinearLayout.class);
    target.view13 = Utils.findRequiredView(source, R.id.view13, "field 'view13'");
    target.fukuanjine = Utils.findRequiredViewAsType(source, R.id.fukuanjine, "field 'fukuanjine'", TextView.class);
    target.lianxishangjiatitle = Utils.findRequiredViewAsType(source, R.id.textView53, "field 'lianxishangjiatitle'", TextView.class);
    target.callphone = Utils.findRequiredViewAsType(source, R.id.callphone, "field 'callphone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerDetailActivity target = this.target;
    // A second call throws here instead of hitting the nulled listener fields below with a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.address = null;
    target.tihuoren = null;
    target.myaddress = null;
    target.status = null;
    target.daojishhi = null;
    target.quxiaodingdan = null;
    target.lianxishangjia = null;
    target.view14 = null;
    target.yuyueshijian = null;
    target.quhuodidian = null;
    target.shopname = null;
    target.shangpinzongjia = null;
    target.zongfukuan = null;
    target.orderId = null;
    target.ordertime = null;
    target.mMoodRecycler = null;
    target.cancel = null;
    target.cancel_layout = null;
    target.copy = null;
    target.manjianlinearlayout = null;
    target.jian = null;
    target.xia = null;
    target.view13 = null;
    target.fukuanjine = null;
    target.lianxishangjiatitle = null;
    target.callphone = null;

    // Listeners are detached because each holds the final target reference; without this the views
    // would keep the activity reachable after unbinding.
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
    quxiaodingdanView.setOnClickListener(null);
    quxiaodingdanView = null;
    lianxishangjiaView.setOnClickListener(null);
    lianxishangjiaView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
