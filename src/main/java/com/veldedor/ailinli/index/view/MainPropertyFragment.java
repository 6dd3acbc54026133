/*
 * Runs the property-management home screen: a banner carousel, a grid of function shortcuts and
 * the current community's title, all redrawn from one MainFragmentModle by updateUi. onCreateView
 * binds views and registers for EventBus events. onActivityCreated then builds the presenter and
 * both adapters, shows the model cached in AppPrefs and starts a refresh. Each refresh goes
 * through loadMainData to the presenter, which answers in showMainFragment; that method stores and
 * persists the new model, prefetches its images on a worker thread and calls updateUi again. The
 * adapters read the shared lists functionList and bannerUrls, so the adapters must exist before
 * updateUi first runs.
 */
package com.veldedor.ailinli.index.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.add_community.view.CommunityListOwnerActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.index.contract.MainFragmentView;
import com.veldedor.ailinli.index.model.MainFragmentModle;
import com.veldedor.ailinli.index.presenter.MainFragmentPresenter;
import com.veldedor.ailinli.utils.BannerImageAdapter;
import com.veldedor.ailinli.utils.ToastHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPropertyFragment extends PhotoFragment implements AdapterView.OnItemClickListener,MainFragmentView{

    @BindView(R.id.saomiao2)
    ImageView saomiao2;
    @BindView(R.id.saomiao)
    ImageView saomiao;
    @BindView(R.id.record_smart)
    SmartRefreshLayout mRecordSmart;
    @BindView(R.id.main_fragment_xbanner)
    Banner mainFragmentXbanner;
    @BindView(R.id.scrll)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_main2_rl)
    LinearLayout fragmentMain2Rl;
    @BindView(R.id.fragment_mian2_title)
    TextView textView_title;
    @BindView(R.id.mas_num)
    TextView mMasNum;
    @BindView(R.id.fragment_main2_grid_control)
    GridView gridView_control;
    @BindView(R.id.defaultbean)
    ImageView defaultbean;
    Unbinder unbinder;

    private FunctionGridAdapter gridAdapter;

    MainFragmentModle mainModel;
    BannerImageAdapter bannerAdapter;

    float scrollOffset = 0;



    private MainFragmentPresenter presenter;

    /**
     * Backing list of the function grid, handed to FunctionGridAdapter at construction and
     * afterwards only cleared and refilled, never reassigned.
     */
    private ArrayList<MainFragmentModle.CommunityFunctionModularListVOBean> functionList = new ArrayList<>();

    /**
     * Banner image URLs, rebuilt by updateUi from the model's banner list in the same order, so a
     * carousel position also indexes getBannerListVO.
     */
    List<String> bannerUrls = new ArrayList<>();

    /**
     * Redraws all three areas from mainModel, and works when mainModel is null, e.g. on first
     * launch with nothing cached. A missing or empty banner list shows the defaultbean placeholder
     * in place of the carousel. A missing or empty function list shows five built-in entries, and
     * a missing community shows a fixed title.
     */
    private void updateUi() {
        if (mainModel == null || mainModel.getBannerListVO() == null || mainModel.getBannerListVO().size() == 0) {
            defaultbean.setVisibility(View.VISIBLE);
            mainFragmentXbanner.setVisibility(View.GONE);
        } else {
            defaultbean.setVisibility(View.GONE);
            mainFragmentXbanner.setVisibility(View.VISIBLE);
            // Cleared first so repeated refreshes replace the URLs rather than appending
            // duplicates.
            bannerUrls.clear();
            for (int i = 0; i <mainModel.getBannerListVO().size() ; i++) {
                bannerUrls.add(mainModel.getBannerListVO().get(i).getBanner());
            }
            mainFragmentXbanner.setDatas(bannerUrls);
        }

        if (mainModel == null || mainModel.getCommunityFunctionModularListVO() == null || mainModel.getCommunityFunctionModularListVO().size() == 0) {
            // Fallback entries use local mipmap resource ids, stored as decimal strings in the
            // icon field where server data would hold a URL.
            functionList.clear();
            ArrayList<MainFragmentModle.CommunityFunctionModularListVOBean> list=new ArrayList<>();
            MainFragmentModle.CommunityFunctionModularListVOBean bean=new MainFragmentModle.CommunityFunctionModularListVOBean();
            bean.setEnName("renzhengshenhe");
            bean.setIcon(R.mipmap.renzhengshenhe + "");
            bean.setName("认证审核");
            functionList.add(bean);
            MainFragmentModle.CommunityFunctionModularListVOBean bean2=new MainFragmentModle.CommunityFunctionModularListVOBean();
            bean2.setEnName("yonghudengji");
            bean2.setIcon(R.mipmap.yonghudengji + "");
            bean2.setName("用户登记");
            functionList.add(bean2);
            MainFragmentModle.CommunityFunctionModularListVOBean bean3=new MainFragmentModle.CommunityFunctionModularListVOBean();
            bean3.setEnName("tousubiaoyang");
            bean3.setIcon(R.mipmap.tousubiaoyang + "");
            bean3.setName("投诉表扬");
            functionList.add(bean3);
            MainFragmentModle.CommunityFunctionModularListVOBean bean4=new MainFragmentModle.CommunityFunctionModularListVOBean();
            bean4.setEnName("baoxiuchuli");
            bean4.setIcon(R.mipmap.baoxiuchuli + "");
            bean4.setName("报修处理");
            functionList.add(bean4);
            MainFragmentModle.CommunityFunctionModularListVOBean bean5=new MainFragmentModle.CommunityFunctionModularListVOBean();
            bean5.setEnName("dengjiliebiao");
            bean5.setIcon(R.mipmap.dengjiliebiao + "");
            bean5.setName("登记列表");
            functionList.add(bean5);

            // The list was changed in place, so the grid is only notified here rather than given a
            // new adapter.
            gridAdapter.notifyDataSetChanged();
        } else {
            functionList.clear();
            functionList.addAll(mainModel.getCommunityFunctionModularListVO());
            gridAdapter.notifyDataSetChanged();
        }
        if (mainModel != null && mainModel.getCommunityVO() != null) {
            textView_title.setText(mainModel.getCommunityVO().getName());
        } else {
            textView_title.setText("蓝巷小区");
        }
    }

    /**
     * The title, the location icon and the swch view all lead to the community list, where the
     * user picks a different community.
     */
    @OnClick({R.id.fragment_mian2_title, R.id.saomiao2, R.id.swch,R.id.saomiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_mian2_title:
            case R.id.saomiao2:
            case R.id.swch:
                startActivity(new Intent(getActivity(), CommunityListOwnerActivity.class));
                break;
            case R.id.saomiao:

                break;
        }
    }



    @Override
    public void onResult2(String result) {
        // Stops both the pull-refresh and load-more indicators before redrawing with whatever
        // model is current.
        mRecordSmart.finishRefresh();
        mRecordSmart.finishLoadMore();
        updateUi();
    }

    @Override
    public void showWeather(Response response) {
    }

    /**
     * Sends the saved token and the selected community's id as a string; when no community is
     * saved the id is the empty string.
     */
    private void loadMainData() {
        presenter.loadMainFragmentByType(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem() != null ? AppPrefs.getInstance(getActivity()).getCommunityItem().getId() + "" : "");

    }

    /**
     * 刷新监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在UI线程执行
    public void EventBusHandler(CommunityItem item){
        // Runs on the main thread whenever a CommunityItem is posted. Starting a refresh calls the
        // refresh listener, which reloads data for the community now in AppPrefs.
        mRecordSmart.autoRefresh();
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Exposes the presenter to the PhotoFragment base class through this array.
        return new ActivityPresenter[]{
                presenter,

        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drawer_main, null);

        unbinder = ButterKnife.bind(this, view);
        // Registered per view; onDestroyView unregisters, so events arrive only while the views
        // are bound.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Looks up the platform's status bar height; getIdentifier returns 0 when not found, and
        // the spacer is then left at its layout height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            view.findViewById(R.id.statusBarView).getLayoutParams().height = getResources().
                    getDimensionPixelSize(resourceId);
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        saomiao.setVisibility(View.GONE);
        mMasNum.setVisibility(View.GONE);
        // Created before autoRefresh below, because the refresh listener calls loadMainData, which
        // uses presenter.
        presenter = new MainFragmentPresenter(getActivity(),this);
        // The adapter is given bannerUrls itself, the same list updateUi later refills.
        bannerAdapter=new BannerImageAdapter(bannerUrls,getActivity());
        mainFragmentXbanner.addBannerLifecycleObserver(this).setAdapter(bannerAdapter).setIndicator(new CircleIndicator(getActivity())).setBannerRound2(30).start();
        mainFragmentXbanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Prefers getPushVC and falls back to getPushVc only when the first is null. The
                // position maps into getBannerListVO because bannerUrls was built from it index
                // for index.
                String push=mainModel.getBannerListVO().get(position).getPushVC();
                MyApplication.openLink(push==null?mainModel.getBannerListVO().get(position).getPushVc():push);
            }
        });

        // Must exist before updateUi at the end of this method, which calls
        // gridAdapter.notifyDataSetChanged.
        gridAdapter = new FunctionGridAdapter(getActivity(), R.layout.fragment_mian_grid_item, functionList);
        gridView_control.setAdapter(gridAdapter);
        gridView_control.setOnItemClickListener(this);


        mRecordSmart.setEnableRefresh(false);
        mRecordSmart.setEnableLoadMore(true);
        mRecordSmart.autoRefresh();
        mRecordSmart.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@io.reactivex.annotations.NonNull RefreshLayout refreshLayout) {
                // Schedules the indicator to close after 8000 ms as a fallback; a response
                // reaching showMainFragment or onResult2 closes it sooner.
                mRecordSmart.finishRefresh(8000);
                loadMainData();

            }

        });
        // Shows the last saved model at once, before any network response arrives.
        mainModel = AppPrefs.getInstance(getActivity()).getMainModel();
        updateUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens whatever getPushVC holds for the tapped entry. The built-in fallback entries never
        // set it.
        String push= functionList.get(position).getPushVC();
        MyApplication.openLink(push);
    }

    @Override
    public void showMainFragment(Response<MainFragmentModle> response) {
        // The indicator is stopped for both success and failure; updateUi runs in both cases, so a
        // failed load redraws from the previous model.
        mRecordSmart.finishRefresh();
        if (response.getSuccess() && response.getData() != null) {
            mainModel = response.getData();
            // Persisted so the next onActivityCreated can show this data before loading.
            AppPrefs.getInstance(getActivity()).setMainModel(mainModel);
            // Glide's submit().get() blocks until the image is loaded, so the prefetch runs off
            // the main thread. It stores the first banner image and each function icon in
            // AppPrefs, keyed by URL.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (mainModel.getBannerListVO() != null && mainModel.getBannerListVO().size() > 0) {
                        String url = mainModel.getBannerListVO().get(0).getBanner();
                        try {
                            // Stops if the fragment is no longer attached to an activity, since
                            // getContext is needed for Glide and AppPrefs.
                            if (getActivity() == null) {
                                return;
                            }
                            Bitmap bitmap = com.bumptech.glide.Glide.with(getContext())
                                    .asBitmap()
                                    .load(url)
                                    .submit()
                                    .get();
                            AppPrefs.getInstance(getContext()).putBitmap(url, bitmap);
                        } catch (ExecutionException | InterruptedException e) {
                            // A failed banner load ends the whole thread, so no icons are fetched
                            // either.
                            return;
                        }
                    }
                    for (int i = 0; mainModel.getCommunityFunctionModularListVO() != null && i < mainModel.getCommunityFunctionModularListVO().size(); i++) {
                        String url = mainModel.getCommunityFunctionModularListVO().get(i).getIcon();
                        try {
                            if (getActivity() == null) {
                                return;
                            }
                            Bitmap bitmap = com.bumptech.glide.Glide.with(getContext())
                                    .asBitmap()
                                    .load(url)
                                    .submit()
                                    .get();
                            AppPrefs.getInstance(getContext()).putBitmap(url, bitmap);
                        } catch (ExecutionException | InterruptedException e) {
                            // A failed icon load skips the remaining icons.
                            break;
                        }
                    }
                }
            }).start();

        } else {
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
        updateUi();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens an analytics page span; onPause closes the span with the same page name.
        MobclickAgent.onPageStart("MainPropertyFragment"); //同Activity、Fragment中getClass ( ).getSimpleName( )绑定
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainPropertyFragment");
    }

    /**
     * Truncates the float offset, e.g. 12.7 becomes 12.
     */
    public int getScrollOffset() {
        return (int) scrollOffset;
    }

    /**
     * Restores the header's resting look: a fully transparent background, offset 0 and status bar
     * alpha 0, with a white title and light icons. The cast requires the host activity to be a
     * RootActivity.
     */
    public void resetHeader() {
        fragmentMain2Rl.setBackgroundColor(Color.argb(0, 255, 255, 255));
        scrollOffset = 0;
        ((RootActivity) getActivity()).setStatusBarAlpha((int) scrollOffset);

        textView_title.setTextColor(Color.parseColor("#FFFFFF"));
        saomiao2.setBackgroundResource(R.mipmap.ic_location_on_whit);
        saomiao.setBackgroundResource(R.mipmap.ic_notifications_none);
    }

}
