/*
 * Shows the living-expense categories of the current community in a grid and sends a tap to either
 * house selection or the bill detail. onCreate binds the views, creates one presenter for
 * categories and one for the user's houses, then initView asks for the houses and starts an
 * automatic refresh. That refresh is what requests the category list. Results come back through
 * onHousesLoaded and onCategoryList, which fill the houses and categories lists that onItemClick
 * later reads. With no houses bound, a dialog lets the user leave for MyHouseActivity or simply
 * close this screen.
 */
package com.veldedor.ailinli.livingExpenses.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.living.view.CommunityView;
import com.veldedor.ailinli.expenses.contract.LivingExpensesView;
import com.veldedor.ailinli.living.presenter.CommunityPresenter;
import com.veldedor.ailinli.expenses.presenter.LivingExpensesPresenter;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.livingExpenses.model.CategoryLiving;
import com.veldedor.ailinli.myHouse.view.MyHouseActivity;
import com.veldedor.ailinli.repair.model.SelectAddressItemModel;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own grid click listener and as the callback view for both presenters, so every
 * result lands in one of the overrides below.
 */
public class LivingExpensesActivity extends BaseActivity implements AdapterView.OnItemClickListener, LivingExpensesView, CommunityView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.community_list_smart)
    SmartRefreshLayout mSurveyListSmart;
    @BindView(R.id.credit_loan_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.fragment_main2_grid_control)
    GridView gridView_control;
    private LivingCategoryAdapter adapter;
    LivingExpensesPresenter expensesPresenter;
    CommunityPresenter addressPresenter;
    /**
     * Holds only the categories flagged as in use; onItemClick indexes it by grid position.
     */
    private ArrayList<CategoryLiving> categories = new ArrayList<>();
    /**
     * Filled by onHousesLoaded and handed whole to SelectHouseActivity when a tapped category has
     * no house yet.
     */
    private List<SelectAddressItemModel> houses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_list);
        ButterKnife.bind(this);
        // Each presenter gets this activity both as context and as the view it reports results to.
        expensesPresenter = new LivingExpensesPresenter(this, this);
        addressPresenter = new CommunityPresenter(this, this);
        initView();
    }


    private void initView() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("");
        mLayoutEmpty.setBackgroundColor(Color.parseColor("#ffffff"));
        adapter = new LivingCategoryAdapter(this, categories);
        gridView_control.setAdapter(adapter);
        gridView_control.setOnItemClickListener(this);
        // The houses request needs the stored community's id; without it only a toast is shown and
        // houses stays empty.
        CommunityItem communityItem = AppPrefs.getInstance(this).getCommunityItem();
        if (communityItem != null) {
            addressPresenter.loadHouses(AppPrefs.getInstance(this).getToken(), communityItem.getId() + "");
        } else {
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(),
                    Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), this);
        }
        // Pull-down is disabled, so autoRefresh is the only thing that fires onRefresh and with it
        // the category request.
        mSurveyListSmart.setEnableRefresh(false);
        mSurveyListSmart.setEnableLoadMore(true);
        mSurveyListSmart.setEnableLoadMoreWhenContentNotFull(true);
        mSurveyListSmart.autoRefresh();
        mSurveyListSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Sets the refresh indicator to close after 8000 ms if onCategoryList has not
                // closed it before then.
                mSurveyListSmart.finishRefresh(8000);
                // The community is read again on each refresh, so a community missing here skips
                // the request and only shows a toast.
                if (AppPrefs.getInstance(LivingExpensesActivity.this).getCommunityItem() != null) {
                    expensesPresenter.getCategoryList(AppPrefs.getInstance(LivingExpensesActivity.this).getToken(),
                            AppPrefs.getInstance(LivingExpensesActivity.this).getCommunityItem().getId());
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), LivingExpensesActivity.this);

                }
            }
        });
    }


    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        // toolbar_all_tv is bound to this handler but has no case, so a click on it does nothing.
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;

        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Both presenters are handed to BaseActivity through this override.
        return new ActivityPresenter[]{expensesPresenter, addressPresenter};
    }

    @Override
    public void onCategoryList(Response<List<CategoryLiving>> response) {
        // Stops the refresh animation first, so it closes whether the call succeeded or failed.
        mSurveyListSmart.finishRefresh();
        if (response.getSuccess()) {
            if (response.getData() != null) {
                // The old list is cleared before filtering so repeated refreshes do not stack
                // entries.
                categories.clear();
                // Only show the categories that are in use
                for (int i = 0; i < response.getData().size(); i++) {
                    // Example: three categories with only one in use leave one grid cell and hide
                    // the empty layout.
                    if (response.getData().get(i).isUsing()) {
                        categories.add(response.getData().get(i));
                    }
                }
                adapter.notifyDataSetChanged();
                if (categories.size() == 0) {
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    mLayoutEmpty.setVisibility(View.GONE);
                }
            } else {
                // The empty layout is shown in three cases: null data, a failed response, or no
                // category in use.
                mLayoutEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResult2(String data) {

    }


    @Override
    public void onHousesLoaded(Response<List<SelectAddressItemModel>> data) {
        // A failed houses response is ignored, with no dialog and no change to houses.
        if (data.getSuccess()) {
            if (data.getData() != null && data.getData().size() != 0) {
                // Appends to what is already there; loadHouses is only requested once, from
                // initView.
                houses.addAll(data.getData());
            } else {
                // Only a successful response with a null or empty list opens this dialog. Both of
                // its listeners end this activity; one of them first opens MyHouseActivity.
                DialogUtil.showDialog(LivingExpensesActivity.this, "温馨提示", "当前暂未绑定房产，请先绑定房产，以使用所有功能", "暂不", "绑定房产", "#484848", "#5485F2"
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(LivingExpensesActivity.this, MyHouseActivity.class));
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


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A house id of 0 means the category is not yet tied to a house, so the user picks one
        // before the detail is shown.
        if (categories.get(position).getHouseId() == 0) {
            Intent intent = new Intent(LivingExpensesActivity.this, SelectHouseActivity.class);
            intent.putExtra("data", categories.get(position));
            // The cast works because houses is an ArrayList. The list can still be empty if the
            // houses response has not arrived yet.
            intent.putExtra("house", (Serializable) houses);
            startActivity(intent);
        } else {
            Intent intent = new Intent(LivingExpensesActivity.this, LivingExpensesDetailActivity.class);
            intent.putExtra("data", categories.get(position));
            startActivity(intent);
        }
    }
}
