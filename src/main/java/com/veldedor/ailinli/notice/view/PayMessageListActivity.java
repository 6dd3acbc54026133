/*
 * Lists the community's order messages with pull-to-refresh and paged load-more, and opens the
 * matching order screen on tap. Refresh and load-more call the presenter's loadOrders with the
 * AppPrefs token and community id. onOrdersLoaded and onResult2 report back, stopping the
 * indicators and updating orderList and the empty view. Here pageIndex is advanced before the
 * request and stepped back when it fails. Every onResume starts a refresh, so the list reloads
 * from page 1 whenever the screen returns.
 */
package com.veldedor.ailinli.notice.view;

import android.content.Intent;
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
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group_buy.model.OrderModel;
import com.veldedor.ailinli.group_buy.view.LeaveCommentActivity;
import com.veldedor.ailinli.notice.adapter.OrderAdapter;
import com.veldedor.ailinli.notice.contract.OrderMsgView;
import com.veldedor.ailinli.notice.model.MsgItemModel;
import com.veldedor.ailinli.notice.presenter.OrderPresenter;
import com.veldedor.ailinli.online_retailers.view.RetailerDetailActivity;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;

public class PayMessageListActivity extends BaseActivity implements OrderMsgView {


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
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same instance.
     */
    private ArrayList<OrderModel> orderList = new ArrayList<>();

    /**
     * Page of the latest request: load-more raises it first, a failed or interrupted load lowers
     * it again, and refresh sets it back to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private OrderPresenter presenter;
    private OrderAdapter adapter;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbar_all_tv;

    @Override
    public ActivityPresenter[] getReleasables() {
        // Exposes the presenter created in onCreate; the element is null if read before then.
        return new ActivityPresenter[]{presenter};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the notice list layout, so the same view ids bind here.
        setContentView(R.layout.activity_notice_list);
        ButterKnife.bind(this);
        presenter = new OrderPresenter(this, this);

        initViews();

    }

    private void initViews() {

        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("交易消息");
        adapter = new OrderAdapter(this, R.layout.activity_msg_serice_item, orderList);
        mNoticeIndexRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mNoticeIndexRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mNoticeIndexRecycler.setLayoutManager(manager);

        // Payment 3 with status 4 opens the order detail, and payment 3 with any other status
        // opens the comment screen with the whole order. Every other payment opens the detail.
        // OrderModel goes into the extra as a Serializable.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (orderList.get(position).getPayment() == 3){
                    if (orderList.get(position).getStatus() == 4){
                        Intent intent = new Intent(PayMessageListActivity.this, RetailerDetailActivity.class);
                        // The detail screen gets only the order id, passed as a string.
                        intent.putExtra("orderId", orderList.get(position).getId() + "");
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(PayMessageListActivity.this, LeaveCommentActivity.class);
                        intent.putExtra("order", orderList.get(position));
                        startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(PayMessageListActivity.this, RetailerDetailActivity.class);
                    intent.putExtra("orderId", orderList.get(position).getId() + "");
                    startActivity(intent);
                }
            }
        });


        // 刷新控件设置
        mNoticeIndexSmart.setEnableRefresh(true);
        mNoticeIndexSmart.setEnableLoadMore(true);
        mNoticeIndexSmart.setEnableLoadMoreWhenContentNotFull(true);
        //刷新回调
        mNoticeIndexSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the indicator to stop after 8 seconds in case no callback arrives.
                mNoticeIndexSmart.finishRefresh(8 * 1000);
                // Reset before the request, so onOrdersLoaded sees page 1 and replaces the list.
                pageIndex = 1;
                // Without a community item no request is sent, and the toast names a class and
                // method taken from the current stack trace.
                if (AppPrefs.getInstance(PayMessageListActivity.this).getCommunityItem() != null) {
                    presenter.loadOrders(AppPrefs.getInstance(PayMessageListActivity.this).getToken(), "" + AppPrefs.getInstance(PayMessageListActivity.this).getCommunityItem().getId(), pageIndex, pageSize);
                } else ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), PayMessageListActivity.this);
            }
        });

        //加载回调
        mNoticeIndexSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: from page 2 this requests page 3; if it fails, onOrdersLoaded or
                // onResult2 returns pageIndex to 2.
                mNoticeIndexSmart.finishLoadMore(8 * 1000);
                // The page number goes up before the request. A failed request steps it back.
                pageIndex++;
                if (AppPrefs.getInstance(PayMessageListActivity.this).getCommunityItem() != null) {
                    presenter.loadOrders(AppPrefs.getInstance(PayMessageListActivity.this).getToken(), "" + AppPrefs.getInstance(PayMessageListActivity.this).getCommunityItem().getId(), pageIndex, pageSize);
                } else ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), PayMessageListActivity.this);
            }
        });
    }

    @Override
    public void onOrdersLoaded(Response<ResponsePage<OrderModel>> data) {
        // Both indicators are stopped because this handler serves refresh and load-more alike.
        mNoticeIndexSmart.finishRefresh();
        mNoticeIndexSmart.finishLoadMore();
        if (data.getSuccess() && data.getData() != null) {
            // Page 1 means a refresh, so the old orders are replaced rather than extended.
            if (pageIndex == 1) orderList.clear();
            ResponsePage<OrderModel> responsePage = data.getData();
            if (responsePage.getEntities() != null) {
                // A null entity list adds nothing, and the empty view then depends only on the
                // rows already held.
                orderList.addAll(responsePage.getEntities());
            }
            if (orderList != null && orderList.size() > 0) {
                mNoticeListEmpty.setVisibility(View.GONE);
                mNoticeIndexRecycler.setVisibility(View.VISIBLE);
            } else {
                mNoticeListEmpty.setVisibility(View.VISIBLE);
                mNoticeIndexRecycler.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else {
            // Steps back the page that load-more raised; the guard keeps a failed refresh at page
            // 1.
            if (pageIndex > 1) pageIndex--;
            ToastHelper.showMessage(data.getMsg(), this);
            if (orderList != null && orderList.size() > 0) {
                mNoticeListEmpty.setVisibility(View.GONE);
                mNoticeIndexRecycler.setVisibility(View.VISIBLE);
            } else {
                mNoticeListEmpty.setVisibility(View.VISIBLE);
                mNoticeIndexRecycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onMsgItemsLoaded(Response<ResponsePage<MsgItemModel>> data) {
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked(View view) {
        // Bound to the back image only; the id check turns any other view into a no-op.
        if (view.getId() == R.id.toolbar_all_img) finish();
    }

    @Override
    public void onResult2(String msg) {
        // A refresh needs no rollback because pageIndex is already 1, while an interrupted
        // load-more gives its page back.
        if (mNoticeIndexSmart.getState() == RefreshState.Refreshing) mNoticeIndexSmart.finishRefresh();
        else if (mNoticeIndexSmart.getState() == RefreshState.Loading) {
            if (pageIndex > 1) pageIndex--;
            mNoticeIndexSmart.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Triggers onRefresh, so the order list reloads from page 1 on every return to the screen.
        mNoticeIndexSmart.autoRefresh();
    }
}
