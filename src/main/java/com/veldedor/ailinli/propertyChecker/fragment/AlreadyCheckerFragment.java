/*
 * Shows a paged, pull-to-refresh list of authentication requests for the current community and
 * opens a detail screen for a tapped one. onCreateView binds the views, and onActivityCreated
 * builds the presenter, the adapter over the shared items list and the refresh listeners. Each
 * onResume starts a refresh. Refresh asks for page 1 and load-more asks for the next page, 20
 * items each. The presenter answers through onAuthenticItemsLoaded or onResult2, which merge
 * results into items, toggle the empty layout and step pageIndex back after a failed load-more.
 */
package com.veldedor.ailinli.propertyChecker.fragment;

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

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.propertyChecker.presenter.AuthenticPresenter;
import com.veldedor.ailinli.propertyChecker.view2.AuthenticView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.propertyChecker.adapter.AuthenticItemAdapter;
import com.veldedor.ailinli.propertyChecker.model.AuthenticItemModel;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.propertyChecker.view.DetailsActivity;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 已认证
 */
public class AlreadyCheckerFragment extends PhotoFragment implements AuthenticView {

    @BindView(R.id.wait_checker_recycler)
    RecyclerView mWaitCheckerRecycler;
    @BindView(R.id.wait_checker_smart)
    SmartRefreshLayout mWaitCheckerSmart;
    Unbinder unbinder;
    @BindView(R.id.layout_empty_img)
    ImageView mLayoutEmptyImg;
    @BindView(R.id.layout_empty_msg)
    TextView mLayoutEmptyMsg;
    @BindView(R.id.credit_loan_empty)
    LinearLayout mLayoutEmpty;

    private View rootView;

    /**
     * Page last requested, starting at 1. Refresh sets it to 1, load-more increments it before the
     * request, and failures step it back down but never below 1.
     */
    private int pageIndex = 1;

    /**
     * The same list instance is handed to the adapter, so adding to it or clearing it and then
     * notifying the adapter changes the rows. The click handler also reads the tapped item from it
     * by position.
     */
    private ArrayList<AuthenticItemModel> items = new ArrayList<>();

    private AuthenticItemAdapter adapter;

