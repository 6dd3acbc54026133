/*
 * Finds each view that ShopSearchActivity uses by its id in the given root, casts it to the type
 * of the matching field and assigns it, and sends clicks on the back and delete views to
 * onViewClicked. unbind undoes this by nulling those fields and removing the two click listeners,
 * and a second call throws.
 */
package com.veldedor.ailinli.merchant.view;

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

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from these two views.
   */
  private View viewShopSearchDeleteEdit;

  private View viewShopSearchBack;

  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    // Uses the window's decor view as the search root, so it finds views only after setContentView
    // has run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mShopSearchEdit = Utils.findRequiredViewAsType(source, R.id.shop_search_edit, "field 'mShopSearchEdit'", EditText.class);
    target.mMoodSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mMoodSmart'", SmartRefreshLayout.class);
    // Throws IllegalStateException with the quoted description if the id is not found, so a layout
    // without a view of that id fails here and not later.
    view = Utils.findRequiredView(source, R.id.shop_search_delete_edit, "field 'mShopSearchDeleteEdit' and method 'onViewClicked'");
    target.mShopSearchDeleteEdit = Utils.castView(view, R.id.shop_search_delete_edit, "field 'mShopSearchDeleteEdit'", ImageView.class);
    viewShopSearchDeleteEdit = view;
    // The debouncing listener suppresses rapid repeated clicks before passing the view to
    // onViewClicked, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMoodRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mMoodRecycler'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.textView34, "field 'jiage'", TextView.class);
    target.jiageclick = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiageclick'", LinearLayout.class);
    target.xiaoliang = Utils.findRequiredViewAsType(source, R.id.xiaoliang, "field 'xiaoliang'", TextView.class);
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.tuijian, "field 'tuijian'", TextView.class);
    target.jiantou = Utils.findRequiredViewAsType(source, R.id.imageView16, "field 'jiantou'", ImageView.class);
    target.mEmptyTxt = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'mEmptyTxt'", TextView.class);
    // The back view fills no field; only its click handler is wired up.
    view = Utils.findRequiredView(source, R.id.shop_search_back, "method 'onViewClicked'");
    viewShopSearchBack = view;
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
    ShopSearchActivity target = this.target;
    // The target is cleared before any field is touched, so a repeated unbind fails at once
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopSearchEdit = null;
    target.mMoodSmart = null;
    target.mShopSearchDeleteEdit = null;
    target.mMoodRecycler = null;
    target.mEmpty = null;
    target.jiage = null;
    target.jiageclick = null;
    target.xiaoliang = null;
    target.tuijian = null;
    target.jiantou = null;
    target.mEmptyTxt = null;

    viewShopSearchDeleteEdit.setOnClickListener(null);
    viewShopSearchDeleteEdit = null;
    viewShopSearchBack.setOnClickListener(null);
    viewShopSearchBack = null;
  }
}
