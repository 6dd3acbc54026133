/*
 * Shows family members for the community stored in AppPrefs in a RecyclerView, always led by one
 * header row. onCreateView binds the views, and onActivityCreated then creates the FamilyPresenter
 * and wires up the list and the refresh layout. The first onResume starts an auto refresh, whose
 * listener asks the presenter for members using the stored token and community id. Results come
 * back through onFamilyList and errors through onResult2. Tapping the add control first asks the
 * presenter to verify the family state, and the answer in onBooleanResult decides whether
 * AddFamilyActivity opens.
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
import com.veldedor.ailinli.contract3.BooleanResultView;
import com.veldedor.ailinli.contract3.FamilyListView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.relation.model.MyFamilyModel;
import com.veldedor.ailinli.relation.view.AddFamilyActivity;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the list view and the boolean-result view for a single presenter, so both kinds of
 * answer arrive in this class.
 */
public class MyFamilyFragment extends PhotoFragment implements FamilyListView, BooleanResultView {

    @BindView(R.id.family_recycler)
    RecyclerView mFamilyRecycler;
    @BindView(R.id.family_smart)
    SmartRefreshLayout mFamilySmart;
    @BindView(R.id.empty)
    LinearLayout mLayoutEmpty;
    Unbinder unbinder;
    
    private FamilyPresenter familyPresenter;
    
    private FamilyAdapter familyAdapter;
    
    /**
     * Backing list shared with the adapter by reference; it is cleared and refilled in place so
     * that notifyDataSetChanged shows the new rows, and after each rebuild index 0 holds the
     * header with item type 0.
     */
    private ArrayList<MyFamilyModel> familyList = new ArrayList<>();
    
    /**
     * Guards the one-time auto refresh in onResume; onDestroyView resets it so that a recreated
     * view loads again.
     */
    boolean hasLoaded = false;
    private View rootView;
    
    /**
     * 实例化控件
     */
    private void initViews() {
        //添加一个item
        familyList.clear();
        // Placeholder header with item type 0 and type 0; the item click listener ignores it, and
        // while no members are loaded it is the only row.
        MyFamilyModel myFamilyModel = new MyFamilyModel();
        myFamilyModel.setItemType(0);
        myFamilyModel.setType(0);
        familyList.add(myFamilyModel);
        // The adapter receives familyList itself, so later changes to that list followed by
        // notifyDataSetChanged update the screen.
        familyAdapter = new FamilyAdapter(familyList);
        mFamilyRecycler.setAdapter(familyAdapter);
        familyAdapter.bindToRecyclerView(mFamilyRecycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mFamilyRecycler.setLayoutManager(linearLayoutManager);
        // Uses a 20 dp gap between rows, converted to pixels; the colour has zero alpha, so the
        // gap is transparent.
        mFamilyRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(), 20.0F), LinearLayoutManager.VERTICAL, "#00e5e5e5"));
        familyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("myFamily", position + "<><>");
                // Only member rows (item type 1) react, so the header does nothing; a member with
                // owner type 1 opens nothing, and any other member opens AddFamilyActivity in edit
                // mode (type 1) with the tapped model as data.
                if (familyList.get(position).getItemType() == 1) {
                    Intent intent = new Intent();
                    if (familyList.get(position).getOwnerType() != 1) {
                        intent.setClass(getActivity(), AddFamilyActivity.class);
                        intent.putExtra("data", familyList.get(position));
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                }
            }
        });
        
        familyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The add control does not open the form directly: it asks the presenter to verify
                // the family state for the stored token and community id, and onBooleanResult
                // decides what happens next.
                if (view.getId() == R.id.add) {
                    if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                        familyPresenter.verifyFamilyState(AppPrefs.getInstance(getContext()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem().getId() + "");
                    } else {
                        // Without a stored community item no request can be built, so a message
                        // naming the calling class and method from the stack trace is shown
                        // instead.
                        ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), getActivity());
                    }
                }
            }
        });
        mFamilySmart.setEnableRefresh(false);
        mFamilySmart.setEnableLoadMore(true);
        mFamilySmart.setEnableLoadMoreWhenContentNotFull(true);
        mFamilySmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Schedules the indicator to finish after 3000 ms whatever happens, so it cannot
                // spin forever if no callback arrives; onFamilyList and onResult2 may end it
                // sooner.
                mFamilySmart.finishRefresh(3000);
                if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                    familyPresenter.loadFamilyMembers(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem().getId() + "");
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), getActivity());
                    mFamilySmart.finishRefresh(3000);
                }
            }
        });
    }
    
    
    @Override
    public void onFamilyList(Response<List<MyFamilyModel>> response) {
        // Stops the indicator only if it is still refreshing, since the 3-second timer may already
        // have ended it.
        if (mFamilySmart.getState() == RefreshState.Refreshing) {
            mFamilySmart.finishRefresh();
        }
        if (response.getSuccess()) {
            List<MyFamilyModel> list = response.getData();
            //添加一个item
            familyList.clear();
            MyFamilyModel myFamilyModel = new MyFamilyModel();
            myFamilyModel.setItemType(0);
            myFamilyModel.setType(0);
            familyList.add(myFamilyModel);
            if (list != null && list.size() > 0) {
                // Visibility changes only when members exist; an empty or null result leaves the
                // views as they were and shows just the header.
                mFamilyRecycler.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                for (int i = 0; i < list.size(); i++) {
                    MyFamilyModel model = list.get(i);
                    model.setItemType(1);
                    model.setType(0);
                    familyList.add(model);
                }
            }
            familyAdapter.notifyDataSetChanged();
        } else {
            // On failure the previous rows stay and only the server message is shown.
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
    }
    
    @Override
    public ActivityPresenter[] getReleasables() {
        return (new ActivityPresenter[]{
                familyPresenter
        });
    }
    
    @Override
    public void onBooleanResult(Response<Boolean> response) {
        if (response.getSuccess()) {
            // A null data value counts as false, so the add form opens only on an explicit true,
            // in add mode (type 0) with no data extra; otherwise a message says no property is
            // bound yet.
            if (response.getData() != null && response.getData().booleanValue()) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), AddFamilyActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                ToastHelper.showMessage("暂未绑定房产", getActivity());
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, after onCreateView has bound the views and before initViews, whose
        // listeners call it; passing this twice registers the fragment for both result types.
        familyPresenter = new FamilyPresenter(getActivity(), this, this);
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
        // Cleared with the view so that the next onResume of a new view triggers a fresh load;
        // unbind then nulls the bound views.
        hasLoaded = false;
        unbinder.unbind();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MarketMenuFragment");
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MarketMenuFragment");
        if (!hasLoaded) {
            Log.e("222222", "222222");
            // The first resume after the view is created starts the refresh, which runs onRefresh
            // and requests the members.
            mFamilySmart.autoRefresh();
            hasLoaded = true;
        }
    }
    
    @Override
    public void onResult2(String message) {
        if (mFamilySmart.getState() == RefreshState.Refreshing) {
            mFamilySmart.finishRefresh();
        }
    }
}
