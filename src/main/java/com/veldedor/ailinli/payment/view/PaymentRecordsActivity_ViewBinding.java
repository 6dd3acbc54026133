/*
 * Connects PaymentRecordsActivity's annotated view fields to the views with matching ids and
 * routes taps on the toolbar back image to onViewClicked. The constructor looks the views up, so
 * it must run after the content view is set. unbind reverses every assignment and can be called
 * only once.
 */
package com.veldedor.ailinli.payment.view;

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

public class PaymentRecordsActivity_ViewBinding implements Unbinder {
    private PaymentRecordsActivity targetActivity;
    private View backClickView;

    @UiThread
    public PaymentRecordsActivity_ViewBinding(PaymentRecordsActivity activity) {
        // Searches from the window's decor view, so the activity's content view has to be set
        // before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentRecordsActivity target = this.targetActivity;
        if (target == null) {
            // A second unbind fails fast because the first one cleared targetActivity.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.targetActivity = null;
            target.mToolbarAllImg = null;
            target.mToolbarAllTitle = null;
            target.mNoticeIndexRecycler = null;
            target.mNoticeIndexSmart = null;
            target.mRepairListEmpty = null;
            // Removing the listener drops the view's reference to the click handler, which holds
            // the activity.
            this.backClickView.setOnClickListener(null);
            this.backClickView = null;
        }
    }

    @UiThread
    public PaymentRecordsActivity_ViewBinding(final PaymentRecordsActivity activity, View source) {
        this.targetActivity = activity;
        // findRequiredView throws if the id is missing, and the description names the field and
        // method so the failing binding can be identified.
        View view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        activity.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        // Kept so that unbind can remove the click listener from this same view.
        this.backClickView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so a double
        // tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked();
            }
        });
        activity.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        activity.mNoticeIndexRecycler = Utils.findRequiredViewAsType(source, R.id.notice_index_recycler, "field 'mNoticeIndexRecycler'", RecyclerView.class);
        activity.mNoticeIndexSmart = Utils.findRequiredViewAsType(source, R.id.notice_index_smart, "field 'mNoticeIndexSmart'", SmartRefreshLayout.class);
        activity.mRepairListEmpty = Utils.findRequiredViewAsType(source, R.id.repair_list_empty, "field 'mRepairListEmpty'", LinearLayout.class);
    }
}
