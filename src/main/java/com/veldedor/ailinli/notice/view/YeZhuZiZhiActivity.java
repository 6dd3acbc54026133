/*
 * Shows a pageable notice list for the current community that supports pull-to-refresh, filtered
 * by a type string chosen through three tab images. A tab tap in onViewClicked sets the type and
 * resets the page. selectTab then swaps the tab images and calls loadNotices, which sends the
 * token, community id, type and page to NoticeInfoPresenter. onNoticeInfoPageLoaded merges the
 * returned page into noticeList and switches the empty placeholder, while onResult2 ends the
 * running gesture. Item taps either report the item through loadInfoStatus and open its link, or
 * start YewhActivity.
 */
package com.veldedor.ailinli.notice.view;

import android.content.Intent;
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
import com.veldedor.ailinli.notice.adapter.NoticeItemAdapter;
import com.veldedor.ailinli.notice.contract.NoticeInfoView;
import com.veldedor.ailinli.notice.model.NewNoticeItemInfoModel;
import com.veldedor.ailinli.notice.presenter.NoticeInfoPresenter;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;

public class YeZhuZiZhiActivity extends BaseActivity implements NoticeInfoView {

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

    private NoticeItemAdapter adapter;
    private NoticeInfoPresenter presenter;
    /**
     * Shared by reference with the adapter; the callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    private ArrayList<NewNoticeItemInfoModel> noticeList = new ArrayList<>();
    /**
     * The page to request next, counting from 1. Refresh and tab taps reset it, load-more
     * increments it first, and failures step it back while it is above 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Three tab images; selectTab gives each one of two mipmap variants to mark which tab is
     * chosen.
     */
    @BindView(R.id.yst)
    ImageView yst;
    @BindView(R.id.ywh)
    ImageView ywh;
    @BindView(R.id.ggl)
    ImageView ggl;

    /**
     * The filter sent with each page request. It starts empty, so the first load goes out with an
     * empty type. Tabs set it to "discuss", "announcement" or the four-letter string "null", never
     * to a null reference.
     */
    String type="";

    private void selectTab(){
        // Any value that matches no case, such as the initial empty string, changes no images and
        // loads nothing.
        switch (type){
            // Chosen by the gonggao tab, which stores the text "null" rather than leaving the
            // filter empty.
            case "null":
                yst.setImageResource(R.mipmap.yst);
                ywh.setImageResource(R.mipmap.ywh2);
                ggl.setImageResource(R.mipmap.ggl);
                loadNotices();
                break;

            case "discuss":
                loadNotices();
                yst.setImageResource(R.mipmap.yst2);
                ywh.setImageResource(R.mipmap.ywh);
                ggl.setImageResource(R.mipmap.ggl);
                break;
            case "announcement":
                yst.setImageResource(R.mipmap.yst);
                ywh.setImageResource(R.mipmap.ywh);
                ggl.setImageResource(R.mipmap.ggl2);
                loadNotices();
                break;
        }
    }

