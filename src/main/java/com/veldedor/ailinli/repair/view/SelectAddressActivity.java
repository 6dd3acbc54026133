/*
 * Lets the user pick one entry from a list passed in as JSON and returns the entry's index.
 * onCreate parses the "data" extra into PropertyRepairActivityModel items and binds the views;
 * initViews then shows the items with refresh and load-more disabled. Tapping an entry finishes
 * with RESULT_OK and the tapped position under the "data" extra. The back image finishes without
 * setting a result.
 */
package com.veldedor.ailinli.repair.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.repair.adapter3.PropertyRepairAdapter;
import com.veldedor.ailinli.repair.viewModel.PropertyRepairActivityModel;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;

public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.select_address_recycler)
    RecyclerView mSelectAddressRecycler;
    @BindView(R.id.select_address_smart)
    SmartRefreshLayout mSelectAddressSmart;
    private ArrayList<PropertyRepairActivityModel> addressItems;
    private PropertyRepairAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        String addressJson = getIntent().getStringExtra("data");
        // The items must be parsed before initViews, which loops over them.
        addressItems = (ArrayList<PropertyRepairActivityModel>) JSON.parseArray(addressJson, PropertyRepairActivityModel.class);
        // Binding must happen before initViews, which uses the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("选择");
        mSelectAddressSmart.setEnableRefresh(false);
        mSelectAddressSmart.setEnableLoadMore(false);
        mSelectAddressSmart.setEnableLoadMoreWhenContentNotFull(true);
        for (int i = 0; i < addressItems.size(); i++) {
            // Every item gets the same oval_click image before the adapter shows it.
            addressItems.get(i).setResGoImg(R.drawable.oval_click);
        }
        addressAdapter = new PropertyRepairAdapter(addressItems, this);
        mSelectAddressRecycler.setAdapter(addressAdapter);
        addressAdapter.bindToRecyclerView(mSelectAddressRecycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mSelectAddressRecycler.setLayoutManager(linearLayoutManager);
        mSelectAddressRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 10.0F), 1, "#00e5e5e5"));
        // return the tapped position to the caller
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // The caller receives the position, not the item, so it must index into the same list
            // it sent.
            intent.putExtra("data", position);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked() {
        finish();
    }


    @Override
    public ActivityPresenter[] getReleasables() {
        // This screen has no presenters to release.
        return new ActivityPresenter[0];
    }
}
