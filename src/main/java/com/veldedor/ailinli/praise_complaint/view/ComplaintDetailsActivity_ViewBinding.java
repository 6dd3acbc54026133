/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the toolbar
 * icon to onViewClicked, then undoes both in unbind. The constructor looks up each id under a
 * source view, the window's decor view when only the activity is given, and casts it to the
 * field's type. unbind nulls every field and removes the click listener, and throws if called
 * twice.
 */
package com.veldedor.ailinli.praise_complaint.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class ComplaintDetailsActivity_ViewBinding implements Unbinder {
    private ComplaintDetailsActivity target;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View viewToolbarAllImg;

    @UiThread
    public ComplaintDetailsActivity_ViewBinding(ComplaintDetailsActivity activity) {
        // The decor view is the window's root, so every id in the content layout can be found
        // under it.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintDetailsActivity_ViewBinding(final ComplaintDetailsActivity target, View source) {
        this.target = target;
        // The description string names the field and method in the exception thrown when the id is
        // missing or has the wrong type.
        View view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        this.viewToolbarAllImg = view;
        // DebouncingOnClickListener drops clicks that arrive too quickly after a previous one, so
        // a fast double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        target.mDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.details_recycler, "field 'mDetailsRecycler'", RecyclerView.class);
        target.hand = Utils.findRequiredViewAsType(source, R.id.hand, "field 'hand'", ImageView.class);
        target.mDetailsOk = Utils.findRequiredViewAsType(source, R.id.details_ok, "field 'mDetailsOk'", EditText.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so any later unbind call hits the null check and
        // throws.
        ComplaintDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.mDetailsRecycler = null;
        target.hand = null;
        target.mDetailsOk = null;
        target.bottom = null;
        this.viewToolbarAllImg.setOnClickListener(null);
        this.viewToolbarAllImg = null;
    }
}
