/*
 * Shows one vehicle passed in the launching Intent's "data" extra and lets the user delete it.
 * onCreate fills each text from the model's non-null fields and picks the review-status text,
 * colour and icon from the status code. The toolbar text opens a confirmation dialog whose confirm
 * action asks VehiclePresenter to delete the car. The presenter's answer comes back through
 * onResponse, which either posts an event and closes the screen or shows the error message. The
 * vehicle field is set once in onCreate and read later by the click handler.
 */
package com.veldedor.ailinli.vehicle_manage.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.MaskTransformation;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.vehicle.presenter.VehiclePresenter;
import com.veldedor.ailinli.vehicle.view.CarVehicleListView;
import com.veldedor.ailinli.vehicle_manage.model.CarVehicleItemModel;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VehicleDetailActivity extends BaseActivity implements CarVehicleListView {


    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.xingzhi)
    TextView xingzhi;
    @BindView(R.id.toolbar_all_tv)
    TextView delet;
    @BindView(R.id.head)
    ImageView img_stauts;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.content)
    TextView content;
    private VehiclePresenter presenter;

    /**
     * Vehicle read from the Intent. When the extra is missing it stays null, every field keeps its
     * layout text, and the delete action does nothing.
     */
    CarVehicleItemModel vehicle;

  

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_vehicle);
        // Binding must follow setContentView because views are looked up from the window's decor
        // view; every bound field is null until this line.
        ButterKnife.bind(this);
        mToolbarAllImg.setImageResource(R.drawable.back_black);
        // Plate number and identification code are displayed through MaskTransformation, so what
        // appears on screen is that transformation's output rather than the raw strings set below.
        num.setTransformationMethod(new MaskTransformation());
        code.setTransformationMethod(new MaskTransformation());
        mToolbarAllTitle.setText("车辆信息");
        delet.setText("删除");
        delet.setTextColor(Color.parseColor("#2294FF"));
        delet.setTextSize(15);
        presenter = new VehiclePresenter(this,this);
        vehicle = (CarVehicleItemModel) getIntent().getSerializableExtra("data");
        if (vehicle != null) {
             // Each field is written only when non-null, so a null value leaves the layout's
             // default text in place.
             if (vehicle.getCarCard() !=null){
                 num.setText(vehicle.getCarCard());
             }
            if (vehicle.getCarOwnerName() !=null){
                name.setText(vehicle.getCarOwnerName());
            }
            if (vehicle.getCarType() !=null){
                type.setText(vehicle.getCarType());
            }
            if (vehicle.getVehicleIdentificationCode() !=null){
                code.setText(vehicle.getVehicleIdentificationCode());
            }
            if (vehicle.getUseNature() !=null){
                xingzhi.setText(vehicle.getUseNature());
            }
            // Status "1" means under review, "2" approved, "3" rejected, and null or empty is
            // shown as approved. Any other value matches no branch and leaves the status text,
            // colour, icon and message as the layout has them. For example, "2" and null both end
            // with the blue approved text and the r3 icon.
            if (vehicle.getStatus() !=null && !vehicle.getStatus().isEmpty() && vehicle.getStatus().equals("1")){
                //审核中
                status.setText("审核中");
                content.setText("正在审核中…请您耐心等候物业审核");
                status.setTextColor(Color.parseColor("#9C9C9C"));
                img_stauts.setImageResource(R.mipmap.r2);
            }else if (vehicle.getStatus() !=null && !vehicle.getStatus().isEmpty() && vehicle.getStatus().equals("2")){
                //已通过
                status.setText("已通过");
                img_stauts.setImageResource(R.mipmap.r3);
                content.setText("恭喜您！审核已通过 ");
                status.setTextColor(Color.parseColor("#2495FF"));
            }else if (vehicle.getStatus() !=null && !vehicle.getStatus().isEmpty() && vehicle.getStatus().equals("3")){
                //未通过
                status.setText("未通过");
                img_stauts.setImageResource(R.mipmap.r1);
                status.setTextColor(Color.parseColor("#FF6E6E"));
                // A rejection shows the server's denial reason as given and falls back to a fixed
                // unknown-reason text when it is null.
                if (vehicle.getDenialReason()!=null){
                    content.setText(vehicle.getDenialReason() );
                }else {
                    content.setText("【拒绝原因】未知" );
                }

            }else if (vehicle.getStatus() == null || vehicle.getStatus().isEmpty()) {
                //没有状态时按已通过显示
                status.setText("已通过");
                img_stauts.setImageResource(R.mipmap.r3);
                content.setText("恭喜您！审核已通过 ");
                status.setTextColor(Color.parseColor("#2495FF"));
            }

        }

    }

    @Override
    public void onResult2(String msg) {

    }

    @Override
    public void onCarVehicles(Response<List<CarVehicleItemModel>> carVehicles) {

    }

    @Override
    public void onResponse(Response response) {
        if (response.getSuccess()){
            EventBus.getDefault().post(new CarVehicleItemModel());
            finish();
        }else {
            ToastHelper.showMessage(response.getMsg(),this);
        }
    }

    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_tv:
                // The dialog is offered only when a vehicle was passed in; its text shows the
                // plate upper-cased, or nothing when the plate is null.
                if (vehicle !=null){
                    DialogUtil.showDialog(this, "删除车辆", "您确定要删除  " + (vehicle.getCarCard() != null ? vehicle.getCarCard().toUpperCase() : "") + "  的车辆吗？", "取消", "删除", "#FF484848", "#FF0091FF", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion needs the login token, the vehicle id and the current
                            // community id. Without a stored community item no request is sent and
                            // a toast reports bad community data.
                            if (AppPrefs.getInstance(VehicleDetailActivity.this).getCommunityItem() != null) {
                                presenter.deleteCar(AppPrefs.getInstance(VehicleDetailActivity.this).getToken(), vehicle.getId(), AppPrefs.getInstance(VehicleDetailActivity.this).getCommunityItem().getId());
                            } else {
                                ToastHelper.showMessage("当前小区数据异常", VehicleDetailActivity.this);
                            }
                        }
                    });
                }

                break;
        }
    }
}
