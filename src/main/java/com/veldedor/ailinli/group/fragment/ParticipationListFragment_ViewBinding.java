/*
 * Performs the view lookups for ParticipationListFragment. The constructor finds six views by id
 * in the inflated layout, including the search field and the count label, and assigns them to the
 * fragment's fields. unbind nulls the same six fields. ButterKnife.bind in onCreateView creates
 * it, and onDestroyView calls unbind, so the fields hold views only between those two calls.
 */
package com.veldedor.ailinli.group.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class ParticipationListFragment_ViewBinding implements Unbinder {
    private ParticipationListFragment target;
    @UiThread
    public ParticipationListFragment_ViewBinding(ParticipationListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, naming the quoted field in the message.
        target.mMoodRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mMoodRecycler'", RecyclerView.class);
        target.mImageView29 = Utils.findRequiredViewAsType(source, R.id.imageView29, "field 'mImageView29'", ImageView.class);
        target.mMoodSmart = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mMoodSmart'", SmartRefreshLayout.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParticipationListFragment target = this.target;
        // Clearing target makes a second unbind fail with this exception instead of nulling the
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMoodRecycler = null;
        target.mImageView29 = null;
        target.mMoodSmart = null;
        target.mEmpty = null;
        target.count = null;
        target.textView10 = null;
    }
}
