/*
 * Performs the view lookups for MeMarketFragment. The constructor finds four views in the inflated
 * layout by id and stores them in the fragment's fields, and unbind nulls those fields again.
 * ButterKnife.bind in onCreateView creates it, and onDestroyView calls unbind.
 */
package com.veldedor.ailinli.group.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class MeMarketFragment_ViewBinding implements Unbinder {
    private MeMarketFragment target;

    @UiThread
    public MeMarketFragment_ViewBinding(MeMarketFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // naming the quoted field in the message.
        target.mMoodRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mMoodRecycler'", RecyclerView.class);
        target.mImageView29 = Utils.findRequiredViewAsType(source, R.id.imageView29, "field 'mImageView29'", ImageView.class);
        target.mMoodSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mMoodSmart'", SmartRefreshLayout.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeMarketFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMoodRecycler = null;
        target.mImageView29 = null;
        target.mMoodSmart = null;
        target.mEmpty = null;
    }
}
