package com.veldedor.ailinli.notice.view;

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

public class GroupMessageListActivity_ViewBinding implements Unbinder {
    private GroupMessageListActivity target;

    private View sourceView;

    @UiThread
    public GroupMessageListActivity_ViewBinding(GroupMessageListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMessageListActivity groupMessageListActivity = this.target;
        if (groupMessageListActivity != null) {
            this.target = null;
            groupMessageListActivity.mToolbarAllImg = null;
            groupMessageListActivity.mToolbarAllTitle = null;
            groupMessageListActivity.mNoticeIndexRecycler = null;
            groupMessageListActivity.mNoticeIndexSmart = null;
            groupMessageListActivity.mNoticeListEmpty = null;
            this.sourceView.setOnClickListener(null);
            this.sourceView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public GroupMessageListActivity_ViewBinding(final GroupMessageListActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        this.sourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        target.mNoticeIndexRecycler = Utils.findRequiredViewAsType(source, R.id.notice_index_recycler, "field 'mNoticeIndexRecycler'", RecyclerView.class);
        target.mNoticeIndexSmart = Utils.findRequiredViewAsType(source, R.id.notice_index_smart, "field 'mNoticeIndexSmart'", SmartRefreshLayout.class);
        target.mNoticeListEmpty = Utils.findRequiredViewAsType(source, R.id.notice_list_empty, "field 'mNoticeListEmpty'", LinearLayout.class);
    }
}
