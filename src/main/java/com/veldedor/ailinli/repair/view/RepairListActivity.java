/*
 * Shows a paged list of repair records for the community stored in AppPrefs, and opens
 * DetailsActivity for a tapped record. Pull-to-refresh and load-more both call
 * repairPresenter.loadRepairPage with pageIndex and pageSize. Results come back to
 * onRepairPageLoaded, and errors to onResult2. Both read the SmartRefreshLayout's current state to
 * decide whether to replace or append repairList and whether to roll back pageIndex. On a tap, the
 * record is flattened into an ordered list of DetailsViewModel rows and passed as the "Model"
 * extra.
 */
package com.veldedor.ailinli.repair.view;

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

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.propertyChecker.view.DetailsActivity;
import com.veldedor.ailinli.repair.adapter2.RepairDetailsAdapter;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;
import com.veldedor.ailinli.repair.model.RepairHandleModel;
import com.veldedor.ailinli.repair.presenter2.ApplyResultPresenter;
import com.veldedor.ailinli.repair.presenter2.RepairPresenter;
import com.veldedor.ailinli.repair.view3.ApplyResultView;
import com.veldedor.ailinli.repair.view3.RepairPageView;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RepairListActivity extends BaseActivity implements RepairPageView, ApplyResultView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.repair_list_recycler)
    RecyclerView mRepairListRecycler;
    @BindView(R.id.repair_list_smart)
    SmartRefreshLayout mRepairListSmart;
    @BindView(R.id.repair_list_empty)
    LinearLayout mRepairListEmpty;

    /**
     * Created in onCreate with this activity as its ApplyResultView; its only callback here,
     * onApplyResultsLoaded, does nothing.
     */
    ApplyResultPresenter listPresenter;
    private RepairDetailsAdapter adapter;
    private RepairPresenter repairPresenter;
    /**
     * Backs the adapter; it is changed in place with clear and addAll, so the adapter sees new
     * rows after notifyDataSetChanged.
     */
    private ArrayList<RepairDetailsModel> repairList = new ArrayList<>();
    private int currentPosition;

    /**
     * A 1-based page number. Refresh resets it to 1 and load-more raises it before the request; a
     * failed load-more lowers it again. Example: after page 2 loads, load-more asks for 3; on
     * failure it drops back to 2, so the next load-more asks for 3 again.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{ repairPresenter};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_list);
        // Must follow setContentView so the views exist, and must come before initView, which uses
        // the bound fields.
        ButterKnife.bind(this);

        // Both presenters get this activity as their context and as their view callback.
        repairPresenter = new RepairPresenter(this, this);
        listPresenter = new ApplyResultPresenter(this, this);

        initView();
    }

    private void initView() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("报修记录");

            // The adapter shares repairList, so a click position maps straight to an index in that
            // list.
            adapter = new RepairDetailsAdapter(R.layout.activity_repair_list_item, repairList);
            mRepairListRecycler.setAdapter(adapter);
            adapter.bindToRecyclerView(mRepairListRecycler);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            mRepairListRecycler.setLayoutManager(linearLayoutManager);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    currentPosition = position;
                    RepairDetailsModel record = repairList.get(currentPosition);
                    Intent intent = new Intent(RepairListActivity.this, DetailsActivity.class);
                    ArrayList<DetailsViewModel> list = new ArrayList<>();
                    DetailsViewModel viewModel_0 = new DetailsViewModel();
                    //基本信息
                    viewModel_0.setItemType(0);
                    viewModel_0.setSpacing(true);
                    viewModel_0.setView(true);
                    viewModel_0.setTitle("基本信息");
                    viewModel_0.setTv1(record.getUserName());
                    // The timestamp is turned into a string because formatTimestamp takes one;
                    // only the date part is shown.
                    String repairTime = DateUtils.formatTimestamp(record.getGmtCreate() + "", "yyyy/MM/dd");
                    // LinkedHashMap keeps insertion order, so the building entry is listed before
                    // the time entry.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    linkedHashMap.put("【报修楼栋】", record.getBuildName() + record.getUnitName() + record.getHouseName());
                    linkedHashMap.put("【报修时间】", repairTime);
                    viewModel_0.setContentMap(linkedHashMap);
                    viewModel_0.setStrRes(record.getHeadUrl());
                    viewModel_0.setState(record.getStatus());
                    viewModel_0.setType(0);
                    // Tags the row with a type label and the record id.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "物业报修");
                    jsonObject.put("id", record.getId());
                    viewModel_0.setExtra(jsonObject);
                    list.add(viewModel_0);

                    // Second row: repair type and description, each with its own label.
                    DetailsViewModel viewModel_1 = new DetailsViewModel();
                    //报修类型
                    viewModel_1.setItemType(2);
                    viewModel_1.setSpacing(true);
                    viewModel_1.setView(true);
                    viewModel_1.setTitle("报修类型-描述");
                    viewModel_1.setTv1("报修类型：");
                    viewModel_1.setContent1(record.getRepairType());
                    viewModel_1.setTv2("报修描述：");
                    viewModel_1.setContent2(record.getDescription());
                    viewModel_1.setState(3);
                    viewModel_1.setType(2);
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("type", "物业报修");
                    jsonObject.put("id", record.getId());
                    viewModel_1.setExtra(jsonObject1);
                    list.add(viewModel_1);

                    // The photo row is added only when the record has at least one URL. Each URL
                    // becomes a child model with only strRes set, and the children are collected
                    // through setDatas.
                    if (record.getUrls()!=null&&record.getUrls().size()>0){
                        DetailsViewModel viewModel_2 = new DetailsViewModel();
                        //图片
                        viewModel_2.setItemType(1);
                        viewModel_2.setSpacing(true);
                        viewModel_2.setView(true);
                        viewModel_2.setTitle("照片");
                        ArrayList<DetailsViewModel> list_2 = new ArrayList<>();
                        for (int i = 0; i < record.getUrls().size(); i++) {
                            DetailsViewModel viewModel = new DetailsViewModel();
                            viewModel.setStrRes(record.getUrls().get(i));
                            list_2.add(viewModel);
                        }
                        viewModel_2.setDatas(list_2);
                        list.add(viewModel_2);
                    }


                    // Header row for the handling process; one row per log entry follows it in the
                    // list.
                    DetailsViewModel viewModel_3 = new DetailsViewModel();
                    //受理过程
                    viewModel_3.setItemType(5);
                    viewModel_3.setSpacing(true);
                    viewModel_3.setView(true);
                    viewModel_3.setTitle("受理过程");
                    viewModel_3.setState(3);
                    viewModel_3.setType(2);
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("type", "物业报修");
                    jsonObject.put("id", record.getId());
                    viewModel_1.setExtra(jsonObject2);
                    list.add(viewModel_3);

                    // Each log entry becomes an item-type-4 row, kept in the order of logList.
                    List<RepairHandleModel> logList = record.getLogList();
                    if (logList != null && logList.size() > 0) {
                        for (int i = 0; i < logList.size(); i++) {
                            DetailsViewModel viewModel_4 = new DetailsViewModel();
                            viewModel_4.setItemType(4);
                            viewModel_4.setSpacing(true);
                            viewModel_4.setView(true);
                            RepairHandleModel repairHandleModel = logList.get(i);
                            // Statuses 1, 2 and 3 each pick a title; any other status leaves the
                            // title unset.
                            if (repairHandleModel.getStatus() == 1) {
                                viewModel_4.setTitle("受理通知");
                            } else if (repairHandleModel.getStatus() == 2) {
                                viewModel_4.setTitle("受理中");
                            } else if (repairHandleModel.getStatus() == 3) {
                                viewModel_4.setTitle("已完成");
                            }
                            String handleTime = DateUtils.formatTimestamp("" + repairHandleModel.getGmtCreate(), "yyyy-MM-dd HH:mm:ss");
                            viewModel_4.setContent2(handleTime);
                            viewModel_4.setContent1(repairHandleModel.getRemark());
                            viewModel_4.setTv1(repairHandleModel.getExecutor());
                            viewModel_4.setTv2(repairHandleModel.getPhone());
                            // A single entry gets neither top nor bottom set. Otherwise the first
                            // entry gets only bottom, the last only top, and middle entries both.
                            // With three entries the pairs are (false,true), (true,true),
                            // (true,false).
                            if (logList.size() == 1) {
                                viewModel_4.setTop(false);
                                viewModel_4.setBottom(false);
                            } else {
                                if (i == 0) {
                                    viewModel_4.setTop(false);
                                    viewModel_4.setBottom(true);
                                } else if (i == (logList.size() - 1)) {
                                    viewModel_4.setTop(true);
                                    viewModel_4.setBottom(false);
                                } else {
                                    viewModel_4.setTop(true);
                                    viewModel_4.setBottom(true);
                                }
                            }
                            // The last entry gets different colours from the earlier ones. If its
                            // status is 3, its remark is replaced by a prompt text in its own
                            // colour.
                            if (i == (logList.size() - 1)) {//最后一条记录
                                viewModel_4.setTitleColour("#FF333333");
                                viewModel_4.setContent2Colour("#FF999999");
                                viewModel_4.setContent1Colour("#FF666666");
                                viewModel_4.setTv1Colour("#FF666666");

                                if (repairHandleModel.getStatus() == 3) {
                                    viewModel_4.setContent1("点此查看结果");
                                    viewModel_4.setContent1Colour("#FF2294FF");
                                }
                            } else {
                                viewModel_4.setTitleColour("#FF999999");
                                viewModel_4.setContent2Colour("#FFAAAAAA");
                                viewModel_4.setContent1Colour("#FF999999");
                                viewModel_4.setTv1Colour("#FF999999");
                            }

                            viewModel_4.setState(3);
                            viewModel_4.setType(2);
                            JSONObject jsonObject3 = new JSONObject();
                            jsonObject3.put("type", "物业报修");
                            jsonObject.put("id", record.getId());
                            viewModel_4.setExtra(jsonObject3);
                            list.add(viewModel_4);
                        }
                    }

                    // An ArrayList resolves to the Serializable overload of putExtra, so the rows
                    // travel serialized together with the "hide" flag.
                    intent.putExtra("Model", list);
                    intent.putExtra("hide", true);
                    startActivity(intent);
                }
            });


        // Load-more can fire even when the list doesn't fill the screen.
        mRepairListSmart.setEnableRefresh(true);
        mRepairListSmart.setEnableLoadMore(true);
        mRepairListSmart.setEnableLoadMoreWhenContentNotFull(true);
        // Enters the refreshing state, which is what starts the first page load through the
        // refresh listener below.
        mRepairListSmart.autoRefresh();

        mRepairListSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the refresh to end after 8 seconds in case no callback arrives;
                // onRepairPageLoaded or onResult2 normally end it sooner.
                mRepairListSmart.finishRefresh(8000);
                // The community id is needed for the request. Without a community item no request
                // is made and a toast shows a diagnostic instead.
                if (AppPrefs.getInstance(RepairListActivity.this).getCommunityItem() != null) {

                    // A refresh always starts again from the first page.
                    pageIndex = 1;

                    // The community id is sent as a string, together with the fixed category
                    // "repair".
                    repairPresenter.loadRepairPage(AppPrefs.getInstance(RepairListActivity.this).getToken(),
                            AppPrefs.getInstance(RepairListActivity.this).getCommunityItem().getId()+"","repair",
                            pageIndex, pageSize);



                } else {
                    // The message names the class and method of the frame at index 2 of the
                    // current thread's stack trace.
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                            Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(),
                            "CommunityBean.EntitiesBean"), RepairListActivity.this);
                }
            }
        });

        mRepairListSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same 8-second delayed end as on refresh, applied to the load-more animation.
                mRepairListSmart.finishLoadMore(8000);

                if (AppPrefs.getInstance(RepairListActivity.this).getCommunityItem() != null) {

                    // Raised before the request; onResult2 or onRepairPageLoaded lowers it again
                    // if the request fails.
                    pageIndex++;

                    repairPresenter.loadRepairPage(AppPrefs.getInstance(RepairListActivity.this).getToken(),
                            AppPrefs.getInstance(RepairListActivity.this).getCommunityItem().getId()+"","repair",
                            pageIndex, pageSize);

                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                            Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(),
                            "CommunityBean.EntitiesBean"), RepairListActivity.this);
                }

            }
        });

    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * Error callback: ends whichever animation is running. Only a load-more rolls back pageIndex,
     * because a refresh always asks for page 1.
     */
    @Override
    public void onResult2(String message) {
        if (mRepairListSmart.getState() == RefreshState.Refreshing) {
            mRepairListSmart.finishRefresh();
        } else if (mRepairListSmart.getState() == RefreshState.Loading) {
            pageIndex--;
            mRepairListSmart.finishLoadMore();
        }
    }

    @Override
    public void onRepairPageLoaded(Response<ResponsePage<RepairDetailsModel>> response) {
        // A reply counts as success only when the success flag is set and data is not null.
        if (response.getSuccess() && response.getData() != null) {

            ResponsePage<RepairDetailsModel> data = response.getData();

            if (data.getEntities() != null) {

                List<RepairDetailsModel> list = data.getEntities();

                // The layout state tells a refresh from a load-more. If the state is neither, for
                // example because the 8-second delayed finish already ran, neither branch runs and
                // the page isn't shown.
                if (mRepairListSmart.getState() == RefreshState.Refreshing) {

                    mRepairListSmart.finishRefresh();

                    // A non-empty first page replaces repairList. An empty first page only swaps
                    // the recycler for the empty view, and repairList keeps its earlier rows.
                    if (list != null && list.size() > 0) {
                        mRepairListSmart.finishRefresh();
                        mRepairListRecycler.setVisibility(View.VISIBLE);
                        mRepairListEmpty.setVisibility(View.GONE);
                        repairList.clear();
                        repairList.addAll(list);
                        adapter.notifyDataSetChanged();

                    } else {
                        mRepairListRecycler.setVisibility(View.GONE);
                        mRepairListEmpty.setVisibility(View.VISIBLE);
                    }


                } else if (mRepairListSmart.getState() == RefreshState.Loading) {
                    // A later page is appended. An empty page adds nothing; list can't be null
                    // here because of the earlier entities check.
                    mRepairListSmart.finishLoadMore();
                    repairList.addAll(list);
                    adapter.notifyDataSetChanged();

                }

            } else {
                // Null entities end both animations whatever the state is, and pageIndex stays as
                // it was.
                mRepairListSmart.finishRefresh();
                mRepairListSmart.finishLoadMore();
            }
        } else {

            // Same handling as onResult2, followed by a toast with the server's message.
            if (mRepairListSmart.getState() == RefreshState.Refreshing) {
                mRepairListSmart.finishRefresh();
            } else if (mRepairListSmart.getState() == RefreshState.Loading) {
                pageIndex--;
                mRepairListSmart.finishLoadMore();
            }

            ToastHelper.showMessage(response.getMsg(), RepairListActivity.this);

        }
    }

    @Override
    public void onApplyResultsLoaded(Response response) {

    }


}
