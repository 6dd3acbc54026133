/*
 * Confirmation screen shown after a registration is submitted. onCreate fills the labels and
 * records the submission in a static flag, and the toolbar text or the continue button closes the
 * screen. The two static flags carry the outcome to other classes after this activity has
 * finished.
 */
package com.veldedor.ailinli.registration.view;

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

public class CertificationCompActivity extends BaseActivity {

    /**
     * Static, so the values are shared by every instance and outlive finish(); this class only
     * ever sets them to true.
     */
    public static boolean isSubmitted = false;//是否已提交用户登记
    public static boolean isNextClicked = false;// 是否点击了继续添加

    @BindView(R.id.toolbar_all_tv)
    TextView toolbar_all_tv;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.de)
    TextView de;
    @BindView(R.id.loan_complete_next)
    TextView loan_complete_next;

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_com);
        ButterKnife.bind(this);
        // Set as soon as the screen is created, before the user clicks anything.
        isSubmitted = true;

        info.setText("用户登记已提交");
        de.setText("请留意消息推送以获取认证情况");
        loan_complete_next.setText("继续添加");
        toolbar_all_tv.setText("完成");
        toolbar_all_tv.setTextColor(Color.parseColor("#2294FF"));

    }

    @OnClick({R.id.toolbar_all_tv, R.id.loan_complete_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_tv:
                finish();
                break;
            case R.id.loan_complete_next:
                // Set before finish(), so code that reads it after this screen closes can tell the
                // continue button from the done action.
                isNextClicked = true;
                finish();
                break;
        }
    }
}
