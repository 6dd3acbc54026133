/*
 * Shows a paged, pull-to-refresh list of market entries for the user id passed in the arguments,
 * and lets the viewer open an entry or fetch it for editing. onCreateView binds the views, and
 * onActivityCreated creates both presenters, reads the arguments and calls initList, so the views
 * exist before initList touches them. The first onResume after each view creation calls
 * autoRefresh, whose refresh listener asks MarketPagePresenter for page 1. Results come back
 * through showMarketList or onResult2. The listeners and callbacks share the page field and
 * marketList: page 1 replaces the list, and later pages append to it.
 */
package com.veldedor.ailinli.group.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.adapter2.MarketDetailAdapter2;
import com.veldedor.ailinli.presenter.MarketDetailPresenter;
import com.veldedor.ailinli.presenter.MarketPagePresenter;
import com.veldedor.ailinli.fans.view.MarketDetailActivityView;
import com.veldedor.ailinli.fans.view.MarketListView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.view.MarketDetailActivity;
import com.veldedor.ailinli.index.view.EditeActivityActivity;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both view interfaces, so each presenter created in onActivityCreated calls back into
 * this same instance.
 */
public class MeMarketFragment extends PhotoFragment implements MarketListView, MarketDetailActivityView {
    Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView mMoodRecycler;

    @BindView(R.id.imageView29)
    ImageView mImageView29;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mMoodSmart;
    @BindView(R.id.empty)
    LinearLayout mEmpty;

    private MarketDetailAdapter2 adapter;
    private View rootView;
    private MarketPagePresenter marketPresenter;
    MarketDetailPresenter actionPresenter;
    /**
     * page is the 1-based page last requested. The listeners set it before calling the presenter,
     * and the failure paths step it back so that a retry asks for the same page again.
     */
    private int pageSize = 20;
    private int page = 1;
    List<MarketDetailActivityBean> marketList = new ArrayList<>();

    String userId;
    String type;
    /**
     * Limits the automatic refresh to one per view: onResume sets it on the first resume, and
     * onDestroyView clears it so a recreated view loads again.
     */
    boolean isLoaded = false;


