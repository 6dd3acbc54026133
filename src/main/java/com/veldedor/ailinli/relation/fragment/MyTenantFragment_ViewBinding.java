/*
 * Looks up MyTenantFragment's recycler, refresh layout and empty layout in the inflated view and
 * nulls them again on unbind; ButterKnife.bind creates this class for that fragment.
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

public class MyTenantFragment_ViewBinding implements Unbinder {
    private MyTenantFragment target;

    @UiThread
    public MyTenantFragment_ViewBinding(MyTenantFragment target, View source) {
        this.target = target;

        // Required lookups fail at once if an id is absent or belongs to another view class, and
        // the error names the field.
        target.mFamilyRecycler = Utils.findRequiredViewAsType(source, R.id.family_recycler, "field \'mFamilyRecycler\'", RecyclerView.class);
        target.mFamilySmart = Utils.findRequiredViewAsType(source, R.id.family_smart, "field \'mFamilySmart\'", SmartRefreshLayout.class);
        target.mMyTenantEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field \'mMyTenantEmpty\'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyTenantFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFamilyRecycler = null;
        target.mFamilySmart = null;
        target.mMyTenantEmpty = null;
    }
}
