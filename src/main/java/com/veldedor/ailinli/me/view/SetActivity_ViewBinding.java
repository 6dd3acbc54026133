/*
 * Connects the settings screen's views to the activity: it looks up each required view by id,
 * stores the typed view in the activity's fields, and sends clicks from eight views to the
 * activity's single onViewClicked method. The references kept here exist only so that unbind() can
 * later clear both the activity's fields and every click listener. unbind() may be called once; a
 * second call throws.
 */
package com.veldedor.ailinli.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

/**
 * Implements ButterKnife's Unbinder for the settings activity.
 */
public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    /**
     * Each clickable view is kept here, including ones with no field on the activity, because
     * unbind() must remove their listeners.
     */
    private View viewToolbarImg;
    private View viewLinTs;
    private View viewLinPj;
    private View viewLinXy;
    private View viewLinQuit;
    private View viewHuancun;
    private View viewVersion;
    private View viewZhuxiao;

    @UiThread
    public SetActivity_ViewBinding(SetActivity target) {
        // Uses the window's decor view as the root, so every id below must be found somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout; the description string is
        // used only to name the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
        // castView checks that the view found is an ImageView before it is assigned, so a layout
        // with another view type fails here instead of later.
        target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
        viewToolbarImg = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view goes to the same onViewClicked, which must tell them apart
                // by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        // These views are looked up and typed only; they get no click handler.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
        target.toolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'toolbarAllTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_set_ts, "field 'lin_ts' and method 'onViewClicked'");
        target.lin_ts = Utils.castView(view, R.id.activity_set_ts, "field 'lin_ts'", LinearLayout.class);
        viewLinTs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_set_pj, "field 'lin_pj' and method 'onViewClicked'");
        target.lin_pj = Utils.castView(view, R.id.activity_set_pj, "field 'lin_pj'", LinearLayout.class);
        viewLinPj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_set_xy, "field 'lin_xy' and method 'onViewClicked'");
        target.lin_xy = Utils.castView(view, R.id.activity_set_xy, "field 'lin_xy'", LinearLayout.class);
        viewLinXy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_set_quit, "field 'lin_quit' and method 'onViewClicked'");
        target.lin_quit = Utils.castView(view, R.id.activity_set_quit, "field 'lin_quit'", LinearLayout.class);
        viewLinQuit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.banben = Utils.findRequiredViewAsType(source, R.id.activity_meset_banben_tv, "field 'banben'", TextView.class);
        target.cacheSizeText = Utils.findRequiredViewAsType(source, R.id.m, "field 'cacheSizeText'", TextView.class);
        // This view and the next two are click targets only; the activity has no field for them,
        // so only the local reference is stored.
        view = Utils.findRequiredView(source, R.id.huancun, "method 'onViewClicked'");
        viewHuancun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.version, "method 'onViewClicked'");
        viewVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuxiao, "method 'onViewClicked'");
        viewZhuxiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetActivity target = this.target;
        // Clearing target first makes a second unbind() fail instead of reading fields that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_img = null;
        target.toolbar_title = null;
        target.toolbarAllTv = null;
        target.lin_ts = null;
        target.lin_pj = null;
        target.lin_xy = null;
        target.lin_quit = null;
        target.banben = null;
        target.cacheSizeText = null;

        // Each listener is removed before its reference is dropped, because the listener holds the
        // activity.
        viewToolbarImg.setOnClickListener(null);
        viewToolbarImg = null;
        viewLinTs.setOnClickListener(null);
        viewLinTs = null;
        viewLinPj.setOnClickListener(null);
        viewLinPj = null;
        viewLinXy.setOnClickListener(null);
        viewLinXy = null;
        viewLinQuit.setOnClickListener(null);
        viewLinQuit = null;
        viewHuancun.setOnClickListener(null);
        viewHuancun = null;
        viewVersion.setOnClickListener(null);
        viewVersion = null;
        viewZhuxiao.setOnClickListener(null);
        viewZhuxiao = null;
    }
}
