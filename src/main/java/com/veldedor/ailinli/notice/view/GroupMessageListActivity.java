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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter2.NewNoticeAdapter;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.notice.contract.NewNoticeView;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;
import com.veldedor.ailinli.notice.presenter.NewNoticePresenter;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupMessageListActivity extends BaseActivity implements NewNoticeView {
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


    private NewNoticePresenter presenter;

    private NewNoticeAdapter adapter;
    private ArrayList<NewNoticeItemModel> items = new ArrayList<>();


    private void initView() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("");


        adapter = new NewNoticeAdapter(R.layout.fragment_replay_item, items, this);
        mNoticeIndexRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mNoticeIndexRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        mNoticeIndexRecycler.setLayoutManager(manager);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyApplication.openLink(items.get(position).getLink());
            }
        });


        mNoticeIndexSmart.setEnableRefresh(false);
        mNoticeIndexSmart.setEnableLoadMore(true);
        mNoticeIndexSmart.setEnableLoadMoreWhenContentNotFull(true);

        mNoticeIndexSmart.autoRefresh();

        // 监听刷新
        mNoticeIndexSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mNoticeIndexSmart.finishRefresh(5000);
                if (AppPrefs.getInstance(GroupMessageListActivity.this).getCommunityItem() != null) {
                    presenter.loadNewNotices(AppPrefs.getInstance(GroupMessageListActivity.this).getToken());
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].
                            getClassName(), Thread.currentThread().getStackTrace()[2].
                            getMethodName(), "entitiesBean"), GroupMessageListActivity.this);
                }
            }
        });


    }


    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_message_list);
        ButterKnife.bind(this);
        presenter = new NewNoticePresenter(this, this);

        initView();
    }


    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onNewNoticesLoaded(Response<List<NewNoticeItemModel>> data) {

        mNoticeIndexSmart.finishRefresh();

        if (data.getSuccess() && data.getData() != null) {
            items.clear();
            List<NewNoticeItemModel> entitiesBean = data.getData();
            if (entitiesBean != null) {
                items.addAll(entitiesBean);
            }

            if (items != null && items.size() > 0) {
                mNoticeListEmpty.setVisibility(View.GONE);
                mNoticeIndexRecycler.setVisibility(View.VISIBLE);
            } else {
                mNoticeListEmpty.setVisibility(View.VISIBLE);
                mNoticeIndexRecycler.setVisibility(View.GONE);
            }

            adapter.notifyDataSetChanged();

        } else {
            ToastHelper.showMessage(data.getMsg(), GroupMessageListActivity.this);

            if (items != null && items.size() > 0) {
                mNoticeListEmpty.setVisibility(View.GONE);
                mNoticeIndexRecycler.setVisibility(View.VISIBLE);
            } else {
                mNoticeListEmpty.setVisibility(View.VISIBLE);
                mNoticeIndexRecycler.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onResult2(String msg) {
        if (mNoticeIndexSmart.getState() == RefreshState.Refreshing) {
            mNoticeIndexSmart.finishRefresh();
        } else if (mNoticeIndexSmart.getState() == RefreshState.Loading) {
            mNoticeIndexSmart.finishLoadMore();
        }
    }

}
