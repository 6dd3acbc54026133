/*
 * Connects ProspectiveCustomersOptionActivity to its layout through ButterKnife. The constructors
 * look up each required view under a root, store ten of them in the activity's fields, and route
 * taps on six views to onViewClicked. unbind reverses this by clearing those fields and listeners,
 * and it can succeed only once per binding.
 */
package com.veldedor.ailinli.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class ProspectiveCustomersOptionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null in unbind, which marks the binding as
   * cleared.
   */
  private ProspectiveCustomersOptionActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View view7f0902f2;
  private View view7f0902f6;
  private View view7f0900df;
  private View view7f0900e7;
  private View view7f090154;
  private View view7f09027f;

  public ProspectiveCustomersOptionActivity_ViewBinding(ProspectiveCustomersOptionActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProspectiveCustomersOptionActivity_ViewBinding(final ProspectiveCustomersOptionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; its message names the field
    // and method that needed the view.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
    target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
    view7f0902f2 = view;
    // DebouncingOnClickListener ignores a tap that comes right after another one, then forwards
    // the view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'delet' and method 'onViewClicked'");
    target.delet = Utils.castView(view, R.id.toolbar_all_tv, "field 'delet'", TextView.class);
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.fangchan = Utils.findRequiredViewAsType(source, R.id.fangchan, "field 'fangchan'", TextView.class);
    // chechan is both a bound field and a click source, so tapping the shown value itself runs its
    // case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.chechan, "field 'chechan' and method 'onViewClicked'");
    target.chechan = Utils.castView(view, R.id.chechan, "field 'chechan'", TextView.class);
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
    // cityclick, fangchancity and save are click targets only and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.cityclick, "method 'onViewClicked'");
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fangchancity, "method 'onViewClicked'");
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProspectiveCustomersOptionActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding its views after unbind.
    target.toolbar_img = null;
    target.toolbar_title = null;
    target.delet = null;
    target.name = null;
    target.num = null;
    target.city = null;
    target.fangchan = null;
    target.chechan = null;
    target.address = null;
    target.beizhu = null;

    // Each listener is removed before its view reference is dropped.
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
  }
}
