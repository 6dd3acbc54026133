/*
 * Drives the home screen: it shows a home model cached in AppPrefs at once, then asks presenters
 * for fresh home data and weather and re-renders every section from the replies. updateViews is
 * the single renderer. It copies parts of mainModel into the lists owned by each adapter, notifies
 * the adapter, and hides a section or shows a placeholder when that part is missing or empty.
 * Presenter callbacks and EventBus subscribers feed it, so every adapter must exist before it
 * first runs. Most taps hand a link string to MyApplication.openLink or start another screen.
 */
package com.veldedor.ailinli.index.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.TokenBean_Add;
import com.veldedor.ailinli.add_community.view.CommunityListOwnerActivity;
import com.veldedor.ailinli.community.view.TokenView;
import com.veldedor.ailinli.community.presenter.TokenPresenter;
import com.veldedor.ailinli.global.Model.MassageInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MeMoodModel;
import com.veldedor.ailinli.group.view.MarketDetailActivity;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;
import com.veldedor.ailinli.group_buy.model.ShopModel;
import com.veldedor.ailinli.index.contract.LifeServiceView;
import com.veldedor.ailinli.index.contract.MainFragmentView;
import com.veldedor.ailinli.index.model.LifeEvent;
import com.veldedor.ailinli.index.model.MainFragmentModle;
import com.veldedor.ailinli.index.model.MainLifeServiceModel;
import com.veldedor.ailinli.index.model.TodyHot;
import com.veldedor.ailinli.index.model.weatherBean;
import com.veldedor.ailinli.index.presenter.LifeServicePresenter;
import com.veldedor.ailinli.index.presenter.MainFragmentPresenter;
import com.veldedor.ailinli.livingExpenses.view.BannerAdapter2;
import com.veldedor.ailinli.livingExpenses.view.MiddleBannerAdapter;
import com.veldedor.ailinli.login.view.MarketDetailAdapter;
import com.veldedor.ailinli.login.view.ShopAdapter;
import com.veldedor.ailinli.login.view.TodayHotAdapter;
import com.veldedor.ailinli.merchant.view.PeripheryShopActivity;
import com.veldedor.ailinli.notice.contract.BooleanView;
import com.veldedor.ailinli.notice.presenter.MsgPresenter;
import com.veldedor.ailinli.notice.view.MessageListActivity;
import com.veldedor.ailinli.notice.view.NoticeListActivity;
import com.veldedor.ailinli.online_retailers.view.LifeServiceActivity;
import com.veldedor.ailinli.utils.ToastHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements several presenter view contracts so the four presenters built in onActivityCreated
 * can call back into this fragment. The module grid's taps also arrive through the
 * AdapterView.OnItemClickListener it implements itself.
 */
public class MainFragment extends PhotoFragment implements AdapterView.OnItemClickListener, MainFragmentView, TokenView, BooleanView, LifeServiceView {

    @BindView(R.id.fragment_drawer_main_top_viewflipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.main_fragment_xbanner)
    Banner mainTopXbanner;
    @BindView(R.id.index_fragment_xbanner)
    Banner mainMiddleXbanner;
    LayoutInflater layoutInflater;
    @BindView(R.id.fragment_main2_grid_control)
    GridView gridView_control;
    @BindView(R.id.fragment_main2_grid_living)
    GridView living_control;
    @BindView(R.id.mas_num)
    TextView mMasNum;
    @BindView(R.id.defaultbean)
    ImageView defaultbean;
    @BindView(R.id.bean)
    ImageView bean;
    @BindView(R.id.fragment_mian2_title)
    TextView textView_title;
    @BindView(R.id.scrll)
    RecyclerView recyclerView;
    @BindView(R.id.swch)
    ImageView swch;
    @BindView(R.id.fragment_main2_rl)
    LinearLayout fragmentMain2Rl;
    @BindView(R.id.saomiao2)
    ImageView saomiao2;
    @BindView(R.id.record_smart)
    SmartRefreshLayout mRecordSmart;
    /**
     * The backing lists below belong to the fragment and are each handed to one adapter once.
     * updateViews refills them in place with clear and addAll, so each adapter keeps the same list
     * instance.
     */
    private ArrayList<ShopModel> shopItems = new ArrayList<>();
    private ArrayList<MarketDetailActivityBean> groupItems = new ArrayList<>();
    private FunctionGridAdapter moduleAdapter;
    private List<TodyHot> hotItems = new ArrayList<>();
    ServiceHealthAdapter livingAdapter;
    /**
     * Starts as the copy cached in AppPrefs, which may be null, and is replaced by each successful
     * home response. The banner click listeners look items up in it by position.
     */
    MainFragmentModle mainModel;      //首页数据
    TokenPresenter communityPresenter;
    MiddleBannerAdapter middleBannerAdapter;    //中层banner
    BannerAdapter2 topBannerAdapter;  //顶层banner
    @BindView(R.id.group_info_info)
    LinearLayout group_info;
    @BindView(R.id.living)
    LinearLayout living;
    @BindView(R.id.message)
    RelativeLayout message;
    @BindView(R.id.saomiao)
    ImageView saomiao;

