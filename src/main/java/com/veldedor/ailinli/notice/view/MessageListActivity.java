package com.veldedor.ailinli.notice.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.notice.adapter.NoticeMsgAdapter;
import com.veldedor.ailinli.notice.contract.MsgView;
import com.veldedor.ailinli.notice.model.MsgCountModel;
import com.veldedor.ailinli.notice.model.MsgItemModel;
import com.veldedor.ailinli.notice.presenter.MsgPresenter;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;

public class MessageListActivity extends BaseActivity implements MsgView {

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
    @BindView(R.id.toolbar_all_tv)
    TextView toolbar_all_tv;

    @BindView(R.id.mas_num)
    TextView mas_num;
    @BindView(R.id.mas_num3)
    TextView mas_num3;

    private MsgPresenter presenter;

    private NoticeMsgAdapter adapter;
    private ArrayList<MsgItemModel> items = new ArrayList<>();

    private int page = 1;
    private int pageSize = 20;


    private void initView() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("消息中心");
        toolbar_all_tv.setText("全部已读");


        adapter = new NoticeMsgAdapter(this, R.layout.activity_msg_index_item, items);

        mNoticeIndexRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mNoticeIndexRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);

        mNoticeIndexRecycler.setLayoutManager(manager);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgent.onEvent(MessageListActivity.this, "click_message_read");

                Log.e("ggggggg", "ggggggg=" + items.get(position).getLink());

                String link = "";
                if (items.get(position).getLink() != null && !items.get(position).getLink().isEmpty()) {
                    link = items.get(position).getLink().replaceAll("\\s*", "");
                    if (link.contains("LX://push/PushModuleVC") && link.contains("?")) {
                        MyApplication.pushMsgId = "" + items.get(position).getId();
                        MyApplication.pushMsgType = items.get(position).getType();
                    }
                }


                MyApplication.openLink(items.get(position).getLink());
            }
        });


        mNoticeIndexSmart.setEnableRefresh(true);
        mNoticeIndexSmart.setEnableLoadMore(true);
        mNoticeIndexSmart.setEnableLoadMoreWhenContentNotFull(true);


        // 监听刷新
        mNoticeIndexSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mNoticeIndexSmart.finishRefresh(8000);
                page = 1;

                if (AppPrefs.getInstance(MessageListActivity.this).getCommunityItem() != null) {
                    presenter.loadMsgPage(AppPrefs.getInstance(MessageListActivity.this).getToken(),
                            "" + AppPrefs.getInstance(MessageListActivity.this).getCommunityItem().getId(), page, pageSize);
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].
                            getClassName(), Thread.currentThread().getStackTrace()[2].
                            getMethodName(), "entitiesBean"), MessageListActivity.this);
                }

            }
        });

        // 监听加载
        mNoticeIndexSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mNoticeIndexSmart.finishLoadMore(8000);
                page++;
                if (AppPrefs.getInstance(MessageListActivity.this).getCommunityItem() != null) {
                    presenter.loadMsgPage(AppPrefs.getInstance(MessageListActivity.this).getToken(),
                            "" + AppPrefs.getInstance(MessageListActivity.this).getCommunityItem().getId(), page, pageSize);
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].
                            getClassName(), Thread.currentThread().getStackTrace()[2].
                            getMethodName(), "entitiesBean"), MessageListActivity.this);
                }

            }
        });


    }

    /**
     * 全部已读接口回调
     */
    @Override
    public void onMsgRead(Response response) {

        if (response.getSuccess()) {
            ToastHelper.showMessage("全部已读", MessageListActivity.this);

            mNoticeIndexSmart.autoRefresh();

            if (AppPrefs.getInstance(MessageListActivity.this).getCommunityItem() != null) {
                presenter.loadMsgCount(AppPrefs.getInstance(MessageListActivity.this).getToken(), "" + AppPrefs.getInstance(MessageListActivity.this).getCommunityItem().getId());
            } else {
                ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].
                        getClassName(), Thread.currentThread().getStackTrace()[2].
                        getMethodName(), "entitiesBean"), MessageListActivity.this);
            }


        } else {
            ToastHelper.showMessage(response.getMsg(), MessageListActivity.this);
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        presenter = new MsgPresenter(this, this);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        mNoticeIndexSmart.autoRefresh();

        if (AppPrefs.getInstance(MessageListActivity.this).getCommunityItem() != null) {
            presenter.loadMsgCount(AppPrefs.getInstance(MessageListActivity.this).getToken(), "" + AppPrefs.getInstance(MessageListActivity.this).getCommunityItem().getId());
        } else {
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].
                    getClassName(), Thread.currentThread().getStackTrace()[2].
                    getMethodName(), "entitiesBean"), MessageListActivity.this);
        }
    }

    @OnClick({R.id.toolbar_all_img, R.id.fuwu,R.id.toolbar_all_tv, R.id.wuye, R.id.gonggao, R.id.jiaoyi})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_tv:

                if (AppPrefs.getInstance(MessageListActivity.this).getCommunityItem() != null) {
                    presenter.markMsgRead(AppPrefs.getInstance(MessageListActivity.this).getToken(), "" + AppPrefs.getInstance(MessageListActivity.this).getCommunityItem().getId());
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].
                            getClassName(), Thread.currentThread().getStackTrace()[2].
                            getMethodName(), "allRead"), MessageListActivity.this);
                }

                break;
            case R.id.wuye:
                intent = new Intent(this, NoticeListActivity.class);
                intent.putExtra("type", "物业消息");
                startActivity(intent);
                break;
            case R.id.fuwu:
                intent = new Intent(this, ServiceMessageListActivity.class);
                startActivity(intent);
                break;
            case R.id.gonggao:
                intent = new Intent(this, NoticeListActivity.class);
                startActivity(intent);
                break;
            case R.id.jiaoyi:
                intent = new Intent(this, PayMessageListActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onMsgPageLoaded(Response<ResponsePage<MsgItemModel>> data) {

        mNoticeIndexSmart.finishRefresh();
        mNoticeIndexSmart.finishLoadMore();

        if (data.getSuccess() && data.getData() != null) {
            if (page == 1) {
                items.clear();
            }
            ResponsePage<MsgItemModel> entitiesBean = data.getData();

            if (entitiesBean.getEntities() != null) {
                items.addAll(entitiesBean.getEntities());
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
            ToastHelper.showMessage(data.getMsg(), MessageListActivity.this);
            if (page > 1) {
                page--;
            }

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
            if (page > 1) {
                page--;
            }
            mNoticeIndexSmart.finishLoadMore();
        }
    }

    @Override
    public void onMsgCountLoaded(Response<MsgCountModel> data) {
        if (data.getSuccess()) {

            if (data.getData().getNoticeUnreadVOList() != null && data.getData().getNoticeUnreadVOList().size() != 0) {
                mas_num.setVisibility(View.VISIBLE);
                mas_num.setText("" + data.getData().getNoticeUnreadVOList().size());
            } else {
                mas_num.setVisibility(View.GONE);
            }

            if (data.getData().getPropertyUnreadVOList() != null && data.getData().getPropertyUnreadVOList().size() != 0) {
                mas_num3.setVisibility(View.VISIBLE);
                mas_num3.setText("" + data.getData().getPropertyUnreadVOList().size());
            } else {
                mas_num3.setVisibility(View.GONE);
            }

        }
    }


}
