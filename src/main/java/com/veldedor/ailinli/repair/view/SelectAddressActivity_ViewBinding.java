/*
 * Binds SelectAddressActivity's toolbar and list views by id, sends back-image clicks to
 * onViewClicked, and clears those fields and the listener in unbind. Lookups search the window's
 * decor view unless a root is passed, and each throws if its view is absent or has another type.
 */
package com.veldedor.ailinli.repair.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
    private SelectAddressActivity target;

    private View toolbarAllImgView;

    @UiThread
    public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        toolbarAllImgView = view;
        // Debounced so that a rapid second tap on the back image is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        target.mSelectAddressRecycler = Utils.findRequiredViewAsType(source, R.id.select_address_recycler, "field 'mSelectAddressRecycler'", RecyclerView.class);
        target.mSelectAddressSmart = Utils.findRequiredViewAsType(source, R.id.select_address_smart, "field 'mSelectAddressSmart'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddressActivity target = this.target;
        // target is nulled on the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.mSelectAddressRecycler = null;
        target.mSelectAddressSmart = null;

        toolbarAllImgView.setOnClickListener(null);
        toolbarAllImgView = null;
    }
}