    @BindView(R.id.weather)
    TextView weather;
    @BindView(R.id.weatherimg)
    ImageView weatherimg;

    @BindView(R.id.online)
    LinearLayout online;

    @BindView(R.id.shops)
    RecyclerView recyclerView_Shops;

    @BindView(R.id.group)
    LinearLayout group;
    @BindView(R.id.jingxuan)
    FrameLayout jingxuan;
    @BindView(R.id.groups22)
    RecyclerView recyclerView_groups;
    private ShopAdapter shopAdapter;
    private MarketDetailAdapter groupAdapter;
    List<MainFragmentModle.SystemBannerListVOBean> middleBannerItems = new ArrayList<>();   //中层banner list
    List<MainFragmentModle.BannerListVOBean> topBannerItems = new ArrayList<>();      //顶层banner list
    /**
     * Becomes true once showToken stores a JWT token. Until then, every successful home response
     * with a community resubmits the user's community.
     */
    boolean tokenReady = false;
    MsgPresenter countPresenter;    //未读消息presenter
    private MainFragmentPresenter homePresenter;
    private LifeServicePresenter eventPresenter;
    private TodayHotAdapter hotAdapter;

    Unbinder unbinder;
    /**
     * Kept as a float but reported as an int. makeTitleOpaque sets it to 255.
     */
    float titleAlpha = 0;

    /**
     * Posting the string refresh starts a pull-to-refresh, and its listener then calls
     * refreshMainData. Any other string is ignored here, including the shequ string this fragment
     * posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(String event) {
        if (event.equals("refresh")) {
            mRecordSmart.autoRefresh();
        }
    }

    /**
     * Returns the four presenters the base class asks for. Each one stays null until
     * onActivityCreated creates it.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{homePresenter, communityPresenter, countPresenter, eventPresenter};
    }

    public int getTitleAlpha() {
        return (int) titleAlpha;
    }

    /**
     * Paints the title bar opaque white with alpha 255 and passes the same alpha to the host
     * activity's status bar. The cast assumes the host is a RootActivity.
     */
    public void makeTitleOpaque() {
        fragmentMain2Rl.setBackgroundColor(Color.argb(255, 255, 255, 255));
        titleAlpha = 255;
        ((RootActivity) getActivity()).setStatusBarAlpha((int) titleAlpha);
    }

