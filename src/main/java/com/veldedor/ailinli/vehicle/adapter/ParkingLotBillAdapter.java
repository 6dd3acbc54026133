/*
 * Binds each ParkingLotBillModel to a row with its payment name, its creation time formatted down
 * to seconds, and its price divided by 100 with a 元 suffix. A null item raises a toast instead of
 * binding.
 */
package com.veldedor.ailinli.vehicle.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.vehicle_manage.model.ParkingLotBillModel;

import java.math.BigDecimal;
import java.util.List;

/*
    停车场账单适配器
 */
public class ParkingLotBillAdapter extends BaseQuickAdapter<ParkingLotBillModel, BaseViewHolder> {
    public ParkingLotBillAdapter(int layoutResId, @Nullable List<ParkingLotBillModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkingLotBillModel item) {
        if(item != null) {
            TextView title = helper.getView(R.id.title);
            TextView time = helper.getView(R.id.time);
            TextView money = helper.getView(R.id.money);
            // The price is divided by 100 as a double, rounded half-up to two places, then printed
            // as a double. So 1999 shows 19.99元, while 1250 shows 12.5元 and 1200 shows 12.0元.
            money.setText(new BigDecimal((double) item.getBillPrice() / 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"元");
            title.setText(item.getCarPayName());
            // gmtCreate goes to DateUtils as its decimal string, with a pattern of year.month.day
            // hours:minutes:seconds.
            time.setText(DateUtils.formatTimestamp(item.getGmtCreate()+"","yyyy.MM.dd HH:mm:ss"));

        }else{
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null",
                    Thread.currentThread().getStackTrace()[2].getClassName(),
                    Thread.currentThread().getStackTrace()[2].getMethodName(), "entities"),
                    MyApplication.currentActivity.get());
        }
    }
}
