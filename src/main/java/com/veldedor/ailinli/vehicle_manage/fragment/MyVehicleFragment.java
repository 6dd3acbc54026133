/*
 * Lists the user's vehicles with swipe-to-delete rows, a detail view and an add-vehicle footer.
 * onCreateView binds the views, registers with EventBus and builds a VehiclePresenter.
 * onActivityCreated starts the refresh and then sets up the adapter and touch listeners. Loaded
 * vehicles are tagged with item types, and a footer item is appended. Deletes use selectedPosition
 * to remove the confirmed row once the server replies. Any posted CarVehicleItemModel event
 * reloads the list. The EventBus registration in onCreateView is paired with unregistering in
 * onDestroyView.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.vehicle.adapter.CarVehicleAdapter;
import com.veldedor.ailinli.vehicle.presenter.VehiclePresenter;
import com.veldedor.ailinli.vehicle.view.CarVehicleListView;
import com.veldedor.ailinli.vehicle_manage.model.CarVehicleItemModel;
import com.veldedor.ailinli.vehicle_manage.view.AddVehicleActivity;
import com.veldedor.ailinli.vehicle_manage.view.SwipeItemLayout;
import com.veldedor.ailinli.vehicle_manage.view.VehicleDetailActivity;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyVehicleFragment extends PhotoFragment implements CarVehicleListView {

    private View rootView;

    Unbinder unbinder;
    @BindView(R.id.vehicle_recycler)
    RecyclerView mVehicleRecycler;
    @BindView(R.id.vehicle_smart)
    SmartRefreshLayout mVehicleSmart;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.imageView19)
    ImageView mImageView19;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.add)
    TextView mAdd;


    CarVehicleAdapter vehicleAdapter;
    /**
     * Backing list for the adapter. After a load its last element is always the footer item with
     * type 1.
     */
    private ArrayList<CarVehicleItemModel> vehicleItems = new ArrayList<>();

    private VehiclePresenter vehiclePresenter;
    /**
     * Written when a delete is confirmed and read in onResponse. A second delete confirmed before
     * the first reply would overwrite it.
     */
    int selectedPosition = 0;

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{vehiclePresenter,};
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_vehicle, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Registration here is matched by unregistering in onDestroyView, so events are received
        // only while the view exists.
        EventBus.getDefault().register(this);
        vehiclePresenter = new VehiclePresenter(getActivity(), this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    public void loadData() {
        // Called again by onResponse and by the EventBus handler to reload the whole list.
        refreshData();

    }

    private void refreshData() {
        mVehicleSmart.autoRefresh();//开始刷新
        mVehicleSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the spinner to stop after 5000 ms unless onCarVehicles or onResult2
                // stops it first.
                mVehicleSmart.finishRefresh(5000);
                if(null != AppPrefs.getInstance(getActivity()).getCommunityItem()){
                    vehiclePresenter.listCarVehicles(AppPrefs.getInstance(getActivity()).getToken(),
                            AppPrefs.getInstance(getActivity()).getCommunityItem().getId()+"");
                }else{
                    // With no community selected, no request is made. A diagnostic toast names the
                    // frame at stack index 2 and the literal "communityVOBean", and it is shown on
                    // the activity held by MyApplication.currentActivity.
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(),"communityVOBean"), MyApplication.currentActivity.get());
                }
            }
        });
    }

    private void initViews() {
        mImageView19.setImageResource(R.drawable.zanwucheliang);
        vehicleAdapter = new CarVehicleAdapter(vehicleItems);
        mVehicleRecycler.setAdapter(vehicleAdapter);
        vehicleAdapter.bindToRecyclerView(mVehicleRecycler);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mVehicleRecycler.setLayoutManager(mLayoutManager);
        int space = ToastHelper.dpToPx(getActivity(), 10.0F);
        mVehicleRecycler.addItemDecoration(new SpaceItemDecoration(space, LinearLayoutManager.VERTICAL, "#00e5e5e5"));

        // Handles the add button inside the footer row, opening the add-vehicle screen.
        mVehicleRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.add) {
                    startActivity(new Intent(getActivity(), AddVehicleActivity.class));

                }
            }
        });
        // Child clicks on "delet" ask for confirmation before deleting, and clicks on "main" open
        // the detail screen. The plate is upper-cased in the prompt and left blank when it is
        // null.
        vehicleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delet) {
                    //删除
                    DialogUtil.showDialog(getActivity(),"删除车辆","您确定要删除  " + (vehicleItems.get(position).getCarCard() != null ? vehicleItems.get(position).getCarCard().toUpperCase() : "") + "  的车辆吗？","取消","删除","#FF484848", "#FF0091FF", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The row is remembered so onResponse removes the same index after the
                            // server confirms.
                            selectedPosition = position;
                            if(null != AppPrefs.getInstance(getActivity()).getCommunityItem()){
                                // Vehicle and community ids are passed as returned by their
                                // getters, without the string conversion used for the list call.
                                vehiclePresenter.deleteCar(AppPrefs.getInstance(getActivity()).getToken(), vehicleItems.get(position).getId(), AppPrefs.getInstance(getActivity()).getCommunityItem().getId());
                            }else{
                                ToastHelper.showMessage("当前小区数据异常",getActivity());
                            }
                        }
                    });

                } else if (view.getId() == R.id.main) {
                    //这里可以去查看车辆详细信息
                    Intent intent = new Intent(getActivity(), VehicleDetailActivity.class);
                    // Passing the model as an extra requires CarVehicleItemModel to be
                    // Serializable or Parcelable.
                    intent.putExtra("data", vehicleItems.get(position));
                    startActivity(intent);

                }

            }
        });
        // Adds SwipeItemLayout's touch listener to the list alongside the item click handling.
        mVehicleRecycler.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(getContext()));

        //刷新控件配置
        mVehicleSmart.setEnableRefresh(false);
        mVehicleSmart.setEnableLoadMore(true);
        mVehicleSmart.setEnableLoadMoreWhenContentNotFull(true);
    }

    @Override
    public void onResult2(String msg) {
        mVehicleSmart.finishRefresh();
        mEmpty.setVisibility(View.VISIBLE);
        mVehicleRecycler.setVisibility(View.GONE);
    }

    /**
     * Delete reply. On success it removes the row at selectedPosition and notifies only that row.
     * If one item is left, it reloads. For example, one vehicle plus the footer gives size 2,
     * deleting it leaves size 1, and the reload then shows the empty view.
     */
    @Override
    public void onResponse(Response response) {

        if (response.getSuccess()) {
            vehicleItems.remove(selectedPosition);
            vehicleAdapter.notifyItemRemoved(selectedPosition);
            if (vehicleItems.size() == 1) {
               refreshData();
            }

        } else {
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
    }


    @Override
    public void onCarVehicles(Response<List<CarVehicleItemModel>> response) {
        mVehicleSmart.finishRefresh();
        if (response.getSuccess()) {
            vehicleItems.clear();
            List<CarVehicleItemModel> vehicleList = response.getData();
            if (vehicleList != null && vehicleList.size() > 0) {
                mEmpty.setVisibility(View.GONE);
                mVehicleRecycler.setVisibility(View.VISIBLE);
                //赋值类型
                for (int i = 0; i < vehicleList.size(); i++) {
                    if (vehicleList.get(i).isMasterAdd()) {
                        vehicleList.get(i).setItemType(2);
                    } else {
                        vehicleList.get(i).setItemType(0);
                    }
                }
                vehicleItems.addAll(vehicleList);
                //创建最后一个item对象，类型为footer
                CarVehicleItemModel item = new CarVehicleItemModel();
                item.setItemType(1);
                vehicleItems.add(item);
                vehicleAdapter.notifyDataSetChanged();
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

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume, so only the visible period is counted.
        MobclickAgent.onPageEnd("MyVehicleFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyVehicleFragment"); //统计页面("MyVehicleFragment"为页面名称，可自定义)
    }

    /**
     * Delivered on the main thread because refreshData touches views. The model's contents are
     * ignored, and any posted CarVehicleItemModel triggers a full reload.
     */
    @Subscribe(threadMode= ThreadMode.MAIN )
    public void EventBusHandler(CarVehicleItemModel model){

        refreshData();
    }


    /**
     * The add button in the empty-state layout. The footer row has its own add handler in
     * initViews.
     */
    @OnClick(R.id.add)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), AddVehicleActivity.class));
    }
}
