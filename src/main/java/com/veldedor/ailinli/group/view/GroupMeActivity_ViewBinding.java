/*
 * Butterknife view binding for GroupMeActivity. The constructor finds each view by id, stores it
 * into the activity's fields and attaches click listeners that all call onViewClicked. It keeps
 * its own references to the clickable views so that unbind can detach their listeners. unbind
 * clears every field and listener and may run once only.
 */
package com.veldedor.ailinli.group.view;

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

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.MyViewPager;

/**
 * Provides unbinding for {@link GroupMeActivity}.
 */
public class GroupMeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as released.
   */
  private GroupMeActivity target;

  /**
   * References to the seven clickable views, kept only so unbind can detach their listeners.
   */
  private View toolbarImgView;

  private View headView;

  private View rightImgView;

  private View linliView;

  private View huodongView;

  private View followView;

  private View fanceView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's layout can be
   * found.
   */
  @UiThread
  public GroupMeActivity_ViewBinding(GroupMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or wrong view type throws, with the quoted field and
   * method names in the message. It must run after setContentView.
   */
  @UiThread
  public GroupMeActivity_ViewBinding(final GroupMeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    // A view that is both a field and a click target is found once and then cast; the plain View
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    toolbarImgView = view;
    // Debouncing listener, so repeated rapid taps do not fire onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mImgHead' and method 'onViewClicked'");
    target.mImgHead = Utils.castView(view, R.id.img_head, "field 'mImgHead'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are bound with a single typed lookup and need no unbind
    // bookkeeping.
    target.mImgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'mImgEdit'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.guanzhu = Utils.findRequiredViewAsType(source, R.id.f, "field 'guanzhu'", TextView.class);
    target.fanc = Utils.findRequiredViewAsType(source, R.id.fanc, "field 'fanc'", TextView.class);
    target.linlixinqing = Utils.findRequiredViewAsType(source, R.id.linlixinqing, "field 'linlixinqing'", TextView.class);
    target.huodongjishi = Utils.findRequiredViewAsType(source, R.id.huodongjishi, "field 'huodongjishi'", TextView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_right_img, "field 'toolbar_all_right_img' and method 'onViewClicked'");
    target.toolbar_all_right_img = Utils.castView(view, R.id.toolbar_all_right_img, "field 'toolbar_all_right_img'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view20 = Utils.findRequiredViewAsType(source, R.id.view20, "field 'view20'", ImageView.class);
    target.linli_lineary = Utils.findRequiredViewAsType(source, R.id.linli_lineary, "field 'linli_lineary'", LinearLayout.class);
    target.huodong_lineary = Utils.findRequiredViewAsType(source, R.id.huodong_lineary, "field 'huodong_lineary'", LinearLayout.class);
    target.mMoodRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mMoodRecycler'", RecyclerView.class);
    target.mMoodSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mMoodSmart'", SmartRefreshLayout.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    // These four ids only have click handlers and no matching field in the activity, so only the
    // listener and the saved reference are set.
    view = Utils.findRequiredView(source, R.id.linli, "method 'onViewClicked'");
    linliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huodong, "method 'onViewClicked'");
    huodongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow, "method 'onViewClicked'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fance, "method 'onViewClicked'");
    fanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run on the main thread; subclasses overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupMeActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding stops referencing the activity even if a later
    // step throws.
    this.target = null;

    target.mToolbarAllTitle = null;
    target.mToolbarAllImg = null;
    target.mImgHead = null;
    target.mImgEdit = null;
    target.mTvTitle = null;
    target.mTvIntroduce = null;
    target.guanzhu = null;
    target.fanc = null;
    target.linlixinqing = null;
    target.huodongjishi = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.toolbar_all_right_img = null;
    target.view20 = null;
    target.linli_lineary = null;
    target.huodong_lineary = null;
    target.mMoodRecycler = null;
    target.mMoodSmart = null;
    target.mEmpty = null;

    // Detaching listeners removes the anonymous callbacks that reference the activity, then the
    // saved view references are dropped too.
    toolbarImgView.setOnClickListener(null);
    toolbarImgView = null;
    headView.setOnClickListener(null);
    headView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    linliView.setOnClickListener(null);
    linliView = null;
    huodongView.setOnClickListener(null);
    huodongView = null;
    followView.setOnClickListener(null);
    followView = null;
    fanceView.setOnClickListener(null);
    fanceView = null;
  }
}
