/*
 * Shows the user's parking spaces in a refreshable list, reusing the vehicle list layout.
 * onCreateView inflates the layout, binds the views and builds a VehiclePresenter that reports
 * back to this fragment both as the list view and as the pay-result view. onActivityCreated then
 * starts a refresh and sets up the adapter. Replies come back through onMyVehicles or onResult2,
 * which switch between the list and the empty view. Tapping a row's child view asks for that
 * space's renewal cycle, and onPayResult opens the recharge screen with the computed bill.
 */
package com.veldedor.ailinli.vehicle_manage.fragment;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.payment.view.RechargeActivity;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.vehicle.adapter.MyVehicleAdapter;
import com.veldedor.ailinli.vehicle.presenter.VehiclePresenter;
import com.veldedor.ailinli.vehicle.view.MyVehicleView;
import com.veldedor.ailinli.vehicle.view.PayResultView;
import com.veldedor.ailinli.vehicle_manage.model.MyVehicleItemModel;
import com.veldedor.ailinli.vehicle_manage.model.ParkingLotPayModel;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MyParkingLotFragment extends PhotoFragment implements MyVehicleView, PayResultView {

    private View rootView;

    /**
     * Set in onCreateView and released in onDestroyView. After that, every bound view field is
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.imageView19)
    ImageView mImageView19;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.add)
    TextView mAdd;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.vehicle_recycler)
    RecyclerView mVehicleRecycler;
    @BindView(R.id.vehicle_smart)
    SmartRefreshLayout mVehicleSmart;

    MyVehicleAdapter adapter;
    /**
     * Backing list shared with the adapter, so any change to it must be followed by a notify call
     * on the adapter.
     */
    private ArrayList<MyVehicleItemModel> parkingLots = new ArrayList<>();

    /**
     * Created in onCreateView, so it is null before the view exists.
     */
    private VehiclePresenter parkingLotPresenter;


    /**
     * Hands the single presenter to PhotoFragment through the ActivityPresenter array it asks for.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{
                parkingLotPresenter,
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadData runs before initViews, so the refresh starts while adapter is still null.
        // onMyVehicles relies on initViews having run before the presenter replies.
        loadData();
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Uses the same layout as MyVehicleFragment. initViews overrides the empty-state text and
        // image for parking spaces.
        rootView = inflater.inflate(R.layout.fragment_my_vehicle, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // This fragment is passed twice, once as MyVehicleView for the list and once as
        // PayResultView for renewal bills.
        parkingLotPresenter = new VehiclePresenter(getActivity(), this, this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }


    public void loadData() {
        setupRefresh();

    }

    private void setupRefresh() {
        // autoRefresh starts a refresh that calls the listener registered just below.
        mVehicleSmart.autoRefresh();//开始刷新
        mVehicleSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the spinner to stop after 8000 ms as a fallback. onMyVehicles or
                // onResult2 stop it sooner when a reply arrives.
                mVehicleSmart.finishRefresh(8000);
                if(null != AppPrefs.getInstance(getActivity()).getCommunityItem()){
                    // The community id is turned into a string by appending "". With no community
                    // selected, nothing is requested and the spinner stops after 2000 ms.
                    parkingLotPresenter.getMyVehicles(AppPrefs.getInstance(getActivity()).getToken(),
                            AppPrefs.getInstance(getActivity()).getCommunityItem().getId()+"");
                }else{
                    mVehicleSmart.finishRefresh(2000);
                }
            }
        });
    }

    private void initViews() {
        mTextView.setText("当前暂无车位");
        mAdd.setText("添加车位");
        // The add button stays hidden on this screen, so onViewClicked cannot be reached through
        // it.
        mAdd.setVisibility(View.GONE);
        mImageView19.setImageResource(R.drawable.zanwuchewei);

        // The adapter holds parkingLots itself, which is why onMyVehicles edits that list in place
        // rather than replacing it.
        adapter = new MyVehicleAdapter(R.layout.fragment_my_parking_lot_item, parkingLots);
        mVehicleRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mVehicleRecycler);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mVehicleRecycler.setLayoutManager(mLayoutManager);
        // Row spacing is 20 dp turned into pixels. The divider colour has alpha 00, so the gap is
        // fully transparent.
        int space = ToastHelper.dpToPx(getActivity(), 20.0F);
        mVehicleRecycler.addItemDecoration(new SpaceItemDecoration(space, LinearLayoutManager.VERTICAL, "#00e5e5e5"));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes parkingLots directly. This holds because the adapter shows
                // exactly that list and adds no header rows.
                MyVehicleItemModel vehicleItemModel = parkingLots.get(position);
                //获取车辆续费周期信息
                parkingLotPresenter.getRenewCycle(AppPrefs.getInstance(getActivity()).getToken(), vehicleItemModel.getId()+"");
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        //刷新控件配置
        mVehicleSmart.setEnableRefresh(true);
        // Load-more is turned on, but no load-more listener is registered in this class.
        mVehicleSmart.setEnableLoadMore(true);
        mVehicleSmart.setEnableLoadMoreWhenContentNotFull(true);
    }

    /**
     * Stops the spinner first. On success it clears and refills parkingLots: a null or empty list
     * shows the empty view, and anything else shows the list. On failure it shows the server
     * message and the empty view.
     */
    @Override
    public void onMyVehicles(Response<List<MyVehicleItemModel>> response) {
        mVehicleSmart.finishRefresh();
        if (response.getSuccess()) {
            parkingLots.clear();
            List<MyVehicleItemModel> parkingLotList = response.getData();
            if (parkingLotList != null && parkingLotList.size() > 0) {
                mEmpty.setVisibility(View.GONE);
                mVehicleRecycler.setVisibility(View.VISIBLE);
                parkingLots.addAll(parkingLotList);
                adapter.notifyDataSetChanged();
            } else {
                mEmpty.setVisibility(View.VISIBLE);
                mVehicleRecycler.setVisibility(View.GONE);
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), getActivity());
            mEmpty.setVisibility(View.VISIBLE);
            mVehicleRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Error callback: stops the spinner and falls back to the empty view, whatever msg holds.
     */
    @Override
    public void onResult2(String msg) {
        mVehicleSmart.finishRefresh();
        mEmpty.setVisibility(View.VISIBLE);
        mVehicleRecycler.setVisibility(View.GONE);
    }

    /**
     * The page end here pairs with the page start in onResume, so analytics time only the visible
     * period.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyParkingLotFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyParkingLotFragment"); //统计页面("MyParkingLotFragment"为页面名称，可自定义)
    }

    /**
     * Does nothing unless the call succeeded and data is present. Otherwise no screen opens and no
     * message shows.
     */
    @Override
    public void onPayResult(Response<ParkingLotPayModel> response) {

        if (response.getSuccess() && response.getData() != null) {
            ParkingLotPayModel model = response.getData();
            Intent intent = new Intent(getActivity(), RechargeActivity.class);
            intent.putExtra("type", 1);
            // computedPrice is divided by 100.0 before it goes into the BigDecimal, so 2550 is
            // passed as 25.5.
            intent.putExtra("amount", BigDecimal.valueOf(model.getComputedPrice() / 100.0));
            intent.putExtra("orderId", model.getId() + "");
            intent.putExtra("title", "账单详情");
            // Both timestamps are turned into strings and formatted as yyyy.MM.dd, then joined
            // with "-" into one date range.
            intent.putExtra("info", "续费时间：" + DateUtils.formatTimestamp(model.getBegainTime() + "", "yyyy.MM.dd") + "-" + DateUtils.formatTimestamp(model.getEndTime() + "", "yyyy.MM.dd"));
            startActivity(intent);
        }
    }

    /**
     * Bound to the add button, which initViews hides. The body is empty.
     */
    @OnClick(R.id.add)
    public void onViewClicked() {
    }

}
