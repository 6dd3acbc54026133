/*
 * Shows the current community's questionnaires in a pull-to-refresh, load-more list. onCreate
 * wires the views, the adapter and the SmartRefreshLayout listeners, then autoRefresh triggers the
 * first load. Each refresh or load-more adjusts pageNo and calls loadPage, which asks
 * SurveyListPresenter for 20 entries. Replies come back through onSurveyPage or onResult2; both
 * stop the animations, and on failure both step pageNo back if it is above 1. surveys is the list
 * shared with the adapter, so it is changed in place and then notified.
 */
package com.veldedor.ailinli.survey.view;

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
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.survey.adapter.SurveyAdapter;
import com.veldedor.ailinli.survey.model.SurvModel;
import com.veldedor.ailinli.survey.presenter.SurveyListPresenter;
import com.veldedor.ailinli.survey.view2.SurveyListView;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷调查: the questionnaires of the current community, page by page. A tap opens the
 * questionnaire's page.
 */
public class SurveyActivity extends BaseActivity implements SurveyListView {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.community_list_recycler)
    RecyclerView mSurveyListRecycler;
    @BindView(R.id.community_list_smart)
    SmartRefreshLayout mSurveyListSmart;
    @BindView(R.id.credit_loan_empty)
    LinearLayout mLayoutEmpty;

    private SurveyListPresenter presenter;
    private SurveyAdapter adapter;
    private List<SurvModel> surveys = new ArrayList<>();
    /**
     * Pages start at 1. A refresh resets it and the reply replaces the list; load-more increments
     * it and the reply is appended.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        ButterKnife.bind(this);
        presenter = new SurveyListPresenter(this, this);
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("问卷调查");

        // The adapter gets the same surveys list that onSurveyPage clears and fills, and
        // notifyDataSetChanged there is what redraws the rows.
        adapter = new SurveyAdapter(this, R.layout.item_survey, surveys);
        mSurveyListRecycler.setAdapter(adapter);
        mSurveyListRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The link is read from surveys at the clicked position and handed to
                // MyApplication.openLink.
                MyApplication.openLink(surveys.get(position).getLink());
            }
        });

        mSurveyListSmart.setEnableRefresh(true);
        mSurveyListSmart.setEnableLoadMore(true);
        mSurveyListSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(5000) stops the animation after at most 5 s in case no reply
                // arrives; the reply handlers stop it sooner.
                mSurveyListSmart.finishRefresh(5000);
                // Resetting to 1 makes onSurveyPage replace the list instead of appending to it.
                pageNo = 1;
                loadPage();
            }
        });
        mSurveyListSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSurveyListSmart.finishLoadMore(5000);
                // pageNo moves forward before the request, and a failed reply steps it back so the
                // next load-more asks for the same page. For example, at page 2 a load-more sets
                // 3, and a failure returns it to 2.
                pageNo++;
                loadPage();
            }
        });
        // autoRefresh shows the refresh header and fires onRefresh, which makes the first request
        // with pageNo 1.
        mSurveyListSmart.autoRefresh();
    }

    /**
     * Requests page pageNo, 20 entries per page, for the saved community with the saved token.
     * Without a saved community no request is sent, so both animations are stopped here and a
     * toast reports it.
     */
    private void loadPage() {
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {
            presenter.loadSurveyPage(AppPrefs.getInstance(this).getToken(), AppPrefs.getInstance(this).getCommunityItem().getId(), pageNo, 20);
        } else {
            mSurveyListSmart.finishRefresh();
            mSurveyListSmart.finishLoadMore();
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(),
                    Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), this);
        }
    }

    @Override
    public void onSurveyPage(Response<ResponsePage<SurvModel>> response) {
        // Both animations are stopped, whichever of them started the request.
        mSurveyListSmart.finishRefresh();
        mSurveyListSmart.finishLoadMore();
        if (response.getSuccess()) {
            // pageNo 1 means a refresh, so the old rows are dropped before the new page goes in;
            // later pages are appended.
            if (pageNo == 1) {
                surveys.clear();
            }
            // A success without data or entities adds nothing; on page 1 that leaves the list
            // empty and shows the empty layout.
            if (response.getData() != null && response.getData().getEntities() != null) {
                surveys.addAll(response.getData().getEntities());
            }
            adapter.notifyDataSetChanged();
            // The check is on the whole list, not on this page, so an empty later page keeps the
            // existing rows visible.
            if (surveys.size() == 0) {
                mSurveyListRecycler.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
            } else {
                mSurveyListRecycler.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
            }
        } else {
            // On a failure the server reports, the counter is stepped back so the same page is
            // asked for again, and it never goes below 1.
            if (pageNo > 1) {
                pageNo--;
            }
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onResult2(String result) {
        // On a failed request the counter is rolled back as in onSurveyPage's error branch, and
        // only the animation that is running is stopped.
        if (pageNo > 1) {
            pageNo--;
        }
        if (mSurveyListSmart.getState() == RefreshState.Refreshing) {
            mSurveyListSmart.finishRefresh();
        } else if (mSurveyListSmart.getState() == RefreshState.Loading) {
            mSurveyListSmart.finishLoadMore();
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    /**
     * Only the back image closes the screen; a click on toolbar_all_tv reaches the default branch
     * and does nothing.
     */
    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            default:
                break;
        }
    }
}
