/*
 * Lists tenants for the community stored in AppPrefs, reusing the family layout and FamilyAdapter
 * but with no header row. onCreateView binds the views, and onActivityCreated creates a
 * FamilyPresenter and wires up the list. The first onResume auto-refreshes, and the refresh
 * listener calls loadFamilyList with the stored token and community id. The presenter answers
 * through onFamilyListRefresh or onResult2, which switch between the list and the empty layout.
 * Tapping a row opens MessageManageActivity or AddTenantActivity depending on its status and sex
 * fields.
 */
package com.veldedor.ailinli.relation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter6.FamilyAdapter;
import com.veldedor.ailinli.presenter4.FamilyPresenter;
import com.veldedor.ailinli.contract3.FamilyListRefreshView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.relation.model.MyFamilyModel;
import com.veldedor.ailinli.relation.view.AddTenantActivity;
import com.veldedor.ailinli.relation.view.MessageManageActivity;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements only the list-refresh view, so the presenter is built with a single callback target.
 */
public class MyTenantFragment extends PhotoFragment implements FamilyListRefreshView {

    @BindView(R.id.family_recycler)
    RecyclerView mFamilyRecycler;
    @BindView(R.id.family_smart)
    SmartRefreshLayout mFamilySmart;
    @BindView(R.id.empty)
    LinearLayout mMyTenantEmpty;
    Unbinder unbinder;
    private FamilyPresenter tenantPresenter;
    private FamilyAdapter tenantAdapter;
    /**
     * Shared by reference with tenantAdapter and refilled in place; unlike the family screen it
     * holds only the returned rows, with no header.
     */
    private ArrayList<MyFamilyModel> familyList = new ArrayList<>();
    /**
     * Set true after the first auto refresh in onResume and also in onDestroyView.
     */
    boolean hasLoaded = false;
    private View rootView;
    
    /**
     * 实例化控件
     */
    private void initViews() {
        //下拉加载设置
        mFamilySmart.setEnableRefresh(false);
        mFamilySmart.setEnableLoadMore(true);
        mFamilySmart.setEnableLoadMoreWhenContentNotFull(true);
        tenantAdapter = new FamilyAdapter(familyList);
        
        mFamilyRecycler.setAdapter(tenantAdapter);
        
        tenantAdapter.bindToRecyclerView(mFamilyRecycler);
        
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        
        mFamilyRecycler.setLayoutManager(linearLayoutManager);
        
        mFamilyRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(), 20.0F), LinearLayoutManager.VERTICAL, "#00e5e5e5"));
        
        tenantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("myFamily", position + "<><>");
                Intent intent = new Intent();
                // Status 1 with sex 99 opens MessageManageActivity as type 3; any other row opens
                // AddTenantActivity in edit mode (type 1) unless its status is 3, which opens
                // nothing; both screens receive the tapped model as data.
                if (familyList.get(position).getStatus() == 1 && familyList.get(position).getSex() == 99) {
                    intent.setClass(getActivity(), MessageManageActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("data", familyList.get(position));
                    startActivity(intent);
                } else if (familyList.get(position).getStatus() != 3) {
                    intent.setClass(getActivity(), AddTenantActivity.class);
                    intent.putExtra("data", familyList.get(position));
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
        });
        
        mFamilySmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Ends the indicator after 3000 ms at the latest; onFamilyListRefresh and
                // onResult2 may end it sooner.
                mFamilySmart.finishRefresh(3000);
                if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                    tenantPresenter.loadFamilyList(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem().getId() + "");
                } else {
                    // Without a community item no request is sent; the message names the calling
                    // class and method, and the 3-second finish scheduled above clears the
                    // indicator.
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), getActivity());
                }
            }
        });
        
    }
    
    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns the presenter as this fragment's only releasable.
        return (new ActivityPresenter[]{
                tenantPresenter
        });
    }
    
    
    @Override
    public void onFamilyListRefresh(Response<List<MyFamilyModel>> response) {
        // The whole result is handled only while the layout is still refreshing; a response that
        // arrives after the scheduled finish is dropped, and the list keeps its old rows.
        if (mFamilySmart.getState() == RefreshState.Refreshing) {
            mFamilySmart.finishRefresh();
            if (response.getSuccess()) {
                List<MyFamilyModel> list = response.getData();
                // Replaces the rows, each marked item type 1 and type 1, so three tenants give
                // three rows; an empty or null list hides the recycler and shows the empty layout.
                familyList.clear();
                if (list != null && list.size() > 0) {
                    mFamilyRecycler.setVisibility(View.VISIBLE);
                    mMyTenantEmpty.setVisibility(View.GONE);
                    for (int i = 0; i < list.size(); i++) {
                        MyFamilyModel model = list.get(i);
                        model.setItemType(1);
                        model.setType(1);
                        familyList.add(model);
                    }
                    
                } else {
                    mFamilyRecycler.setVisibility(View.GONE);
                    mMyTenantEmpty.setVisibility(View.VISIBLE);
                }
                tenantAdapter.notifyDataSetChanged();
            } else {
                // A failed request also hides the list and shows the empty layout, along with the
                // server message.
                mFamilyRecycler.setVisibility(View.GONE);
                mMyTenantEmpty.setVisibility(View.VISIBLE);
                ToastHelper.showMessage(response.getMsg(), getActivity());
            }
        }
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built after the views are bound and before initViews, whose refresh listener uses it.
        tenantPresenter = new FamilyPresenter(getActivity(), this);
        initViews();
    }
    
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_family, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the data as loaded when the view goes away, then nulls the bound views through
        // unbind.
        hasLoaded = true;
        unbinder.unbind();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyTenantFragment");
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyTenantFragment");
        if (!hasLoaded) {
            Log.e("1111111111", "1111111");
            // The first resume starts the refresh, which fires onRefresh and requests the tenant
            // list.
            mFamilySmart.autoRefresh();
            hasLoaded = true;
        }
    }
    
    @Override
    public void onResult2(String message) {
        if (mFamilySmart.getState() == RefreshState.Refreshing) {
            mFamilySmart.finishRefresh();
        }
        mFamilyRecycler.setVisibility(View.GONE);
        mMyTenantEmpty.setVisibility(View.VISIBLE);
    }
}
