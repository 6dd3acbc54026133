/*
 * Butter Knife view binding for CommunityListOwnerActivity. The constructor finds each required
 * view under a root, casts it, writes it into the activity's fields, and routes clicks on the back
 * image, step badge and clear button to onViewClicked. unbind undoes this by nulling those fields
 * and detaching the three click listeners, and it may run only once.
 */
package com.veldedor.ailinli.add_community.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class CommunityListOwnerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private CommunityListOwnerActivity target;

  /**
   * The three click views are kept so unbind can still remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewToolbarAllImg;

  private View viewToolbarAllTv;

  private View viewDelet;

  @UiThread
  public CommunityListOwnerActivity_ViewBinding(CommunityListOwnerActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityListOwnerActivity_ViewBinding(final CommunityListOwnerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView throws when
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
    target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
    viewToolbarAllImg = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv' and method 'onViewClicked'");
    target.mToolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    viewToolbarAllTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCommunityListRecycler = Utils.findRequiredViewAsType(source, R.id.community_list_recycler, "field 'mCommunityListRecycler'", RecyclerView.class);
    target.mCommunityListSmart = Utils.findRequiredViewAsType(source, R.id.community_list_smart, "field 'mCommunityListSmart'", SmartRefreshLayout.class);
    target.mSelectCommunityEdit = Utils.findRequiredViewAsType(source, R.id.select_community_edit, "field 'mSelectCommunityEdit'", EditText.class);
    target.mSelectCommunityCity = Utils.findRequiredViewAsType(source, R.id.add_address_address, "field 'mSelectCommunityCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delet, "field 'delet' and method 'onViewClicked'");
    target.delet = Utils.castView(view, R.id.delet, "field 'delet'", TextView.class);
    viewDelet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityListOwnerActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarAllImg = null;
    target.mToolbarAllTitle = null;
    target.mToolbarAllTv = null;
    target.mCommunityListRecycler = null;
    target.mCommunityListSmart = null;
    target.mSelectCommunityEdit = null;
    target.mSelectCommunityCity = null;
    target.delet = null;

    // Detaching the listeners stops these views from keeping the activity reachable through them.
    viewToolbarAllImg.setOnClickListener(null);
    viewToolbarAllImg = null;
    viewToolbarAllTv.setOnClickListener(null);
    viewToolbarAllTv = null;
    viewDelet.setOnClickListener(null);
    viewDelet = null;
  }
}
