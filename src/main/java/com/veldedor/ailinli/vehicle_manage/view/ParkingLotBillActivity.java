/*
 * Shows a community's parking bills a page at a time in a pull-to-refresh list and opens a detail
 * screen when a bill is tapped. initViews ties the adapter to the shared bills list and attaches
 * refresh and load-more listeners. These listeners read the token and current community from
 * AppPrefs and ask VehiclePresenter for a page. The presenter answers through onParkingLotBills or
 * onResult2. Both use the layout's current state, refreshing or loading, to decide whether to
 * replace or append rows and whether to roll pageNo back. pageNo is the shared cursor: a refresh
 * resets it to 1 and a load-more advances it.
 */
package com.veldedor.ailinli.vehicle_manage.view;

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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.vehicle.adapter.ParkingLotBillAdapter;
import com.veldedor.ailinli.vehicle.presenter.VehiclePresenter;
import com.veldedor.ailinli.vehicle.view.ParkingLotBillView;
import com.veldedor.ailinli.vehicle_manage.model.ParkingLotBillModel;

import java.util.ArrayList;
import java.util.List;

public class ParkingLotBillActivity extends BaseActivity implements ParkingLotBillView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.bill_recycler)
    RecyclerView mBillRecycler;
    @BindView(R.id.layout_empty_img)
    ImageView mLayoutEmptyImg;
    @BindView(R.id.layout_empty_msg)
    TextView mLayoutEmptyMsg;
    @BindView(R.id.bill_empty)
    LinearLayout mBillEmpty;
    @BindView(R.id.bill_smart)
    SmartRefreshLayout mBillSmart;

    /**
     * The adapter holds a reference to bills, so every change to that list must be followed by a
     * notify call on the adapter.
     */
    private ParkingLotBillAdapter billAdapter;

    private VehiclePresenter presenter;
    /**
     * Shared with billAdapter; the click handler reads rows from it by adapter position.
     */
    private ArrayList<ParkingLotBillModel> bills = new ArrayList<ParkingLotBillModel>();
    /**
     * Number of the last page requested; a refresh sets it back to 1.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_lot_bill);
        ButterKnife.bind(this);
        // The presenter reports back to this activity through the ParkingLotBillView callbacks.
        presenter = new VehiclePresenter(this, this);

        // initViews uses the bound views, so it must run after ButterKnife.bind.
        initViews();
    }

    private void initViews() {
        mToolbarAllImg.setImageResource(R.drawable.back_black);
        mToolbarAllTitle.setText("车位缴费账单");
        mToolbarAllTitle.setTextColor(Color.parseColor("#FF252525"));

        billAdapter = new ParkingLotBillAdapter(R.layout.activity_parking_lot_bill_item, bills);
        mBillRecycler.setAdapter(billAdapter);
        billAdapter.bindToRecyclerView(mBillRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBillRecycler.setLayoutManager(manager);
        billAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(ParkingLotBillActivity.this, PLBillDetailsActivity.class);
                // position indexes bills, because the adapter shares that list. The model goes
                // into the extra as a Serializable.
                intent.putExtra("data", bills.get(position));
                ParkingLotBillActivity.this.startActivity(intent);
            }
        });

        mBillSmart.setEnableRefresh(true);
        mBillSmart.setEnableLoadMore(true);
        mBillSmart.setEnableLoadMoreWhenContentNotFull(true);
        // Puts the layout into the refreshing state, so the first page is fetched through
        // onRefresh with pageNo 1.
        mBillSmart.autoRefresh();
        // Pull to refresh: reload from the first page
        mBillSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Delayed finish: if no reply arrives, the spinner stops after 8 seconds, and a
                // reply stops it sooner through onParkingLotBills.
                mBillSmart.finishRefresh(8000);
                if (AppPrefs.getInstance(ParkingLotBillActivity.this).getCommunityItem() != null) {
                    pageNo = 1;
                    // The token and community are read again on each pull, so a change in AppPrefs
                    // applies to the next request; the id becomes a string by concatenation.
                    presenter.loadParkingBills(AppPrefs.getInstance(ParkingLotBillActivity.this).getToken(),
                            AppPrefs.getInstance(ParkingLotBillActivity.this).getCommunityItem().getId() + "", pageNo, pageSize);
                } else {
                    // With no community selected, no request is sent and the spinner stops after
                    // one second.
                    mBillSmart.finishRefresh(1000);
                    // Index 0 of the stack trace is getStackTrace and index 1 is this listener
                    // method, so index 2 names its caller; that class and method go into the
                    // toast.
                    String classFunction = String.format("%s_%s", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName());
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s=null", classFunction, "entitiesBean"), ParkingLotBillActivity.this);
                }
            }
        });

        // Load more: request the next page
        mBillSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same 8-second cap as for refresh, in case the page never comes back.
                mBillSmart.finishLoadMore(8000);
                if (AppPrefs.getInstance(ParkingLotBillActivity.this).getCommunityItem() != null) {
                    // The page number advances before the reply arrives, and a failed reply
                    // rolls it back.
                    pageNo++;
                    presenter.loadParkingBills(AppPrefs.getInstance(ParkingLotBillActivity.this).getToken(),
                            AppPrefs.getInstance(ParkingLotBillActivity.this).getCommunityItem().getId() + "", pageNo, pageSize);
                } else {
                    mBillSmart.finishLoadMore(1000);
                    String classFunction = String.format("%s_%s", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName());
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s=null", classFunction, "entitiesBean"), ParkingLotBillActivity.this);
                }
            }
        });
    }

    @Override
    public void onParkingLotBills(Response<ResponsePage<ParkingLotBillModel>> response) {
        // Success needs both the flag and a non-null page; anything else goes to the branch that
        // shows the server message.
        if (response.getSuccess() && response.getData() != null) {
            List<ParkingLotBillModel> items = response.getData().getEntities();

            // The layout state tells which request this reply belongs to. If it is neither, for
            // example after the 8-second cap already finished the spinner, the page is dropped and
            // bills is left unchanged.
            if (mBillSmart.getState() == RefreshState.Refreshing) {
                mBillSmart.finishRefresh();
                // An empty or missing first page shows the empty view; bills keeps its old rows,
                // but the list is hidden.
                if (items != null && items.size() > 0) {
                    mBillRecycler.setVisibility(View.VISIBLE);
                    mBillEmpty.setVisibility(View.GONE);
                    // Clearing first makes a refresh replace the rows instead of appending to
                    // them.
                    bills.clear();
                    bills.addAll(items);
                    billAdapter.notifyDataSetChanged();
                } else {
                    mBillRecycler.setVisibility(View.GONE);
                    mBillEmpty.setVisibility(View.VISIBLE);
                }
            } else if (mBillSmart.getState() == RefreshState.Loading) {
                mBillSmart.finishLoadMore();
                // Load-more appends, so an empty page adds nothing and the list stays as it was.
                if (items != null) {
                    bills.addAll(items);
                    billAdapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), ParkingLotBillActivity.this);
            if (mBillSmart.getState() == RefreshState.Refreshing) {
                mBillSmart.finishRefresh();
            } else if (mBillSmart.getState() == RefreshState.Loading) {
                // Undoes the pageNo++ from onLoadMore: a failed request for page 4 leaves pageNo
                // at 3, so the next load-more asks for page 4 again.
                pageNo--;
                mBillSmart.finishLoadMore();
            }
        }
    }

    @Override
    public void onResult2(String msg) {
        // Hides the list and shows the empty view whichever request failed, even a load-more after
        // rows were shown, then rolls pageNo back the same way onParkingLotBills does.
        mBillRecycler.setVisibility(View.GONE);
        mBillEmpty.setVisibility(View.VISIBLE);
        if (mBillSmart.getState() == RefreshState.Refreshing) {
            mBillSmart.finishRefresh();
        } else if (mBillSmart.getState() == RefreshState.Loading) {
            pageNo--;
            mBillSmart.finishLoadMore();
        }
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked() {
        // Closes the screen; taps on the toolbar image are routed here by the binding.
        finish();
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // The array is empty, so the presenter is not handed to BaseActivity for release.
        return new ActivityPresenter[0];
    }
}
