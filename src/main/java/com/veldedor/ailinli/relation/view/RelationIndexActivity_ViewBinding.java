/*
 * Connects RelationIndexActivity's toolbar, tab strip and pager fields to views found under a root
 * view. The toolbar image also gets a debounced click listener that calls onViewClicked. unbind
 * nulls those fields and removes the listener, and calling it twice throws.
 */
package com.veldedor.ailinli.relation.view;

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

/**
 * Keeps the activity and the one clickable view until unbind.
 */
public class RelationIndexActivity_ViewBinding implements Unbinder {

    private RelationIndexActivity target;

    private View toolbarImgView;

    @UiThread
    public RelationIndexActivity_ViewBinding(RelationIndexActivity target) {
        // Looks up views across the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RelationIndexActivity_ViewBinding(final RelationIndexActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; the string describes the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        toolbarImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked takes no arguments here, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        // The pager is cast to MyViewPager, so the layout must use that class for this id.
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        target.mRelationIndexTabLayout = Utils.findRequiredViewAsType(source, R.id.relation_index_tab_layout, "field 'mRelationIndexTabLayout'", SlidingTabLayout.class);
        target.mRelationIndexViewPager = Utils.findRequiredViewAsType(source, R.id.relation_index_view_pager, "field 'mRelationIndexViewPager'", MyViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RelationIndexActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.mRelationIndexTabLayout = null;
        target.mRelationIndexViewPager = null;

        // Detaching the listener lets the toolbar view stop holding the anonymous listener that
        // captures the activity.
        toolbarImgView.setOnClickListener(null);
        toolbarImgView = null;
    }
}