    /**
     * Rebuilds every section from mainModel alone, so it can run any number of times, for example
     * after a failed request or an EventBus event. Each block checks for null and for an empty
     * list before touching data. The middle banner shows the placeholder image bean when it has
     * nothing to show.
     */
    private void updateViews() {
        if (mainModel == null || mainModel.getSystemBannerListVO() == null || mainModel.getSystemBannerListVO().size() == 0) {
            bean.setVisibility(View.VISIBLE);
            mainMiddleXbanner.setVisibility(View.GONE);
        } else {
            bean.setVisibility(View.GONE);
            mainMiddleXbanner.setVisibility(View.VISIBLE);
            middleBannerItems.clear();
            middleBannerItems.addAll(mainModel.getSystemBannerListVO());
            mainMiddleXbanner.setDatas(middleBannerItems);
        }

        // Same pattern for the top banner: with no items, the defaultbean placeholder is shown and
        // the banner is hidden.
        if (mainModel == null || mainModel.getBannerListVO() == null || mainModel.getBannerListVO().size() == 0) {
            defaultbean.setVisibility(View.VISIBLE);
            mainTopXbanner.setVisibility(View.GONE);
        } else {
            defaultbean.setVisibility(View.GONE);
            mainTopXbanner.setVisibility(View.VISIBLE);
            topBannerItems.clear();
            topBannerItems.addAll(mainModel.getBannerListVO());
            mainTopXbanner.setDatas(topBannerItems);
        }


        // A null module list empties the grid. Otherwise at most the first seven modules are
        // copied and a show-more entry is appended. A list of 10 gives 7 plus 1 = 8 cells, a list
        // of 3 gives 4, and an empty list gives only the show-more cell.
        if (mainModel == null || mainModel.getCommunityFunctionModularListVO() == null) {
            moduleItems.clear();
            moduleAdapter.notifyDataSetChanged();

        } else {
            moduleItems.clear();
            for (int i = 0; i < mainModel.getCommunityFunctionModularListVO().size() && i < 7; i++) {
                moduleItems.add(mainModel.getCommunityFunctionModularListVO().get(i));
            }
            // The show-more entry's icon holds a drawable resource id turned into text, not an
            // image URL. Its pushVC is the link opened when that cell is tapped.
            MainFragmentModle.CommunityFunctionModularListVOBean moreItem = new MainFragmentModle.CommunityFunctionModularListVOBean();
            moreItem.setEnName("chakangengduo");
            moreItem.setPushVC("LX://push/PushModuleVC?title=查看更多&pushVC=LXShowMoreOptionVC");
            moreItem.setIcon(R.mipmap.chakangengduo + "");
            moreItem.setName("查看更多");
            moduleItems.add(moreItem);
            moduleAdapter.notifyDataSetChanged();
        }


        // Cleared first so the merged list is rebuilt from scratch each time. Merchandise items
        // and moment items are each tagged with their kind before they go into the one list.
        hotItems.clear();
        if (mainModel != null && mainModel.getMerchandiseListVOList() != null && mainModel.getMerchandiseListVOList().size() != 0) {

            for (int i = 0; i < mainModel.getMerchandiseListVOList().size(); i++) {
                TodyHot hotMerchandise = mainModel.getMerchandiseListVOList().get(i);
                hotMerchandise.setType(TodyHot.hotShopItem);
                hotItems.add(hotMerchandise);
            }
        }
        if (mainModel != null && mainModel.getMomentsDOList() != null && mainModel.getMomentsDOList().size() != 0) {

            for (int i = 0; i < mainModel.getMomentsDOList().size(); i++) {
                TodyHot hotMoment = mainModel.getMomentsDOList().get(i);
                hotMoment.setType(TodyHot.hotMomentItem);
                hotItems.add(hotMoment);
            }
        }
        // Sorts ascending by getSort. Collections.sort is stable, so items with equal sort values
        // keep insertion order, which puts merchandise before moments. Example: merchandise with
        // sorts 3 and 1 plus a moment with sort 2 end up in the order 1, 2, 3.
        Collections.sort(hotItems, new Comparator<TodyHot>() {
            @Override
            public int compare(TodyHot o1, TodyHot o2) {
                return o1.getSort() - o2.getSort();
            }
        });
        hotAdapter.notifyDataSetChanged();
        // The whole featured frame is hidden when neither source gave any item.
        if (hotItems.size() == 0) {
            jingxuan.setVisibility(View.GONE);
        } else {
            jingxuan.setVisibility(View.VISIBLE);
        }

        // Hiding the shop section leaves the old shop items in the list, and they are replaced the
        // next time the section has data.
        if (mainModel == null || mainModel.getShopListVOList() == null || mainModel.getShopListVOList().size() == 0) {
            online.setVisibility(View.GONE);
        } else {
            online.setVisibility(View.VISIBLE);
            shopItems.clear();
            shopItems.addAll(mainModel.getShopListVOList());
            shopAdapter.notifyDataSetChanged();
        }

        if (mainModel == null || mainModel.getEventBazaarListVOList() == null || mainModel.getEventBazaarListVOList().size() == 0) {
            group.setVisibility(View.GONE);
        } else {
            group.setVisibility(View.VISIBLE);
            groupItems.clear();
            groupItems.addAll(mainModel.getEventBazaarListVOList());
            groupAdapter.notifyDataSetChanged();


        }
        // Falls back to a fixed default community name when the model or its community is missing.
        if (mainModel == null || mainModel.getCommunityVO() == null) {
            textView_title.setText("青禾小区");

        } else {
            textView_title.setText(mainModel.getCommunityVO().getName());
        }


        // With no service items, the list is emptied and the adapter notified before the section
        // is hidden, so the grid holds no stale cells.
        if (mainModel == null || mainModel.getServiceAndHealthVOList() == null || mainModel.getServiceAndHealthVOList().size() == 0) {
            livingItems.clear();
            livingAdapter.notifyDataSetChanged();
            living.setVisibility(View.GONE);
        } else {
            living.setVisibility(View.VISIBLE);
            livingItems.clear();
            livingItems.addAll(mainModel.getServiceAndHealthVOList());
            livingAdapter.notifyDataSetChanged();

        }

    }

