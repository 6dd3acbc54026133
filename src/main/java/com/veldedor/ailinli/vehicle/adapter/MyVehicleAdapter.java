/*
 * Binds each MyVehicleItemModel to a row showing its address, a sale or rent tag, and its expiry
 * date marked as expired in red or not expired in blue. Clicks on textView20 are registered as
 * child clicks, and a null item only raises a toast naming the calling class and method.
 */
package com.veldedor.ailinli.vehicle.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.vehicle_manage.model.MyVehicleItemModel;

import java.util.List;

/*
    我的车辆适配器
 */
public class MyVehicleAdapter extends BaseQuickAdapter<MyVehicleItemModel, BaseViewHolder> {
    public MyVehicleAdapter(int layoutResId, @Nullable List<MyVehicleItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVehicleItemModel item) {
        if(item != null) {
            TextView title = helper.getView(R.id.title);
            TextView time = helper.getView(R.id.time);
            TextView day = helper.getView(R.id.day);
            title.setText(item.getAddress());
            // Only relationship 2 (sale) and 3 (rent) set the day text; any other value clears it.
            if(item.getBindingRelationship()==2){
                day.setText("出售");
            }else if(item.getBindingRelationship()==3){
                day.setText("出租");
            }else{
                day.setText("");
            }
            String timeStr = "";
            long expireTime = item.getExpireTime();//到期点
            // Expiry is compared with System.currentTimeMillis, so expireTime is treated as
            // milliseconds, and a value equal to the current instant already counts as expired.
            if(System.currentTimeMillis() >= expireTime){//已到期
                time.setTextColor(Color.parseColor("#FFFF6D6D"));
                timeStr = "已到期";
            }else{//未到期
                time.setTextColor(Color.parseColor("#FF0091FF"));
                timeStr = "未到期";
            }
            // The timestamp goes to DateUtils as its decimal string, and the state word is
            // appended in parentheses after the formatted date.
            time.setText(DateUtils.formatTimestamp(expireTime+"","yyyy年MM月dd日") + "(" + timeStr + ")");

            helper.addOnClickListener(R.id.textView20);

        }else{
            // The class and method names in the message come from index 2 of the current stack
            // trace, read at the moment the null item is bound.
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null",
                    Thread.currentThread().getStackTrace()[2].getClassName(),
                    Thread.currentThread().getStackTrace()[2].getMethodName(), "MyVehicleItemModel"),
                    MyApplication.currentActivity.get());
        }
    }
}
