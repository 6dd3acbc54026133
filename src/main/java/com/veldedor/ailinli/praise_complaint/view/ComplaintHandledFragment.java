/*
 * Shows a paged list of handled complaint and praise records, loaded through
 * RepairDetailsPresenter and drawn by RepairDetailsAdapter over the shared models list.
 * Pull-to-refresh resets pageNum to 1 and load-more increments it. Both read the community and
 * account type from AppPrefs and call the company or customer fetch, whose result comes back
 * through showRepairDetails or onResult2. Those callbacks stop the spinners, replace or extend
 * models, toggle the empty view and roll pageNum back on failure. Tapping a row turns that record
 * into sectioned DetailsViewModel entries and opens ComplaintDetailsActivity. Views are injected
 * by ButterKnife in onCreateView, so onActivityCreated must run after it.
 */
package com.veldedor.ailinli.praise_complaint.view;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.propertyChecker.adapter.RepairDetailsAdapter;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.repair.presenter.RepairDetailsPresenter;
import com.veldedor.ailinli.repair.view2.RepairDetailsView;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 投诉表扬-已处理
 */
public class ComplaintHandledFragment extends PhotoFragment implements RepairDetailsView {

    /**
     * Filled by the ButterKnife binding in onCreateView and set back to null in onDestroyView.
     */
    @BindView(R.id.wait_checker_recycler)
    RecyclerView mWaitCheckerRecycler;
    @BindView(R.id.wait_checker_smart)
    SmartRefreshLayout mWaitCheckerSmart;
    @BindView(R.id.credit_loan_empty)
    LinearLayout mLayoutEmpty;

    /**
     * Returned by ButterKnife.bind; unbinding it in onDestroyView clears the three view fields.
     */
    Unbinder unbinder;

    private View rootView;

    private RepairDetailsAdapter adapter;
    /**
     * Backing list shared with the adapter by reference; showRepairDetails changes it in place and
     * then notifies the adapter, and the click handler reads rows from it by position.
     */
    private ArrayList<RepairDetailsModel> models=new ArrayList<>();

    RepairDetailsPresenter presenter;
    /**
     * Page last requested; stays 0 until the first refresh sets it to 1, and showRepairDetails
     * compares it with 1 to tell a refresh from a load-more.
     */
    private int pageNum=0;

