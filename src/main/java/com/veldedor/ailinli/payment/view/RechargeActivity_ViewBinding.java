/*
 * Wires a RechargeActivity to its views. The constructor looks up each required view by id and
 * assigns it to the activity's field. It attaches debounced click listeners to the back image and
 * to the two payment option views, and all of them forward to onViewClicked. unbind reverses this
 * once, clearing the fields and detaching the listeners. The one-argument constructor binds
 * against the window's decor view, so setContentView must already have run.
 */
package com.veldedor.ailinli.payment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class RechargeActivity_ViewBinding implements Unbinder {

    private RechargeActivity target;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * These views are kept only so unbind can detach their listeners.
     */
    private View viewToolbarAllImg;
    private View viewWp;
    private View viewAlp;

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws with this description in its message if the id is absent, so the
        // layout must hold every id bound here.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.toolbar_all_img, "field 'back'", ImageView.class);
        viewToolbarAllImg = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar_all_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_all_title'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.wpState = Utils.findRequiredViewAsType(source, R.id.wp_state, "field 'wpState'", ImageView.class);
        target.alpState = Utils.findRequiredViewAsType(source, R.id.alp_state, "field 'alpState'", ImageView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.text_confirm, "field 'confirm'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.paytime = Utils.findRequiredViewAsType(source, R.id.paytime, "field 'paytime'", TextView.class);
        // The wp and alp views get no field, only click handling. They are separate from the
        // wpState and alpState images.
        view = Utils.findRequiredView(source, R.id.wp, "method 'onViewClicked'");
        viewWp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.alp, "method 'onViewClicked'");
        viewAlp = view;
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
        RechargeActivity target = this.target;
        // Because the first call clears target, a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.back = null;
        target.toolbar_all_title = null;
        target.price = null;
        target.wpState = null;
        target.alpState = null;
        target.confirm = null;
        target.title = null;
        target.paytime = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity.
        viewToolbarAllImg.setOnClickListener(null);
        viewToolbarAllImg = null;
        viewWp.setOnClickListener(null);
        viewWp = null;
        viewAlp.setOnClickListener(null);
        viewAlp = null;
    }
}
