/*
 * Hosts two tabs, vehicles and parking lots, in a pager and checks on startup that the user has a
 * bound property. onCreate fills the tab layout with two fragments and titles in matching order,
 * makes the toolbar text follow the selected tab, and asks CommunityPresenter for the houses of
 * the stored community. The answer arrives in onHousesLoaded, where an empty list makes the user
 * either go bind a property or leave. Clicks on the toolbar icon and text go to onViewClicked.
 */
package com.veldedor.ailinli.vehicle_manage.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.living.presenter.CommunityPresenter;
import com.veldedor.ailinli.living.view.CommunityView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.View.base.MyViewPager;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.myHouse.view.MyHouseActivity;
import com.veldedor.ailinli.repair.model.SelectAddressItemModel;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.vehicle_manage.fragment.MyParkingLotFragment;
import com.veldedor.ailinli.vehicle_manage.fragment.MyVehicleFragment;

import java.util.ArrayList;
import java.util.List;

public class VehicleManageActivity extends BaseActivity implements CommunityView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;

    /**
     * Fragments and titles are paired by index, so both must keep the same order and length: index
     * 0 is vehicles and index 1 is parking lots.
     */
    private ArrayList<Fragment> fragments;
    private String[] titles;
    CommunityPresenter presenter;

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_manage);
        ButterKnife.bind(this);
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        fragments = new ArrayList<>();
        fragments.add(new MyVehicleFragment());
        fragments.add(new MyParkingLotFragment());


        titles = new String[]{"我的车辆", "我的车位"};
        mSlidingTabLayout.setViewPager(mViewPager, titles, this, fragments);
        // On selecting or reselecting a tab, position 0 hides the toolbar text and any other
        // position shows it as the payment-record entry. Until then the text keeps its layout
        // visibility.
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                if (position == 0) {  //车辆
                    mToolbarAllTv.setVisibility(View.GONE);
                } else {//车位：显示缴费记录入口
                    mToolbarAllTv.setVisibility(View.VISIBLE);
                    mToolbarAllTv.setText("缴费记录");
                    mToolbarAllTv.setTextColor(Color.parseColor("#FF252525"));
                    mToolbarAllTv.setTextSize(14);
                }
            }

            @Override
            public void onTabSelect(int position) {
                onTabReselect(position);
            }
        });

        presenter = new CommunityPresenter(this, this);

        // Houses are requested only when a community is stored. Otherwise a toast names the
        // missing item along with a class and method read from the current stack trace, and no
        // bound-house check happens.
        if (AppPrefs.getInstance(VehicleManageActivity.this).getCommunityItem() != null) {
            presenter.loadHouses(AppPrefs.getInstance(this).getToken(),AppPrefs.getInstance(VehicleManageActivity.this).getCommunityItem().getId()+"");
        }else{
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(),"CommunityBean.EntitiesBean"),VehicleManageActivity.this);
        }
    }
    @Override
    public void onHousesLoaded(Response<List<SelectAddressItemModel>> houses) {
        // A failed response is ignored; only a successful one with a null or empty list triggers
        // the prompt.
        if (houses.getSuccess()) {
            if (houses.getData() == null || houses.getData().size() == 0) {
                // Both dialog actions close this screen, one after opening MyHouseActivity. Once
                // the empty result arrives, the user cannot stay here without a bound house.
                DialogUtil.showDialog(this, "温馨提示", "当前暂未绑定房产，请先绑定房产，以使用所有功能", "暂不", "绑定房产", "#484848", "#5485F2", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(VehicleManageActivity.this, MyHouseActivity.class));
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }
    @Override
    public void onResult2(String msg) {
    }

    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            // After any tab change the toolbar text is visible, and so clickable, only on the
            // parking tab; it opens ParkingLotBillActivity.
            case R.id.toolbar_all_tv:
                Intent intent = new Intent(VehicleManageActivity.this, ParkingLotBillActivity.class);
                startActivity(intent);
                break;
        }
    }
}
