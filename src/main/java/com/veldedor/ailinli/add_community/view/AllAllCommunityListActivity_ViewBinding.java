/*
 * Wires the activity's @BindView fields and @OnClick handler to the views of a layout, and undoes
 * that on unbind. The constructor looks up each required view by id, casts it to the field's type
 * and stores it in the activity. The four clickable views also get a DebouncingOnClickListener
 * that forwards to onViewClicked, and they are kept in view, view2, view3 and view4. unbind clears
 * every field and listener and may run only once per binding.
 */
package com.veldedor.ailinli.add_community.view;

import android.view.View;
import android.widget.EditText;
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

public class AllAllCommunityListActivity_ViewBinding implements Unbinder {
  private AllAllCommunityListActivity target;

  /**
   * The clickable views are kept so unbind can detach their click listeners.
   */
  private View view;

  private View view2;

  private View view3;

  private View view4;

  @UiThread
  public AllAllCommunityListActivity_ViewBinding(AllAllCommunityListActivity target) {
    // Without an explicit source view, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllAllCommunityListActivity_ViewBinding(final AllAllCommunityListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is the text ButterKnife puts in the error it raises when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    this.view = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // to the activity's shared onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_community_city, "field 'mSelectCommunityCity' and method 'onViewClicked'");
    target.mSelectCommunityCity = Utils.castView(view, R.id.select_community_city, "field 'mSelectCommunityCity'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_community_city_img, "field 'mSelectCommunityCityImg' and method 'onViewClicked'");
    target.mSelectCommunityCityImg = Utils.castView(view, R.id.select_community_city_img, "field 'mSelectCommunityCityImg'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.mSelectCommunityEdit = Utils.findRequiredViewAsType(source, R.id.select_community_edit, "field 'mSelectCommunityEdit'", EditText.class);
    target.mSelectCommunityRecycler = Utils.findRequiredViewAsType(source, R.id.select_community_recycler, "field 'mSelectCommunityRecycler'", RecyclerView.class);
    target.mAreyRecycler = Utils.findRequiredViewAsType(source, R.id.select_community_are, "field 'mAreyRecycler'", RecyclerView.class);
    target.mSelectCommunitySmart = Utils.findRequiredViewAsType(source, R.id.select_community_smart, "field 'mSelectCommunitySmart'", SmartRefreshLayout.class);
    target.select_community_smart1 = Utils.findRequiredViewAsType(source, R.id.select_community_smart1, "field 'select_community_smart1'", SmartRefreshLayout.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delet, "field 'delet' and method 'onViewClicked'");
    target.delet = Utils.castView(view, R.id.delet, "field 'delet'", TextView.class);
    view4 = view;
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
    AllAllCommunityListActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mSelectCommunityCity = null;
    target.mSelectCommunityCityImg = null;
    target.mSelectCommunityEdit = null;
    target.mSelectCommunityRecycler = null;
    target.mAreyRecycler = null;
    target.mSelectCommunitySmart = null;
    target.select_community_smart1 = null;
    target.left = null;
    target.delet = null;

    // Removing the listeners drops the references they hold to the activity.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