    AuthenticPresenter presenter;

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wait_checker, container, false);
        // Keeps the binder so onDestroyView can release the view fields set by the binding class.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new AuthenticPresenter(getActivity(), this);

        adapter = new AuthenticItemAdapter(getActivity(),false, R.layout.fragment_wait_checker_item, items);
        mWaitCheckerRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mWaitCheckerRecycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mWaitCheckerRecycler.setLayoutManager(linearLayoutManager);
        mWaitCheckerRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(),12.0F), 1, "#00e5e5e5"));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives two sections: a header card for the authentication
                // item and a personal-info card with the owner's name and phone.
                List<DetailsViewModel> list = new ArrayList<>();
                DetailsViewModel model0 = new DetailsViewModel();
                model0.setItemType(0);
                model0.setSpacing(true);
                model0.setView(true);
                model0.setTitle("房产认证");
                model0.setTv1(items.get(position).getOwnerName());
                LinkedHashMap<String,String> map = new LinkedHashMap<>();
                // The building entry joins address and house name with no separator. For example,
                // address "A" and house name "101" give "A101", while the list row shows the
                // address alone.
                map.put("【楼栋】",items.get(position).getAddress() + items.get(position).getHouseName());
                map.put("【住户】",items.get(position).getHouseName());
                model0.setContentMap(map);
                model0.setTv2("");
                model0.setStrRes(items.get(position).getOwnerPic());
                model0.setState(items.get(position).getStatus());
                model0.setType(1);
                // The extra carries the item id and the type text 认证, and only the header section
                // gets it.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id",items.get(position).getId());
                jsonObject.put("type","认证");
                model0.setExtra(jsonObject);
                list.add(model0);
                DetailsViewModel model1 = new DetailsViewModel();
                model1.setItemType(2);
                model1.setSpacing(true);
                model1.setView(true);
                model1.setTitle("个人信息");
                model1.setTv1("姓名：");
                model1.setContent1(items.get(position).getOwnerName());
                model1.setTv2("手机号：");
                model1.setContent2(items.get(position).getOwnerPhone());
                model1.setState(3);
                model1.setType(1);
                list.add(model1);
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                intent.putExtra("Model", (Serializable) list);
                intent.putExtra("hide",true);
                startActivity(intent);

            }
        });//添加点击事件

        mWaitCheckerSmart.setEnableRefresh(true);//是否启用下拉刷新功能
        mWaitCheckerSmart.setEnableLoadMore(true);//是否启用上拉加载功能
        mWaitCheckerSmart.setEnableLoadMoreWhenContentNotFull(true);//是否启用越界回弹
        mWaitCheckerSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh indicator after 8000 ms even if no response arrives; a
                // callback that comes sooner closes it at once.
                mWaitCheckerSmart.finishRefresh(8000);
                // Resetting to 1 before the request makes onAuthenticItemsLoaded clear items, so a
                // refresh replaces the list instead of appending to it.
                pageIndex = 1;
                //刷新操作
                if (AppPrefs.getInstance(getActivity()).getCommunityItem() == null) {
                    // Without a current community no request is sent; only a message naming a
                    // class and method from the current call stack is shown.
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",Thread.currentThread().getStackTrace()[2].getClassName(),Thread.currentThread().getStackTrace()[2].getMethodName(),"entitiesBean"),getActivity());
                }else {
                    presenter.loadAuthenticItems(AppPrefs.getInstance(getActivity()).getToken(),2,AppPrefs.getInstance(getActivity()).getCommunityItem().getId(),pageIndex,20 );
                }
            }
        });

        mWaitCheckerSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mWaitCheckerSmart.finishLoadMore(8000);
                // Incremented before the request; a failed response steps it back so the next pull
                // asks for the same page again.
                pageIndex++;
                if (AppPrefs.getInstance(getActivity()).getCommunityItem() == null) {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",Thread.currentThread().getStackTrace()[2].getClassName(),Thread.currentThread().getStackTrace()[2].getMethodName(),"entitiesBean"),getActivity());
                }else {
                    //加载操作
                    presenter.loadAuthenticItems(AppPrefs.getInstance(getActivity()).getToken(),2, AppPrefs.getInstance(getActivity()).getCommunityItem().getId(),pageIndex,20 );
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AlreadyCheckerFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AlreadyCheckerFragment");
        // Runs on every resume, including a return from DetailsActivity, and triggers the refresh
        // listener above, so the list reloads from page 1 each time.
        mWaitCheckerSmart.autoRefresh();               //自动刷新
    }

    @Override
    public void onAuthenticItemsLoaded(Response<ResponsePage<AuthenticItemModel>> response) {
        // Both indicators are closed, since the callback does not know whether a refresh or a
        // load-more started the request.
        mWaitCheckerSmart.finishLoadMore();
        mWaitCheckerSmart.finishRefresh();
        if (response.getSuccess()) {
            // Page 1 replaces the list and later pages append. For example, a refresh returning 20
            // items followed by a load-more returning 5 leaves 25 rows.
            if (pageIndex == 1) {
                items.clear();
                adapter.notifyDataSetChanged();
            }
            if (response.getData() != null) {
                if (response.getData().getEntities() != null && response.getData().getEntities().size() > 0) {
                    items.addAll(response.getData().getEntities());
                    adapter.notifyDataSetChanged();
                }
            }
            if (items.size() == 0) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
            } else {
                mLayoutEmpty.setVisibility(View.GONE);
            }
        } else {
            // For example, a failed request for page 3 sets pageIndex to 2, so the next load-more
            // asks for page 3 again; page 1 stays at 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
    }

    @Override
    public void onResult2(String error) {
        // A refresh failure closes the refresh indicator and leaves items as they were. Any other
        // state is treated as a failed load-more, and its page is rolled back.
        if (mWaitCheckerSmart.getState() == RefreshState.Refreshing) {
            mWaitCheckerSmart.finishRefresh();
            if (items.size() == 0) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
            } else {
                mLayoutEmpty.setVisibility(View.GONE);
            }
        } else {
            mWaitCheckerSmart.finishLoadMore();
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }
}