    private void initList() {
        mMoodSmart.setEnableRefresh(true);
        mMoodSmart.setEnableLoadMore(true);
        mMoodSmart.setEnableLoadMoreWhenContentNotFull(true);
        // isShow is true only when the listed user id equals the stored id of the signed-in user.
        // The adapter receives it at construction, and showMarketList repeats the same comparison
        // to filter rows.
        boolean isShow = userId.equals(AppPrefs.getInstance(getActivity()).getId());

        adapter = new MarketDetailAdapter2(getActivity(), type, R.layout.fragment_market_item, marketList, isShow);
        mMoodRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mMoodRecycler);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mMoodRecycler.setLayoutManager(manager);
        mMoodRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(), 10.0F), 1, "#00e5e5e5"));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child view with id textView69 reacts. It fetches the full detail of the
                // tapped row, and showMarketDetailActivity opens the edit screen when that request
                // succeeds.
                switch (view.getId()) {
                    case R.id.textView69:
                        actionPresenter.loadMarketDetail(AppPrefs.getInstance(getActivity()).getToken(), marketList.get(position).getId());
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping elsewhere on a row opens the detail screen, with that row's bean passed
                // under the extra key "data".
                Intent intent = new Intent(getActivity(), MarketDetailActivity.class);
                intent.putExtra("data", marketList.get(position));
                startActivity(intent);

            }
        });

        mMoodSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The request goes out only when a community item is stored, userId is set and
                // type is "0" or "1". Resetting page to 1 makes showMarketList clear the list
                // before it adds rows.
                if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                    page = 1;
                    if (userId != null) {
                        CommunityItem mItem = AppPrefs.getInstance(getActivity()).getCommunityItem();
                        if (mItem != null) {
                            // Type "0" passes userId as the last argument of loadMarketPage and
                            // type "1" as the fifth; the other slot gets null.
                            if (type.equals("0")) {
                                marketPresenter.loadMarketPage(AppPrefs.getInstance(getActivity()).getToken(), mItem.getId() + "", page, pageSize, null, userId);
                            } else if (type.equals("1")) {
                                marketPresenter.loadMarketPage(AppPrefs.getInstance(getActivity()).getToken(), mItem.getId() + "", page, pageSize, userId, null);
                            }
                        } else {
                            mMoodSmart.finishRefresh();
                        }
                    }
                } else {
                    // Without a stored community item, a toast names the class and method of a
                    // stack-trace frame plus the missing bean type, and the refresh is ended so
                    // the spinner stops.
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), getActivity());
                    mMoodSmart.finishRefresh();

                }
            }
        });
        mMoodSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                    // Moves to the next page before requesting it, e.g. from 1 to 2, so
                    // showMarketList appends instead of clearing.
                    page = ++page;
                    if (userId != null) {
                        CommunityItem mItem = AppPrefs.getInstance(getActivity()).getCommunityItem();
                        if (mItem != null) {
                            if (type.equals("0")) {
                                marketPresenter.loadMarketPage(AppPrefs.getInstance(getActivity()).getToken(), mItem.getId() + "", page, pageSize, null, userId);
                            } else if (type.equals("1")) {
                                marketPresenter.loadMarketPage(AppPrefs.getInstance(getActivity()).getToken(), mItem.getId() + "", page, pageSize, userId, null);
                            }
                        } else {
                            mMoodSmart.finishLoadMore();
                        }
                    }
                } else {
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), getActivity());

                }
            }
        });
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns both presenters, which stay null until onActivityCreated has run.
        return new ActivityPresenter[]{marketPresenter, actionPresenter};
    }

    public void autoRefresh() {
        mMoodSmart.autoRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        marketPresenter = new MarketPagePresenter(getActivity(), this);
        actionPresenter = new MarketDetailPresenter(getActivity(), this);


        // The arguments must carry "userId" and "type". type chooses which loadMarketPage slot
        // receives the user id.
        Bundle bundle = getArguments();
        userId = bundle.getString("userId");
        type = bundle.getString("type");
        initList();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mood_me, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        isLoaded = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page start and end are reported to the analytics SDK under the fragment's name, paired
        // across onResume and onPause.
        MobclickAgent.onPageEnd("MeMarketFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MeMarketFragment");
        if (!isLoaded) {
            isLoaded = true;
            autoRefresh();
        }
    }

    @Override
    public void showMarketList(Response<ResponsePage<MarketDetailActivityBean>> response) {
        // Both finish calls run on every response, so whichever of refresh or load-more is active
        // stops.
        mMoodSmart.finishRefresh();
        mMoodSmart.finishLoadMore();
        if (response.getSuccess()) {

            ResponsePage<MarketDetailActivityBean> data = response.getData();
            // Page 1 means a refresh or first load, so the old rows are dropped before the new
            // ones are added.
            if (page == 1)
                marketList.clear();
            if (data != null && data.getEntities() != null) {
                //非本人时不显示状态为0、1、7的条目
                for (int a = 0; a < data.getEntities().size(); a++) {
                    boolean isShow = userId.equals(AppPrefs.getInstance(getActivity()).getId());

                    if (isShow) {
                        marketList.add(data.getEntities().get(a));
                    } else {
                        if (data.getEntities().get(a).getStatus() == 0 || data.getEntities().get(a).getStatus() == 1 || data.getEntities().get(a).getStatus() == 7) {
                            continue;
                        } else {
                            marketList.add(data.getEntities().get(a));

                        }
                    }
                }
                // The adapter is notified only when rows arrived. The empty view is still updated
                // below from the list size.
                adapter.notifyDataSetChanged();
            }
            if (marketList.size() > 0) {
                mEmpty.setVisibility(View.GONE);
                mMoodRecycler.setVisibility(View.VISIBLE);
            } else {
                mEmpty.setVisibility(View.VISIBLE);
                mMoodRecycler.setVisibility(View.GONE);
            }
        } else {
            // A failed response hides the list only when no rows are loaded.
            if (page > 1)
                page--;
            // The server message is shown as a toast. By now page has been stepped back, e.g. from
            // 3 to 2, so the next load-more asks for 3 again.
            ToastHelper.showMessage(response.getMsg(), getActivity());
            if (marketList.isEmpty()) {
                mEmpty.setVisibility(View.VISIBLE);
                mMoodRecycler.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void showMarketDetailActivity(Response<MarketDetailActivityBean> response) {
        // Only a successful response with data opens the edit screen. It passes the fetched bean
        // under "meMarketModel", the same key ParticipationListFragment reads its bean from.
        if (response.getSuccess()) {
            if (response.getData() != null) {
                Intent intent = new Intent(getActivity(), EditeActivityActivity.class);
                intent.putExtra("meMarketModel", response.getData());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResult2(String errMsg) {
        // An error hides the list only when no rows are loaded. Only the call that matches the
        // current refresh state is made.
        if (marketList.isEmpty()) {
            mMoodRecycler.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        }
        // A refresh ends without touching page. An interrupted load-more steps page back by one,
        // e.g. from 2 to 1, so the next load-more retries page 2.
        if (mMoodSmart.getState() == RefreshState.Refreshing)
            mMoodSmart.finishRefresh();
        else if (mMoodSmart.getState() == RefreshState.Loading) {
            page--;
            mMoodSmart.finishLoadMore();
        }
    }
}
