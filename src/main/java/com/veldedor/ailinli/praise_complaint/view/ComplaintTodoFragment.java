/*
 * Lists the current community's complaint and praise records as a paged pull-to-refresh list, and
 * opens a details screen for a tapped record. onActivityCreated wires the presenter, adapter and
 * both refresh listeners, and onResume starts a refresh. Each listener reads the token, community
 * and account type from AppPrefs and asks the presenter for a page of 20. Results come back
 * through showRepairDetails, which merges them into the items list the adapter shows, while
 * onResult2 closes the indicators and rolls the page back. The page counter is shared by all of
 * these: refresh resets it to 1, load-more raises it, and failures step it back.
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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
 * 待处理
 */
public class ComplaintTodoFragment extends PhotoFragment implements RepairDetailsView {

    @BindView(R.id.wait_checker_recycler)
    RecyclerView mWaitCheckerRecycler;
    @BindView(R.id.wait_checker_smart)
    SmartRefreshLayout mWaitCheckerSmart;
    /**
     * Created in onActivityCreated with this fragment as its RepairDetailsView, so replies arrive
     * through the view methods below.
     */
    RepairDetailsPresenter presenter;

    private RepairDetailsAdapter adapter;
    /**
     * The same list is given to the adapter and read by position in the click handler, so adapter
     * positions and list indexes line up.
     */
    private ArrayList<RepairDetailsModel> items = new ArrayList<>();
    private View rootView;
    @Override
    public ActivityPresenter[] getReleasables() {
        // Hands PhotoFragment the presenter; the array holds null until onActivityCreated has run.
        return new ActivityPresenter[]{presenter};
    }

