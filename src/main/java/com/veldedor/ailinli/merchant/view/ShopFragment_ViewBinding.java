/*
 * Connects ShopFragment to its inflated layout by finding the list and the refresh layout by id
 * and storing them in the fragment's fields. A missing id throws an exception naming the field.
 * unbind clears both fields once and throws on a second call.
 */
package com.veldedor.ailinli.merchant.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class ShopFragment_ViewBinding implements Unbinder {
    private ShopFragment target;

    @UiThread
    public ShopFragment_ViewBinding(ShopFragment target, View source) {
        this.target = target;

        target.mPeripheryShopRecycler = Utils.findRequiredViewAsType(source, R.id.periphery_shop_recycler, "field 'mPeripheryShopRecycler'", RecyclerView.class);
        target.mPeripheryShopSmart = Utils.findRequiredViewAsType(source, R.id.periphery_shop_smart, "field 'mPeripheryShopSmart'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPeripheryShopRecycler = null;
        target.mPeripheryShopSmart = null;
    }
}
