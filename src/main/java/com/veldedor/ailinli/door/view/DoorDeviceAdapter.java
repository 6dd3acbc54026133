/*
 * Turns a list of DoorDeviceListBean items into grid rows of two layouts chosen by item type. Door
 * rows show the device name and pick one of two icons by whether the name contains "单元". Any other
 * type, such as a title, shows the item's address instead.
 */
package com.veldedor.ailinli.door.view;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.door.model.DoorDeviceListBean;

import java.util.List;

public  class DoorDeviceAdapter extends BaseMultiItemQuickAdapter<DoorDeviceListBean, BaseViewHolder> {
    public DoorDeviceAdapter( List<DoorDeviceListBean> data) {
        super(data);
        // Each item type must be paired with a layout here before convert runs for that type.
        addItemType(DoorDeviceListBean.Door, R.layout.door_grid_item);
        addItemType(DoorDeviceListBean.Title, R.layout.door_grid_item_title);
    }
    @Override
    protected void convert(BaseViewHolder helper, DoorDeviceListBean item) {
        switch (item.getItemType()) {
            case DoorDeviceListBean.Door:
                helper.setText(R.id.fragment_mian2_grid_item_tv,item.getDeviceName());
                if(item.getDeviceName().contains("单元")){
                    helper.setImageResource(R.id.fragment_mian2_grid_item_img, R.mipmap.icon_dian2);
                }else{
                    helper.setImageResource(R.id.fragment_mian2_grid_item_img, R.mipmap.icon_dian1);
                }

                break;
            // Every type other than Door lands here, so any further type would also be drawn as a
            // title row.
            default:
                helper.setText(R.id.title,item.getAddress());
                break;
        }
    }


}
