/*
 * Shows a paged list of shops for one category inside the shop screen's pager. The category id
 * comes from the fragment's "id" argument. Pull-to-refresh requests page 1 and load-more requests
 * the next page, 20 shops per page, through ShopPresenter with the stored token and community id.
 * Results arrive in showShops, which fills the shopDetails list the adapter displays; onResult2
 * stops the spinners and rolls back the page number for a pending load-more. Views must be bound
 * in onCreateView before onActivityCreated wires them up, and the first onResume after each view
 * creation starts the first refresh.
 */
package com.veldedor.ailinli.merchant.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.merchant.adapter.ShopListAdapter;
import com.veldedor.ailinli.merchant.model.ShopDetailModel;
import com.veldedor.ailinli.merchant.presenter.ShopPresenter;
import com.veldedor.ailinli.merchant.view2.ShopListView;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;
import com.youth.banner.Banner;

import java.util.ArrayList;

public class ShopFragment extends PhotoFragment implements ShopListView {
    @BindView(R.id.periphery_shop_recycler)
    RecyclerView mPeripheryShopRecycler;
    @BindView(R.id.periphery_shop_smart)
    SmartRefreshLayout mPeripheryShopSmart;
    Unbinder unbinder;
    private View rootView;
    private ShopListAdapter adapter;
    /**
     * The adapter shows this list directly, so clicks index it by position, and showShops must
     * change it in place rather than replace it.
     */
    private ArrayList<ShopDetailModel> shopDetails = new ArrayList<>();
    ShopPresenter presenter;
    String shopTypeId;
    Banner bannerView;

    /**
     * Runs from onActivityCreated after the views are bound and the presenter exists; the refresh
     * listeners below call the presenter.
     */
    private void setupViews() {

        //下拉刷新
        mPeripheryShopSmart.setEnableRefresh(true);
        //上拉加载
        mPeripheryShopSmart.setEnableLoadMore(true);
        //刷新时Header 效果
        mPeripheryShopSmart.setEnableLoadMoreWhenContentNotFull(true);
        mPeripheryShopRecycler.setHasFixedSize(true);

        mPeripheryShopRecycler.setNestedScrollingEnabled(false);

        // Keeps up to 600 off-screen item views before they go to the pool.
        mPeripheryShopRecycler.setItemViewCacheSize(20 * 30);
//创建缓存池对象
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
//将该缓存池对象设置给RecycleView用于缓存ViewHolder
        mPeripheryShopRecycler.setRecycledViewPool(pool);
        // This decoration is handed to the adapter and is separate from the one added to the list
        // below; the 00 alpha prefix makes its colour fully transparent.
        SpaceItemDecoration spaceItemDecoration= new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(),7),0,"#00e5e5e5");
        adapter = new ShopListAdapter(shopDetails, getActivity(), spaceItemDecoration);

        mPeripheryShopRecycler.setAdapter(adapter);
        // Gives the adapter a reference to the RecyclerView it serves.
        adapter.bindToRecyclerView(mPeripheryShopRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mPeripheryShopRecycler.setLayoutManager(layoutManager);
        mPeripheryShopRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(), 10), 1, "#00e5e5e5"));


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes shopDetails because the adapter was built on that same
                // list.
                ShopDetailModel shopDetailModel = shopDetails.get(position);
                MyApplication.openLink(shopDetailModel.getLink());
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // Only the child with id "more" reacts, opening the same link as a tap on the
                    // whole item.
                    case R.id.more:
                        ShopDetailModel shopDetailModel = shopDetails.get(position);
                        MyApplication.openLink(shopDetailModel.getLink());
                        break;

                }

            }
        });




        mPeripheryShopSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh before shopTypeId is read does nothing. Resetting pageNum to 1 makes
                // showShops clear the list before adding the new page.
                if (shopTypeId != null) {
                    if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                        pageNum = 1;
                        presenter.loadShops(AppPrefs.getInstance(getActivity()).getToken(), shopTypeId, "" + AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), pageNum + "", "20");
                    } else {
                        ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), getActivity());
                    }
                }


            }
        });

        mPeripheryShopSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                    // pageNum is raised before the request, and showShops or onResult2 lower it
                    // again if the page fails. For example, 2 becomes 3 and drops back to 2, so
                    // the next load-more asks for page 3 again.
                    pageNum += 1;
                    presenter.loadShops(AppPrefs.getInstance(getActivity()).getToken(), shopTypeId, "" + AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), pageNum + "", "20");
                } else {
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), getActivity());
                }


            }
        });


    }


    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    /**
     * The last page requested; a value of 1 means the next result replaces the list rather than
     * extending it.
     */
    int pageNum = 1;

    @Override
    public void showShops(Response<ResponsePage<ShopDetailModel>> result) {
        // Both indicators are finished, whichever action started the request.
        mPeripheryShopSmart.finishRefresh();
        mPeripheryShopSmart.finishLoadMore();
        if (result.getSuccess()) {
            if (result.getData() != null) {

                // Page 1 clears the old rows so that a refresh doesn't duplicate them; later pages
                // append.
                if (pageNum == 1) {
                    shopDetails.clear();
                }
                if (result.getData().getEntities() != null) {

                    for (int i = 0; i < result.getData().getEntities().size(); i++) {
                        // A missing merchandise list becomes an empty one so the size check below
                        // is safe. Exactly one item chooses item type 0, and any other count, such
                        // as 0 or 3, chooses type 1.
                        if (result.getData().getEntities().get(i).getMerchandiseVOList() == null) {
                            result.getData().getEntities().get(i).setMerchandiseVOList(new ArrayList<>());
                        }
                        if (result.getData().getEntities().get(i).getMerchandiseVOList().size() == 1) {
                            result.getData().getEntities().get(i).setItemType(0);
                        } else {
                            result.getData().getEntities().get(i).setItemType(1);
                        }
                        shopDetails.add(result.getData().getEntities().get(i));
                    }
                }


                adapter.notifyDataSetChanged();

            }
        } else {
            // A failed page rolls the counter back so the next load-more retries it; page 1 stays
            // at 1.
            if (pageNum > 1) {
                pageNum -= 1;
            }
            ToastHelper.showMessage(result.getMsg(), getActivity());
        }

    }


    @Override
    public void onResult2(String message) {
        // Returns early once the view bindings are cleared.
        if (mPeripheryShopSmart == null) return;
        // Only a pending load-more rolls back pageNum, for example from 3 to 2; a pending refresh
        // only stops its spinner.
        if (mPeripheryShopSmart.getState() == RefreshState.Refreshing) mPeripheryShopSmart.finishRefresh();
        else if (mPeripheryShopSmart.getState() == RefreshState.Loading) {
            if (pageNum > 1) pageNum--;
            mPeripheryShopSmart.finishLoadMore();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Reads the category id that the shop screen stored under "id".
        shopTypeId = bundle.getString("id");


        presenter = new ShopPresenter(getActivity(), this);

        setupViews();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_periphery_shop, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Resetting loaded lets the next onResume refresh the rebuilt view.
        loaded = false;

    }

    boolean loaded = false;

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after the view is created calls autoRefresh, which fires the
        // refresh listener and loads page 1; later resumes keep the list as it is.
        if (!loaded) {
            mPeripheryShopSmart.autoRefresh();
            loaded = true;
        }


    }
}
