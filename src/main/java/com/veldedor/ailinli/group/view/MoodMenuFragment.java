/*
 * Shows three MoodFragment pages in a pager, one per tab, above a banner carousel whose items come
 * from BannerPresenter. The pages differ only by a "type" argument of "0", "1" or "2".
 * onCreateView binds the views and registers this fragment on the default EventBus;
 * onActivityCreated builds the pages and the banner; onDestroyView releases both. currentIndex is
 * the shared state: tab clicks set it and move the pager, and reloadCurrentCommunity and
 * MoodRefreshBean events refresh whichever page it names. showBanners fills the same list that the
 * banner adapter shows and the banner click listener indexes.
 */
package com.veldedor.ailinli.group.view;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.FragmentListPagerAdapter;
import com.veldedor.ailinli.presenter.BannerPresenter;
import com.veldedor.ailinli.fans.view.BannerView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.MyViewPager;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.MoodRefreshBean;
import com.veldedor.ailinli.index.model.MainFragmentModle;
import com.veldedor.ailinli.livingExpenses.view.BannerAdapter2;
import com.veldedor.ailinli.utils.ToastHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BannerView so BannerPresenter can report loaded banners back to showBanners and
 * onResult2.
 */
public class MoodMenuFragment  extends PhotoFragment implements BannerView {

    private View rootView;

    @BindView(R.id.fujin)
    TextView fujin;
    @BindView(R.id.benxiaoqu)
    TextView benxiaoqu;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;
    @BindView(R.id.main_fragment_xbanner)
    Banner mainTopXbanner;
    /**
     * Index 0, 1 and 2 match the tabs fujin, benxiaoqu and guanzhu and the pager positions. The
     * list is null until onActivityCreated runs, which is why the refresh paths check it.
     */
    private ArrayList<Fragment> fragments;

    Unbinder unbinder;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getReleasables returns this presenter, so it is null until this line runs.
        bannerPresenter = new BannerPresenter(getActivity(), this);

        fragments = new ArrayList<>();
        // Each page gets its own Bundle, and the "type" string is the only thing that tells the
        // three MoodFragment instances apart.
        Fragment frag0 = new MoodFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", "0");
        frag0.setArguments(arguments);
        fragments.add(frag0);

        Fragment frag1 = new MoodFragment();
        Bundle arguments1 = new Bundle();
        arguments1.putString("type", "1");
        frag1.setArguments(arguments1);
        fragments.add(frag1);
        Fragment frag2 = new MoodFragment();
        Bundle arguments2 = new Bundle();
        arguments2.putString("type", "2");
        frag2.setArguments(arguments2);
        fragments.add(frag2);


        // With only three pages, a limit of 3 keeps every page attached instead of rebuilding
        // pages as the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        FragmentPagerAdapter mAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        // On a fresh fragment currentIndex is 0, so the first tab is shown without animation, and
        // the styling below matches that choice.
        mViewPager.setCurrentItem(currentIndex, false);

        // The selected tab gets the btn_fujin background and dark text, and the other two get a
        // transparent background and grey text. onViewClicked repeats the same pattern for each
        // tab.
        fujin.setBackgroundResource(R.drawable.btn_fujin);
        fujin.setTextColor(android.graphics.Color.parseColor("#050505"));
        benxiaoqu.setBackgroundColor(android.graphics.Color.parseColor("#00000000"));
        benxiaoqu.setTextColor(android.graphics.Color.parseColor("#C6C9D1"));
        guanzhu.setBackgroundColor(android.graphics.Color.parseColor("#00000000"));
        guanzhu.setTextColor(android.graphics.Color.parseColor("#C6C9D1"));

        // The adapter is given bannerList, the same list that showBanners clears, refills and
        // passes to setDatas.
        bannerAdapter = new BannerAdapter2(bannerList, getActivity());
        mainTopXbanner.addBannerLifecycleObserver(this).setAdapter(bannerAdapter).setIndicator(new CircleIndicator(getActivity())).setBannerRound2(30);
        mainTopXbanner.start();

        mainTopXbanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Looks up the clicked item in bannerList by position. If getPushVC is null it
                // falls back to getPushVc, so an item with only the other field set still opens a
                // link.
                String pushVC = bannerList.get(position).getPushVC();
                if (pushVC == null) {
                    pushVC = bannerList.get(position).getPushVc();
                }
                MyApplication.openLink(pushVC);
                Log.e("uuuuuuu",bannerList.size()+"uuuuuuu=========="+pushVC);

            }
        });

    }

    /**
     * Only onViewClicked changes this index, so it follows tab clicks but not swipes.
     */
    int currentIndex = 0;


    @Override
    public ActivityPresenter[] getReleasables() {
        // Lists the one presenter that is released together with this fragment.
        return new ActivityPresenter[]{bannerPresenter};
    }

    BannerPresenter bannerPresenter;

    BannerAdapter2 bannerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_mood_menu, container, false);
        // The returned Unbinder is MoodMenuFragment_ViewBinding, which fills the @BindView fields
        // and wires the tab clicks. Any code that touches those views must run after this call.
        unbinder = ButterKnife.bind(this, rootView);
        // Registering here lets EventBusHandler receive MoodRefreshBean posts for as long as the
        // view exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder.unbind() nulls every bound view, and a second call throws IllegalStateException. The
        // EventBus call pairs with the one in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Refreshes the selected page only if it has nothing loaded, then reloads the banners for the
     * community stored in AppPrefs. If no community is stored, it shows a toast naming the calling
     * class and method, and the banners are left as they are.
     */
    public void reloadCurrentCommunity() {
        // Before onActivityCreated has built the pages, a call to this method does nothing at all.
        if (fragments != null) {
            ((MoodFragment) fragments.get(currentIndex)).refreshIfEmpty();

            if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                bannerPresenter.loadBanners(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem().getId() + "");
            } else {
                // Index 2 of the stack trace is the caller of this method: index 0 is
                // getStackTrace and index 1 is reloadCurrentCommunity.
                String msg = String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "GetCurrentCommunity");
                ToastHelper.showMessage(msg, getActivity());
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MoodMenuFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same page name so that the analytics SDK pairs the two
        // calls.
        MobclickAgent.onPageStart("MoodMenuFragment");
    }

    /**
     * Each tab moves the pager, forces a refresh of the newly selected page and restyles all three
     * labels. The null check reads the page at the old index, before currentIndex changes.
     */
    @OnClick({R.id.fujin, R.id.benxiaoqu, R.id.guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fujin:
                if (fragments.get(currentIndex) != null) {
                    currentIndex = 0;
                    // Unlike the first call in onActivityCreated, this one animates, and the
                    // page's autoRefresh runs right after it.
                    mViewPager.setCurrentItem(currentIndex);
                    ((MoodFragment)fragments.get(currentIndex)).autoRefresh();
                    fujin.setBackgroundResource(R.drawable.btn_fujin);
                    fujin.setTextColor(android.graphics.Color.parseColor("#050505"));
                    benxiaoqu.setBackgroundColor(android.graphics.Color.parseColor("#00000000"));
                    benxiaoqu.setTextColor(android.graphics.Color.parseColor("#C6C9D1"));
                    guanzhu.setBackgroundColor(android.graphics.Color.parseColor("#00000000"));
                    guanzhu.setTextColor(android.graphics.Color.parseColor("#C6C9D1"));
                }
                break;
            case R.id.benxiaoqu:
                if (fragments.get(currentIndex) != null) {
                    currentIndex = 1;
                    mViewPager.setCurrentItem(currentIndex);
                    ((MoodFragment)fragments.get(currentIndex)).autoRefresh();
                    benxiaoqu.setBackgroundResource(R.drawable.btn_fujin);
                    benxiaoqu.setTextColor(android.graphics.Color.parseColor("#050505"));
                    fujin.setBackgroundColor(android.graphics.Color.parseColor("#00000000"));
                    fujin.setTextColor(android.graphics.Color.parseColor("#C6C9D1"));
                    guanzhu.setBackgroundColor(android.graphics.Color.parseColor("#00000000"));
                    guanzhu.setTextColor(android.graphics.Color.parseColor("#C6C9D1"));
                }
                break;
            case R.id.guanzhu:
                if (fragments.get(currentIndex) != null) {
                    currentIndex = 2;
                    mViewPager.setCurrentItem(currentIndex);
                    ((MoodFragment)fragments.get(currentIndex)).autoRefresh();
                    guanzhu.setBackgroundResource(R.drawable.btn_fujin);
                    guanzhu.setTextColor(android.graphics.Color.parseColor("#050505"));
                    benxiaoqu.setBackgroundColor(android.graphics.Color.parseColor("#00000000"));
                    benxiaoqu.setTextColor(android.graphics.Color.parseColor("#C6C9D1"));
                    fujin.setBackgroundColor(android.graphics.Color.parseColor("#00000000"));
                    fujin.setTextColor(android.graphics.Color.parseColor("#C6C9D1"));
                }
                break;
        }
    }

    @Override
    public void onResult2(String message) {

    }


    /**
     * Shared by the banner adapter, the click listener and showBanners. A click position is used
     * as a direct index into this list.
     */
    List<MainFragmentModle.BannerListVOBean> bannerList = new ArrayList<>();

    /**
     * On a failed response nothing changes, so the previous banners stay. On success the list is
     * cleared first, so null data hides the banner just as an empty list does. For example, 3
     * items make the banner visible and show those 3.
     */
    @Override
    public void showBanners(Response<List<MainFragmentModle.BannerListVOBean>> response) {
        if (response.getSuccess()) {
            bannerList.clear();

            if (response.getData() != null) {
                bannerList.addAll(response.getData());
            }
            if (bannerList.size() != 0) {
                mainTopXbanner.setVisibility(View.VISIBLE);
                mainTopXbanner.setDatas(bannerList);
            } else {
                mainTopXbanner.setVisibility(View.GONE);
            }

        }
    }
    //更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(MoodRefreshBean res) {
        // ThreadMode.MAIN delivers this on the main thread, so the page can be refreshed directly.
        // Any MoodRefreshBean post refreshes only the selected page, and does nothing before the
        // pages exist.
        if (fragments != null) {
            ((MoodFragment)fragments.get(currentIndex)).autoRefresh();
        }

    }
}