    Unbinder unbinder;
    @BindView(R.id.credit_loan_empty)
    LinearLayout mLayoutEmpty;
    /**
     * Last page requested: 0 before the first refresh, set to 1 by each refresh and raised by one
     * per load-more; showRepairDetails treats page 1 as a fresh list.
     */
    private int page = 0;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wait_checker, container, false);
        // Fills the @BindView fields from the inflated layout; the Unbinder is kept so
        // onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page timing begun by onPageStart in onResume under the same page
        // name.
        MobclickAgent.onPageEnd("ComplaintTodoFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment, including coming back from the details screen, reloads page
        // 1 through the refresh listener set in onActivityCreated.
        mWaitCheckerSmart.autoRefresh();
        MobclickAgent.onPageStart("ComplaintTodoFragment");

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter = new RepairDetailsPresenter(getActivity(), ComplaintTodoFragment.this);

        adapter = new RepairDetailsAdapter(getActivity(), R.layout.fragment_wait_checker_item2, items);

        mWaitCheckerRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mWaitCheckerRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mWaitCheckerRecycler.setLayoutManager(manager);

        mWaitCheckerRecycler.addItemDecoration(
                // color值：需要传入的是十六进制的值
                new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(), 12.0F), 1, "#00e5e5e5"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the details screen's sections from the tapped record: owner info (item
                // type 0), contact and content (item type 2), then photos (item type 1) only when
                // photo URLs exist.
                ArrayList<DetailsViewModel> datas = new ArrayList<>();
                DetailsViewModel item1 = new DetailsViewModel();
                item1.setItemType(0);
                item1.setSpacing(true);
                item1.setView(true);
                item1.setTitle("业主信息");
                item1.setTv1(items.get(position).getUserName());

                LinkedHashMap<String,String> map = new LinkedHashMap<>();
                map.put("【报修楼栋】",items.get(position).getHouseInfo());
                // The timestamp is turned into a string by concatenation before DateUtils formats
                // it with the given pattern.
                map.put("【反馈时间】", DateUtils.formatTimestamp("" + items.get(position).getGmtModified(), "yyyy.MM.dd HH:mm:ss"));
                item1.setContentMap(map);

                item1.setTv2("");
                item1.setStrRes(items.get(position).getHeadUrl());
                item1.setState(items.get(position).getStatus());
                item1.setType(0);
                // Gives the details screen the record id, phone and a fixed type label; the
                // contact and content sections carry only the label.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id",items.get(position).getId());
                jsonObject.put("type","投诉表扬");
                jsonObject.put("phone",items.get(position).getPhone());
                item1.setExtra(jsonObject);
                datas.add(item1);


                DetailsViewModel item2 = new DetailsViewModel();
                item2.setItemType(2);
                item2.setSpacing(true);
                item2.setView(true);
                item2.setTitle("联系方式");
                item2.setTv1("电话号码：");
                item2.setContent1(items.get(position).getPhone());
                item1.setContent2(null);
                item2.setState(3);
                item2.setType(2);
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("type","投诉表扬");
                item2.setExtra(jsonObject2);
                datas.add(item2);

                DetailsViewModel item3 = new DetailsViewModel();
                item3.setItemType(2);
                item3.setSpacing(true);
                item3.setView(true);
                item3.setTitle("投诉表扬内容");
                item3.setTv1("内容类型：");

                // Only the two known type codes are mapped; any other value leaves content1 unset.
                String type = items.get(position).getType();
                if (type.equals("complain")) {
                    item3.setContent1("投诉");
                } else if (type.equals("praise")) {
                    item3.setContent1("表扬");
                }

                item3.setTv2("内容描述：");
                item3.setContent2(items.get(position).getDescription());
                item3.setState(3);
                item3.setType(2);
                JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put("type","投诉表扬");
                item3.setExtra(jsonObject3);
                datas.add(item3);

                // A null or empty URL list adds no photo section, so the list then holds three
                // sections instead of four.
                if(items.get(position).getUrls()!=null&&items.get(position).getUrls().size()>0) {
                    DetailsViewModel item4 = new DetailsViewModel();
                    item4.setItemType(1);
                    item4.setSpacing(true);
                    item4.setView(true);
                    item4.setTitle("照片");

                    ArrayList<DetailsViewModel> photos = new ArrayList<>();
                    // Each URL becomes its own DetailsViewModel with only strRes set, kept in the
                    // record's order.
                    for (int i = 0; i < items.get(position).getUrls().size(); i++) {
                        DetailsViewModel itemPhoto = new DetailsViewModel();
                        itemPhoto.setStrRes(items.get(position).getUrls().get(i));
                        photos.add(itemPhoto);
                    }

                    item4.setDatas(photos);

                    datas.add(item4);
                }

                Intent intent = new Intent(getActivity(), ComplaintDetailsActivity.class);
                // The ArrayList travels through the Intent as a Serializable extra under the key
                // "Model", so each element in it must be serializable.
                intent.putExtra("Model", datas);
                startActivity(intent);
            }
        });


        //刷新，加载
        mWaitCheckerSmart.setEnableRefresh(true);
        // Load-more is allowed even when the rows do not fill the screen, so a short first page
        // can still be followed by page 2.
        mWaitCheckerSmart.setEnableLoadMore(true);
        mWaitCheckerSmart.setEnableLoadMoreWhenContentNotFull(true);
        mWaitCheckerSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the spinner to close after 8000 ms as a fallback; showRepairDetails or
                // onResult2 closes it sooner once the presenter replies.
                mWaitCheckerSmart.finishRefresh(8000);
                page = 1;
                // With no community stored, nothing is requested, a toast names the null value,
                // and the spinner closes only through the 8000 ms fallback.
                CommunityItem entitiesBean = AppPrefs.getInstance(getActivity()).getCommunityItem();
                if (entitiesBean != null) {
                    // Account type B uses the company request and C the customer request; any
                    // other type sends nothing. After the community id come a fixed 1, the page
                    // and a page size of 20.
                    if (AppPrefs.getInstance(getActivity()).getAccType().equals("B")) {
                        presenter.getCompanyRepairDetails(AppPrefs.getInstance(getActivity()).getToken(), entitiesBean.getId() + "", 1, page, 20);
                    } else if (AppPrefs.getInstance(getActivity()).getAccType().equals("C")) {
                        presenter.getCustomerRepairDetails(AppPrefs.getInstance(getActivity()).getToken(), entitiesBean.getId() + "", 1, page, 20);
                    }
                } else {
                    // The message joins a class and method name read from the current thread's
                    // stack trace with the name of the null variable.
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null",
                            Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), getActivity());
                }
            }
        });
        mWaitCheckerSmart.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same 8000 ms fallback as refresh, in case no reply arrives.
                mWaitCheckerSmart.finishLoadMore(8000);
                // Advanced before the request is sent, and moved back if the request fails.
                page++;
                CommunityItem entitiesBean = AppPrefs.getInstance(getActivity()).getCommunityItem();
                if (entitiesBean != null) {
                    if (AppPrefs.getInstance(getActivity()).getAccType().equals("B")) {
                        // Same request as refresh but with the raised page, for example page 2
                        // right after a refresh.
                        presenter.getCompanyRepairDetails(AppPrefs.getInstance(getActivity()).getToken(), entitiesBean.getId() + "", 1, page, 20);
                    } else if (AppPrefs.getInstance(getActivity()).getAccType().equals("C")) {
                        presenter.getCustomerRepairDetails(AppPrefs.getInstance(getActivity()).getToken(), entitiesBean.getId() + "", 1, page, 20);
                    }
                } else {
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null",
                            Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), getActivity());
                }
            }
        });
    }

    @Override
    public void showRepairDetails(Response<ResponsePage<RepairDetailsModel>> response) {


        // Both finish calls run whichever action started the request, so the active indicator
        // closes either way.
        mWaitCheckerSmart.finishLoadMore();
        mWaitCheckerSmart.finishRefresh();
        if (response.getSuccess()) {
            // The list is cleared only on a successful page 1, so a failed refresh keeps the old
            // rows on screen.
            if(page ==1){
                items.clear();
                adapter.notifyDataSetChanged();
            }

            // Null data, null entities or an empty page adds nothing, and page stays raised, so
            // after an empty page 3 the next load-more asks for page 4.
            if (response.getData()!=null&&response.getData().getEntities() != null && response.getData().getEntities().size() > 0) {
                items.addAll(response.getData().getEntities());
                adapter.notifyDataSetChanged();
            }
            // The empty layout follows the merged list, not the latest page, so an empty page 3
            // after two full pages keeps the rows visible.
            if(items.size()==0){
                mLayoutEmpty.setVisibility(View.VISIBLE);
            }else {
                mLayoutEmpty.setVisibility(View.GONE);
            }
        }else{
            // Steps back after a failed load-more, for example from 3 to 2, so the next load-more
            // asks for page 3 again; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
    }


    /**
     * Closes whichever indicator matches the layout's state. While refreshing it also hides the
     * empty layout and keeps the current rows; otherwise it rolls page back as showRepairDetails
     * does on failure, for example from 2 to 1. msg is not read.
     */
    @Override
    public void onResult2(String msg) {
        if(mWaitCheckerSmart.getState()== RefreshState.Refreshing){
            mWaitCheckerSmart.finishRefresh();
            mLayoutEmpty.setVisibility(View.GONE);
        }else{
            mWaitCheckerSmart.finishLoadMore();
            if (page > 1) {
                page--;
            }
        }

    }




}