    private void initView() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("业主自治");
        adapter = new NoticeItemAdapter(this, R.layout.activity_msg_yzzz_item, noticeList);
        mNoticeIndexRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mNoticeIndexRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mNoticeIndexRecycler.setLayoutManager(manager);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // An item with a non-null type is reported to the presenter by its id, and its link is
            // opened when non-empty. An item with no type opens YewhActivity instead.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //判断当前消息类型
                if (noticeList.get(position).getType() != null) {
                    presenter.loadInfoStatus(AppPrefs.getInstance(YeZhuZiZhiActivity.this).getToken(),
                            noticeList.get(position).getId() + "");
                    if (noticeList.get(position).getLink() != null && !noticeList.get(position).getLink().isEmpty())
                        MyApplication.openLink(noticeList.get(position).getLink());
                } else {
                    startActivity(new Intent(YeZhuZiZhiActivity.this, YewhActivity.class));
                }
            }
        });

        mNoticeIndexSmart.setEnableRefresh(true);
        mNoticeIndexSmart.setEnableLoadMore(true);
        mNoticeIndexSmart.setEnableLoadMoreWhenContentNotFull(true);
        // The 8000 ms delayed finish stops the spinner if no callback ends it sooner.
        mNoticeIndexSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //下拉刷新
                mNoticeIndexSmart.finishRefresh(8000);
                // Page 1 makes the response replace noticeList rather than extend it.
                pageIndex = 1;
                loadNotices();
            }
        });
        mNoticeIndexSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //上拉加载
                mNoticeIndexSmart.finishLoadMore(8000);
                // Advanced before the request, so after page 1 the next pull asks for page 2 with
                // the current type.
                pageIndex++;
                loadNotices();
            }
        });
        // The first load runs with page 1 and the empty initial type; no tab image is changed at
        // this point.
        loadNotices();
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yezhuzizhi_list);
        ButterKnife.bind(this);
        presenter = new NoticeInfoPresenter(this, this);
        initView();
    }


    public void loadNotices() {
        // With no community selected, nothing is requested, and a toast names the class and method
        // of stack frame index 2, the caller of loadNotices.
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {
            presenter.loadInfoPage(AppPrefs.getInstance(this).getToken(),
                    AppPrefs.getInstance(this).getCommunityItem().getId() + "", type, pageIndex, pageSize);
        } else {
            //异常
            ToastHelper.showMessage(
                    String.format("当前小区信息异常：%s_%s_%s=null",
                            Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(),
                            "entitiesBean"), YeZhuZiZhiActivity.this);
        }
    }

    /**
     * One handler serves the back image and all three tabs.
     */
    @OnClick({R.id.toolbar_all_img,R.id.announcement,R.id.discuss,R.id.gonggao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.discuss:
                // Each tab resets to page 1 so that its reply replaces the previous tab's items
                // instead of being appended to them.
                pageIndex = 1;
                type = "discuss";
                selectTab();
                break;
            case R.id.gonggao:
                pageIndex = 1;
                type = "null";
                selectTab();
                break;
            case R.id.announcement:
                pageIndex = 1;
                type = "announcement";
                selectTab();
                break;
        }
    }

    @Override
    public void onResult2(String msg) {
        // Ends only the running gesture. After a load-more, pageIndex steps back so the same page
        // is retried; a refresh leaves it at 1.
        if (mNoticeIndexSmart.getState() == RefreshState.Refreshing) {
            mNoticeIndexSmart.finishRefresh();
        } else if (mNoticeIndexSmart.getState() == RefreshState.Loading) {
            mNoticeIndexSmart.finishLoadMore();
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

    @Override
    public void onNoticeInfoPageLoaded(Response<ResponsePage<NewNoticeItemInfoModel>> response) {
        mNoticeIndexSmart.finishRefresh();
        mNoticeIndexSmart.finishLoadMore();
        // Here a success with null data takes the failure branch and shows the response message.
        if (response.getSuccess() && response.getData() != null) {
            // Only page 1 clears the list; later pages are appended, so switching tabs always
            // starts from an empty list.
            if (pageIndex == 1) {
                noticeList.clear();
            }
            ResponsePage<NewNoticeItemInfoModel> data = response.getData();
            if (data.getEntities() != null)
                noticeList.addAll(data.getEntities());
            if (noticeList != null && noticeList.size() > 0) {
                mNoticeListEmpty.setVisibility(View.GONE);
                mNoticeIndexRecycler.setVisibility(View.VISIBLE);
            } else {
                mNoticeListEmpty.setVisibility(View.VISIBLE);
                mNoticeIndexRecycler.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
            // For example, if page 4 fails, pageIndex returns to 3 and the next load-more asks for
            // 4 again; existing items stay on screen.
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (noticeList != null && noticeList.size() > 0) {
                mNoticeListEmpty.setVisibility(View.GONE);
                mNoticeIndexRecycler.setVisibility(View.VISIBLE);
            } else {
                mNoticeListEmpty.setVisibility(View.VISIBLE);
                mNoticeIndexRecycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNoticeInfoStatusLoaded(Response response) {

    }
}
