/*
 * Read-only details page for a parking lot bill, passed as a serialized ParkingLotBillModel in the
 * intent extra data. onCreate binds the views and reads the bill. initViews turns it into a header
 * with the negated amount and the pay name, plus label/value rows shown by BillDetailsAdapter in a
 * vertical RecyclerView. That list sits inside a SmartRefreshLayout with refresh and load-more
 * turned off. There is no presenter, so getReleasables returns an empty array.
 */
package com.veldedor.ailinli.vehicle_manage.view;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.vehicle.adapter.BillDetailsAdapter;
import com.veldedor.ailinli.vehicle_manage.model.BillDetailsModel;
import com.veldedor.ailinli.vehicle_manage.model.ParkingLotBillModel;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PLBillDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.details_recycler)
    RecyclerView mDetailsRecycler;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.details_smart)
    SmartRefreshLayout mDetailsSmart;
    private ArrayList<BillDetailsModel> details = new ArrayList<>();
    private ParkingLotBillModel parkingLotBill;
    private BillDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plbill_details);
        ButterKnife.bind(this);
        // Null when the extra is absent; initViews handles that case.
        parkingLotBill = (ParkingLotBillModel) getIntent().getSerializableExtra("data");
        initViews();

    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }
    private void initViews() {
        mToolbarAllImg.setImageResource(R.drawable.back_black);
        mToolbarAllTitle.setTextColor(Color.parseColor("#FF252525"));
        mToolbarAllTitle.setText("账单详情");
        if (parkingLotBill!=null){
            // The bill price is divided by 100 and rounded half up to two places. Turning it back
            // into a double drops trailing zeros, so 1999 shows as -19.99, 1050 as -10.5 and 1000
            // as -10.0.
            double value = parkingLotBill.getBillPrice() / 100.d;
            BigDecimal bd = new BigDecimal(value);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            double valueD = bd.doubleValue();

            mMoney.setText("-" + String.valueOf(valueD));
            mTitle.setText(parkingLotBill.getCarPayName());

            details.add(new BillDetailsModel("订单金额", String.valueOf(valueD) + "元"));
            String unit = parkingLotBill.getUnit();
            String unitValue;
            // The unit codes month, year and quarter map to Chinese labels; any other code shows
            // 其他.
            switch (unit) {
                case "month":
                    unitValue = "月";
                    break;
                case "year":
                    unitValue = "年";
                    break;
                case "quarter":
                    unitValue = "季度";
                    break;
                default:
                    unitValue = "其他";
                    break;
            }
            details.add(new BillDetailsModel("计费周期", unitValue));
            details.add(new BillDetailsModel("周期数量", String.valueOf(parkingLotBill.getNumber())));

            // Timestamps go to DateUtils as strings with a date-only pattern, so the time of day
            // is not shown.
            long begainTime = parkingLotBill.getBegainTime();
            long endTime = parkingLotBill.getEndTime();
            String dateText = DateUtils.formatTimestamp(begainTime + "", "yyyy-MM-dd");
            details.add(new BillDetailsModel("开始时间", dateText));
            dateText = DateUtils.formatTimestamp(endTime + "", "yyyy-MM-dd");
            details.add(new BillDetailsModel("结束时间", dateText));
            dateText = DateUtils.formatTimestamp(parkingLotBill.getGmtCreate() + "", "yyyy-MM-dd");
            details.add(new BillDetailsModel("付款时间", dateText));

            details.add(new BillDetailsModel("车牌号码", parkingLotBill.getCarCard()));
            details.add(new BillDetailsModel("车位编码", parkingLotBill.getCarportCode()));

            // Pulling is off in both directions; the layout only hosts the list.
            mDetailsSmart.setEnableRefresh(false);
            mDetailsSmart.setEnableLoadMore(false);
            mDetailsSmart.setEnableLoadMoreWhenContentNotFull(true);
            adapter = new BillDetailsAdapter(R.layout.activity_plbill_details_item, details);
            mDetailsRecycler.setAdapter(adapter);
            adapter.bindToRecyclerView(mDetailsRecycler);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            mDetailsRecycler.setLayoutManager(manager);
            // Adds 12 dp of vertical spacing between rows; the 00 alpha makes the divider color
            // fully transparent.
            mDetailsRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 12.0F), LinearLayoutManager.VERTICAL, "#00e5e5e5"));
        }else {
            // Without a bill, the page shows only this message, which names a class and method
            // taken from the stack trace.
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "mParkingLotBillModel"), this);
        }



    }

}
