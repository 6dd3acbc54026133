/*
 * Binds the authentication activity's toolbar, tab layout and view pager to its fields and sends
 * toolbar image clicks to onViewClicked; unbind releases the fields and the listener.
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

public class CheckerAuthenticationActivity_ViewBinding implements Unbinder {
    private CheckerAuthenticationActivity target;

    private View toolbarAllImgView;

    @UiThread
    public CheckerAuthenticationActivity_ViewBinding(CheckerAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckerAuthenticationActivity_ViewBinding(final CheckerAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener; the cast that follows throws if
        // the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        toolbarAllImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, since onViewClicked takes no parameter.
                target.onViewClicked();
            }
        });
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        target.mCheckerAuthenticationTabLayout = Utils.findRequiredViewAsType(source, R.id.checker_authentication_tab_layout, "field 'mCheckerAuthenticationTabLayout'", SlidingTabLayout.class);
        // The view pager field has the app's own pager class, so the layout must declare that
        // class for this cast to succeed.
        target.mCheckerAuthenticationViewPager = Utils.findRequiredViewAsType(source, R.id.checker_authentication_view_pager, "field 'mCheckerAuthenticationViewPager'", MyViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckerAuthenticationActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.mCheckerAuthenticationTabLayout = null;
        target.mCheckerAuthenticationViewPager = null;

        // Detaching the listener before dropping the reference keeps the view from holding the
        // activity.
        toolbarAllImgView.setOnClickListener(null);
        toolbarAllImgView = null;
    }
}
