/*
 * Wires VisitorActivity to its layout. Each bound field is looked up by id in the given root view
 * and assigned onto the activity. The back, add-icon and add-text views get click listeners that
 * forward to VisitorActivity.onViewClicked. The three clickable views are kept in fields so unbind
 * can detach their listeners. unbind also nulls every activity field it set, after which the
 * binding cannot be used again.
 */
package com.veldedor.ailinli.visitor.view;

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

public class VisitorActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as spent.
     */
    private VisitorActivity target;

    private View toolbarBackView;

    private View visitorAddView;

    private View visitorAddTvView;

    @UiThread
    public VisitorActivity_ViewBinding(VisitorActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout. The activity must already have called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitorActivity_ViewBinding(final VisitorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming the field and method if the id is absent,
        // so a layout without this view fails at bind time.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_back_img' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before it is stored in the field.
        target.toolbar_back_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_back_img'", ImageView.class);
        toolbarBackView = view;
        // DebouncingOnClickListener drops a further click that comes in before the current one has
        // been handled, which damps double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mVisitorTitle = Utils.findRequiredViewAsType(source, R.id.visitor_title, "field 'mVisitorTitle'", TextView.class);
        target.mVisitorAddress = Utils.findRequiredViewAsType(source, R.id.visitor_address, "field 'mVisitorAddress'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.visitor_add, "field 'mVisitorAdd' and method 'onViewClicked'");
        target.mVisitorAdd = Utils.castView(view, R.id.visitor_add, "field 'mVisitorAdd'", ImageView.class);
        visitorAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // visitor_add_tv has no field on the activity. It is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.visitor_add_tv, "method 'onViewClicked'");
        visitorAddTvView = view;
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
        VisitorActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above rejects every later call.
        this.target = null;

        // Drops the activity's references to the layout views.
        target.toolbar_back_img = null;
        target.mVisitorTitle = null;
        target.mVisitorAddress = null;
        target.mRecycler = null;
        target.mEmpty = null;
        target.mSmartRefresh = null;
        target.mVisitorAdd = null;

        // Each listener captures the activity through target, so it is removed before the stored
        // view is dropped.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        visitorAddView.setOnClickListener(null);
        visitorAddView = null;
        visitorAddTvView.setOnClickListener(null);
        visitorAddTvView = null;
    }
}
