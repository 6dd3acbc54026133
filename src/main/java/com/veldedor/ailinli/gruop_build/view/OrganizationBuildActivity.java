/*
 * Shows the organization-building screen: a header with a banner carousel and a "more" button,
 * above a paged list of posts loaded 20 at a time with refresh and load-more. onCreate inflates
 * the header, wires the adapter, banner and listeners, and starts a refresh. The GroupBuildView
 * callbacks showGroupBuilds and onResult2 update groupList, carouselList and bannerUrls and end
 * the indicators. pageNum is shared state: page 1 rebuilds the carousel and the list, later pages
 * only append rows, and failures roll pageNum back. Taps on rows, slides and "more" each open
 * WebActivity with a detail address built from an item id, the user id and the community id.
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


import java.util.ArrayList;
import java.util.List;

public class OrganizationBuildActivity extends BaseActivity implements  View.OnClickListener,GroupBuildView {
    @BindView(R.id.record_smart)
    SmartRefreshLayout mRecordSmart;
    @BindView(R.id.scrll)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    private GroupBuildAdapter adapter;
    private List<group_build_info> groupList = new ArrayList<>();
    /**
     * Items behind the banner slides, in the same order as bannerUrls, so one slide position
     * indexes both lists.
     */
    private List<group_build_info> carouselList = new ArrayList<>();
    GroupBuildPresenter presenter;
    /**
     * 1-based index of the last requested page, handled as in the refresh and load-more listeners
     * below.
     */
    int pageNum=1;
    BannerImageAdapter bannerAdapter;
    Banner banner;
    LayoutInflater inflater;
    /**
     * Image addresses shown by the banner adapter, rebuilt from the carousels on page 1.
     */
    List<String> bannerUrls=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_build);
        ButterKnife.bind(this);

        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("组织建设");
        mToolbarAllTitle.setTextSize(16);
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);

        presenter=new GroupBuildPresenter(this,this);

        inflater = LayoutInflater.from(getApplicationContext());
        // Inflated without a parent. It becomes the adapter header and holds the banner and the
        // "more" button.
        View view = inflater.inflate(R.layout.organization_build_header, null);

        recyclerView.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 0.0f), 1, "#00e5e5e5"));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        adapter = new GroupBuildAdapter(groupList, this);
        adapter.addHeaderView(view);
        // Clicks on "more" go to this activity's onClick.
        view.findViewById(R.id.more).setOnClickListener(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes groupList, and nothing opens while the list is empty.
                if (groupList.size()>0){
                    groupList.get(position).getImportantUrl();
                    // The community is checked before its id is read. Without one, a message is
                    // shown in place of the detail page.
                    if (AppPrefs.getInstance(OrganizationBuildActivity.this).getCommunityItem()!=null) {
                    Intent intent=new Intent();
                    intent.setClass(OrganizationBuildActivity.this, WebActivity.class);
                    intent.putExtra("url", "https://share.example/share/#/pages/detail/detail?id=" + groupList.get(position).getId() + "&userId=" + AppPrefs.getInstance(OrganizationBuildActivity.this).getId()
                            + "&communityId=" + AppPrefs.getInstance(OrganizationBuildActivity.this).getCommunityItem().getId());
                    intent.putExtra("showType", "url");
                    startActivity(intent);}
                    else{
                        ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), OrganizationBuildActivity.this);
                    }
                }
            }
        });

        // The banner lives in the header view, so it is looked up there rather than bound by id on
        // the activity.
        banner = view.findViewById(R.id.main_fragment_xbanner);
        bannerAdapter = new BannerImageAdapter(bannerUrls,this);
        // The lifecycle observer lets the banner follow the activity's lifecycle. Its URL list
        // starts empty and is filled by setDatas after page 1 loads.
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(bannerAdapter)
                .setIndicator(new CircleIndicator(this)).start();


        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick( Object data, int position) {
                // The slide position indexes carouselList, which relies on it matching the order
                // of bannerUrls.
                if (carouselList.size()>0){
                    if (AppPrefs.getInstance(OrganizationBuildActivity.this).getCommunityItem()!=null) {
                        Intent intent=new Intent();
                        intent.setClass(OrganizationBuildActivity.this,WebActivity.class);
                        intent.putExtra("showType","url");
                        intent.putExtra("url","https://share.example/share/#/pages/detail/detail?id="+carouselList.get(position).getId()+"&userId="+AppPrefs.getInstance(OrganizationBuildActivity.this).getId()
                                +"&communityId="+AppPrefs.getInstance(OrganizationBuildActivity.this).getCommunityItem().getId());
                        startActivity(intent);
                    }
                    else{
                        ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), OrganizationBuildActivity.this);
                    }
                }
            }
        });


        mRecordSmart.setEnableRefresh(true);
        mRecordSmart.setEnableLoadMore(true);
        mRecordSmart.autoRefresh();
        mRecordSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@io.reactivex.annotations.NonNull RefreshLayout refreshLayout) {
                if (AppPrefs.getInstance(OrganizationBuildActivity.this).getCommunityItem()!=null) {
                    // Reset before the request so that showGroupBuilds treats the reply as page 1.
                    pageNum = 1;
                    // Passes "1" where the activity list screen passes "2", and asks for 20 items
                    // per page.
                    presenter.loadGroupBuilds(AppPrefs.getInstance(OrganizationBuildActivity.this).getToken(), AppPrefs.getInstance(OrganizationBuildActivity.this).getCommunityItem().getId(),"1",pageNum,  20);
                }
                else{
                    // Without a stored community no request is sent. Instead a message is shown
                    // naming the class and method from frame 2 of the stack trace.
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), OrganizationBuildActivity.this);
                }
            }
        });
        mRecordSmart.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                if (AppPrefs.getInstance(OrganizationBuildActivity.this).getCommunityItem()!=null) {
                    // Raised before the request. A failure lowers it again in showGroupBuilds or
                    // onResult2.
                    pageNum++;
                    presenter.loadGroupBuilds(AppPrefs.getInstance(OrganizationBuildActivity.this).getToken(), AppPrefs.getInstance(OrganizationBuildActivity.this).getCommunityItem().getId(),"1",pageNum,  20);
                }
                else{
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), OrganizationBuildActivity.this);
                }
            }
        });


    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    public void showGroupBuilds(Response<group_build_model> response) {
        // Both indicators are ended, since the response does not say which action requested it.
        mRecordSmart.finishRefresh();
        mRecordSmart.finishLoadMore();
        if (response.getSuccess()) {

            group_build_model data=response.getData();
            if (data!=null){
                // Only page 1 replaces the rows and the slides. If carousels is null, carouselList
                // is still emptied, but bannerUrls and the banner keep their old slides.
                if (pageNum == 1 ) {
                    groupList.clear();
                    carouselList.clear();
                    List<group_build_info> carousels=data.getCarousels();
                    if (carousels!=null){
                        bannerUrls.clear();
                        for (int i = 0; i < carousels.size(); i++) {
                            carouselList.add(carousels.get(i));
                            bannerUrls.add(carousels.get(i).getImportantUrl());
                        }
                        // Hands the rebuilt address list to the banner so the slides match
                        // carouselList.
                        banner.setDatas(bannerUrls);
                    }
                }

                // Rows from every page are appended. For example, page 2 with 20 rows grows a
                // 20-row list to 40.
                List<group_build_info> contentes=data.getContentes();
                if (contentes!=null){
                    for (int i = 0; i < contentes.size(); i++) {
                        groupList.add(contentes.get(i));
                    }
                }
                // Runs whenever data is non-null, including page 1 with no rows, so rows cleared
                // above disappear from the screen. Null data leaves both lists unchanged.
                adapter.notifyDataSetChanged();
            }

        } else {
            // Undoes the load-more increment, keeping pageNum at least 1, so the next load-more
            // asks for the failed page again.
            if (pageNum > 1) {
                pageNum--;
            }
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }

    @Override
    public void onResult2(String result) {
        // Ends only the running indicator. A running load-more also rolls pageNum back.
        if (mRecordSmart.getState() == RefreshState.Refreshing) mRecordSmart.finishRefresh();
        else if (mRecordSmart.getState() == RefreshState.Loading) {
            if (pageNum > 1) pageNum--;
            mRecordSmart.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.more:
                // "More" does nothing until carousels have loaded. After that it opens the detail
                // page of the first carousel item.
                if (carouselList.size()>0){
                    if (AppPrefs.getInstance(OrganizationBuildActivity.this).getCommunityItem()!=null) {
                        Intent intent = new Intent();
                        intent.setClass(OrganizationBuildActivity.this, WebActivity.class);
                        intent.putExtra("showType", "url");
                        intent.putExtra("url", "https://share.example/share/#/pages/detail/detail?id=" + carouselList.get(0).getId() + "&userId=" + AppPrefs.getInstance(OrganizationBuildActivity.this).getId()
                                + "&communityId=" + AppPrefs.getInstance(OrganizationBuildActivity.this).getCommunityItem().getId());
                        startActivity(intent);
                    }
                    else{
                        ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), OrganizationBuildActivity.this);
                    }
                }
                break;
        }
    }
}
