/*
 * Binds MarketDetailEditActivity's toolbar, tag input, text fields, image grid and tag flow layout
 * to its fields. It sends clicks on the toolbar icon and the add button to onViewClicked. The
 * binder keeps both clickable views so that unbind can detach their listeners. unbind nulls the
 * activity's fields and must not be called twice.
 */
package com.veldedor.ailinli.group.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.MyGridView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MarketDetailEditActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value makes a later unbind throw.
     */
    private MarketDetailEditActivity target;

    private View viewToolbarAllImg;
    private View viewAdd;

    /**
     * Looks views up from the decor view, so the content view must be set before this runs.
     */
    @UiThread
    public MarketDetailEditActivity_ViewBinding(MarketDetailEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketDetailEditActivity_ViewBinding(final MarketDetailEditActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        // The toolbar icon is found once, cast to ImageView for the field, and kept uncast so
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        viewToolbarAllImg = view;
        // Debounced, so rapid repeat taps reach onViewClicked once until the current click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each lookup throws if the id is missing or the view has another type; the grid and flow
        // layout must be MyGridView and TagFlowLayout.
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", EditText.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.myGridView = Utils.findRequiredViewAsType(source, R.id.item_grid, "field 'myGridView'", MyGridView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
        // The add button has no field on the activity, so this binder's reference is the only one
        // kept for detaching its listener.
        view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketDetailEditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so a repeated call fails at the null check.
        this.target = null;

        target.mToolbarAllTitle = null;
        target.mToolbarAllImg = null;
        target.tag = null;
        target.subtitle = null;
        target.contact = null;
        target.num = null;
        target.myGridView = null;
        target.flowLayout = null;

        viewToolbarAllImg.setOnClickListener(null);
        viewToolbarAllImg = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