    /**
     * This field sits below its first use, but like every field initialiser it runs at
     * construction, before onActivityCreated builds livingAdapter.
     */
    private ArrayList<MainFragmentModle.ServiceAndHealthVOList> livingItems = new ArrayList<>();

    /**
     * Called from the refresh listener. The replies arrive in showWeather and showMainFragment.
     */
    private void refreshMainData() {
        // Weather is requested for the stored city (a default city when none is stored). Main data is requested even without
        // a community, with an empty community id.
        if (AppPrefs.getInstance(getActivity()).getCity() != null) {
            homePresenter.loadWeather(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCity());
        }
        homePresenter.loadMainFragment(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem() != null ? AppPrefs.getInstance(getActivity()).getCommunityItem().getId() + "" : "");
    }

    /**
     * Sets up presenters, adapters and listeners once the views are bound in onCreateView. It ends
     * with updateViews so the cached model shows before any network reply arrives.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        layoutInflater = LayoutInflater.from(getActivity().getApplicationContext());
        makeTitleOpaque();
        // Shows the last home model saved by showMainFragment. On a first start this can be null,
        // and updateViews then falls back to placeholders.
        mainModel = AppPrefs.getInstance(getActivity()).getMainModel();

        homePresenter = new MainFragmentPresenter(getActivity(), this);
        eventPresenter = new LifeServicePresenter(getActivity(), this);      //生活服务presenter
        communityPresenter = new TokenPresenter(getActivity(), this);

        // Seeds the middle banner list before the adapter is created. updateViews later replaces
        // its contents through setDatas.
        middleBannerItems.clear();
        if (mainModel != null && mainModel.getSystemBannerListVO() != null) {
            middleBannerItems.addAll(mainModel.getSystemBannerListVO());    //适配器赋值
        }
        middleBannerAdapter = new MiddleBannerAdapter(middleBannerItems, getActivity());
        mainMiddleXbanner.addBannerLifecycleObserver(this)
                .setAdapter(middleBannerAdapter)
                .setIndicator(new CircleIndicator(getActivity()))
                .setBannerRound2(30)
                .start();
        // Looks the tapped item up in mainModel by position and opens its pushVC link, or its
        // pushVc link when pushVC is null.
        mainMiddleXbanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                String pushVC = mainModel.getSystemBannerListVO().get(position).getPushVC();
                MyApplication.openLink(pushVC == null ? mainModel.getSystemBannerListVO().get(position).getPushVc() : pushVC);
            }
        });



        this.topBannerItems.clear();
        if (mainModel != null && mainModel.getBannerListVO() != null) {
            this.topBannerItems.addAll(mainModel.getBannerListVO());
        }
        topBannerAdapter = new BannerAdapter2(topBannerItems, getActivity());
        mainTopXbanner.addBannerLifecycleObserver(this)
                .setAdapter(topBannerAdapter)
                .setIndicator(new CircleIndicator(getActivity()))
                .setBannerRound2(30)
                .start();

        // Top banner taps use the same pushVC then pushVc fallback, read from mainModel's banner
        // list.
        mainTopXbanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {                //顶层banner点击事件
                String pushVC = mainModel.getBannerListVO().get(position).getPushVC();
                MyApplication.openLink(pushVC == null ? mainModel.getBannerListVO().get(position).getPushVc() : pushVC);

            }
        });

        // hotAdapter and livingAdapter, like the other adapters, must exist before updateViews,
        // because updateViews calls notifyDataSetChanged on each of them.
        hotAdapter = new TodayHotAdapter(hotItems, getActivity());
        livingAdapter = new ServiceHealthAdapter(getActivity(), livingItems);
        living_control.setAdapter(livingAdapter);

        // Opens the link of the service item at the tapped position in livingItems.
        living_control.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyApplication.openLink(livingItems.get(position).getLink());
            }
        });

        recyclerView.setAdapter(hotAdapter);
        // Only MeMoodModel and MerchandiseModel items carry a link here. A tap on an item of any
        // other type does nothing.
        hotAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (hotItems.get(position) instanceof MeMoodModel) {
                    MyApplication.openLink(((MeMoodModel) hotItems.get(position)).getLink());
                } else if (hotItems.get(position) instanceof MerchandiseModel) {
                    MyApplication.openLink(((MerchandiseModel) hotItems.get(position)).getLink());
                }
            }
        });


        // Backed by moduleItems. Its taps go to this fragment's own onItemClick.
        moduleAdapter = new FunctionGridAdapter(getActivity(), R.layout.fragment_mian_grid_item, moduleItems);
        gridView_control.setAdapter(moduleAdapter);
        gridView_control.setOnItemClickListener(this);


        // Pull-down refresh is turned off and load-more is allowed. autoRefresh starts the first
        // network load without a user gesture.
        mRecordSmart.setEnableRefresh(false);
        mRecordSmart.setEnableLoadMore(true);
        mRecordSmart.autoRefresh();
        mRecordSmart.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@io.reactivex.annotations.NonNull RefreshLayout refreshLayout) {
                // Schedules the refresh indicator to close after 8000 ms in case no reply comes.
                // showMainFragment and onResult2 close it as soon as a reply arrives.
                mRecordSmart.finishRefresh(8000);
                // 刷新所有业务数据
                refreshMainData();
            }
        });

        // Shop taps open the link of the shop at that position.
        shopAdapter = new ShopAdapter(R.layout.shop_item, shopItems, getActivity());
        recyclerView_Shops.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                MyApplication.openLink(shopItems.get(position).getLink());

            }
        });


        groupAdapter = new MarketDetailAdapter(R.layout.group_item, groupItems, getActivity());
        recyclerView_groups.setAdapter(groupAdapter);
        // Bazaar taps open the detail screen with the whole bean as the Serializable extra data.
        // The cast needs the bean type to implement Serializable, or it throws at runtime.
        groupAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {


                Intent intent = new Intent(getActivity(), MarketDetailActivity.class);
                intent.putExtra("data", (Serializable) groupItems.get(position));
                startActivity(intent);
            }
        });


        // Runs after every adapter above exists, rendering the cached model.
        updateViews();

        Log.e("uuuuuuu", "uuuuuuu=" + AppPrefs.getInstance(getActivity()).getId() + "/" + AppPrefs.getInstance(getActivity()).getCity());

        // Created last. showMainFragment uses it to query the unread-message flag.
        countPresenter = new MsgPresenter(getActivity(), this);
    }

    /**
     * Inflates the layout without a parent, binds views with ButterKnife, registers for EventBus
     * and sets up the list layout managers. onDestroyView undoes the binding and the registration.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_drawer_main2, null);
        unbinder = ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);    //注册Eventbus订阅
        // Reads the system status bar height by resource name. If the lookup returns 0, the spacer
        // view keeps its layout height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            View statusBarView = v.findViewById(R.id.statusBarView);
            statusBarView.getLayoutParams().height = getResources().getDimensionPixelSize(resourceId);
        }
        // Featured items use a two-column vertical staggered grid. Nested scrolling is turned off
        // so the surrounding scroll container does the scrolling.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);


        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Shops and bazaar events each scroll horizontally with their own LinearLayoutManager. A
        // layout manager cannot be shared between two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_Shops.setLayoutManager(layoutManager);

        LinearLayoutManager groupsLayoutManager = new LinearLayoutManager(getActivity());
        groupsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_groups.setLayoutManager(groupsLayoutManager);


        return v;
    }

    /**
     * Mirrors onCreateView: unbinds the views and unregisters from EventBus, so no subscriber
     * touches views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);    //注销Eventbus订阅

    }

    /**
     * The position indexes moduleItems, so the last cell is the show-more entry appended by
     * updateViews. An analytics event is recorded before the link opens.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        MobclickAgent.onEvent(getActivity(), "click_module_Type");
        MyApplication.openLink(moduleItems.get(position).getPushVC());
    }

    /**
     * Ends the page tracking that onResume started. The two calls must stay paired.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainFragment");
    }


    /**
     * Several ids share one destination. The title, the switch icon and the scan icon all open the
     * community list.
     */
    @OnClick({R.id.info, R.id.fragment_mian2_title, R.id.message, R.id.swch, R.id.saomiao2, R.id.group_info_info, R.id.more_online, R.id.more_online2, R.id.more_group2})
    public void onViewClicked(View v) {

        switch (v.getId()) {

            case R.id.group_info_info:
                startActivity(new Intent(getActivity(), GroupInfoActivity.class));
                break;
            case R.id.info:
                startActivity(new Intent(getActivity(), NoticeListActivity.class));

                break;
            // Posts the string shequ for other subscribers. This fragment's own String handler
            // receives it too and ignores it.
            case R.id.more_group2:
                EventBus.getDefault().post("shequ");

                break;
            case R.id.message:

                startActivity(new Intent(getActivity(), MessageListActivity.class));
                break;
            case R.id.more_online:
            case R.id.more_online2:
                startActivity(new Intent(getActivity(), PeripheryShopActivity.class));
                break;
            case R.id.fragment_mian2_title:
            case R.id.swch:
            case R.id.saomiao2:


                Intent intent = new Intent(getActivity(), CommunityListOwnerActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Closes the refresh indicator first, whatever the outcome. On success it caches the model,
     * triggers follow-up requests, preloads images and fills the notice flipper. updateViews runs
     * in both cases, so a failure keeps showing the earlier model.
     */
    @Override
    public void showMainFragment(Response<MainFragmentModle> response) {      //主页数据返回
        mRecordSmart.finishRefresh();
        if (response.getSuccess() && response.getData() != null) {

            mainModel = response.getData();
            // Saved so the next onActivityCreated can render this model before the network
            // replies.
            AppPrefs.getInstance(getActivity()).setMainModel(mainModel);
            if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                // The unread flag is only queried when a community is selected. Its reply arrives
                // in onBooleanLoaded.
                countPresenter.queryMsgFlag(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem().getId() + "");
            }
            // For a community whose newUser is not 1, the first home response ever also opens the
            // community list with the guid extra. isMainFirst then turns false after
            // setMainFirstDone. showGuide is called on every such response.
            if (mainModel.getCommunityVO() != null && mainModel.getCommunityVO().getNewUser() != 1) {    //当前属于老用户
                if (AppPrefs.getInstance(getActivity()).isMainFirst()) {
                    AppPrefs.getInstance(getActivity()).setMainFirstDone();
                    Intent intent = new Intent(getActivity(), CommunityListOwnerActivity.class);
                    intent.putExtra("guid", true);
                    startActivity(intent);
                }
                ((RootActivity) getActivity()).showGuide();

            }
            // Submits the community id and terminal type to get a token. The reply lands in
            // showToken, which sets tokenReady.
            if (!tokenReady && mainModel.getCommunityVO() != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("communityId", mainModel.getCommunityVO().getId());
                jsonObject.put("terminalType", AppPrefs.getInstance(getActivity()).getAccType());
                communityPresenter.submitUserCommunity(AppPrefs.getInstance(getActivity()).getToken(), jsonObject);
            }

            // 后台预加载并缓存banner和功能图标
            final MainFragmentModle preloadModel = mainModel;
            (new Thread(new Runnable() {
                // Runs on its own thread because Glide's submit().get() blocks until the bitmap
                // loads. It reads the preloadModel snapshot, so a later response that replaces
                // mainModel does not change this loop. Each bitmap is stored in AppPrefs under its
                // URL.
                public void run() {
                    int i;
                    // The null check sits in the loop condition, so a null banner list just skips
                    // the loop.
                    for (i = 0; preloadModel.getSystemBannerListVO() != null && i < preloadModel.getSystemBannerListVO().size(); i++) {
                        final String middleBanner = preloadModel.getSystemBannerListVO().get(i).getImgUrl();
                        try {
                            // Stops the whole preload once the fragment is detached from its
                            // activity.
                            if (getActivity() == null) return;
                            Bitmap bitmap = com.bumptech.glide.Glide.with(getContext()).asBitmap().load(middleBanner).submit().get();
                            AppPrefs.getInstance(getContext()).putBitmap(middleBanner, bitmap);
                        } catch (ExecutionException | InterruptedException e) {
                            // Any failed load abandons every remaining preload, including the
                            // icons.
                            return;
                        }

                    }
                    // Only the first top banner is preloaded, and it uses getBanner rather than
                    // getImgUrl.
                    if (preloadModel.getBannerListVO() != null && preloadModel.getBannerListVO().size() > 0) {
                        final String banner = preloadModel.getBannerListVO().get(0).getBanner();
                        try {
                            if (getActivity() == null) return;
                            Bitmap bitmap = com.bumptech.glide.Glide.with(getContext()).asBitmap().load(banner).submit().get();
                            AppPrefs.getInstance(getContext()).putBitmap(banner, bitmap);
                        } catch (ExecutionException | InterruptedException e) {
                            return;
                        }
                    }
                    // Function icons are preloaded last, each keyed by its icon string.
                    for (i = 0; preloadModel.getCommunityFunctionModularListVO() != null && i < preloadModel.getCommunityFunctionModularListVO().size(); i++) {
                        final String function = preloadModel.getCommunityFunctionModularListVO().get(i).getIcon();
                        try {
                            if (getActivity() == null) return;
                            Bitmap bitmap = com.bumptech.glide.Glide.with(getContext()).asBitmap().load(function).submit().get();
                            AppPrefs.getInstance(getContext()).putBitmap(function, bitmap);
                        } catch (ExecutionException | InterruptedException e) {
                            return;
                        }

                    }
                }
            })).start();

            // Cleared first so repeated responses do not stack notices. Each notice title becomes
            // one flipper page.
            viewFlipper.removeAllViews();
            if (mainModel.getAllNoticeVOList() != null && mainModel.getAllNoticeVOList().size() > 0) {
                for (int i = 0; i < mainModel.getAllNoticeVOList().size(); i++) {
                    View noticeView = layoutInflater.inflate(R.layout.activity_nofiy_item, null);
                    TextView textView = noticeView.findViewById(R.id.noty);
                    textView.setText(mainModel.getAllNoticeVOList().get(i).getTitle());
                    viewFlipper.addView(noticeView);
                }
            } else {
                // Without notices, a single welcome page is shown so the flipper is never empty.
                View noticeView = layoutInflater.inflate(R.layout.activity_nofiy_item, null);
                TextView textView = noticeView.findViewById(R.id.noty);
                textView.setText("欢迎使用 青禾");
                viewFlipper.addView(noticeView);
            }

        } else {
            // Shows the server message. The updateViews call below still re-renders the current
            // model.
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
        updateViews();
    }

    /**
     * Stores the JWT token in AppPrefs and sets tokenReady, which stops showMainFragment from
     * resubmitting the community. A failed response is ignored silently.
     */
    @Override
    public void showToken(Response<TokenBean_Add> response) {      //请求TOKEN
        if (response.getSuccess()) {
            TokenBean_Add model = response.getData();
            if (model != null) {
                if (model.getJwtTokenDTO() != null) {
                    AppPrefs.getInstance(getActivity()).setToken(response.getData().getJwtTokenDTO().getToken());
                    tokenReady = true;
                } else {
                    // The toast names a class and method taken from the current thread's stack,
                    // plus the field that was null.
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "jwtTokenDTO"), getActivity());

                }
            } else {
                ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "data"), getActivity());
            }

        }
    }

    /**
     * Shows the unread badge when the server says true and hides it when false. A failed response
     * leaves the badge as it was.
     */
    @Override
    public void onBooleanLoaded(Response<Boolean> response) {
        if (response.getSuccess()) {
            if (response.getData()) {
                mMasNum.setVisibility(View.VISIBLE);
            } else {
                mMasNum.setVisibility(View.GONE);
            }
        }
    }



    /**
     * Only the event type matters. The payload is ignored and the screen is re-rendered from
     * mainModel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(MainFragmentModle.CommunityFunctionModularListVOBean bean) {
        updateViews();
    }

    /**
     * Any non-group message turns the unread badge on. Only onBooleanLoaded turns it off again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(MassageInfo info) {
        if (!info.isGroupMsg()) {
            mMasNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs a selected community to load life services. The reply opens the service dialog through
     * showLifeServices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(LifeEvent event) {
        if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
            eventPresenter.loadLifeServices(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem().getId() + "");
        } else {
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), getActivity());
        }

    }

    /**
     * Backs the module grid, holding up to seven modules plus the show-more entry.
     */
    private ArrayList<MainFragmentModle.CommunityFunctionModularListVOBean> moduleItems = new ArrayList<>();

    /**
     * Closes both the refresh and the load-more indicators, then re-renders from the current
     * model.
     */
    @Override
    public void onResult2(String result) {

        mRecordSmart.finishRefresh();
        mRecordSmart.finishLoadMore();
        updateViews();

    }

    /**
     * On success with data, opens the bottom dialog. Tapping an item starts LifeServiceActivity
     * with that item as the data extra.
     */
    @Override
    public void showLifeServices(Response<List<MainLifeServiceModel>> response) {

        if (response.getSuccess()) {
            if (response.getData() != null) {

                showLifeServiceDialog(getActivity(), response.getData(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The tapped item arrives through the view's tag, set by the dialog's grid
                        // listener.
                        MainLifeServiceModel bean = (MainLifeServiceModel) v.getTag();
                        Intent intent = new Intent(getActivity(), LifeServiceActivity.class);
                        intent.putExtra("data", bean);
                        startActivity(intent);
                    }

                });

            }
        } else {

            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
    }

    /**
     * Shows the temperature with a degree sign, and picks an icon from the wea_img code. Any
     * failure or missing data hides both views.
     */
    @Override
    public void showWeather(Response<weatherBean> response) {

        if (response.getSuccess()) {
            if (response.getData() != null) {
                weather.setVisibility(View.VISIBLE);
                weatherimg.setVisibility(View.VISIBLE);
                weather.setText(response.getData().getTem() + "℃");
                // Each known code maps to the drawable of the same name: a code of yun with a
                // temperature of 23 shows 23℃ and the yun drawable.
                switch (response.getData().getWea_img()) {
                    case "xue":
                        weatherimg.setImageResource(R.drawable.xue);
                        break;
                    case "lei":
                        weatherimg.setImageResource(R.drawable.lei);
                        break;
                    case "shachen":
                        weatherimg.setImageResource(R.drawable.shachen);
                        break;

                    case "wu":
                        weatherimg.setImageResource(R.drawable.wu);
                        break;

                    case "bingbao":
                        weatherimg.setImageResource(R.drawable.bingbao);
                        break;
                    case "yun":
                        weatherimg.setImageResource(R.drawable.yun);
                        break;

                    case "yu":
                        weatherimg.setImageResource(R.drawable.yu);
                        break;
                    case "yin":
                        weatherimg.setImageResource(R.drawable.yin);
                        break;
                    case "qing":
                        weatherimg.setImageResource(R.drawable.qing);
                        break;
                    // An unknown code hides only the icon, and the temperature stays visible.
                    default:
                        weatherimg.setVisibility(View.GONE);

                        break;
                }
            } else {
                weather.setVisibility(View.GONE);
                weatherimg.setVisibility(View.GONE);
            }
        } else {
            weather.setVisibility(View.GONE);
            weatherimg.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a bottom-anchored dialog with a grid of services. Closing it by the close icon, by a
     * tap outside or by choosing an item always dismisses it.
     */
    private void showLifeServiceDialog(Context context, List<MainLifeServiceModel> data, View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_life_service, null);
        dialog.setContentView(contentView);
        contentView.findViewById(R.id.imageView21).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        GridView lifeServiceGrid = contentView.findViewById(R.id.fragment_main2_grid_living);
        LifeServiceAdapter adapter = new LifeServiceAdapter(getActivity(), data);
        lifeServiceGrid.setAdapter(adapter);


        lifeServiceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {        //生活服务点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Puts the chosen item on the tapped view's tag so the shared listener can read
                // it. The listener runs before the dialog is dismissed.
                view.setTag(data.get(position));
                onClickListener.onClick(view);
                dialog.dismiss();
            }
        });

        // Window settings are applied before show so the gravity and animations take effect when
        // the dialog appears.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //设置弹出位置
        window.setWindowAnimations(R.style.BottomDialog_Animation);  //设置弹窗进入和退出动画
        dialog.setCanceledOnTouchOutside(true);   //设置点击外部是否消失
        dialog.show();
    }
}
