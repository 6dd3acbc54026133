/*
 * Connects MeCardActivity's annotated fields to views found by id under a source view. Clicks on
 * the back icon, the share text and the save button go through debouncing listeners to
 * onViewClicked. The one-argument constructor uses the window's decor view as the source. unbind
 * clears the target, nulls every field and detaches the three listeners; a second call throws
 * IllegalStateException.
 */
package com.veldedor.ailinli.me.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class MeCardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to detect a second call.
   */
  private MeCardActivity target;

  /**
   * The three clickable views are kept here so unbind can still detach their listeners after the
   * target's fields are nulled.
   */
  private View toolbarAllImgView;
  private View toolbarAllTvView;
  private View saveView;

  public MeCardActivity_ViewBinding(MeCardActivity target) {
    // The decor view holds the content only after setContentView, so this must run after it or the
    // required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public MeCardActivity_ViewBinding(final MeCardActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first and then cast, because the raw view also gets a listener;
    // the description string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbarAllImg' and method 'onViewClicked'");
    target.toolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbarAllImg'", ImageView.class);
    toolbarAllImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on save sends one
    // update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.toolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbarAllTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'toolbarAllTv' and method 'onViewClicked'");
    target.toolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'toolbarAllTv'", TextView.class);
    toolbarAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.headerImg, "field 'headerImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gongsi = Utils.findRequiredViewAsType(source, R.id.gongsi, "field 'gongsi'", TextView.class);
    target.zhiwei = Utils.findRequiredViewAsType(source, R.id.zhiwei, "field 'zhiwei'", TextView.class);
    target.dianhua = Utils.findRequiredViewAsType(source, R.id.dianhua, "field 'dianhua'", TextView.class);
    target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", LinearLayout.class);
    // Each cast type must match the layout; nameinput, gongsiinput and shoujiinput are bound as
    // TextView, the other inputs as EditText.
    target.nameinput = Utils.findRequiredViewAsType(source, R.id.nameinput, "field 'nameinput'", TextView.class);
    target.gongsiinput = Utils.findRequiredViewAsType(source, R.id.gongsiinput, "field 'gongsiinput'", TextView.class);
    target.zhiweiinput = Utils.findRequiredViewAsType(source, R.id.zhiweiinput, "field 'zhiweiinput'", EditText.class);
    target.shoujiinput = Utils.findRequiredViewAsType(source, R.id.shoujiinput, "field 'shoujiinput'", TextView.class);
    target.youxianginput = Utils.findRequiredViewAsType(source, R.id.youxianginput, "field 'youxianginput'", EditText.class);
    target.dizhiinput = Utils.findRequiredViewAsType(source, R.id.dizhiinput, "field 'dizhiinput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the check above instead of nulling
    // fields again.
    this.target = null;

    target.toolbarAllImg = null;
    target.toolbarAllTitle = null;
    target.toolbarAllTv = null;
    target.headerImg = null;
    target.name = null;
    target.gongsi = null;
    target.zhiwei = null;
    target.dianhua = null;
    target.youxiang = null;
    target.dizhi = null;
    target.card = null;
    target.nameinput = null;
    target.gongsiinput = null;
    target.zhiweiinput = null;
    target.shoujiinput = null;
    target.youxianginput = null;
    target.dizhiinput = null;
    target.save = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
    toolbarAllTvView.setOnClickListener(null);
    toolbarAllTvView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
