/*
 * Looks up FixManagerActivity's toolbar views, tab layout and pager by id and stores them in its
 * fields, throwing when a required view is missing or of the wrong type. Both toolbar images get
 * click listeners that forward to onViewClicked, which tells them apart by view id. unbind clears
 * the fields, detaches both listeners and may run only once.
 */
package com.veldedor.ailinli.propertyChecker.view;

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

public class FixManagerActivity_ViewBinding implements Unbinder {
    private FixManagerActivity target;

    /**
     * The back and right images are kept so unbind can detach their listeners.
     */
    private View menuView;
    private View addView;

    @UiThread
    public FixManagerActivity_ViewBinding(FixManagerActivity target) {
        // Binds against the window's decor view, so the content view must be set first, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FixManagerActivity_ViewBinding(final FixManagerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        menuView = view;
        // Further clicks are dropped until the current one has been handled, so a quick double tap
        // runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        
        view = Utils.findRequiredView(source, R.id.toolbar_all_right_img, "field 'add' and method 'onViewClicked'");
        target.add = Utils.castView(view, R.id.toolbar_all_right_img, "field 'add'", ImageView.class);
        addView = view;
        // The right image's taps reach the same onViewClicked, which opens PropertyRepairActivity
        // for this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        target.mCheckerAuthenticationTabLayout = Utils.findRequiredViewAsType(source, R.id.checker_authentication_tab_layout, "field 'mCheckerAuthenticationTabLayout'", SlidingTabLayout.class);
        
        target.mCheckerAuthenticationViewPager = Utils.findRequiredViewAsType(source, R.id.checker_authentication_view_pager, "field 'mCheckerAuthenticationViewPager'", MyViewPager.class);
        
    }

    @CallSuper
    @Override
    public void unbind() {
        FixManagerActivity target = this.target;
        // A second unbind throws; target is cleared before the fields so every later call fails
        // the same way.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        
        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.add = null;
        
        target.mCheckerAuthenticationTabLayout = null;
        target.mCheckerAuthenticationViewPager = null;

        // Detaching both listeners stops the views from holding a path back to target.
        menuView.setOnClickListener(null);
        menuView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
