/*
 * Shows a paged list of market activities for the community stored in AppPrefs, and lets the user
 * like an item, follow its creator, open the creator's page or open the item's details.
 * Pull-to-refresh and load-more ask MarketPagePresenter for pages, and the replies come back
 * through showMarketList or onResult2. Like and follow replies come back through onThumbsUpResult
 * and onChatResult, which change marketList in place and notify the adapter. The presenters are
 * built in onActivityCreated before initViews wires the listeners that use them. pageNumber is
 * shared by all these handlers: a refresh resets it to 1, a load-more raises it, and the failure
 * paths lower it again.
 */
package com.veldedor.ailinli.group.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.adapter2.MarketActivityAdapter;
import com.veldedor.ailinli.fans.view.FollowView;
import com.veldedor.ailinli.fans.view.MarketListView;
import com.veldedor.ailinli.fans.view.ChatView;
import com.veldedor.ailinli.presenter.SubjectPresenter;
import com.veldedor.ailinli.presenter.AttentionPresenter;
import com.veldedor.ailinli.presenter.MarketPagePresenter;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MoodRefreshBean;
import com.veldedor.ailinli.group.model.TalkMsg;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketFragment extends PhotoFragment implements MarketListView, ChatView, FollowView {
    /**
     * These four fields are filled by ButterKnife in onCreateView and set to null by unbind in
     * onDestroyView, so they must not be used after the view is destroyed.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    /**
     * Holds the result of ButterKnife.bind; it is unbound once per view in onDestroyView.
     */
    Unbinder unbinder;
    MarketActivityAdapter marketAdapter;
    TalkMsg talkMsg;
    /**
     * Number of entities asked for per page; it is sent with pageNumber on every load.
     */
    private int pageSize = 20;
    /**
     * 1-based page of the latest request; showMarketList clears marketList only when this is 1.
     */
    private int pageNumber = 1;
    /**
     * Handed to marketAdapter and read by position in the click handlers; the result callbacks
     * change it and then notify the adapter.
     */
    List<MarketDetailActivityBean> marketList = new ArrayList<>();
    /**
     * Index of the item a like or follow response applies to. Each response looks up its own
     * item below to set it.
     */
    int selectedPosition = 0;
    /**
     * Item whose like or follow request is in flight; its result finds it again with indexOf, so a
     * reload that drops it makes that result do nothing.
     */
    private MarketDetailActivityBean thumbsUpItem;
    private MarketDetailActivityBean followItem;
    /**
     * Set by the first onResume so later resumes don't reload; onDestroyView clears it so a
     * recreated view loads again.
     */
    boolean dataLoaded = false;
    private String pendingTag;
    private int pendingIndex;
    private MarketPagePresenter marketPresenter;
    private AttentionPresenter attentionPresenter;
    private SubjectPresenter thumbsUpPresenter;

    private View rootView;

    /**
     * Needs the bound views and the presenters, so it runs from onActivityCreated after both
     * exist.
     */
    private void initViews() {
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setEnableLoadMoreWhenContentNotFull(true);
        smart_refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Sets the indicator to finish after 8000 ms even if no reply arrives;
                // showMarketList finishes it sooner.
                smart_refresh.finishRefresh(8000);
                // A refresh always starts again from page 1, so its result replaces the list
                // instead of adding to it.
                pageNumber = 1;
                CommunityItem communityItem = AppPrefs.getInstance(getActivity()).getCommunityItem();
                if (communityItem != null) {
                    marketPresenter.loadMarketPage(AppPrefs.getInstance(getActivity()).getToken(), communityItem.getId() + "", pageNumber, pageSize, null, null);
                } else {
                    // With no community stored nothing is requested, so the indicator is closed
                    // now instead of after the delay.
                    smart_refresh.finishRefresh();
                }
            }
        });

        smart_refresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                smart_refresh.finishLoadMore(8000);
                // Raised before the request; a failed reply lowers it again, for example from 2
                // back to 1, so the next load-more asks for page 2 again.
                pageNumber++;
                CommunityItem communityItem = AppPrefs.getInstance(getActivity()).getCommunityItem();
                if (communityItem != null) {
                    marketPresenter.loadMarketPage(AppPrefs.getInstance(getActivity()).getToken(), communityItem.getId() + "", pageNumber, pageSize, null, null);
                } else {
                    smart_refresh.finishLoadMore();
                }

            }
        });

        marketAdapter = new MarketActivityAdapter(getActivity(),R.layout.group_market_item_new, marketList);
        recycler.setAdapter(marketAdapter);
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        marketAdapter.bindToRecyclerView(recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(manager);


        marketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.zanclick:
                        // 点赞
                        selectedPosition = position;
                        thumbsUpItem = marketList.get(position);
                        // The item is stored before the request because the response callback
                        // looks it up again to find its current position.
                        thumbsUpPresenter.submitEventBazaarSubject(AppPrefs.getInstance(getActivity()).getToken(), marketList.get(position).getId());

                        break;
                    case R.id.gz:
                        // 关注
                        selectedPosition = position;
                        followItem = marketList.get(position);
                        // The creator's id is sent as a string; the reply goes to onChatResult,
                        // which flips isAttention on followItem.
                        attentionPresenter.followUser(AppPrefs.getInstance(getActivity()).getToken(), marketList.get(position).getCreateUserId() + "");
                        break;
                    case R.id.head:
                        // 跳转到个人主页
                        intent.setClass(getActivity(), GroupMeActivity.class);
                        // Passes the creator's id, name, location and image URL from the tapped
                        // item under these keys.
                        intent.putExtra("userId", marketList.get(position).getCreateUserId());
                        intent.putExtra("name", marketList.get(position).getCreateUserName());
                        intent.putExtra("local", marketList.get(position).getEventLocation());
                        intent.putExtra("pic", marketList.get(position).getCreateUserImgUrl());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        marketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MarketDetailActivity.class);
                // The whole bean goes into the Intent, so its type must be Parcelable or
                // Serializable for this putExtra call to compile.
                intent.putExtra("data", marketList.get(position));
                startActivity(intent);
            }
        });

    }

    /**
     * Runs on the main thread because refreshData works on the refresh layout; any posted
     * MoodRefreshBean reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(MoodRefreshBean bean) {
        refreshData();
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // These are null until onActivityCreated has run.
        return new ActivityPresenter[]{marketPresenter, attentionPresenter, thumbsUpPresenter};
    }


    public void refreshData() {
        // autoRefresh shows the indicator and fires the onRefresh listener in initViews, so every
        // reload goes through the same page-1 path.
        smart_refresh.autoRefresh();
    }

    public void refreshIfEmpty() {
        // Reloads only when nothing is shown and a token is stored, so a list that is already
        // filled stays as it is.
        if (marketList.size() == 0 && AppPrefs.getInstance(getActivity()).getToken() != null) {
            refreshData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each presenter gets this fragment as its view, so its replies arrive in the callbacks
        // below.
        marketPresenter = new MarketPagePresenter(getActivity(), this);
        attentionPresenter = new AttentionPresenter(getActivity(), this);
        thumbsUpPresenter = new SubjectPresenter(getActivity(), this);
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_market, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so each view lifetime registers
        // exactly once.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        dataLoaded = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MarketFragment");

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MarketFragment");
        // Only the first resume after the view is created loads data; later resumes keep the
        // current list.
        if (!dataLoaded) {
            refreshData();
            dataLoaded = true;
        }
    }


    @Override
    public void onThumbsUpResult(Response response) {
        // The like state changes only after a successful reply; on failure nothing changes
        // locally.
        if (response.getSuccess()) {
            selectedPosition = marketList.indexOf(thumbsUpItem);
            if (selectedPosition < 0) {
                return;
            }
            // Flips the like locally: a liked item with clickNumber 5 becomes unliked with 4, and
            // an unliked item with 5 becomes liked with 6.
            if (marketList.get(selectedPosition).isIsThumbsUp()) {
                marketList.get(selectedPosition).setIsThumbsUp(false);
                marketList.get(selectedPosition).setClickNumber(marketList.get(selectedPosition).getClickNumber() - 1);

            } else {
                marketList.get(selectedPosition).setIsThumbsUp(true);
                marketList.get(selectedPosition).setClickNumber(marketList.get(selectedPosition).getClickNumber() + 1);
            }

            // Only the changed row is redrawn.
            marketAdapter.notifyItemChanged(selectedPosition);

        }
    }

    @Override
    public void showMarketList(Response<ResponsePage<MarketDetailActivityBean>> response) {
        // Both indicators are finished because this one callback serves both refresh and
        // load-more.
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        if (response.getSuccess()) {
            ResponsePage<MarketDetailActivityBean> data = response.getData();
            // Page 1 replaces the list, and later pages add to it; for example, page 2's 20
            // entries follow the first 20.
            if (pageNumber == 1) {
                marketList.clear();
            }
            if (data != null && data.getEntities() != null) {
                marketList.addAll(data.getEntities());
            }
            // Nothing loaded at all, so the empty view replaces the list.
            if (marketList.size() == 0) {
                mEmpty.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
            } else {
                marketAdapter.notifyDataSetChanged();
                mEmpty.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
            }
        } else {
            // A failed load-more gives back its increment, while page 1 stays at 1.
            if (pageNumber > 1) {
                pageNumber--;
            }
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
    }

    @Override
    public void onChatResult(Response response) {
        if (response.getSuccess()) {
            selectedPosition = marketList.indexOf(followItem);
            if (selectedPosition < 0) {
                return;
            }
            // Flips the follow flag on the tapped item only; other items by the same creator keep
            // their old flag.
            if (marketList.get(selectedPosition).isIsAttention()) {
                marketList.get(selectedPosition).setIsAttention(false);
            } else {
                marketList.get(selectedPosition).setIsAttention(true);
            }
            marketAdapter.notifyItemChanged(selectedPosition);
        }
    }

    // 请求失败：显示空页面并结束刷新或加载
    @Override
    public void onResult2(String msg) {
        // The empty view is shown only if nothing was loaded before, so an earlier list stays on
        // screen.
        if (marketList.size() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
        // The layout state tells which request failed: a failed load-more gives back its page
        // increment, and a failed refresh needs none because it reset the page to 1.
        if (smart_refresh.getState() == RefreshState.Refreshing) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.getState() == RefreshState.Loading) {
            pageNumber--;
            smart_refresh.finishLoadMore();
        }
    }
}
