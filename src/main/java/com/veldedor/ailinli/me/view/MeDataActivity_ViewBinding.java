/*
 * Wires the views of MeDataActivity's layout into the activity's fields and routes clicks on eight
 * views to its single onViewClicked method, using ButterKnife's lookup helpers. The constructor
 * finds every required view in the given source view, either stores it in a field of the activity
 * or only keeps it here to receive a click listener, and for the toolbar image does both. unbind
 * must be called at most once, after the constructor. It clears the activity's fields and detaches
 * every listener, so the views stop referencing the activity.
 */
package com.veldedor.ailinli.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class MeDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, and that null is what makes
   * a second unbind call fail.
   */
  private MeDataActivity target;

  /**
   * Kept only so unbind can remove the click listener this view was given. The other view fields
   * below serve the same purpose for their own views.
   */
  private View toolbarAllImgView;

  /**
   * Views from here on are click targets only: the activity has no field for them, so this binding
   * is the only place that keeps a reference to them.
   */
  private View backgroundView;

  private View infoView;

  private View herdView;

  private View nicknameView;

  private View phoneView;

  private View xgpassView;

  private View snameView;

  @UiThread
  public MeDataActivity_ViewBinding(MeDataActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set with
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeDataActivity_ViewBinding(final MeDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted description is used only in that exception's message.
    target.img_herd = Utils.findRequiredViewAsType(source, R.id.activity_medata_herd_img, "field 'img_herd'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.activity_medata_nickname_tv, "field 'tv_nickname'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.activity_medata_phone_tv, "field 'tv_phone'", TextView.class);
    target.tv_sname = Utils.findRequiredViewAsType(source, R.id.activity_medata_sname_tv, "field 'tv_sname'", TextView.class);
    // The toolbar image is both a field and a click target, so it is looked up once as a plain
    // View and then cast, instead of being found twice.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_back_img' and method 'onViewClicked'");
    target.toolbar_back_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_back_img'", ImageView.class);
    toolbarAllImgView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to the activity,
    // so a double tap does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar_title_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title_tv'", TextView.class);
    target.info_right = Utils.findRequiredViewAsType(source, R.id.info_right, "field 'info_right'", TextView.class);
    target.ground_img = Utils.findRequiredViewAsType(source, R.id.ground_img, "field 'ground_img'", ImageView.class);
    // All eight listeners call the same target.onViewClicked and pass the clicked view, which is
    // the only thing that tells the sources apart.
    view = Utils.findRequiredView(source, R.id.background, "method 'onViewClicked'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "method 'onViewClicked'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_medata_herd, "method 'onViewClicked'");
    herdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_medata_nickname, "method 'onViewClicked'");
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_medata_phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_medata_xgpass, "method 'onViewClicked'");
    xgpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_medata_sname, "method 'onViewClicked'");
    snameView = view;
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
    MeDataActivity target = this.target;
    // A second unbind call, or one after the target was cleared, ends here with an exception
    // instead of a NullPointerException further down.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so that any later call hits the guard above even if this one
    // fails partway.
    this.target = null;

    target.img_herd = null;
    target.tv_nickname = null;
    target.tv_phone = null;
    target.tv_sname = null;
    target.toolbar_back_img = null;
    target.toolbar_title_tv = null;
    target.info_right = null;
    target.ground_img = null;

    // Each anonymous listener captures target, so removing it from the view drops the view tree's
    // last path back to the activity.
    toolbarAllImgView.setOnClickListener(null);
    toolbarAllImgView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    herdView.setOnClickListener(null);
    herdView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    xgpassView.setOnClickListener(null);
    xgpassView = null;
    snameView.setOnClickListener(null);
    snameView = null;
  }
}
