/*
 * Shows a community's door devices, grouped under unit-door and community-gate headings, and opens
 * the door screen for a tapped device. At creation it asks CommunityPresenter for the user's
 * houses, and the answer sets hasBoundHouse, which decides whether a tap opens the door screen or
 * shows a toast. The device list comes from DoorPresenter.loadDeviceList, called from the refresh
 * listener, and showDoorList rebuilds the shared deviceList that the adapter holds. Both requests
 * read the token and the current community from AppPrefs.
 */
package com.veldedor.ailinli.door.view;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.living.view.CommunityView;
import com.veldedor.ailinli.living.presenter.CommunityPresenter;
import com.veldedor.ailinli.door.contract.DoorListView;
import com.veldedor.ailinli.door.presenter.DoorPresenter;
import com.veldedor.ailinli.door.model.DoorDeviceListBean;
import com.veldedor.ailinli.door.model.DoorList;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.myHouse.view.MyHouseActivity;
import com.veldedor.ailinli.repair.model.SelectAddressItemModel;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class DoorListManagerActivity extends BaseActivity implements DoorListView, CommunityView {

    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbarAllTv;
    @BindView(R.id.community_list_smart)
    SmartRefreshLayout mSurveyListSmart;
    @BindView(R.id.credit_loan_empty)
    LinearLayout mLayoutEmpty;

    @BindView(R.id.door_recycler)
    RecyclerView door_recycler;

    DoorPresenter doorPresenter;
    private DoorDeviceAdapter deviceAdapter;
    CommunityPresenter communityPresenter;
    /**
     * Owned by the activity and handed to the adapter by reference, so it must be changed in place
     * and followed by notifyDataSetChanged, never replaced.
     */
    private ArrayList<DoorDeviceListBean> deviceList = new ArrayList<>();
    /**
     * Item clicks read this flag, and only onHousesLoaded changes it, so a click before that
     * response arrives is treated as having no house.
     */
    boolean hasBoundHouse = false;//默认没有绑定房产

    /**
     * Returns both presenters to the base activity; both are created in onCreate, so before that
     * they are null.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{doorPresenter, communityPresenter};
    }

    /**
     * Runs only on a successful response; a failed one leaves hasBoundHouse unchanged. A null or
     * empty house list opens a dialog whose two buttons both end this screen; the bind button
     * first starts MyHouseActivity.
     */
    @Override
    public void onHousesLoaded(Response<List<SelectAddressItemModel>> selectAddressItemModel) {
        if (selectAddressItemModel.getSuccess()) {
            if (selectAddressItemModel.getData() == null || selectAddressItemModel.getData().size() == 0) {
                hasBoundHouse = false;
                DialogUtil.showDialog(this, "温馨提示", "当前暂未绑定房产，请先绑定房产，以使用所有功能",
                        "暂不", "绑定房产", "#484848", "#5485F2", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(DoorListManagerActivity.this, MyHouseActivity.class));
                                finish();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
            } else {
                hasBoundHouse = true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_door_manager);
        ButterKnife.bind(this);

        toolbar_title.setText("门禁通行");
        toolbar_title.setTextColor(Color.parseColor("#FF484848"));
        toolbar_img.setImageResource(R.mipmap.back_black);
        doorPresenter = new DoorPresenter(DoorListManagerActivity.this, DoorListManagerActivity.this);
        communityPresenter = new CommunityPresenter(DoorListManagerActivity.this, DoorListManagerActivity.this);
        // Without a stored community the house request is skipped, so hasBoundHouse stays false
        // and a toast names the missing community bean.
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {
            communityPresenter.loadHouses(AppPrefs.getInstance(DoorListManagerActivity.this).getToken(),
                    AppPrefs.getInstance(DoorListManagerActivity.this).getCommunityItem().getId() + "");
        } else {
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                    Thread.currentThread().getStackTrace()[2].getClassName(),
                    Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), DoorListManagerActivity.this);
        }


        // The adapter gets deviceList itself, so later changes to the list appear after a notify
        // call.
        deviceAdapter = new DoorDeviceAdapter(deviceList);
        door_recycler.setAdapter(deviceAdapter);
        deviceAdapter.bindToRecyclerView(door_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        door_recycler.setLayoutManager(manager);
        // Position indexes deviceList directly. For example, with rows [Title, Door, Door], a tap
        // at 0 does nothing and a tap at 1 passes that device's name to DoorOpenActivity.
        deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Heading rows are ignored, so only device rows react to taps.
                if (deviceList.get(position).getItemType() == DoorDeviceListBean.Door) {
                    if (hasBoundHouse) {
                        Intent toDoorOpen = new Intent(DoorListManagerActivity.this, DoorOpenActivity.class);
                        toDoorOpen.putExtra("deviceName", deviceList.get(position).getDeviceName());
                        startActivity(toDoorOpen);
                    } else {
                        ToastHelper.showMessage("未查询到房产信息，请先绑定房产", DoorListManagerActivity.this);
                    }
                }

            }
        });


        // Pull-to-refresh is disabled and load-more enabled, and autoRefresh is called before the
        // refresh listener is attached. That listener is the only place in this code that calls
        // loadDeviceList.
        mSurveyListSmart.setEnableRefresh(false);
        mSurveyListSmart.setEnableLoadMore(true);
        mSurveyListSmart.setEnableLoadMoreWhenContentNotFull(true);
        mSurveyListSmart.autoRefresh();
        mSurveyListSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Each refresh reads the community from AppPrefs again, so a community stored
                // after onCreate is used.
                if (AppPrefs.getInstance(DoorListManagerActivity.this).getCommunityItem() != null) {

                    doorPresenter.loadDeviceList(AppPrefs.getInstance(DoorListManagerActivity.this).getToken(),
                            AppPrefs.getInstance(DoorListManagerActivity.this).getCommunityItem().getId());

                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                            Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), DoorListManagerActivity.this);
                }


            }
        });

    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked(View view) {
        // Only the toolbar back icon is wired to this method, so the id check just guards against
        // other views.
        if (view.getId() == R.id.toolbar_all_img) {
            finish();
        }

    }

    @Override
    public void showDoorList(Response<DoorList> response) {
        //结束刷新
        mSurveyListSmart.finishRefresh();
        // finishRefresh runs first, so the refresh indicator stops on every outcome, success or
        // not.
        if (response.getSuccess()) {
            if (response.getData() != null) {
                // Clearing before refilling keeps repeated refreshes from adding duplicate rows.
                deviceList.clear();
                // Unit doors come first. For example, 2 unit doors and 1 gate give five rows:
                // Title, Door, Door, Title, Door. Each list adds its heading only when it has at
                // least one device.
                if (response.getData().getUnitDeviceList() != null && response.getData().getUnitDeviceList().size() > 0) {
                    DoorDeviceListBean heading = new DoorDeviceListBean();
                    heading.setAddress("单元门");
                    heading.setItemType(DoorDeviceListBean.Title);
                    deviceList.add(heading);
                    for (int i = 0; i < response.getData().getUnitDeviceList().size(); i++) {
                        // Tagging each parsed bean as Door makes it tappable, whatever itemType
                        // the response left.
                        response.getData().getUnitDeviceList().get(i).setItemType(DoorDeviceListBean.Door);
                        deviceList.add(response.getData().getUnitDeviceList().get(i));
                    }
                }
                // Community gates follow the unit doors under their own heading, built the same
                // way.
                if (response.getData().getCommunityDeviceList() != null && response.getData().getCommunityDeviceList().size() > 0) {
                    DoorDeviceListBean heading = new DoorDeviceListBean();
                    heading.setAddress("社区大门");
                    heading.setItemType(DoorDeviceListBean.Title);
                    deviceList.add(heading);
                    for (int i = 0; i < response.getData().getCommunityDeviceList().size(); i++) {
                        response.getData().getCommunityDeviceList().get(i).setItemType(DoorDeviceListBean.Door);
                        deviceList.add(response.getData().getCommunityDeviceList().get(i));
                    }
                }
                // Both branches notify the adapter, since clearing deviceList changes it even when
                // nothing is added back.
                if (deviceList.size() > 0) {
                    deviceAdapter.notifyDataSetChanged();
                    mLayoutEmpty.setVisibility(View.GONE);
                } else {
                    //没有数据时
                    deviceAdapter.notifyDataSetChanged();
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                }


            } else {
                //没有数据时
                mLayoutEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the empty view is shown and the server's message is shown in a toast.
            mLayoutEmpty.setVisibility(View.VISIBLE);
            ToastHelper.showMessage(response.getMsg(), DoorListManagerActivity.this);
        }
    }

    /**
     * The callbacks below are required by the interfaces and do nothing here, since this screen
     * sends no control requests.
     */
    @Override
    public void onDoorControlled(Response response) {

    }

    @Override
    public void onResult2(String s) {

    }

    @Override
    public void onDoorOpened(Response response) {

    }
}
