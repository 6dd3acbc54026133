/*
 * Renders a mixed vehicle list where the view type of each item picks its layout: 0 is a plain
 * vehicle row, 2 is a vehicle row with a delete control, and 1 is an add-vehicle entry. Vehicle
 * rows show the masked plate and a status label taken from the binding flag, which the review
 * status may then replace. Clicks on the delete control, the row and the add entry are registered
 * as child clicks for the caller to handle.
 */
package com.veldedor.ailinli.vehicle.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.utils.MaskTransformation;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.vehicle_manage.model.CarVehicleItemModel;

import java.util.List;

/*
    车辆信息适配器
 */
public class CarVehicleAdapter extends BaseMultiItemQuickAdapter<CarVehicleItemModel, BaseViewHolder> {

    public CarVehicleAdapter(List<CarVehicleItemModel> data) {
        super(data);
        // convert switches on these same numbers, so a new type needs both an entry here and a
        // case there.
        addItemType(0, R.layout.fragment_my_vehicle_item);//车辆
        addItemType(2, R.layout.fragment_my_vehicle_item_ed);//带删除车辆布局
        addItemType(1, R.layout.fragment_my_vehicle_add);//添加车辆
    }

    @Override
    protected void convert(BaseViewHolder helper, CarVehicleItemModel item) {
        if (item == null) {
            ToastHelper.showMessage("MyVehicleAdapter_convert_MyVehicleItemModel=null",
                    MyApplication.currentActivity.get());
            return;
        }
        switch (helper.getItemViewType()) {
            // Case 0 has an empty body and no break, so it falls through and plain vehicle rows
            // run the same binding as editable ones.
            case 0: {//车辆
            }
            case 2: {//编辑状态的车辆
                TextView title = helper.getView(R.id.title);
                // MaskTransformation changes only how the plate is displayed, and the text held by
                // the view stays the full plate.
                title.setTransformationMethod(new MaskTransformation());//设置车牌加密
                title.setText(item.getCarCard());
                helper.addOnClickListener(R.id.delet);
                if(item.isMasterAdd()){
                    helper.setText(R.id.status, "已绑定");
                    helper.setTextColor(R.id.status, Color.parseColor("#C0C0C0"));
                }else{
                    helper.setText(R.id.status, "未绑定");
                    helper.setTextColor(R.id.status, Color.parseColor("#0091FF"));
                }
                helper.addOnClickListener(R.id.main);
                // setGone with true makes the status label visible; of the review states below,
                // only "1" hides it again.
                helper.setGone(R.id.status,true);
                //审核状态(1待审核，2通过3未通过)
                if(item.getStatus()!=null && !item.getStatus().isEmpty() && item.getStatus().equals("1")){
                    helper.setText(R.id.status, "审核中");
                    helper.setTextColor(R.id.status, Color.parseColor("#9C9C9C"));
                    helper.setGone(R.id.status,false);
                }else if(item.getStatus()!=null && !item.getStatus().isEmpty() && item.getStatus().equals("2")){
                    helper.setText(R.id.status, "已通过");
                    helper.setTextColor(R.id.status, Color.parseColor("#2495FF"));
                }else if(item.getStatus()!=null && !item.getStatus().isEmpty() && item.getStatus().equals("3")){
                    helper.setText(R.id.status, "未通过");
                    helper.setTextColor(R.id.status, Color.parseColor("#FF6E6E"));
                }else if(item.getStatus()==null || item.getStatus().isEmpty()){
                    helper.setText(R.id.status, "已通过");
                    helper.setTextColor(R.id.status, Color.parseColor("#2495FF"));
                }

                break;
            }
            case 1:{//新增布局
                helper.addOnClickListener(R.id.add);
                break;
            }
        }
    }
}
