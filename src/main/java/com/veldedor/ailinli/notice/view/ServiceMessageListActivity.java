/*
 * Shows a pageable message list for the current community that supports pull-to-refresh. initView
 * wires up the adapter and the refresh and load-more listeners. onResume triggers autoRefresh,
 * whose listener asks OrderPresenter for page 1, while load-more asks for the next page. Results
 * come back through onMsgItemsLoaded, which replaces or extends msgList, switches between the list
 * and the empty placeholder, and rolls pageIndex back on failure. onResult2 ends whichever gesture
 * is running. msgList, pageIndex and the refresh layout state are shared by all these callbacks.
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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group_buy.model.OrderModel;
import com.veldedor.ailinli.notice.adapter.EmptyMsgAdapter;
import com.veldedor.ailinli.notice.contract.OrderMsgView;
import com.veldedor.ailinli.notice.model.MsgItemModel;
import com.veldedor.ailinli.notice.presenter.OrderPresenter;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;

public class ServiceMessageListActivity extends BaseActivity implements OrderMsgView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbar_all_tv;
    @BindView(R.id.notice_index_recycler)
    RecyclerView mNoticeIndexRecycler;
    @BindView(R.id.notice_index_smart)
    SmartRefreshLayout mNoticeIndexSmart;
    @BindView(R.id.notice_list_empty)
    LinearLayout mNoticeListEmpty;

    private EmptyMsgAdapter adapter;
    private OrderPresenter presenter;
    /**
     * Passed to the adapter by reference; the callbacks change it in place and then notify the
     * adapter, so it must never be replaced with a new list.
     */
    private ArrayList<MsgItemModel> msgList = new ArrayList<>();
    /**
     * The page to request next, counting from 1. Refresh sets it to 1, load-more increments it
     * before the request, and the failure paths step it back so the same page is asked for again.
     */
    private int pageIndex = 1;
    /**
     * Every request asks for pages of this many items.
     */
    private int pageSize = 20;

    private void initView() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("服务消息");
        adapter = new EmptyMsgAdapter(this, R.layout.activity_msg_serice_item, msgList);
        mNoticeIndexRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mNoticeIndexRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mNoticeIndexRecycler.setLayoutManager(manager);

        // Item taps are accepted but trigger nothing on this screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mNoticeIndexSmart.setEnableRefresh(true);
        mNoticeIndexSmart.setEnableLoadMore(true);
        // Lets load-more fire even when the first page does not fill the screen, so a short list
        // can still ask for the next page.
        mNoticeIndexSmart.setEnableLoadMoreWhenContentNotFull(true);
        // The listener first schedules finishRefresh to run after 8000 ms. This is a fallback that
        // stops the spinner if no result callback arrives, because onMsgItemsLoaded ends it at
        // once when a result does arrive.
        mNoticeIndexSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //下拉刷新
                mNoticeIndexSmart.finishRefresh(8000);
                // Resetting to page 1 makes onMsgItemsLoaded clear msgList before adding the
                // response, so a refresh never mixes old and new items.
                pageIndex = 1;
                // Without a selected community no request is sent. Instead a toast is built from
                // the class name and method name of stack frame index 2, which is the caller of
                // onRefresh.
                if (AppPrefs.getInstance(ServiceMessageListActivity.this).getCommunityItem() != null) {
                    presenter.loadOrderMsgs(AppPrefs.getInstance(ServiceMessageListActivity.this).getToken(),
                            AppPrefs.getInstance(ServiceMessageListActivity.this).getCommunityItem().getId() + "",
                            pageIndex, pageSize);
                } else {
                    //异常
                    ToastHelper.showMessage(
                            String.format("当前小区信息异常：%s_%s_%s=null",
                                    Thread.currentThread().getStackTrace()[2].getClassName(),
                                    Thread.currentThread().getStackTrace()[2].getMethodName(),
                                    "entitiesBean"), ServiceMessageListActivity.this);
                }
            }
        });
        // Load-more uses the same 8000 ms fallback as refresh, then asks for the following page
        // with the same token and community id.
        mNoticeIndexSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //上拉加载
                mNoticeIndexSmart.finishLoadMore(8000);
                // The page is advanced before the request, so with page 2 already shown, the call
                // asks for page 3 of 20 items.
                pageIndex++;
                if (AppPrefs.getInstance(ServiceMessageListActivity.this).getCommunityItem() != null) {
                    presenter.loadOrderMsgs(AppPrefs.getInstance(ServiceMessageListActivity.this).getToken(),
                            AppPrefs.getInstance(ServiceMessageListActivity.this).getCommunityItem().getId() + "",
                            pageIndex, pageSize);
                } else {
                    //异常
                    ToastHelper.showMessage(
                            String.format("当前小区信息异常：%s_%s_%s=null",
                                    Thread.currentThread().getStackTrace()[2].getClassName(),
                                    Thread.currentThread().getStackTrace()[2].getMethodName(),
                                    "entitiesBean"), ServiceMessageListActivity.this);
                }
            }

        });
    }

    @Override
    public void onMsgItemsLoaded(Response<ResponsePage<MsgItemModel>> response) {
        // Both finish calls run whatever the outcome, so whichever gesture started the request
        // stops and the 8-second fallback no longer matters.
        mNoticeIndexSmart.finishRefresh();
        mNoticeIndexSmart.finishLoadMore();

        if (response.getSuccess()) {
            // Only the first page replaces the list; later pages are appended after what is
            // already shown.
            if (pageIndex == 1) {
                msgList.clear();
            }
            ResponsePage<MsgItemModel> data = response.getData();
            // A success with null data or null entities adds nothing; the visibility check below
            // then decides only from items already held.
            if (response.getData() != null) {
                if (data.getEntities() != null)
                    msgList.addAll(data.getEntities());
            }
            // The placeholder is shown only when the list is still empty after merging, for
            // example when a refresh returns zero entities.
            if (msgList != null && msgList.size() > 0) {
                mNoticeListEmpty.setVisibility(View.GONE);
                mNoticeIndexRecycler.setVisibility(View.VISIBLE);
            } else {
                mNoticeListEmpty.setVisibility(View.VISIBLE);
                mNoticeIndexRecycler.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
            // Stepping back makes the next load-more retry the failed page. For example, if page 3
            // fails, pageIndex returns to 2 and the next pull asks for 3 again. The value never
            // drops below 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            // A failure keeps the items already loaded, so visibility depends only on what earlier
            // pages returned.
            if (msgList != null && msgList.size() > 0) {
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
        // Hands the presenter to BaseActivity through the releasables contract.
        return new ActivityPresenter[]{presenter};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        ButterKnife.bind(this);
        // Created before initView and before onResume's autoRefresh, because the refresh listeners
        // call it.
        presenter = new OrderPresenter(this, this);
        initView();
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked(View view) {
        // Only the toolbar image is bound to this handler, and tapping it closes the screen.
        if (view.getId() == R.id.toolbar_all_img) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener, so each time this screen comes back to the
        // foreground, page 1 is loaded again.
        mNoticeIndexSmart.autoRefresh();
    }

    @Override
    public void onResult2(String msg) {
        // Ends only the gesture that is running. A load-more that ends here also steps pageIndex
        // back, so the same page is requested on the next pull.
        if (mNoticeIndexSmart.getState() == RefreshState.Refreshing) {
            mNoticeIndexSmart.finishRefresh();
        } else if (mNoticeIndexSmart.getState() == RefreshState.Loading) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            mNoticeIndexSmart.finishLoadMore();
        }
    }

    @Override
    public void onOrdersLoaded(Response<ResponsePage<OrderModel>> response) {

    }
}
