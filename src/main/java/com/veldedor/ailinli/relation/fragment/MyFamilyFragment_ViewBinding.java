/*
 * Assigns MyFamilyFragment's three bound views from the inflated layout and clears them again on
 * unbind; ButterKnife.bind creates this class for that fragment.
 */
package com.veldedor.ailinli.relation.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class MyFamilyFragment_ViewBinding implements Unbinder {
    @UiThread
    public MyFamilyFragment_ViewBinding(MyFamilyFragment target, View source) {
        this.target = target;
        
        // Each lookup is required, so a missing id or a wrong view class fails here, and the
        // quoted field name appears in the error message.
        target.mFamilyRecycler = Utils.findRequiredViewAsType(source, R.id.family_recycler, "field \'mFamilyRecycler\'", RecyclerView.class);
        target.mFamilySmart = Utils.findRequiredViewAsType(source, R.id.family_smart, "field \'mFamilySmart\'", SmartRefreshLayout.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field \'mLayoutEmpty\'", LinearLayout.class);
    }
    private MyFamilyFragment target;
    @CallSuper
    @Override
    public void unbind() {
        MyFamilyFragment target = this.target;
        // Because target is cleared on the first unbind, a second unbind throws instead of running
        // again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mFamilyRecycler = null;
        target.mFamilySmart = null;
        target.mLayoutEmpty = null;
        
    }
}
