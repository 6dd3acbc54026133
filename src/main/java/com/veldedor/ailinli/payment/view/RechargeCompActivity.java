/*
 * Shows the outcome of a payment from an integer state extra, setting a title and a detail text.
 * State 0 means the payment is in progress, -1 means failure and -2 means cancellation. Any other
 * value leaves both texts as the layout has them. The screen also sets a static flag saying the
 * result was shown. Both the toolbar text and the next button close the screen.
 */
package com.veldedor.ailinli.payment.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

public class RechargeCompActivity extends BaseActivity {

    @BindView(R.id.info)
    TextView title;
    @BindView(R.id.de)
    TextView info;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbar_all_tv;

    // Set once this result screen has been opened
    public static boolean isPayResultShown = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_com);
        ButterKnife.bind(this);

        isPayResultShown = true;
        // A missing extra defaults to 0, so the in-progress message shows.
        int state = getIntent().getIntExtra("state", 0);
        if (state == 0) {
            title.setText("正在支付，将在5分钟之内完成");
            info.setText("可在缴费记录里查询订单");
        } else if (state == -1) {
            title.setText("支付失败");
            info.setText("支付失败，请稍后重试");
        } else if (state == -2) {
            title.setText("取消支付");
            info.setText("");
        }
        toolbar_all_tv.setText("完成");
        toolbar_all_tv.setTextColor(Color.parseColor("#2294FF"));
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // There are no presenters to release.
        return new ActivityPresenter[0];
    }

    @OnClick({R.id.loan_complete_next, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loan_complete_next:
            // Both ids share one outcome: finish.
            case R.id.toolbar_all_tv:
                finish();
                break;
        }
    }
}
