/*
 * Shows a paged, pull-to-refresh list of repair records for one status and opens a detail screen
 * for a tapped record. onCreateView inflates and binds the views, onActivityCreated wires the
 * adapter, click handler and refresh and load-more listeners, and onResume starts an automatic
 * refresh. Refresh and load-more both call the presenter with the shared pageIndex and a page size
 * of 20. Results come back through onRepairDetailsLoaded or onResult2, which stop the spinner,
 * reset or extend repairList, and roll pageIndex back on failure. A tap flattens one record into a
 * list of DetailsViewModel rows, which GridDetailsActivity receives as the "Model" extra.
 */
package com.veldedor.ailinli.gridMan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter.WaitCheckerAdapter;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.gridMan.view.GridDetailsActivity;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;
import com.veldedor.ailinli.repair.model.RepairHandleModel;
import com.veldedor.ailinli.propertyChecker.presenter.RepairPresenter;
import com.veldedor.ailinli.propertyChecker.view2.RepairDetailsView;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ManageGridFragment extends PhotoFragment implements RepairDetailsView {

    @BindView(R.id.wait_checker_recycler)
    RecyclerView mWaitCheckerRecycler;
    @BindView(R.id.wait_checker_smart)
    SmartRefreshLayout mWaitCheckerSmart;
    @BindView(R.id.layout_empty_img)
    ImageView mLayoutEmptyImg;
    @BindView(R.id.layout_empty_msg)
    TextView mLayoutEmptyMsg;
    @BindView(R.id.credit_loan_empty)
    LinearLayout mLayoutEmpty;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the bound
     * view fields.
     */
    Unbinder unbinder;
    private View rootView;
    RepairPresenter presenter;
    private WaitCheckerAdapter repairAdapter;
    /**
     * The same list instance is handed to the adapter, so changes made here show after
     * notifyDataSetChanged; click positions index straight into it.
     */
    private ArrayList<RepairDetailsModel> repairList = new ArrayList<>();
    /**
     * Page counter: refresh sets it to 1 and each load-more adds one. A failed load-more takes it
     * back, for example from 4 to 3, so the next load-more asks for page 4 again.
     */
    private int pageIndex = 0;
    /**
     * Read from the "type" argument and matched against three fixed labels, which map to status
     * codes 1, 2 and 3 in the requests; it is also shown as the current-state row. If it matches
     * none of the labels, no request is sent.
     */
    private String statusType;
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires an arguments bundle: a missing bundle throws here, and a missing "type" throws
        // later when the listeners call equals on it.
        statusType= (String) getArguments().get("type");
        presenter = new RepairPresenter(getActivity(), this);
        repairAdapter = new WaitCheckerAdapter(getActivity(),R.layout.fragment_grid_checker_item2,repairList);

        mWaitCheckerRecycler.setAdapter(repairAdapter);
        repairAdapter.bindToRecyclerView(mWaitCheckerRecycler);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        mWaitCheckerRecycler.setLayoutManager(manager);
        // Adds 12dp between rows, with a colour whose alpha byte is 00, so the gap is transparent.
        mWaitCheckerRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(), 12f), 1, "#00e5e5e5"));

        repairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the rows in display order: basic info, current state, repair type, photos
                // if there are any, handler (item type 7), a process header, and then one row for
                // each log entry.
                ArrayList<DetailsViewModel> modelList = new ArrayList<>();
                DetailsViewModel model=new DetailsViewModel();
                model.setItemType(6);
                model.setSpacing(true);
                model.setView(true);
                model.setTitle("基础信息");
                model.setTv1("【报修房间】");
                model.setContent1(repairList.get(position).getHouseInfo());
                model.setTv2("【报修人员】");
                model.setContent2(repairList.get(position).getUserName());
                model.setTv3("【联系电话】");
                model.setContent3(repairList.get(position).getPhone());
                model.setTv4("【报修时间】");
                // The timestamp is turned into a String by concatenation before DateUtils formats
                // it.
                model.setContent4(DateUtils.formatTimestamp(repairList.get(position).getGmtModified()+"","yyyy-MM-dd HH:mm:ss"));
                modelList.add(model);

                DetailsViewModel model1=new DetailsViewModel();
                model1.setItemType(6);
                model1.setSpacing(true);
                model1.setView(true);
                model1.setTitle("当前状态");
                model1.setTv1(statusType);
                model1.setState(3);
                model1.setType(2);
                modelList.add(model1);

                DetailsViewModel model2=new DetailsViewModel();
                model2.setItemType(2);
                model2.setSpacing(true);
                model2.setView(true);
                model2.setTitle("报修类型");
                model2.setTv1("报修类型：");
                model2.setContent1(repairList.get(position).getRepairType());
                model2.setTv2("报修描述：");
                model2.setContent2(repairList.get(position).getDescription());
                model2.setState(3);
                model2.setType(2);
                modelList.add(model2);

                // The photo section is added only when the record has at least one URL. Each URL
                // is wrapped in its own DetailsViewModel through setStrRes.
                if(repairList.get(position).getUrls()!=null&&repairList.get(position).getUrls().size()>0){
                    DetailsViewModel model3=new DetailsViewModel();
                    model3.setItemType(1);
                    model3.setSpacing(true);
                    model3.setView(true);
                    model3.setTitle("照片");
                    ArrayList<DetailsViewModel> strList=new ArrayList<>();
                    for (int i=0;i<repairList.get(position).getUrls().size();i++){
                        DetailsViewModel model4=new DetailsViewModel();
                        model4.setStrRes(repairList.get(position).getUrls().get(i));
                        strList.add(model4);
                    }
                    model3.setDatas(strList);
                    modelList.add(model3);
                }

                DetailsViewModel model404=new DetailsViewModel();
                model404.setItemType(7);
                model404.setHandlerDes(repairList.get(position).getRemark());
                model404.setHandlerName(repairList.get(position).getExecutor());
                model404.setHandlerId(repairList.get(position).getExecutorId());
                modelList.add(model404);

                DetailsViewModel model3=new DetailsViewModel();
                model3.setItemType(5);
                model3.setSpacing(true);
                model3.setView(true);
                model3.setTitle("受理过程");
                model3.setState(3);
                model3.setType(2);
                modelList.add(model3);
                List<RepairHandleModel> logList=repairList.get(position).getLogList();
                // A null or empty log list leaves the process header with no entries under it.
                if(logList!=null&&logList.size()>0){
                    for (int i=0;i<logList.size();i++){
                        DetailsViewModel model4=new DetailsViewModel();
                        model4.setItemType(4);
                        model4.setSpacing(true);
                        model4.setView(true);
                        RepairHandleModel logModel=logList.get(i);
                        // A status other than 1, 2 or 3 leaves the title unset.
                        if(logModel.getStatus()==1){
                            model4.setTitle("受理通知");
                        }else if(logModel.getStatus()==2){
                            model4.setTitle("受理中");
                        }else if (logModel.getStatus()==3){
                            model4.setTitle("已完成");
                        }
                        model4.setContent2(DateUtils.formatTimestamp(logModel.getGmtCreate()+"","yyyy-MM-dd HH:mm:ss"));
                        model4.setContent1(logModel.getRemark());
                        model4.setTv1(logModel.getExecutor());
                        model4.setTv2(logModel.getPhone());
                        // Top and bottom flags depend on position. A single entry gets neither.
                        // With three entries, i=0 gets (false, true), i=1 gets (true, true) and
                        // i=2 gets (true, false).
                        if(logList.size()==1){
                            model4.setTop(false);
                            model4.setBottom(false);
                        }else if (i==0){
                            model4.setTop(false);
                            model4.setBottom(true);
                        }else if(i!=logList.size()-1){
                            model4.setTop(true);
                            model4.setBottom(true);
                        }else if(i==logList.size()-1){
                            model4.setTop(true);
                            model4.setBottom(false);
                        }
                        // The last entry gets darker colours than the earlier ones. If its status
                        // is 3, its remark is replaced by a fixed prompt shown in blue.
                        if(i==logList.size()-1){
                            model4.setTitleColour("#FF333333");
                            model4.setContent2Colour("#FF999999");
                            model4.setContent1Colour("#FF666666");
                            model4.setTv1Colour("#FF666666");
                            if(logModel.getStatus()==3){
                                model4.setContent1("点此查看结果");
                                model4.setContent1Colour("#FF2294FF");
                            }
                        }else {
                            model4.setTitleColour("#FF999999");
                            model4.setContent2Colour("#FFAAAAAA");
                            model4.setContent1Colour("#FF999999");
                            model4.setTv1Colour("#FF999999");
                        }
                        model4.setState(3);
                        model4.setType(2);
                        modelList.add(model4);
                    }
                }

                Intent intent=new Intent(getActivity(), GridDetailsActivity.class);
                intent.putExtra("Model",modelList);
                // The record id goes to GridDetailsActivity as a String, not a number.
                intent.putExtra("id",repairList.get(position).getId()+"");
                startActivity(intent);
            }
        });

        mWaitCheckerSmart.setEnableRefresh(true);
        mWaitCheckerSmart.setEnableLoadMore(true);
        // Lets load-more fire even when the first page does not fill the screen.
        mWaitCheckerSmart.setEnableLoadMoreWhenContentNotFull(true);

        mWaitCheckerSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Gives the header at most 8 seconds, so a request that never answers does not
                // keep it spinning; normal results end it earlier in onRepairDetailsLoaded or
                // onResult2.
                mWaitCheckerSmart.finishRefresh(8000);
                // Page 1 makes onRepairDetailsLoaded clear the list before adding the new entries.
                pageIndex = 1;
                // A community must be stored in AppPrefs; its id and the token are sent with each
                // request.
                if (null != AppPrefs.getInstance(getActivity()).getCommunityItem()) {
                    if(statusType.equals("待处理")){
                        presenter.loadRepairDetails(AppPrefs.getInstance(getActivity()).getToken(),AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), 1,"repair", pageIndex, 20);
                    }else if(statusType.equals("处理中")){
                        presenter.loadRepairDetails(AppPrefs.getInstance(getActivity()).getToken(),AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), 2,"repair", pageIndex, 20);

                    }else if(statusType.equals("已处理")){
                        presenter.loadRepairDetails(AppPrefs.getInstance(getActivity()).getToken(),AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), 3,"repair", pageIndex, 20);

                    }
                } else {
                    // The message names a frame taken from the current stack trace. On this path
                    // pageIndex stays at 1, and the header waits for the 8-second limit.
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", ((Thread.currentThread().getStackTrace()[2]).getClassName()), (Thread.currentThread().getStackTrace()[2]).getMethodName(), "GetCurrentCommunity()"), MyApplication.currentActivity.get());
                }
            }
        });

        mWaitCheckerSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mWaitCheckerSmart.finishLoadMore(8000);
                // Incremented before the request, and undone by the failure paths below and in the
                // result callbacks.
                pageIndex = pageIndex + 1;
                if (null != AppPrefs.getInstance(getActivity()).getCommunityItem()) {
                    if(statusType.equals("待处理")){
                        presenter.loadRepairDetails(AppPrefs.getInstance(getActivity()).getToken(),AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), 1,"repair", pageIndex, 20);
                    }else if(statusType.equals("处理中")){
                        presenter.loadRepairDetails(AppPrefs.getInstance(getActivity()).getToken(),AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), 2,"repair", pageIndex, 20);

                    }else if(statusType.equals("已处理")){
                        presenter.loadRepairDetails(AppPrefs.getInstance(getActivity()).getToken(),AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), 3,"repair", pageIndex, 20);
                    }
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", ((Thread.currentThread().getStackTrace()[2]).getClassName()), (Thread.currentThread().getStackTrace()[2]).getMethodName(), "GetCurrentCommunity()"), MyApplication.currentActivity.get());
                    // No request was sent, so the increment is undone and the footer stops after 1
                    // second.
                    pageIndex = pageIndex - 1;
                    mWaitCheckerSmart.finishLoadMore(1000);
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_grid_checker, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null, so callbacks that reach them once the view
        // is gone would fail.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ManageGridFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ManageGridFragment");
        // Triggers onRefresh each time the fragment resumes, so the list reloads from page 1
        // whenever it becomes visible again.
        mWaitCheckerSmart.autoRefresh();
    }

    /**
     * Failure callback. The current layout state decides which spinner to stop. During a refresh
     * it shows the empty view only if no records are held. Otherwise it treats the call as a
     * failed load-more and steps pageIndex back, but never below 1.
     */
    @Override
    public void onResult2(String msg) {
        if (mWaitCheckerSmart.getState() == RefreshState.Refreshing) {
            mWaitCheckerSmart.finishRefresh();
            if (repairList.size() == 0) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
            } else {
                mLayoutEmpty.setVisibility(View.GONE);
            }
        } else {
            mWaitCheckerSmart.finishLoadMore();
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
        }
    }

    @Override
    public void onRepairDetailsLoaded(Response<ResponsePage<RepairDetailsModel>> response) {
        // Both are stopped because the response may answer either a refresh or a load-more.
        mWaitCheckerSmart.finishLoadMore();
        mWaitCheckerSmart.finishRefresh();

        if (response.getSuccess()) {
            // Page 1 replaces the list and later pages append to it. Clearing happens even when
            // the new page is empty, so a refresh with no results leaves an empty list.
            if (pageIndex == 1) {
                repairList.clear();
                repairAdapter.notifyDataSetChanged();
            }
            if(response.getData() != null) {
                if(response.getData().getEntities()!=null&&response.getData().getEntities().size()>0){
                    repairList.addAll(response.getData().getEntities());
                    repairAdapter.notifyDataSetChanged();
                }
            }
            // The empty view follows the merged list, not just the latest page.
            if (0==repairList.size()) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
            } else {
                mLayoutEmpty.setVisibility(View.GONE);
            }
        } else {
            // A failed response keeps the rows already shown and only rolls back the page counter
            // and shows the server message.
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }

    }
}
