/*
 * Connects ConfirmOrderActivity's annotated fields to its layout views with ButterKnife lookups.
 * Clicks on the back image and the submit text go to onViewClicked. Those two views are also held
 * here so unbind can remove their listeners; the other eight views are only looked up, cast and
 * assigned. unbind may run once: it nulls all ten activity fields and both listeners, and a second
 * call throws.
 */
package com.veldedor.ailinli.online_retailers.view;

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

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    private ConfirmOrderActivity target;

    private View toolbarAllImgView;
    private View orderSubmissionView;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // The decor view is searched, so this must run after setContentView, which
        // ConfirmOrderActivity does right before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        toolbarAllImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_submission, "field 'mOrderSubmission' and method 'onViewClicked'");
        target.mOrderSubmission = Utils.castView(view, R.id.order_submission, "field 'mOrderSubmission'", TextView.class);
        orderSubmissionView = view;
        // Debounced, so repeat taps on submit that arrive before the listener re-enables on the
        // main thread are dropped, which limits duplicate createOrder calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPublishRecycler = Utils.findRequiredViewAsType(source, R.id.publish_recycler, "field 'mPublishRecycler'", RecyclerView.class);
        target.youhuijia = Utils.findRequiredViewAsType(source, R.id.youhuijia, "field 'youhuijia'", TextView.class);
        target.youhuijiatitle = Utils.findRequiredViewAsType(source, R.id.youhuijiatitle, "field 'youhuijiatitle'", TextView.class);
        target.yihouhui = Utils.findRequiredViewAsType(source, R.id.yihouhui, "field 'yihouhui'", TextView.class);
        // The ids textView31, textView33 and textView36 feed title, timetitle and gongji. The
        // descriptions name the fields, so a failed lookup points to the right one.
        target.title = Utils.findRequiredViewAsType(source, R.id.textView31, "field 'title'", TextView.class);
        target.timetitle = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'timetitle'", TextView.class);
        target.gongji = Utils.findRequiredViewAsType(source, R.id.textView36, "field 'gongji'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind hit the check above.
        this.target = null;

        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.mOrderSubmission = null;
        target.mPublishRecycler = null;
        target.youhuijia = null;
        target.youhuijiatitle = null;
        target.yihouhui = null;
        target.title = null;
        target.timetitle = null;
        target.gongji = null;

        toolbarAllImgView.setOnClickListener(null);
        toolbarAllImgView = null;
        orderSubmissionView.setOnClickListener(null);
        orderSubmissionView = null;
    }
}
