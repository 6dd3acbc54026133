/*
 * Connects MyRetailersActivity's toolbar, tab strip and pager fields to its layout. It looks up
 * each required id in a source view and casts it to the field's type. Clicks on the back icon are
 * forwarded to onViewClicked through a debouncing listener. The one-argument constructor binds
 * against the window's decor view. unbind clears the fields and the listener, and a second unbind
 * throws IllegalStateException.
 */
package com.veldedor.ailinli.online_retailers.view;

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

public class MyRetailersActivity_ViewBinding implements Unbinder {
        private MyRetailersActivity target;

        /**
         * Held only so that unbind can detach the click listener.
         */
        private View viewToolbarAllImg;

        @UiThread
        public MyRetailersActivity_ViewBinding(MyRetailersActivity target) {
                this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public MyRetailersActivity_ViewBinding(final MyRetailersActivity target, View source) {
                this.target = target;

                View view;
                // This id backs both the icon field and the click handler, so it is looked up once
                // and reused for both.
                view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
                target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
                viewToolbarAllImg = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                                target.onViewClicked(v);
                        }
                });
                target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
                target.mToolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
                target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
                // The pager is bound as MyViewPager, the type the activity field declares.
                target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
        }

        @Override
        @CallSuper
        public void unbind() {
                MyRetailersActivity target = this.target;
                // Guards against unbinding twice, since target is cleared on the first call.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.mToolbarAllImg = null;
                target.mToolbarAllTitle = null;
                target.mToolbarAllTv = null;
                target.mSlidingTabLayout = null;
                target.mViewPager = null;
                // The listener is removed before the reference is dropped, so the icon stops
                // holding the activity.
                viewToolbarAllImg.setOnClickListener(null);
                viewToolbarAllImg = null;
        }
}
