/*
 * Shows a pull-to-refresh, paged list of articles under a header that holds a banner of carousel
 * articles and two shortcut entries, with a footer below. Refresh and load-more callbacks ask
 * GroupBuildPresenter for a page of 20 using the saved token and community id, and the presenter
 * answers through showGroupBuilds or onResult2. The shared pageNo field ties these together:
 * refresh resets it to 1, load-more raises it before the request, and a failed request lowers it
 * again. Tapping an article or a banner slide opens WebActivity on a detail link built from the
 * item id, user id and community id.
 */
package com.veldedor.ailinli.gruop_build.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.WebActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.groupbuild.contract.GroupBuildView;
import com.veldedor.ailinli.groupbuild.presenter.GroupBuildPresenter;
import com.veldedor.ailinli.gruop_build.model.group_build_info;
import com.veldedor.ailinli.gruop_build.model.group_build_model;
import com.veldedor.ailinli.utils.BannerImageAdapter;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;


import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupBuildActivity extends BaseActivity implements View.OnClickListener, GroupBuildView {
    @BindView(R.id.record_smart)
    SmartRefreshLayout mRecordSmart;
    @BindView(R.id.scrll)
    RecyclerView recyclerView;
    private GroupBuildAdapter contentAdapter;
    /**
     * Passed to contentAdapter at creation; showGroupBuilds changes it in place and then calls
     * notifyDataSetChanged, so the adapter must keep seeing this same list.
     */
    private List<group_build_info> contentList = new ArrayList<>();
    /**
     * Filled in step with bannerUrls, entry for entry, so a banner position is also an index into
     * this list.
     */
    private List<group_build_info> carouselList = new ArrayList<>();
    GroupBuildPresenter presenter;
    /**
     * Page most recently requested, starting at 1; the refresh and load-more callbacks,
     * showGroupBuilds and onResult2 all read or change it.
     */
    int pageNo = 1;
    List<String> bannerUrls = new ArrayList<>();
    BannerImageAdapter bannerAdapter;
    LayoutInflater inflater;
    TextView headerTitle;
    TextView carouselTitle;
    Banner banner;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_build);
        ButterKnife.bind(this);
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("智慧党建");
        mToolbarAllTitle.setTextSize(16);
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);
        presenter = new GroupBuildPresenter(this, this);
        inflater = LayoutInflater.from(getApplicationContext());
        // Header holding the banner, its two titles and the build and active entries, whose clicks
        // go to onClick below.
        View headerView = inflater.inflate(R.layout.gourp_build_header, null);
        headerView.findViewById(R.id.build).setOnClickListener(this);
        headerView.findViewById(R.id.active).setOnClickListener(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 0), 1, "#00e5e5e5"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        contentAdapter = new GroupBuildAdapter(contentList, this);
        contentAdapter.addHeaderView(headerView);
        View footerView = inflater.inflate(R.layout.group_build_footer, null);
        // 绑定底部 footer
        contentAdapter.addFooterView(footerView);
        recyclerView.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps while the list is empty; otherwise the tapped position is used
                // directly as an index into contentList.
                if (contentList.size() > 0) {
                    if (AppPrefs.getInstance(GroupBuildActivity.this).getCommunityItem() != null) {
                        Intent intent_web = new Intent();
                        intent_web.setClass(GroupBuildActivity.this, WebActivity.class);
                        // The link joins the article id, the saved user id and the current
                        // community id, e.g. article 42, user 7 and community 3 give a query of
                        // id=42&userId=7&communityId=3.
                        intent_web.putExtra("url", "https://app.example/share/#/pages/detail/detail?id=" + contentList.get(position).getId() + "&userId=" + AppPrefs.getInstance(GroupBuildActivity.this).getId() + "&communityId=" + AppPrefs.getInstance(GroupBuildActivity.this).getCommunityItem().getId());
                        intent_web.putExtra("showType", "url");
                        startActivity(intent_web);
                    } else {
                        // Without a selected community nothing opens; the toast text names the
                        // class and method of a stack frame taken from the current thread,
                        // followed by entitiesBean=null.
                        ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"),
                                GroupBuildActivity.this);
                    }
                }
            }
        });
        headerTitle = headerView.findViewById(R.id.shequ);
        carouselTitle = headerView.findViewById(R.id.shequ2);
        banner = headerView.findViewById(R.id.main_fragment_xbanner);
        bannerAdapter = new BannerImageAdapter(bannerUrls, this);
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(bannerAdapter)
                .setIndicator(new CircleIndicator(this))
                .setBannerRound2(30);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Same checks and link as an article tap, but the slide position indexes
                // carouselList, which showGroupBuilds keeps parallel to bannerUrls.
                if (carouselList.size() > 0) {
                    if (AppPrefs.getInstance(GroupBuildActivity.this).getCommunityItem() != null) {
                        Intent intentWeb = new Intent();
                        intentWeb.setClass(GroupBuildActivity.this, WebActivity.class);
                        intentWeb.putExtra("showType", "url");
                        intentWeb.putExtra("url", "https://app.example/share/#/pages/detail/detail?id=" + carouselList.get(position).getId() + "&userId=" + AppPrefs.getInstance(GroupBuildActivity.this).getId() + "&communityId=" + AppPrefs.getInstance(GroupBuildActivity.this).getCommunityItem().getId());
                        startActivity(intentWeb);
                    } else {
                        ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"),
                                GroupBuildActivity.this);
                    }
                }
            }
        });
        // Both gestures are enabled and a refresh is started at once, so the first page is
        // requested without a pull.
        mRecordSmart.setEnableRefresh(true);
        mRecordSmart.setEnableLoadMore(true);
        mRecordSmart.autoRefresh();
        mRecordSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@io.reactivex.annotations.NonNull RefreshLayout refreshLayout) {
                if (AppPrefs.getInstance(GroupBuildActivity.this).getCommunityItem() != null) {

                    // Reset before the request so showGroupBuilds treats the reply as a first page
                    // and clears both lists before filling them.
                    pageNo = 1;
                    presenter.loadGroupBuilds(AppPrefs.getInstance(GroupBuildActivity.this).getToken(), AppPrefs.getInstance(GroupBuildActivity.this).getCommunityItem().getId(), "0", pageNo, 20);
                } else {
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"),
                            GroupBuildActivity.this);
                }
            }
        });
        mRecordSmart.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (AppPrefs.getInstance(GroupBuildActivity.this).getCommunityItem() != null) {
                    // Raised before the request; if it fails, showGroupBuilds or onResult2 lowers
                    // it again, so the next load-more asks for the same page.
                    pageNo++;
                    presenter.loadGroupBuilds(AppPrefs.getInstance(GroupBuildActivity.this).getToken(), AppPrefs.getInstance(GroupBuildActivity.this).getCommunityItem().getId(), "0", pageNo, 20);
                } else {
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"),
                            GroupBuildActivity.this);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showGroupBuilds(Response<group_build_model> response) {
        // Ends whichever indicator started this request before the result is examined, so a failed
        // reply also stops the spinner.
        mRecordSmart.finishRefresh();
        mRecordSmart.finishLoadMore();
        if (response.getSuccess()) {
            group_build_model entitiesBeans = response.getData();
            if (entitiesBeans != null) {
                // A first page replaces both lists and the banner; later pages only append
                // articles and leave the banner as it was.
                if (pageNo == 1) {
                    contentList.clear();
                    carouselList.clear();
                    List<group_build_info> carouselBeanList = entitiesBeans.getCarousels();
                    // A null carousel list leaves carouselList empty after the clear, so the check
                    // below hides the banner and its title; an empty list takes the same path.
                    if (carouselBeanList != null) {
                        bannerUrls.clear();
                        for (int i = 0; i < carouselBeanList.size(); i++) {
                            carouselList.add(carouselBeanList.get(i));
                            bannerUrls.add(carouselBeanList.get(i).getImportantUrl());
                        }
                        banner.setVisibility(View.VISIBLE);
                        carouselTitle.setVisibility(View.VISIBLE);
                        banner.setDatas(bannerUrls);
                    }
                    if (carouselList.size() == 0) {
                        banner.setVisibility(View.GONE);
                        carouselTitle.setVisibility(View.GONE);
                    }
                }
                // Articles are appended on every page, and on page 1 the clear above turns this
                // into a replacement; a null list leaves the adapter untouched.
                List<group_build_info> contentBeanList = entitiesBeans.getContentes();
                if (contentBeanList != null) {
                    for (int i = 0; i < contentBeanList.size(); i++) {
                        contentList.add(contentBeanList.get(i));
                    }
                    contentAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Undoes a load-more's increment: a failed reply for page 3 returns pageNo to 2, so
            // the next load-more asks for 3 again, while a failed first page stays at 1.
            if (pageNo > 1) {
                pageNo--;
            }
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //组织机构
            case R.id.build:
                startActivity(new Intent(this, OrganizationBuildActivity.class));
                break;
            //组织活动
            case R.id.active:
                startActivity(new Intent(this, OrganizationActivitysActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult2(String json) {
        if (mRecordSmart.getState() == RefreshState.Refreshing) mRecordSmart.finishRefresh();
        else if (mRecordSmart.getState() == RefreshState.Loading) {
            if (pageNo > 1) pageNo--;
            mRecordSmart.finishLoadMore();
        }
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }
}
