/*
 * Connects MoreCommentActivity's view fields to its layout: it looks up each required id in a
 * source view, casts it to the field's type and assigns it. Clicks on the back icon are sent to
 * onViewClicked through a debouncing listener. The one-argument constructor uses the activity
 * window's decor view as the source. unbind clears every bound field, detaches the click listener
 * and may run only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MoreCommentActivity_ViewBinding implements Unbinder {
        private MoreCommentActivity target;

        /**
         * Kept so that unbind can remove the click listener it attached.
         */
        private View viewToolbarAllImg;

        @UiThread
        public MoreCommentActivity_ViewBinding(MoreCommentActivity target) {
                // Uses the decor view, so binding needs setContentView to have run first.
                this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public MoreCommentActivity_ViewBinding(final MoreCommentActivity target, View source) {
                this.target = target;

                View view;
                // The description string names the field and method and is reported if the id is
                // missing from the layout.
                view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
                target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
                viewToolbarAllImg = view;
                // Butter Knife's debouncing listener ignores a second click that arrives while the
                // first is still being handled, so finish is not triggered twice by a double tap.
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                                target.onViewClicked(v);
                        }
                });
                // Each lookup below fails if the id is absent or the view is not of the given
                // class.
                target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
                target.flowLayout= Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
                target.mMoodSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mMoodSmart'", SmartRefreshLayout.class);
                target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
                target.mMoodRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mMoodRecycler'", RecyclerView.class);
                target.haopinglv=Utils.findRequiredViewAsType(source, R.id.textView16, "field 'haopinglv'", TextView.class);
                       target.haoping=Utils.findRequiredViewAsType(source, R.id.haopimg, "field 'haoping'", ImageView.class);
        }

        @Override
        @CallSuper
        public void unbind() {
                MoreCommentActivity target = this.target;
                // A second unbind finds target already null and throws.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.mToolbarAllImg = null;
                target.mToolbarAllTitle = null;

                target.flowLayout = null;
                target.mMoodSmart = null;
                target.mEmpty = null;
                target.mMoodRecycler = null;
                target.haopinglv=null;
                target.haoping=null;
                // The listener is detached before the reference is dropped, so the view no longer
                // holds the activity through it.
                viewToolbarAllImg.setOnClickListener(null);
                viewToolbarAllImg = null;
        }
}
