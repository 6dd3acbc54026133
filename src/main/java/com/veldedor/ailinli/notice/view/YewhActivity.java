/*
 * Shows a paged list of YeZhuModel entries fetched through YeZhuPresenter for the community stored
 * in AppPrefs, with pull-to-refresh and load-more. onCreate binds the views, builds the presenter
 * and wires the list. Each onResume auto-refreshes, which runs the refresh listener and requests
 * page 1. The presenter answers through onYeZhuPageLoaded with a response, or through onResult2.
 * pageNum is shared by all of these and tracks the last page requested; it is rolled back when a
 * load-more fails.
 */
package com.veldedor.ailinli.notice.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.notice.adapter.ResidentAdapter;
import com.veldedor.ailinli.notice.contract.YeZhuView;
import com.veldedor.ailinli.notice.model.YeZhuModel;
import com.veldedor.ailinli.notice.presenter.YeZhuPresenter;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;

public class YewhActivity extends BaseActivity implements YeZhuView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.notice_index_recycler)
    RecyclerView mNoticeIndexRecycler;
    @BindView(R.id.notice_index_smart)
    SmartRefreshLayout mNoticeIndexSmart;
    @BindView(R.id.notice_list_empty)
    LinearLayout mNoticeListEmpty;
    /**
     * Built in initViews over noticeList, so changes to that list show after notifyDataSetChanged.
     */
    private ResidentAdapter adapter;
    /**
     * The same list instance the adapter holds; its contents are cleared or appended in place,
     * never reassigned.
     */
    private ArrayList<YeZhuModel> noticeList = new ArrayList<>();
    private YeZhuPresenter presenter;
    /**
     * One-based page last requested; for example, after two load-mores at 20 per page it is 3,
     * covering items 41 to 60.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    String nullText = "null";

    private void initViews() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("业委会详情");
        adapter = new ResidentAdapter(this, R.layout.activity_msg_yzzz_item2, noticeList);
        mNoticeIndexRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mNoticeIndexRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mNoticeIndexRecycler.setLayoutManager(layoutManager);
        //item点击监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mNoticeIndexSmart.setEnableRefresh(true);
        mNoticeIndexSmart.setEnableLoadMore(true);
        // Allows load-more even when the first page does not fill the screen, so a short list can
        // still ask for more.
        mNoticeIndexSmart.setEnableLoadMoreWhenContentNotFull(true);
        //下拉刷新
        mNoticeIndexSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 3000 ms at the latest; a response normally ends
                // it sooner through onYeZhuPageLoaded or onResult2.
                mNoticeIndexSmart.finishRefresh(3000);
                // A refresh always restarts at page 1, so the next successful response clears the
                // list before adding.
                pageNum = 1;
                // Without a stored community there is no id to send, so a toast with class and
                // method names from the current stack trace is shown instead of calling the
                // presenter.
                if (AppPrefs.getInstance(YewhActivity.this).getCommunityItem() != null) {
                    presenter.loadYeZhus(AppPrefs.getInstance(YewhActivity.this).getToken(), AppPrefs.getInstance(YewhActivity.this).getCommunityItem().getId() + "", pageNum, pageSize);
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), YewhActivity.this);
                }
            }
        });
        //上拉加载更多
        mNoticeIndexSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mNoticeIndexSmart.finishLoadMore(3000);
                // Incremented before the request so the response handler sees the page it asked
                // for; a failure rolls it back.
                pageNum++;
                if (AppPrefs.getInstance(YewhActivity.this).getCommunityItem() != null) {
                    presenter.loadYeZhus(AppPrefs.getInstance(YewhActivity.this).getToken(), AppPrefs.getInstance(YewhActivity.this).getCommunityItem().getId() + "", pageNum, pageSize);
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), YewhActivity.this);
                }
            }
        });
    }

    @Override
    public void onYeZhuPageLoaded(Response<ResponsePage<YeZhuModel>> data) {
        // Both animations are ended because either a refresh or a load-more may have produced this
        // response.
        mNoticeIndexSmart.finishRefresh();
        mNoticeIndexSmart.finishLoadMore();
        if (data.getSuccess() && data.getData() != null) {
            // Only a page-1 response replaces the list; later pages append to it.
            if (pageNum == 1) {
                noticeList.clear();
            }
            ResponsePage<YeZhuModel> mData = data.getData();
            // Null entities leave the list as it was, so the empty state depends on what was
            // already loaded.
            if (mData.getEntities() != null) {
                noticeList.addAll(mData.getEntities());
            }
            // The placeholder shows only when nothing at all is loaded; otherwise the list stays
            // visible.
            if (noticeList != null && noticeList.size() > 0) {
                mNoticeListEmpty.setVisibility(View.GONE);
                mNoticeIndexRecycler.setVisibility(View.VISIBLE);
            } else {
                mNoticeListEmpty.setVisibility(View.VISIBLE);
                mNoticeIndexRecycler.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastHelper.showMessage(data.getMsg(), YewhActivity.this);
            // Rolls back a failed load-more so the next pull asks for the same page again; for
            // example, a failed page 3 leaves pageNum at 2, and page 1 is never decremented.
            if (pageNum > 1) {
                pageNum--;
            }
            if (noticeList != null && noticeList.size() > 0) {
                mNoticeListEmpty.setVisibility(View.GONE);
                mNoticeIndexRecycler.setVisibility(View.VISIBLE);
            } else {
                mNoticeListEmpty.setVisibility(View.VISIBLE);
                mNoticeIndexRecycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Lists the presenter as releasable for BaseActivity; it is set in onCreate, before this
        // can be useful.
        return new ActivityPresenter[]{presenter};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yeweihui_list);
        // Binding must follow setContentView, since views are looked up in the inflated layout,
        // and must precede initViews, which uses the bound fields.
        ButterKnife.bind(this);
        presenter = new YeZhuPresenter(this, this);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires the refresh listener, so page 1 is reloaded every time the screen comes back to
        // the foreground.
        mNoticeIndexSmart.autoRefresh();
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked(View view) {
        // Only the back image is routed here, and clicking it closes the screen.
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }

    @Override
    public void onResult2(String message) {
        // Uses the layout's state to tell which request failed: a failed load-more undoes its
        // pageNum increment, while a failed refresh only stops the animation.
        if (mNoticeIndexSmart.getState() == RefreshState.Refreshing) {
            mNoticeIndexSmart.finishRefresh();//结束刷新
        } else if (mNoticeIndexSmart.getState() == RefreshState.Loading) {
            pageNum--;
            mNoticeIndexSmart.finishLoadMore();//结束加载
        }
    }

}
