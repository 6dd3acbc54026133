/*
 * Wires the commodity details screen's views to the fields and click handler of
 * CommodityDetailsActivity using ButterKnife's Utils lookups. The constructor finds each view by
 * id under the source view and casts it into the matching activity field. Clicks on eight of the
 * views all go to the activity's single onViewClicked, which must branch on the view id. Each
 * clickable view is also kept in a private field so unbind can detach its listener. unbind nulls
 * the activity's fields and the listeners, and may run only once.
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

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private CommodityDetailsActivity target;

    /**
     * Each view below carries a listener installed by the constructor. It is kept only so unbind
     * can remove that listener, and it is null after unbind.
     */
    private View toolbarAllImgView;
    private View detailShopView;
    private View detailServiceView;
    private View detailMoneyLeftLinView;
    private View detailMoneyRightLinView;
    private View toolbarFxView;
    private View searchEditView;
    private View toolbarGwcView;

    @UiThread
    public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception carrying this description when the id is not found,
        // so every id here must exist in the layout.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        toolbarAllImgView = view;
        // The debouncing listener passes one click and ignores further clicks until it re-enables
        // itself on a later main-thread pass, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are looked up and cast in one step and need no private
        // reference.
        target.mToolbarLin = Utils.findRequiredViewAsType(source, R.id.toolbar_lin, "field 'mToolbarLin'", LinearLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.detail_shop, "field 'mDetailShop' and method 'onViewClicked'");
        target.mDetailShop = Utils.castView(view, R.id.detail_shop, "field 'mDetailShop'", LinearLayout.class);
        detailShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_service, "field 'mDetailService' and method 'onViewClicked'");
        target.mDetailService = Utils.castView(view, R.id.detail_service, "field 'mDetailService'", LinearLayout.class);
        detailServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDetailMoneyLeft = Utils.findRequiredViewAsType(source, R.id.detail_money_left, "field 'mDetailMoneyLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.detail_money_left_lin, "field 'mDetailMoneyLeftLin' and method 'onViewClicked'");
        target.mDetailMoneyLeftLin = Utils.castView(view, R.id.detail_money_left_lin, "field 'mDetailMoneyLeftLin'", LinearLayout.class);
        detailMoneyLeftLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_money_right_lin, "field 'mDetailMoneyRightLin' and method 'onViewClicked'");
        target.mDetailMoneyRightLin = Utils.castView(view, R.id.detail_money_right_lin, "field 'mDetailMoneyRightLin'", LinearLayout.class);
        detailMoneyRightLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.fragmentMain2Rl = Utils.findRequiredViewAsType(source, R.id.fragment_main2_rl, "field 'fragmentMain2Rl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar_fx, "field 'mToolbarFx' and method 'onViewClicked'");
        target.mToolbarFx = Utils.castView(view, R.id.toolbar_fx, "field 'mToolbarFx'", ImageView.class);
        toolbarFxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // search_edit and toolbar_gwc are bound only for clicks. The activity has no field for
        // them, so only the listener and the local reference are set.
        view = Utils.findRequiredView(source, R.id.search_edit, "method 'onViewClicked'");
        searchEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_gwc, "method 'onViewClicked'");
        toolbarGwcView = view;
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
        CommodityDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of touching views that were
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that the check above fires on any later call.
        this.target = null;

        target.mToolbarAllImg = null;
        target.mToolbarLin = null;
        target.mRecycler = null;
        target.mDetailShop = null;
        target.mDetailService = null;
        target.mDetailMoneyLeft = null;
        target.mDetailMoneyLeftLin = null;
        target.mDetailMoneyRightLin = null;
        target.fragmentMain2Rl = null;
        target.mToolbarFx = null;

        // Listeners are removed so the views no longer hold the anonymous handlers, and through
        // them the activity.
        toolbarAllImgView.setOnClickListener(null);
        toolbarAllImgView = null;
        detailShopView.setOnClickListener(null);
        detailShopView = null;
        detailServiceView.setOnClickListener(null);
        detailServiceView = null;
        detailMoneyLeftLinView.setOnClickListener(null);
        detailMoneyLeftLinView = null;
        detailMoneyRightLinView.setOnClickListener(null);
        detailMoneyRightLinView = null;
        toolbarFxView.setOnClickListener(null);
        toolbarFxView = null;
        searchEditView.setOnClickListener(null);
        searchEditView = null;
        toolbarGwcView.setOnClickListener(null);
        toolbarGwcView = null;
    }
}
