/*
 * Shows the visitor list for the community stored in AppPrefs, loaded page by page through
 * VisitorPresenter. Pull-to-refresh asks for page 1 and replaces the rows. Load-more raises page
 * and appends. onVisitorListResult tells the two apart by the SmartRefreshLayout state at the
 * moment the answer arrives. The page counter is shared between the listeners and the result
 * callbacks: it goes up before a load-more request and comes down again when that request fails.
 * Tapping a row opens VisitorMakeActivity with that row's model, the add buttons open
 * VisitorInviteActivity, and every resume reloads from page 1.
 */
package com.veldedor.ailinli.visitor.view;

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
import com.veldedor.ailinli.mvp.adapter.VisitorListAdapter;
import com.veldedor.ailinli.mvp.presenter.VisitorPresenter;
import com.veldedor.ailinli.mvp.view.VisitorListView;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.visitor.model.VisitorListModel;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 访客列表
 */
public class VisitorActivity extends BaseActivity implements VisitorListView {

    /**
     * 1-based number of the last page asked for. After one refresh and two load-mores it is 3, and
     * with pageSize 20 the list holds up to 60 rows.
     */
    private int page = 1;
    private int pageSize = 20;
    private VisitorPresenter presenter;
    /**
     * Rows shown by the adapter and looked up on item clicks. The list is cleared and refilled in
     * place, never reassigned, so a RecyclerView position indexes straight into it.
     */
    private List<VisitorListModel> visitors = new ArrayList<>();

    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_back_img;
    @BindView(R.id.visitor_title)
    TextView mVisitorTitle;
    @BindView(R.id.visitor_address)
    TextView mVisitorAddress;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.visitor_add)
    ImageView mVisitorAdd;

    private void setupViews() {
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(true);
        //监听上拉加载事件
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Finishes the load-more animation after 8 seconds as a fallback in case no
                // callback arrives. A result or error callback finishes it sooner.
                mSmartRefresh.finishLoadMore(8 * 1000);
                if (AppPrefs.getInstance(VisitorActivity.this).getCommunityItem() != null) {
                    // Raised before the request so a failure can undo it. For example, if page 2
                    // fails, page drops back to 1 and the next pull asks for 2 again.
                    ++page;
                    presenter.getVisitorList(AppPrefs.getInstance(VisitorActivity.this).getToken(),
                            "" + AppPrefs.getInstance(VisitorActivity.this).getCommunityItem().getId(),
                            page, pageSize);
                } else {
                    // No community is selected, so no request is sent and the animation is cut
                    // short to one second.
                    mSmartRefresh.finishLoadMore(1 * 1000);
                    // Index 2 of the current stack trace supplies the class and method name
                    // printed in the toast.
                    String sError = String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean");
                    ToastHelper.showMessage(sError, VisitorActivity.this);
                }
            }
        });

        //监听item点击事件
        mRecycler.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(VisitorActivity.this, VisitorMakeActivity.class);
                // The cast needs VisitorListModel to be Serializable. VisitorMakeActivity receives
                // it under the "data" key, the same key VisitorInviteActivity uses after a
                // successful invite.
                intent.putExtra("data", (Serializable) visitors.get(position));
                startActivity(intent);
            }
        });
        adapter = new VisitorListAdapter(R.layout.activity_visitor_item, visitors);
        mRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Draws a 0.5 dp divider in #e5e5e5 between the vertically stacked rows.
        mRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 0.5F), LinearLayoutManager.VERTICAL, "#e5e5e5"));
        mRecycler.setLayoutManager(manager);
    }

    /**
     * Assigned in setupViews, so it stays null until onCreate has run. The result callbacks rely
     * on that order.
     */
    private VisitorListAdapter adapter;

    @Override
    public void onVisitorListResult(Response<ResponsePage<VisitorListModel>> model) {
        // A failed response or one without data shows the empty view, unless it answers a load-more,
        // which keeps the pages already on screen.
        if (model.getSuccess() && model.getData() != null) {
            List<VisitorListModel> entitiesBean = model.getData().getEntities();
            // The layout state tells which request this response answers: Refreshing means page 1
            // and Loading means the next page. In any other state, for example after the 8-second
            // fallback has already ended the animation, a successful response is dropped.
            if (mSmartRefresh.getState() == RefreshState.Refreshing) {   //下拉刷新
                mSmartRefresh.finishRefresh();
                visitors.clear();
                if (entitiesBean != null && entitiesBean.size() > 0) {
                    mRecycler.setVisibility(View.VISIBLE);
                    mEmpty.setVisibility(View.GONE);
                    visitors.addAll(entitiesBean);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty first page hides the list and shows the empty view in its place.
                    mRecycler.setVisibility(View.GONE);
                    mEmpty.setVisibility(View.VISIBLE);
                }
            } else if (mSmartRefresh.getState() == RefreshState.Loading) {    //上拉加载
                mSmartRefresh.finishLoadMore();
                // A null entity list adds nothing, and the rows already shown stay as they are.
                if (entitiesBean != null) {
                    visitors.addAll(entitiesBean);
                }
                adapter.notifyDataSetChanged();
            }

        } else if (mSmartRefresh.getState() == RefreshState.Loading) {    //上拉加载
            mSmartRefresh.finishLoadMore();
            // Undoes the increment made in onLoadMore so the same page is requested on the next
            // pull.
            --page;
        } else {
            mRecycler.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor);
        // Must run before the presenter is used or setupViews is called, because every @BindView
        // field is null until binding.
        ButterKnife.bind(VisitorActivity.this);
        presenter = new VisitorPresenter(VisitorActivity.this, this);
        toolbar_back_img.setImageResource(R.mipmap.back_black);
        setupViews();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the invite or detail screen shows a fresh
        // first page.
        mSmartRefresh.autoRefresh();
        // The listener is replaced on each resume. It mirrors onLoadMore, except that it resets
        // page to 1 instead of raising it.
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The same 8-second fallback as for load-more. finishRefresh in the callbacks ends
                // it earlier.
                mSmartRefresh.finishRefresh(8 * 1000);
                if (AppPrefs.getInstance(VisitorActivity.this).getCommunityItem() != null) {
                    page = 1;
                    presenter.getVisitorList(AppPrefs.getInstance(VisitorActivity.this).getToken(),
                            "" + AppPrefs.getInstance(VisitorActivity.this).getCommunityItem().getId(),
                            page, pageSize);
                } else {
                    mSmartRefresh.finishRefresh(1 * 1000);
                    String sError = String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean");
                    ToastHelper.showMessage(sError, VisitorActivity.this);
                }
            }
        });
    }

    @OnClick({R.id.toolbar_all_img, R.id.visitor_add_tv, R.id.visitor_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            // The text button and the icon button both open the same invite screen.
            case R.id.visitor_add_tv:
            case R.id.visitor_add:
                startActivity(new Intent(VisitorActivity.this, VisitorInviteActivity.class));
                break;
        }
    }

    @Override
    public void onError(String msg) {
        // Only the layout state and the page counter are reset on error. The list is left as it is
        // and msg is not shown.
        if (mSmartRefresh.getState() == RefreshState.Refreshing) {   //下拉刷新
            mSmartRefresh.finishRefresh();
        } else if (mSmartRefresh.getState() == RefreshState.Loading) {    //上拉加载
            mSmartRefresh.finishLoadMore();
            --page;
        }
    }
}
