/*
 * Connects a RootActivity to its layout by writing the pager and the tab strip into its fields;
 * unbind clears them again. A second unbind throws.
 */
package com.veldedor.ailinli.index.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.veldedor.ailinli.R;

public class RootActivity_ViewBinding implements Unbinder {
    private RootActivity target;

    @UiThread
    public RootActivity_ViewBinding(RootActivity source) {
        // With no explicit root view, the window's decor view is used as the root, so any view in
        // the activity can be found.
        this(source, source.getWindow().getDecorView());
    }

    @UiThread
    public RootActivity_ViewBinding(RootActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_main2_viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main2_tablayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RootActivity target = this.target;
        // target is cleared before the fields, so a repeat unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}
