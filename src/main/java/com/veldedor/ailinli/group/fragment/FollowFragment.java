/*
 * Shows one paged list inside a pull-to-refresh layout and chooses its content from the "type"
 * argument. Types 0 and 2 show user lists (type 0 searches by keyword and topic id), and type 1
 * shows hot topics. onActivityCreated builds the two presenters, reads the arguments and calls
 * initList, which wires the adapter and the refresh and load-more listeners; the first onResume
 * then triggers an automatic refresh. Refresh resets pageIndex to 1 and load-more increments it,
 * both requesting 20 items per page. The show* callbacks clear the list on page 1, append the
 * page, toggle the empty view and roll pageIndex back on failure.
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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter2.FansAdapter;
import com.veldedor.ailinli.adapter2.HotAdapter;
import com.veldedor.ailinli.presenter.AttentionPresenter;
import com.veldedor.ailinli.presenter.HotPresenter;
import com.veldedor.ailinli.fans.view.ChatView;
import com.veldedor.ailinli.fans.view.FansListView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.FancBean;
import com.veldedor.ailinli.group.model.HotBean;
import com.veldedor.ailinli.group.view.TopicActivity;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;

public class FollowFragment extends PhotoFragment implements FansListView,ChatView {
    private View rootView;
    @BindView(R.id.recycler)
    RecyclerView mMoodRecycler;
    @BindView(R.id.imageView29)
    ImageView mImageView29;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mMoodSmart;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;
    private FansAdapter followAdapter;
    private HotAdapter hotAdapter;
    /**
     * Data for the two adapters, refilled in place by the show* callbacks.
     */
    private ArrayList<FancBean> fancList = new ArrayList<>();
    private ArrayList<HotBean> hotList = new ArrayList<>();
    /**
     * 1-based number of the last requested page, shared by all list types and by search().
     */
    private int pageIndex = 1;
    private int listType;  //0、2 用户列表  1 热门话题
    private AttentionPresenter attentionPresenter;
    private HotPresenter followListPresenter;
    /**
     * Set only by search(); later refresh and load-more requests for type 0 reuse it, so a search
     * term persists across pages. It is null until the first search.
     */
    private String keyword;
    /**
     * Read from the "id" argument (null when that key is absent) and sent with the keyword for
     * type 0.
     */
    String topicId;
    /**
     * Needs the bound views and both presenters, because the listeners it installs call them. A
     * listType other than 0, 1 or 2 creates no adapter, and refresh and load-more then send no
     * request.
     */
    private void initList() {
        mMoodSmart.setEnableRefresh(true);
        mMoodSmart.setEnableLoadMore(true);
        // Allows load-more even when the first page does not fill the screen, so a short list can
        // still request page 2.
        mMoodSmart.setEnableLoadMoreWhenContentNotFull(true);
        if(listType ==0 || listType == 2){
            followAdapter = new FansAdapter(R.layout.fragment_follow_item, fancList, getActivity());
            mMoodRecycler.setAdapter(followAdapter);
            followAdapter.bindToRecyclerView(mMoodRecycler);
            followAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if(view.getId() ==R.id.gz){
                        // Remembered for onChatResult, which updates this row when the follow
                        // request returns.
                        clickedPosition = position;
                        attentionPresenter.followUser(AppPrefs.getInstance(getActivity()).getToken(), fancList.get(position).getUserId() + "");
                    }
                }
            });
        }else if(listType ==1){
            hotAdapter = new HotAdapter(R.layout.fragment_hot_item, hotList, getActivity());
            mMoodRecycler.setAdapter(hotAdapter);
            hotAdapter.bindToRecyclerView(mMoodRecycler);
            hotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if(view.getId() ==R.id.gz){
                        Intent intent = new Intent(getActivity(), TopicActivity.class);
                        // Opens the topic screen, passing the tapped hot item's label under the
                        // "label" extra.
                        intent.putExtra("label", hotList.get(position).getLabel());
                        startActivity(intent);
                    }
                }
            });

        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mMoodRecycler.setLayoutManager(linearLayoutManager);
        // Adds 10 dp of item spacing, converted to pixels for the device density.
        mMoodRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(), 10.0F), 1, "#00e5e5e5"));
        mMoodSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The delayed finish ends the spinner after 2000 ms even if no callback arrives.
                // The result callbacks call finishRefresh() sooner when they run.
                mMoodSmart.finishRefresh(2000);
                // Restarting at page 1 makes the result callback clear the old rows before adding
                // new ones.
                pageIndex = 1;
                if(listType ==0){
                    followListPresenter.loadFancByKey(AppPrefs.getInstance(getActivity()).getToken(), keyword, topicId, pageIndex, 20);
                }else if(listType == 1){
                    followListPresenter.loadHotList(AppPrefs.getInstance(getActivity()).getToken(), pageIndex, 20);
                }
                else if(listType ==2){
                    followListPresenter.loadFancPage(AppPrefs.getInstance(getActivity()).getToken(), pageIndex, 20);
                }
            }
        });

        mMoodSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mMoodSmart.finishLoadMore(2000);
                // pageIndex is advanced before the request, and the callbacks step it back on
                // failure. For example, a failed load of page 3 returns pageIndex to 2, so the
                // next load-more asks for page 3 again.
                pageIndex++;
                if(listType ==0){
                    followListPresenter.loadFancByKey(AppPrefs.getInstance(getActivity()).getToken(),keyword,topicId, pageIndex, 20);

                }else if(listType == 1){
                    followListPresenter.loadHotList(AppPrefs.getInstance(getActivity()).getToken(), pageIndex, 20);
                }
                else if(listType ==2){
                    followListPresenter.loadFancPage(AppPrefs.getInstance(getActivity()).getToken(), pageIndex, 20);
                }
            }
        });

    }

    /**
     * Both finish calls run first, so the spinner stops whether or not the response succeeded.
     */
    @Override
    public void showHotPage(Response<ResponsePage<HotBean>> response) {
        mMoodSmart.finishRefresh();
        mMoodSmart.finishLoadMore();
        if (response.getSuccess()) {
            // A page-1 result replaces the list, while later pages append to it. For example, a
            // refresh returning 20 items leaves 20 rows, and a following load-more returning 5
            // makes 25.
            if (pageIndex == 1) {
                hotList.clear();
            }
            // A successful response with no data or entities adds nothing, but the empty-view
            // check below still runs.
            if(response.getData()!=null && response.getData().getEntities()!=null){
                hotList.addAll(response.getData().getEntities());
                hotAdapter.notifyDataSetChanged();
            }
            if (hotList.size() == 0) {
                mMoodRecycler.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            } else {
                mMoodRecycler.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // The guard keeps pageIndex at 1 or above, so a failed refresh leaves it at 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
    }


    /**
     * Ensures the automatic refresh fires only on the first onResume of each created view;
     * onDestroyView resets it.
     */
    boolean dataLoaded = false;

    /**
     * Same flow as showHotPage, but it fills fancList and followAdapter, which exists only for
     * list types 0 and 2.
     */
    @Override
    public void showFansPage(Response<ResponsePage<FancBean>> response) {
        mMoodSmart.finishRefresh();
        mMoodSmart.finishLoadMore();
        if (response.getSuccess()) {
            if (pageIndex == 1) {
                fancList.clear();
            }
            if(response.getData()!=null && response.getData().getEntities()!=null){
                fancList.addAll(response.getData().getEntities());
                followAdapter.notifyDataSetChanged();
            }
            if (fancList.size() == 0) {
                mMoodRecycler.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            } else {
                mMoodRecycler.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (pageIndex > 1) {
                pageIndex--;
            }
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
    }

    /**
     * Handles the response exactly as showFansPage does, on the same list and adapter.
     */
    @Override
    public void showFollowers(Response<ResponsePage<FancBean>> response) {
        mMoodSmart.finishRefresh();
        mMoodSmart.finishLoadMore();
        if (response.getSuccess()) {
            if (pageIndex == 1) {
                fancList.clear();
            }
            if(response.getData()!=null && response.getData().getEntities()!=null){
                fancList.addAll(response.getData().getEntities());
                followAdapter.notifyDataSetChanged();
            }
            if (fancList.size() == 0) {
                mMoodRecycler.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            } else {
                mMoodRecycler.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            if (pageIndex > 1) {
                pageIndex--;
            }
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
    }

    /**
     * Returns the presenters created in onActivityCreated; both entries are null if this is called
     * before that method runs.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{followListPresenter, attentionPresenter};

    }

    //自动刷新数据
    public void autoRefresh() {
        // Starts the refresh animation and fires the refresh listener installed in initList, which
        // reloads page 1.
        mMoodSmart.autoRefresh();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenters are created before initList so the listeners it installs have targets.
        followListPresenter = new HotPresenter(getActivity(), this);
        attentionPresenter =  new AttentionPresenter(getActivity(), this);
        Bundle bundle = getArguments();
        // getArguments() is dereferenced without a check, so the fragment needs arguments. A
        // missing "type" key reads as 0, which selects the keyword list.
        listType = bundle.getInt("type");
        topicId = bundle.getString("id");
        initList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_replay_me, container, false);
        // Binding fills the @BindView fields that initList uses later in onActivityCreated.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets a recreated view trigger its own automatic refresh on its next onResume.
        dataLoaded = false;
        unbinder.unbind();
    }

    /**
     * Pairs with onPageStart in onResume under the same page name, so each visible period is
     * recorded.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MeMoodFragment"); //统计页面，"MeMoodFragment"为页面名称

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MeMoodFragment");
        // Only the first resume after the view is created refreshes; coming back from another
        // screen keeps the current list.
        if (!dataLoaded) {
            dataLoaded = true;
            autoRefresh();
        }
    }


    /**
     * Requests page 1 directly through the presenter, without the refresh layout, and always uses
     * the keyword request whatever listType is. The stored keyword is reused by later type-0
     * refresh and load-more requests.
     */
    public void search(String s){
        pageIndex =1;
        keyword = s;
        followListPresenter.loadFancByKey(AppPrefs.getInstance(getActivity()).getToken(), keyword, topicId,pageIndex, 20);
    }

    /**
     * Index of the row whose follow button was last tapped; it is 0 until a tap happens.
     */
    int clickedPosition =0;
    @Override
    public void onChatResult(Response response) {
        if (response.getSuccess()) {
            // On success, flips the row's follow flag locally instead of reading new state from
            // the response, then redraws only that row.
            if (fancList.get(clickedPosition).isIsAttention()) {
                fancList.get(clickedPosition).setIsAttention(false);
            } else {
                fancList.get(clickedPosition).setIsAttention(true);
            }
            followAdapter.notifyItemChanged(clickedPosition);
        }
    }

    /**
     * Shows the empty view and stops whichever animation is running. Only a load-more rolls
     * pageIndex back, because a refresh has already reset it to 1.
     */
    @Override
    public void onResult2(String msg) {
        mMoodRecycler.setVisibility(View.GONE);
        mEmpty.setVisibility(View.VISIBLE);
        if (mMoodSmart.getState() == RefreshState.Refreshing) {
            mMoodSmart.finishRefresh();
        } else if (mMoodSmart.getState() == RefreshState.Loading) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            mMoodSmart.finishLoadMore();
        }
    }
}
