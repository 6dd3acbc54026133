/*
 * Connects RegInputPhoneActivity's annotated fields to views in its layout and routes taps on the
 * four clickable views to onViewClicked. The constructor looks up each view, throwing if a
 * required one is missing. It keeps the clickable views so unbind can detach their listeners.
 * unbind then nulls the activity's view fields and may run only once.
 */
package com.veldedor.ailinli.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class RegInputPhoneActivity_ViewBinding implements Unbinder {
    private RegInputPhoneActivity target;

    private View view7f0902f2;

    private View view7f09008b;

    private View view7f09008c;

    private View view7f09008f;

    /**
     * Uses the window's decor view as the lookup root, so setContentView must already have run.
     */
    public RegInputPhoneActivity_ViewBinding(RegInputPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegInputPhoneActivity_ViewBinding(final RegInputPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error message if the view is missing or of the
        // wrong type.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
        target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
        // Held only so unbind can remove this listener.
        view7f0902f2 = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listener, so no reference to them is stored.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
        target.toolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'toolbarAllTv'", TextView.class);
        target.tv_wjpass = Utils.findRequiredViewAsType(source, R.id.activity_reg_tv_wjpass, "field 'tv_wjpass'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.activity_reg_phone, "field 'et_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_reg_getcode, "field 'getCode' and method 'onViewClicked'");
        target.getCode = Utils.castView(view, R.id.activity_reg_getcode, "field 'getCode'", TextView.class);
        view7f09008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_code = Utils.findRequiredViewAsType(source, R.id.activity_reg_code, "field 'et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_reg_next, "field 'lin_next' and method 'onViewClicked'");
        target.lin_next = Utils.castView(view, R.id.activity_reg_next, "field 'lin_next'", LinearLayout.class);
        view7f09008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_reg_xieyi, "field 'lin_xieyi' and method 'onViewClicked'");
        target.lin_xieyi = Utils.castView(view, R.id.activity_reg_xieyi, "field 'lin_xieyi'", LinearLayout.class);
        view7f09008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegInputPhoneActivity target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar_img = null;
        target.toolbar_title = null;
        target.toolbarAllTv = null;
        target.tv_wjpass = null;
        target.et_phone = null;
        target.getCode = null;
        target.et_code = null;
        target.lin_next = null;
        target.lin_xieyi = null;

        // Removing the listeners stops the anonymous listener objects from reaching target after
        // unbinding.
        view7f0902f2.setOnClickListener(null);
        view7f0902f2 = null;
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
        view7f09008c.setOnClickListener(null);
        view7f09008c = null;
        view7f09008f.setOnClickListener(null);
        view7f09008f = null;

        this.target = null;
    }
}
