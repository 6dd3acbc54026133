package com.veldedor.ailinli.gridMan.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.c_2;
import butterknife.internal.f;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

/**
 * Binds the activity's views and its two click handlers. a() undoes this exactly once.
 */
public class GridDetailsActivity_ViewBinding implements Unbinder {
    private GridDetailsActivity target;

    private View toolbarImgView;
    private View detailsNoView;

    @UiThread
    public GridDetailsActivity_ViewBinding(GridDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GridDetailsActivity_ViewBinding(final GridDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = f.a(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = f.a(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        // The clickable views are kept so a() can detach their listeners later.
        toolbarImgView = view;
        // The listener captures target and forwards to onViewClicked.
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.mToolbarAllTitle = f.c(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        target.mDetailsRecycler = f.c(source, R.id.details_recycler, "field 'mDetailsRecycler'", RecyclerView.class);
        target.mDetailsSmart = f.c(source, R.id.details_smart, "field 'mDetailsSmart'", SmartRefreshLayout.class);
        target.mDetailsOk = f.c(source, R.id.details_ok, "field 'mDetailsOk'", TextView.class);
        target.mDetailsOkLin = f.c(source, R.id.details_ok_lin, "field 'mDetailsOkLin'", LinearLayout.class);
        view = f.a(source, R.id.details_no_lin, "field 'mDetailsNoLin' and method 'onViewClicked'");
        target.mDetailsNoLin = f.a(view, R.id.details_no_lin, "field 'mDetailsNoLin'", LinearLayout.class);
        detailsNoView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottom = f.c(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void a() {
        GridDetailsActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call is detected even midway through.
        this.target = null;

        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.mDetailsRecycler = null;
        target.mDetailsSmart = null;
        target.mDetailsOk = null;
        target.mDetailsOkLin = null;
        target.mDetailsNoLin = null;
        target.bottom = null;

        // Detaching the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        toolbarImgView.setOnClickListener(null);
        toolbarImgView = null;
        detailsNoView.setOnClickListener(null);
        detailsNoView = null;
    }
}
