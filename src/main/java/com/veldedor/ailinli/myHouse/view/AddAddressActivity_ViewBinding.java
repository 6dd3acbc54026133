/*
 * Connects AddAddressActivity's annotated view fields and its toolbar click handler to views in a
 * given root, and clears them again. The constructor looks up each required view by id and assigns
 * it to the target's field. It also wires the toolbar image to onViewClicked through a debouncing
 * listener. unbind nulls the fields and the listener and can run only once per instance.
 */
package com.veldedor.ailinli.myHouse.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class AddAddressActivity_ViewBinding implements Unbinder {

    private AddAddressActivity target;

    /**
     * This reference is kept so that unbind can detach the listener from the same view it was
     * attached to.
     */
    private View clickView;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredView throws IllegalStateException when the id is absent,
        // naming both the field and the method in the message.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        clickView = view;
        // The debouncing listener ignores repeat taps that arrive right after a handled one, so
        // rapid taps do not finish the activity twice.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.mAddAddressTitle = Utils.findRequiredViewAsType(source, R.id.add_address_title, "field 'mAddAddressTitle'", TextView.class);
        target.mAddAddressAddress = Utils.findRequiredViewAsType(source, R.id.add_address_address, "field 'mAddAddressAddress'", TextView.class);
        target.mAddAddressSearch = Utils.findRequiredViewAsType(source, R.id.add_address_search, "field 'mAddAddressSearch'", TextView.class);
        target.mAddAddressRecycler = Utils.findRequiredViewAsType(source, R.id.add_address_recycler, "field 'mAddAddressRecycler'", RecyclerView.class);
        target.mToolbarAllTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAddressActivity target = this.target;
        // A second unbind call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarAllImg = null;
        target.mAddAddressTitle = null;
        target.mAddAddressAddress = null;
        target.mAddAddressSearch = null;
        target.mAddAddressRecycler = null;
        target.mToolbarAllTv = null;

        // Removing the listener stops the view from holding a reference back to the activity
        // through the anonymous listener.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
