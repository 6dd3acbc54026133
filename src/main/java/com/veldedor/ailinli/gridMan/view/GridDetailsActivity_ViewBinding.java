/*
 * Looks up each bound view under the source view, casts it to its field's type and stores it on
 * the activity; a required id that is absent fails with a message naming the field. The back image
 * and the reassign row get debouncing listeners that forward to onViewClicked. Those two views are
 * kept so unbind can remove the listeners.
 */
package com.veldedor.ailinli.gridMan.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

/**
 * Binds the activity's views and its two click handlers. unbind() undoes this exactly once.
 */
public class GridDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a second call finds null and throws.
     */
    private GridDetailsActivity target;

    private View toolbarImgView;
    private View detailsNoView;

    @UiThread
    public GridDetailsActivity_ViewBinding(GridDetailsActivity target) {
        // Uses the window's decor view as the root, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GridDetailsActivity_ViewBinding(final GridDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Views that also need a listener are found and cast in two steps; the rest use
        // findRequiredViewAsType in one.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        // The clickable views are kept so unbind() can detach their listeners later.
        toolbarImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        target.mDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.details_recycler, "field 'mDetailsRecycler'", RecyclerView.class);
        target.mDetailsSmart = Utils.findRequiredViewAsType(source, R.id.details_smart, "field 'mDetailsSmart'", SmartRefreshLayout.class);
        target.mDetailsOk = Utils.findRequiredViewAsType(source, R.id.details_ok, "field 'mDetailsOk'", TextView.class);
        target.mDetailsOkLin = Utils.findRequiredViewAsType(source, R.id.details_ok_lin, "field 'mDetailsOkLin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.details_no_lin, "field 'mDetailsNoLin' and method 'onViewClicked'");
        target.mDetailsNoLin = Utils.castView(view, R.id.details_no_lin, "field 'mDetailsNoLin'", LinearLayout.class);
        detailsNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GridDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.mDetailsRecycler = null;
        target.mDetailsSmart = null;
        target.mDetailsOk = null;
        target.mDetailsOkLin = null;
        target.mDetailsNoLin = null;
        target.bottom = null;

        // With the listeners removed from the kept views, later taps no longer reach
        // onViewClicked.
        toolbarImgView.setOnClickListener(null);
        toolbarImgView = null;
        detailsNoView.setOnClickListener(null);
        detailsNoView = null;
    }
}
