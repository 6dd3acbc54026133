/*
 * Connects PeripheryShopActivity to its layout: it looks up each annotated view by id, stores it
 * in the activity's field, and routes clicks on five views to the single onViewClicked handler.
 * The one-argument constructor uses the window's decor view as the search root, so it must run
 * after setContentView. unbind reverses all of this once: it clears the activity's view fields and
 * detaches every click listener. A second call to unbind throws.
 */
package com.veldedor.ailinli.merchant.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.MyViewPager;
import com.youth.banner.Banner;

public class PeripheryShopActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null value marks the bindings as cleared.
     */
    private PeripheryShopActivity target;

    /**
     * These five views are kept only so that unbind can remove the click listeners set on them.
     */
    private View viewImgBack;
    private View viewShopTitle;
    private View viewSearchImg;
    private View viewSearchEdit;
    private View viewLinearLayout3;

    @UiThread
    public PeripheryShopActivity_ViewBinding(PeripheryShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeripheryShopActivity_ViewBinding(final PeripheryShopActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field and method if the layout lacks
        // the id; castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        viewImgBack = view;
        // The debouncing listener drops a click that arrives before the main thread has handled
        // the previous one, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_title, "field 'mShopTitle' and method 'onViewClicked'");
        target.mShopTitle = Utils.castView(view, R.id.shop_title, "field 'mShopTitle'", TextView.class);
        viewShopTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_img, "field 'mSearchImg' and method 'onViewClicked'");
        target.mSearchImg = Utils.castView(view, R.id.search_img, "field 'mSearchImg'", ImageView.class);
        viewSearchImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_edit, "field 'mSearchEdit' and method 'onViewClicked'");
        target.mSearchEdit = Utils.castView(view, R.id.search_edit, "field 'mSearchEdit'", TextView.class);
        viewSearchEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mShopSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.shop_slidingTabLayout, "field 'mShopSlidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.shop_item_xbanner, "field 'banner'", Banner.class);
        // linearLayout3 gets only a click listener and no field, matching the activity's click
        // list.
        view = Utils.findRequiredView(source, R.id.linearLayout3, "method 'onViewClicked'");
        viewLinearLayout3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PeripheryShopActivity target = this.target;
        // Checking the saved target first makes a second unbind fail instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgBack = null;
        target.mShopTitle = null;
        target.mSearchImg = null;
        target.mSearchEdit = null;
        target.mShopSlidingTabLayout = null;
        target.mViewPager = null;
        target.banner = null;

        // Removing the listeners drops the views' references to the activity, which the anonymous
        // listeners hold.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewShopTitle.setOnClickListener(null);
        viewShopTitle = null;
        viewSearchImg.setOnClickListener(null);
        viewSearchImg = null;
        viewSearchEdit.setOnClickListener(null);
        viewSearchEdit = null;
        viewLinearLayout3.setOnClickListener(null);
        viewLinearLayout3 = null;
    }
}