    /**
     * Exposes the presenter built in onActivityCreated; if called earlier, the single array
     * element is null.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter reports back through this fragment's RepairDetailsView callbacks.
        presenter = new RepairDetailsPresenter(getActivity(), this);

        adapter = new RepairDetailsAdapter(getActivity(),R.layout.fragment_wait_checker_item2, models);
        mWaitCheckerRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mWaitCheckerRecycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mWaitCheckerRecycler.setLayoutManager(linearLayoutManager);
        // 12dp is converted to pixels; the leading 00 alpha byte of the color makes the drawn
        // spacing fully transparent.
        mWaitCheckerRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(), 12.0F), 1, "#00e5e5e5"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the detail page as ordered sections: owner info (item type 0), contact
                // and content (type 2), then photos (type 1) and feedback (type 3) only when
                // present.
                ArrayList<DetailsViewModel> viewModels=new ArrayList<>();
                DetailsViewModel tempModel = new DetailsViewModel();
                tempModel.setItemType(0);
                tempModel.setSpacing(true);
                tempModel.setView(true);
                tempModel.setTitle("业主信息");
                tempModel.setTv1(models.get(position).getUserName());

                LinkedHashMap tempMap=new LinkedHashMap();
                tempMap.put("【报修楼栋】",models.get(position).getHouseInfo());
                // The timestamp is concatenated into a string for DateUtils.formatTimestamp and
                // shown as yyyy.MM.dd HH:mm:ss.
                tempMap.put("【反馈时间】", DateUtils.formatTimestamp(""+models.get(position).getGmtModified(),"yyyy.MM.dd HH:mm:ss"));
                tempModel.setContentMap(tempMap);
                tempModel.setTv2("");
                tempModel.setStrRes(models.get(position).getHeadUrl());
                tempModel.setState(models.get(position).getStatus());//工单状态
                tempModel.setType(0);
                // The extra bundles the record id, the category label and the owner's phone with
                // this section.
                JSONObject object=new JSONObject();
                object.put("id", models.get(position).getId());
                object.put("type","投诉表扬");
                object.put("phone",models.get(position).getPhone());//业主手机
                tempModel.setExtra(object);
                viewModels.add(tempModel);

                tempModel=new DetailsViewModel();
                tempModel.setItemType(2);
                tempModel.setSpacing(true);
                tempModel.setView(true);
                tempModel.setTitle("联系方式");
                tempModel.setTv1("电话号码：");
                tempModel.setContent1(models.get(position).getPhone());
                // Clears content2 on the owner-info section already in the list, not on the
                // contact section being built.
                viewModels.get(0).setContent2(null);
                tempModel.setState(3);
                tempModel.setType(2);
                object=new JSONObject();
                object.put("type","投诉表扬");
                tempModel.setExtra(object);
                viewModels.add(tempModel);

                tempModel=new DetailsViewModel();
                tempModel.setItemType(2);
                tempModel.setSpacing(true);
                tempModel.setView(true);
                tempModel.setTitle("投诉表扬内容");
                tempModel.setTv1("内容类型：");
                // getType must be non-null or equals throws; a value other than complain or praise
                // leaves content1 unset.
                String type=models.get(position).getType();
                if(type.equals("complain")){//投诉
                    tempModel.setContent1("投诉");
                }else if(type.equals("praise")){//表扬
                    tempModel.setContent1("表扬");
                }
                tempModel.setTv2("内容描述：");
                tempModel.setContent2(models.get(position).getDescription());
                tempModel.setState(3);
                tempModel.setType(2);
                object=new JSONObject();
                object.put("type","投诉表扬");
                tempModel.setExtra(object);
                viewModels.add(tempModel);


                // The photo section is added only when at least one URL exists, with one child
                // model per URL in the same order.
                if(models.get(position).getUrls()!=null&&models.get(position).getUrls().size()>0){
                    /**图**/
                    DetailsViewModel imgTempModel = new DetailsViewModel();
                    imgTempModel.setItemType(1);
                    imgTempModel.setSpacing(true);
                    imgTempModel.setView(true);
                    imgTempModel.setTitle("照片");
                    ArrayList<DetailsViewModel> imgTempModels=new ArrayList<>();
                    DetailsViewModel tempimgModel;
                    for(int ui=0;ui<models.get(position).getUrls().size();ui++){
                        tempimgModel=new DetailsViewModel();
                        tempimgModel.setStrRes(models.get(position).getUrls().get(ui));
                        imgTempModels.add(tempimgModel);
                    }
                    imgTempModel.setDatas(imgTempModels);
                    viewModels.add(imgTempModel);
                    /**结束**/
                }

                /*
                 * 是否有反馈
                 */
                if(models.get(position).getRemark()!=null&&!models.get(position).getRemark().isEmpty()){
                    //反馈
                    tempModel = new DetailsViewModel();
                    tempModel.setItemType(3);
                    tempModel.setTitle("反馈");//标题
                    tempModel.setSpacing(true);
                    tempModel.setView(false);
                    tempModel.setTv1(models.get(position).getExecutor());
                    tempModel.setTv2(models.get(position).getRemark());
                    // Unlike the owner section, the feedback time is stored as the raw gmtModified
                    // number in text form.
                    tempModel.setContent2(""+models.get(position).getGmtModified());
                    tempModel.setStrRes(models.get(position).getExecutorHeadUrl());//头像
                    viewModels.add(tempModel);
                }
                //进入详情
                Intent intent =new Intent(getActivity(), ComplaintDetailsActivity.class);
                // The whole section list travels in the intent under the key Model.
                intent.putExtra("Model",viewModels);
                startActivity(intent);
            }
        });

        mWaitCheckerSmart.setEnableRefresh(true);
        mWaitCheckerSmart.setEnableLoadMore(true);//是否启用上拉加载功能
        mWaitCheckerSmart.setEnableLoadMoreWhenContentNotFull(true);//是否启用下拉刷新功能
        mWaitCheckerSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh with 8000 schedules the spinner to stop after 8000 ms, a cap in
                // case no callback arrives; showRepairDetails and onResult2 stop it sooner.
                mWaitCheckerSmart.finishRefresh(8000);

                // Refresh always restarts from page 1, which makes showRepairDetails clear models
                // before adding the response.
                pageNum = 1;
                CommunityItem entitiesBean= AppPrefs.getInstance(getActivity()).getCommunityItem();
                if(entitiesBean!=null){
                    // B and C select the company or customer request; any other account type sends
                    // no request, so only the 8000 ms delay ends the spinner.
                    if(AppPrefs.getInstance(getActivity()).getAccType().equals("B")){
                        //物业端
                        presenter.getCompanyRepairDetails(AppPrefs.getInstance(getActivity()).getToken(),""+entitiesBean.getId(),
                                3,pageNum,20);
                    }else if(AppPrefs.getInstance(getActivity()).getAccType().equals("C")){
                        //业主端
                        presenter.getCustomerRepairDetails(AppPrefs.getInstance(getActivity()).getToken(),""+entitiesBean.getId(),
                                3,pageNum,20);
                    }
                }else{
                    // The message names the class and method at stack index 2, the frame that
                    // called this listener method, to show where the community was missing; no
                    // request is sent.
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread
                            .currentThread().getStackTrace()[2].getClassName(), Thread.currentThread()
                            .getStackTrace()[2].getMethodName(), "entitiesBean"),getActivity());
                }
            }
        });
        mWaitCheckerSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Same 8000 ms cap as refresh, cut short by the result callbacks.
                mWaitCheckerSmart.finishLoadMore(8000);

                // pageNum is advanced before the request. A failed response or onResult2 steps it
                // back: failing on page 3 returns it to 2, so the next load-more asks for 3 again.
                pageNum++;
                CommunityItem entitiesBean= AppPrefs.getInstance(getActivity()).getCommunityItem();
                if(entitiesBean!=null){
                    // Same request as refresh, differing only in the incremented pageNum.
                    if(AppPrefs.getInstance(getActivity()).getAccType().equals("B")){
                        //物业端
                        presenter.getCompanyRepairDetails(AppPrefs.getInstance(getActivity()).getToken(),""+entitiesBean.getId(),
                                3,pageNum,20);
                    }else if(AppPrefs.getInstance(getActivity()).getAccType().equals("C")){
                        //业主端
                        presenter.getCustomerRepairDetails(AppPrefs.getInstance(getActivity()).getToken(),""+entitiesBean.getId(),
                                3,pageNum,20);
                    }
                }else{
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread
                            .currentThread().getStackTrace()[2].getClassName(), Thread.currentThread()
                            .getStackTrace()[2].getMethodName(), "entitiesBean"),getActivity());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_wait_checker, container, false);
        // Fills the @BindView fields; onActivityCreated relies on them being set here first.
        unbinder= ButterKnife.bind(this,rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields; a second unbind would throw from the binding.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume under the same name.
        MobclickAgent.onPageEnd("ComplaintHandledFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ComplaintHandledFragment");
        //进入界面自动刷新
        mWaitCheckerSmart.autoRefresh();

    }

    @Override
    public void showRepairDetails(Response<ResponsePage<RepairDetailsModel>> response) {
        // Both finishes are called because the response may answer either a refresh or a
        // load-more.
        mWaitCheckerSmart.finishLoadMore();
        mWaitCheckerSmart.finishRefresh();
        if (response.getSuccess()) {
            // pageNum 1 means a refresh, so earlier rows are dropped before appending; later pages
            // append to what is already shown.
            if(pageNum==1){
                models.clear();
                adapter.notifyDataSetChanged();
            }
            // An empty or missing page adds nothing to the list.
            if (response.getData()!=null&&response.getData().getEntities() != null&&
                    response.getData().getEntities().size()>0) {
                models.addAll(response.getData().getEntities());
                adapter.notifyDataSetChanged();
            }
            // The empty view follows the merged list, so an empty later page still keeps earlier
            // rows visible.
            if(models.size()==0){
                mLayoutEmpty.setVisibility(View.VISIBLE);
            }else {
                mLayoutEmpty.setVisibility(View.GONE);
            }
        } else {
            // A failed load-more rolls pageNum back so the same page is retried; a failed refresh
            // stays at 1.
            if(pageNum>1){
                pageNum--;
            }
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
    }

    @Override
    public void onResult2(String msg) {
        // The Refreshing state tells this failure apart from a load-more; only load-more failures
        // undo the pageNum increment.
        if(mWaitCheckerSmart.getState()== RefreshState.Refreshing){
            mWaitCheckerSmart.finishRefresh();
            mLayoutEmpty.setVisibility(View.VISIBLE);
            //错误提示要隐藏
            mLayoutEmpty.setVisibility(View.GONE);
        }else {
            mWaitCheckerSmart.finishLoadMore();
            if(pageNum>1){
                pageNum--;
            }
        }
    }
}
