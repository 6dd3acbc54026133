/*
 * Shows a paged, pull-to-refresh list of comment notices from NoticePresenter, choosing the
 * presenter call by the type argument. The first onResume after a view is created calls
 * autoRefresh, which runs the refresh listener. Refresh and load-more both set pageIndex and call
 * loadPage. Answers arrive in showNotices, and onResult2 undoes the page step and stops the
 * spinner. Rows live in one list shared with the adapter and changed in place; tapping a row opens
 * its link through MyApplication.openLink.
 */
package com.veldedor.ailinli.group.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter2.NewNoticeAdapter;
import com.veldedor.ailinli.fans.view.NoticeView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;
import com.veldedor.ailinli.presenter.NoticePresenter;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;

/**
 * Paged list of comments for ReplayByMeActivity. The "type" argument picks the list: "我评论的"
 * lists the user's own comments, any other value the comments made to the user.
 */
public class ReplayFragment extends PhotoFragment implements NoticeView {
    private RecyclerView mRecycler;
    private SmartRefreshLayout mSmartRefresh;
    private LinearLayout mEmpty;
    private NewNoticeAdapter adapter;
    /**
     * The adapter holds this same list, so it must be changed in place with clear and addAll.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<NewNoticeItemModel> items = new ArrayList<>();
    private NoticePresenter noticePresenter;
    private String type;
    /**
     * Pages start at 1. A refresh resets it to 1 and the reply then replaces the list; load-more
     * increments it and the reply is appended.
     */
    private int pageIndex = 1;
    /**
     * Makes only the first onResume of a view load. Reset in onDestroyView so a recreated view
     * refreshes again.
     */
    private boolean dataLoaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_replay_me, container, false);
        mRecycler = rootView.findViewById(R.id.recycler);
        mSmartRefresh = rootView.findViewById(R.id.smart_refresh);
        mEmpty = rootView.findViewById(R.id.empty);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment must be created with arguments, because a null bundle throws here.
        type = getArguments().getString("type");
        noticePresenter = new NoticePresenter(getActivity(), this);

        adapter = new NewNoticeAdapter(R.layout.fragment_replay_item, items, getActivity());
        mRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes items directly, which is valid because the adapter shows
                // this very list.
                MyApplication.openLink(items.get(position).getLink());
            }
        });

        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        // Lets a first page that does not fill the screen still ask for the next page.
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(true);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the header after 5 seconds at the latest if no answer comes; showNotices
                // and onResult2 close it sooner.
                mSmartRefresh.finishRefresh(5000);
                pageIndex = 1;
                loadPage();
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartRefresh.finishLoadMore(5000);
                // Stepped before the request. If it fails, the page is stepped back: for example,
                // a failed page 3 returns pageIndex to 2, so the next load-more asks for 3 again.
                pageIndex++;
                loadPage();
            }
        });
    }

    private void loadPage() {
        String token = AppPrefs.getInstance(getActivity()).getToken();
        if ("我评论的".equals(type)) {
            // Both calls ask for 20 rows per page.
            noticePresenter.loadNoticeList(token, pageIndex, 20);
        } else {
            noticePresenter.loadNoticeFeed(token, pageIndex, 20);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            // Runs the refresh listener, which resets pageIndex to 1 and loads the first page.
            mSmartRefresh.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataLoaded = false;
    }

    @Override
    public void showNotices(Response<ResponsePage<NewNoticeItemModel>> data) {
        // Both indicators are closed whichever one was running.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        if (data.getSuccess()) {
            // Page 1 comes only from a refresh, so old rows are dropped; any later page is
            // appended.
            if (pageIndex == 1) {
                items.clear();
            }
            // A missing page or entity list adds nothing but still refreshes the adapter and the
            // empty view.
            if (data.getData() != null && data.getData().getEntities() != null) {
                items.addAll(data.getData().getEntities());
            }
            adapter.notifyDataSetChanged();
            // The empty view depends on the whole list, so an empty later page keeps the rows
            // already shown.
            if (items.size() == 0) {
                mRecycler.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            } else {
                mRecycler.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // A refused page is undone the same way as a failed request, never below 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            ToastHelper.showMessage(data.getMsg(), getActivity());
        }
    }

    @Override
    public void onResult2(String msg) {
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Only the indicator that is running is closed, checked through the layout's state.
        if (mSmartRefresh.getState() == RefreshState.Refreshing) {
            mSmartRefresh.finishRefresh();
        } else if (mSmartRefresh.getState() == RefreshState.Loading) {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Hands the presenter to the base class so it can be released with the fragment.
        return new ActivityPresenter[]{noticePresenter};
    }
}
