/*
 * Lets the user pick one of their houses in the community of the CategoryLiving passed as data.
 * Houses come from the house intent extra or, when none are passed, from
 * CommunityPresenter.loadHouses through the refresh listener. In both cases the house whose id
 * equals the category's house id is marked in use, so the adapter highlights it. Choosing a row
 * writes that house id into the category, opens LivingExpensesDetailActivity with it and closes
 * this screen. An empty server list shows a dialog that offers MyHouseActivity or leaves.
 */
package com.veldedor.ailinli.livingExpenses.view;

import android.content.Intent;
import android.graphics.Color;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.living.presenter.CommunityPresenter;
import com.veldedor.ailinli.living.view.CommunityView;
import com.veldedor.ailinli.livingExpenses.model.CategoryLiving;
import com.veldedor.ailinli.myHouse.view.MyHouseActivity;
import com.veldedor.ailinli.repair.model.SelectAddressItemModel;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectHouseActivity extends BaseActivity implements CommunityView {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.community_list_recycler)
    RecyclerView mSurveyListRecycler;
    @BindView(R.id.community_list_smart)
    SmartRefreshLayout mSurveyListSmart;
    @BindView(R.id.credit_loan_empty)
    LinearLayout mLayoutEmpty;

    CommunityPresenter presenter;
    private HouseSelectAdapter houseAdapter;
    CategoryLiving category;

    /**
     * Shared with the adapter and refilled in place from the intent or from the response.
     */
    private List<SelectAddressItemModel> houses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_house_list);
        ButterKnife.bind(this);
        category = (CategoryLiving) getIntent().getSerializableExtra("data");
        // Unchecked cast: the extra must be a serializable List of SelectAddressItemModel, or
        // null.
        List<SelectAddressItemModel> passedHouses = (List<SelectAddressItemModel>) getIntent().getSerializableExtra("house");
        if (passedHouses != null) {
            houses.addAll(passedHouses);
        }
        if (houses.size() > 0) {
            // Every flag is cleared first so only rows matching the category's house id end up
            // selected; category must be non-null when any house is passed.
            for (int i = 0; i < houses.size(); i++) {
                houses.get(i).setIsUse(false);
                if (houses.get(i).getId() == category.getHouseId()) {
                    houses.get(i).setIsUse(true);
                }
            }

        }
        presenter = new CommunityPresenter(this, this);
        initViews();
    }

    private void initViews() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("");
        mLayoutEmpty.setBackgroundColor(Color.parseColor("#ffffff"));
        houseAdapter = new HouseSelectAdapter(this, R.layout.activity_house_item, houses);
        mSurveyListRecycler.setAdapter(houseAdapter);
        houseAdapter.bindToRecyclerView(mSurveyListRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mSurveyListRecycler.setLayoutManager(manager);
        // Adds 10 dp of white spacing between the vertical rows.
        mSurveyListRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 10), LinearLayoutManager.VERTICAL, "#ffffff"));

        // Item clicks are caught by a touch listener on the RecyclerView, not by the adapter's own
        // click listener.
        mSurveyListRecycler.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SelectHouseActivity.this, LivingExpensesDetailActivity.class);
                // The category from the intent is changed and passed on; position indexes houses,
                // which the adapter shows in the same order.
                category.setHouseId(houses.get(position).getId());
                intent.putExtra("data", category);
                startActivity(intent);
                finish();
            }
        });

        // Pull-to-refresh is off; load-more is on, but its listener only ends the animation after
        // two seconds and fetches nothing.
        mSurveyListSmart.setEnableRefresh(false);
        mSurveyListSmart.setEnableLoadMore(true);

        mSurveyListSmart.setEnableLoadMoreWhenContentNotFull(true);
        // An auto-refresh is requested only when the intent supplied no houses.
        if (houses.size() == 0)
            mSurveyListSmart.autoRefresh();

        mSurveyListSmart.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // An 8-second cap on the spinner in case no callback ends it; the community id is
                // sent as a string.
                mSurveyListSmart.finishRefresh(8000);
                presenter.loadHouses(AppPrefs.getInstance(SelectHouseActivity.this).getToken(), "" + category.getCommunityId());
            }
        });
        mSurveyListSmart.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSurveyListSmart.finishLoadMore(2000);
            }
        });

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    /**
     * The error path only stops the refresh animation and leaves the list as it is.
     */
    @Override
    public void onResult2(String msg) {
        mSurveyListSmart.finishRefresh();
    }

    @Override
    public void onHousesLoaded(Response<List<SelectAddressItemModel>> response) {
        mSurveyListSmart.finishRefresh();
        // An unsuccessful response does nothing beyond stopping the refresh.
        if (response.getSuccess()) {

            // A non-empty list replaces houses; a missing or empty one means no house is bound and
            // leads to the dialog.
            if (response.getData() != null && response.getData().size() != 0) {

                houses.clear();
                houses.addAll(response.getData());

                if (houses.size() > 0) {
                    // Same marking as in onCreate, applied to the freshly loaded rows before
                    // notifying the adapter.
                    for (int i = 0; i < houses.size(); i++) {
                        houses.get(i).setIsUse(false);
                        if (houses.get(i).getId() == category.getHouseId()) {
                            houses.get(i).setIsUse(true);
                        }
                    }

                }
                houseAdapter.notifyDataSetChanged();
            } else {
                // One listener opens MyHouseActivity and closes this screen and the other only
                // closes it, so the screen is left whichever button is pressed.
                DialogUtil.showDialog(SelectHouseActivity.this, "温馨提示", "当前暂未绑定房产，请先绑定房产，以使用所有功能", "暂不", "绑定房产", "#484848", "#5485F2", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(SelectHouseActivity.this, MyHouseActivity.class));
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        }
    }

    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        // Only the back icon acts; toolbar_all_tv is bound to this method, but its click falls to
        // the default branch and does nothing.
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            default:
                break;
        }
    }
}
