/*
 * Connects MoodDetailsActivity's annotated fields and click method to views in its layout. The
 * constructor looks up each required view by id and casts it to the field's type, storing it on
 * the target. Both toolbar images route clicks to onViewClicked. unbind reverses this and may be
 * called only once.
 */
package com.veldedor.ailinli.group.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class MoodDetailsActivity_ViewBinding implements Unbinder {
    private MoodDetailsActivity target;
    private View viewToolbarAllImg;
    private View viewToolbarAllRightImg;

    @UiThread
    public MoodDetailsActivity_ViewBinding(MoodDetailsActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoodDetailsActivity_ViewBinding(final MoodDetailsActivity target, View source) {
        this.target = target;
        // findRequiredView fails with the given description when the id is missing from the
        // layout.
        View view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        this.viewToolbarAllImg = view;
        // A debouncing listener drops rapid repeat clicks before calling onViewClicked.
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
        View view2 = Utils.findRequiredView(source, R.id.toolbar_all_right_img, "field 'mToolbarAllRightImg' and method 'onViewClicked'");
        target.mToolbarAllRightImg = Utils.castView(view2, R.id.toolbar_all_right_img, "field 'mToolbarAllRightImg'", ImageView.class);
        this.viewToolbarAllRightImg = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoodDetailsActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.mDetailsRecycler = null;
        target.hand = null;
        target.mDetailsOk = null;
        target.mToolbarAllRightImg = null;
        // Listeners are removed so the views no longer hold a reference to the activity.
        this.viewToolbarAllImg.setOnClickListener(null);
        this.viewToolbarAllImg = null;
        this.viewToolbarAllRightImg.setOnClickListener(null);
        this.viewToolbarAllRightImg = null;
    }
}
