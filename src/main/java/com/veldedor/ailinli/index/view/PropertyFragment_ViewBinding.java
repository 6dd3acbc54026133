/*
 * Connects a PropertyFragment to its inflated layout: the constructor looks up four display views
 * and writes them into the fragment's fields. It then attaches one click handler to each of five
 * more views, and every handler forwards the clicked view to the fragment's single onViewClicked
 * method. The constructor must run after the layout exists, and unbind reverses all of this. A
 * second unbind throws.
 */
package com.veldedor.ailinli.index.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class PropertyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to tell a first call from a repeat
     * call.
     */
    private PropertyFragment target;

    /**
     * Clickable views kept only so unbind can detach their listeners; the fragment itself has no
     * fields for them.
     */
    private View meEditDataView;
    private View meSetView;
    private View meWeView;
    private View meMyComyView;
    private View meShareView;

    @UiThread
    public PropertyFragment_ViewBinding(final PropertyFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing from source or the view has
        // another type, so a layout change fails here rather than later.
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        target.mMeHerd = Utils.findRequiredViewAsType(source, R.id.me_herd, "field 'mMeHerd'", ImageView.class);
        target.mMeTitle = Utils.findRequiredViewAsType(source, R.id.me_title, "field 'mMeTitle'", TextView.class);
        target.mMePhone = Utils.findRequiredViewAsType(source, R.id.me_phone, "field 'mMePhone'", TextView.class);
        View view;
        // One local variable is reused for every click target; each view is stored in its own
        // field before the variable is reassigned.
        view = Utils.findRequiredView(source, R.id.me_edit_data, "method 'onViewClicked'");
        meEditDataView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. onViewClicked receives the clicked
        // view, so it must tell the five targets apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_set, "method 'onViewClicked'");
        meSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_we, "method 'onViewClicked'");
        meWeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_my_comy, "method 'onViewClicked'");
        meMyComyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_share, "method 'onViewClicked'");
        meShareView = view;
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
        PropertyFragment target = this.target;
        // Reading target and clearing it before any other step makes a second unbind fail
        // immediately instead of touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarAllTitle = null;
        target.mMeHerd = null;
        target.mMeTitle = null;
        target.mMePhone = null;

        // Each listener is cleared before its reference is dropped, so the view no longer holds a
        // handler that refers back to the fragment.
        meEditDataView.setOnClickListener(null);
        meEditDataView = null;
        meSetView.setOnClickListener(null);
        meSetView = null;
        meWeView.setOnClickListener(null);
        meWeView = null;
        meMyComyView.setOnClickListener(null);
        meMyComyView = null;
        meShareView.setOnClickListener(null);
        meShareView = null;
    }
}
