/*
 * Connects MeNewFragment to its inflated layout. The constructor looks up each view by id and
 * writes those the fragment declares as fields into it. It also gives fifteen views a click
 * listener that forwards the clicked view to onViewClicked. The binding keeps its own reference to
 * each clickable view so that unbind can later detach those listeners and null the fragment's
 * fields. It is created by ButterKnife.bind in onCreateView, kept as the fragment's Unbinder, and
 * its unbind may succeed only once.
 */
package com.veldedor.ailinli.index.view;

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

public class MeNewFragment_ViewBinding implements Unbinder {
    /**
     * The fragment receiving the views; unbind sets it to null, which also marks the bindings as
     * cleared.
     */
    private MeNewFragment target;

    /**
     * There is one field per clickable view, kept so unbind can remove its listener. view7 to
     * view15 have no matching field in the fragment.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;
    private View view9;
    private View view10;
    private View view11;
    private View view12;
    private View view13;
    private View view14;
    private View view15;

    /**
     * Runs on the UI thread because it touches views. findRequiredView throws
     * IllegalStateException with the quoted description when an id is missing from source, and
     * castView throws when the view has a different class.
     */
    @UiThread
    public MeNewFragment_ViewBinding(final MeNewFragment target, View source) {
        this.target = target;

        // This local variable shadows the field of the same name, so the explicit this.view
        // assignment below is what stores it for unbind.
        View view = Utils.findRequiredView(source, R.id.me_herd, "field 'mMeHerd' and method 'onViewClicked'");
        target.mMeHerd = Utils.castView(view, R.id.me_herd, "field 'mMeHerd'", ImageView.class);
        this.view = view;
        // DebouncingOnClickListener shares its enabled state across instances and ignores further
        // clicks until the main thread re-enables it. A quick double tap on any bound entry
        // therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Title and phone are display-only, so they are found and type-checked in one call and get
        // no listener.
        target.mMeTitle = Utils.findRequiredViewAsType(source, R.id.me_title, "field 'mMeTitle'", TextView.class);
        target.mMePhone = Utils.findRequiredViewAsType(source, R.id.me_phone, "field 'mMePhone'", TextView.class);
        view2 = Utils.findRequiredView(source, R.id.me_my_house, "field 'mMeMyHouse' and method 'onViewClicked'");
        target.mMeMyHouse = Utils.castView(view2, R.id.me_my_house, "field 'mMeMyHouse'", LinearLayout.class);
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.face_manager, "field 'face_manager' and method 'onViewClicked'");
        target.face_manager = Utils.castView(view3, R.id.face_manager, "field 'face_manager'", LinearLayout.class);
        this.view3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each listener passes the clicked view itself, so onViewClicked tells the entries apart
        // only by getId().
        view4 = Utils.findRequiredView(source, R.id.me_my_relation, "field 'mMeMyRelation' and method 'onViewClicked'");
        target.mMeMyRelation = Utils.castView(view4, R.id.me_my_relation, "field 'mMeMyRelation'", LinearLayout.class);
        this.view4 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view5 = Utils.findRequiredView(source, R.id.me_we, "field 'mMeWe' and method 'onViewClicked'");
        target.mMeWe = Utils.castView(view5, R.id.me_we, "field 'mMeWe'", LinearLayout.class);
        this.view5 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view6 = Utils.findRequiredView(source, R.id.me_share, "field 'mMeShare' and method 'onViewClicked'");
        target.mMeShare = Utils.castView(view6, R.id.me_share, "field 'mMeShare'", LinearLayout.class);
        this.view6 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, the views are click targets only: the fragment has no field for them, so
        // the binding sets just the listener.
        view7 = Utils.findRequiredView(source, R.id.car_manager, "method 'onViewClicked'");
        this.view7 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view8 = Utils.findRequiredView(source, R.id.me_edit_data, "method 'onViewClicked'");
        this.view8 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view9 = Utils.findRequiredView(source, R.id.me_set, "method 'onViewClicked'");
        this.view9 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view10 = Utils.findRequiredView(source, R.id.qiandao, "method 'onViewClicked'");
        this.view10 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // R.id.s has no field in the fragment; onViewClicked sends it to ProblemActivity.
        view11 = Utils.findRequiredView(source, R.id.s, "method 'onViewClicked'");
        this.view11 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view12 = Utils.findRequiredView(source, R.id.quanbudingdan, "method 'onViewClicked'");
        this.view12 = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view13 = Utils.findRequiredView(source, R.id.daipingjia, "method 'onViewClicked'");
        this.view13 = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view14 = Utils.findRequiredView(source, R.id.daifukuan, "method 'onViewClicked'");
        this.view14 = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last of the fifteen listeners, matching the fifteen ids in the fragment's
        // OnClick list.
        view15 = Utils.findRequiredView(source, R.id.daiquhuo, "method 'onViewClicked'");
        this.view15 = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * CallSuper obliges any subclass that overrides unbind to call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        MeNewFragment target = this.target;
        // A second call finds target already null and throws, so the fragment must unbind each
        // binding once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a repeated unbind fails at the check above
        // instead of running again.
        this.target = null;

        // Only the eight fields that the constructor assigned are nulled; the fragment's other
        // state is left as it is.
        target.mMeHerd = null;
        target.mMeTitle = null;
        target.mMePhone = null;
        target.mMeMyHouse = null;
        target.face_manager = null;
        target.mMeMyRelation = null;
        target.mMeWe = null;
        target.mMeShare = null;

        // Removing each listener drops the anonymous listener's reference to target, so the views
        // no longer keep the fragment reachable through it.
        view.setOnClickListener(null);
        this.view = null;
        view2.setOnClickListener(null);
        this.view2 = null;
        view3.setOnClickListener(null);
        this.view3 = null;
        view4.setOnClickListener(null);
        this.view4 = null;
        view5.setOnClickListener(null);
        this.view5 = null;
        view6.setOnClickListener(null);
        this.view6 = null;
        view7.setOnClickListener(null);
        this.view7 = null;
        view8.setOnClickListener(null);
        this.view8 = null;
        view9.setOnClickListener(null);
        this.view9 = null;
        view10.setOnClickListener(null);
        this.view10 = null;
        view11.setOnClickListener(null);
        this.view11 = null;
        view12.setOnClickListener(null);
        this.view12 = null;
        view13.setOnClickListener(null);
        this.view13 = null;
        view14.setOnClickListener(null);
        this.view14 = null;
        view15.setOnClickListener(null);
        this.view15 = null;
    }
}
