/*
 * Wires GridManagerActivity's annotated view fields and click handling, and implements
 * ButterKnife's Unbinder so the wiring can be torn down. The two-argument constructor finds each
 * view by id under a root view, casts it, and stores it on the activity. The two clickable icons
 * also get listeners that forward to onViewClicked, and they are kept in fields. unbind later uses
 * those fields to detach the listeners, then nulls every reference. A second unbind call throws.
 */
package com.veldedor.ailinli.gridMan.view;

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

public class GridManagerActivity_ViewBinding implements Unbinder {
    private GridManagerActivity target;
    private View toolbarImgView;
    private View rightImgView;


    @UiThread
    public GridManagerActivity_ViewBinding(GridManagerActivity activity) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local first, so its fields can still be cleared after
        // this.target is nulled.
        GridManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any later unbind call fail the null check above instead
        // of clearing the fields twice.
        this.target = null;
        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.add = null;
        target.mCheckerAuthenticationTabLayout = null;
        target.mCheckerAuthenticationViewPager = null;
        // Detaches the listener so the view no longer holds a reference back to the activity.
        toolbarImgView.setOnClickListener(null);
        toolbarImgView = null;
        rightImgView.setOnClickListener(null);
        rightImgView = null;

    }

    @UiThread
    public GridManagerActivity_ViewBinding(GridManagerActivity target, View view ) {
        this.target = target;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method in that error.
        View view1=Utils.findRequiredView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg=Utils.castView(view1,R.id.toolbar_all_img,"field 'mToolbarAllImg'",ImageView.class);
        toolbarImgView=view1;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity
        // handler.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast for fields that need no click
        // listener.
        target.mToolbarAllTitle=Utils.findRequiredViewAsType(view,R.id.toolbar_all_title,"field 'mToolbarAllTitle'", TextView.class);
        View view2=Utils.findRequiredView(view,R.id.toolbar_all_right_img,"field 'add' and method 'onViewClicked'");
        target.add=Utils.castView(view2,R.id.toolbar_all_right_img,"field 'add'",ImageView.class);
        rightImgView=view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mCheckerAuthenticationTabLayout=Utils.findRequiredViewAsType(view,R.id.checker_authentication_tab_layout,"field 'mCheckerAuthenticationTabLayout'", SlidingTabLayout.class);
        target.mCheckerAuthenticationViewPager=Utils.findRequiredViewAsType(view,R.id.checker_authentication_view_pager,"field 'mCheckerAuthenticationViewPager'", MyViewPager.class);

    }
}
