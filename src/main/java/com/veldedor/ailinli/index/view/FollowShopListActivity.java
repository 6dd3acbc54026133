/*
 * Shows the user's followed shops in a paged list with pull-to-refresh and load-more. Refresh
 * resets pageNum to 1 and load-more increments it, and both then call
 * ShopPresenter.loadFollowedShops with the stored token and a page size of 20. The presenter
 * answers through showShops, which clears the list on page 1, tags each shop by how many
 * merchandise entries it has, appends them and notifies the adapter. A failed response, or an
 * onResult2 during load-more, steps pageNum back so the next load-more asks for the same page.
 * onResume calls autoRefresh, so the list reloads from page 1 whenever the screen is shown.
 */
package com.veldedor.ailinli.index.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.merchant.model.ShopDetailModel;
import com.veldedor.ailinli.merchant.adapter.ShopListAdapter;
import com.veldedor.ailinli.merchant.presenter.ShopPresenter;
import com.veldedor.ailinli.merchant.view2.ShopListView;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class FollowShopListActivity extends BaseActivity implements ShopListView {

    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;
    @BindView(R.id.periphery_shop_recycler)
    RecyclerView mPeripheryShopRecycler;
    @BindView(R.id.periphery_shop_smart)
    SmartRefreshLayout mPeripheryShopSmart;

    private View placeholderView;

    private ShopListAdapter adapter;
    ShopPresenter presenter;
    /**
     * The adapter is built on this same list object, so changes here appear after
     * notifyDataSetChanged, and click positions index it directly.
     */
    private ArrayList<ShopDetailModel> shops = new ArrayList<>();
    /**
     * The 1-based page last requested, sent as a string.
     */
    int pageNum = 1;

    @Override
    public void showShops(Response<ResponsePage<ShopDetailModel>> response) {
        // Both animations are finished because this callback does not know whether a refresh or a
        // load-more started the request.
        mPeripheryShopSmart.finishRefresh();
        mPeripheryShopSmart.finishLoadMore();
        if (response.getSuccess()) {
            if (response.getData() != null) {
                // Page 1 replaces the list and later pages append; the list is cleared only when
                // the response carries data.
                if (pageNum == 1){
                    shops.clear();
                }
                if (response.getData().getEntities() != null) {
                    for (int i = 0; i < response.getData().getEntities().size(); i++) {
                        // A null merchandise list becomes an empty one, so the size check below
                        // cannot fail.
                        if (response.getData().getEntities().get(i).getMerchandiseVOList() == null) {
                            response.getData().getEntities().get(i).setMerchandiseVOList(new ArrayList<>());
                        }

                        // Exactly one merchandise entry gives item type 0; zero or two or more
                        // give type 1, so a shop with no entries gets type 1.
                        if (response.getData().getEntities().get(i).getMerchandiseVOList().size() == 1) {
                            response.getData().getEntities().get(i).setItemType(0);
                        }else {
                            response.getData().getEntities().get(i).setItemType(1);
                        }

                        shops.add(response.getData().getEntities().get(i));

                    }
                }

                adapter.notifyDataSetChanged();
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
            // Undoes the increment from onLoadMore so the next load-more retries the same page;
            // page 1 is never decremented.
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // The presenter created in onCreate is returned here in the activity's list of
        // releasables.
        return new ActivityPresenter[]{presenter};
    }

    @Override
    @Subscribe
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        ButterKnife.bind(this);

        toolbar_title.setText("关注的店铺");
        toolbar_title.setTextColor(Color.parseColor("#FF484848"));
        toolbar_title.setTypeface(Typeface.DEFAULT_BOLD);

        toolbar_img.setImageResource(R.mipmap.back_black);
        presenter = new ShopPresenter(this, this);

        mPeripheryShopSmart.setEnableRefresh(true);
        mPeripheryShopSmart.setEnableLoadMore(true);
        // Load-more can trigger even when the list is shorter than the screen.
        mPeripheryShopSmart.setEnableLoadMoreWhenContentNotFull(true);


        mPeripheryShopRecycler.setHasFixedSize(true);
        mPeripheryShopRecycler.setNestedScrollingEnabled(false);
        // Keeps up to 600 off-screen item views cached.
        mPeripheryShopRecycler.setItemViewCacheSize(200 * 3);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        mPeripheryShopRecycler.setRecycledViewPool(pool);

        // The leading 00 alpha makes the divider color fully transparent, so the 7 dp decoration
        // only adds spacing; it is passed to the adapter for horizontal item spacing.
        SpaceItemDecoration horizontalDecoration = new SpaceItemDecoration(ToastHelper.dpToPx(this, 7.0F), RecyclerView.HORIZONTAL, "#00e5e5e5");
        adapter = new ShopListAdapter(shops, this, horizontalDecoration);
        mPeripheryShopRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mPeripheryShopRecycler);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mPeripheryShopRecycler.setLayoutManager(llm);
        // 10 dp of transparent spacing between shops in the vertical list.
        mPeripheryShopRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 10.0F), RecyclerView.VERTICAL, "#00e5e5e5"));
        // Tapping anywhere on a row opens the shop's link.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击事件
                MyApplication.openLink(shops.get(position).getLink());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Among the row's child views, only the one with id more opens the link.
                if (view.getId() == R.id.more) {
                    //点击事件
                    MyApplication.openLink(shops.get(position).getLink());
                }
            }
        });
        mPeripheryShopSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes showShops replace the list instead of
                // appending.
                pageNum = 1;
                presenter.loadFollowedShops(AppPrefs.getInstance(FollowShopListActivity.this).getToken(), pageNum + "", "20");
            }
        });

        mPeripheryShopSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override// 加载更多
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; showShops or onResult2 rolls it back if the
                // request fails.
                pageNum++;
                presenter.loadFollowedShops(AppPrefs.getInstance(FollowShopListActivity.this).getToken(), pageNum + "", "20");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the refresh listener, so page 1 is loaded on every resume, including the first
        // one after onCreate.
        mPeripheryShopSmart.autoRefresh();
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onResult2(String resData) {
        // Ends whichever animation is running; only a load-more rolls pageNum back, since a
        // refresh already sits at page 1.
        if (mPeripheryShopSmart.getState() == RefreshState.Refreshing) mPeripheryShopSmart.finishRefresh();
        else if (mPeripheryShopSmart.getState() == RefreshState.Loading) {
            if (pageNum > 1) pageNum--;
            mPeripheryShopSmart.finishLoadMore();
        }
    }
}
