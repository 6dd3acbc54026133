/*
 * Sign-up form for a market activity. It reads the activity bean from the intent extra "id" and
 * lets the user request an SMS code for a phone number. It then submits name, head count, code and
 * phone through SignUpPresenter. The presenter answers through the ActionView callbacks
 * onSmsCodeResult and onSignUpResult. The phone number sent with the sign-up is the one captured
 * when a code was last requested. A successful sign-up opens BaomingSuc and finishes this screen
 * with RESULT_OK.
 */
package com.veldedor.ailinli.group.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.presenter.SignUpPresenter;
import com.veldedor.ailinli.fans.view.ActionView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.utils.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class BaomingActivity extends BaseActivity implements ActionView {
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;


    SignUpPresenter presenter;
    @BindView(R.id.textView79)
    TextView name;
    @BindView(R.id.textView81)
    TextView phone;
    @BindView(R.id.num)
    TextView count;
    @BindView(R.id.textView84)
    TextView code;
    @BindView(R.id.textView64)
    TextView get;
    /**
     * Comes from the "id" extra, but it is the whole bean; its getId is what goes to the server.
     */
    MarketDetailActivityBean activityBean;
    /**
     * Set only in requestSmsCode and reused by the sign-up call; it stays null if no code was ever
     * requested.
     */
    String phoneNumber;
    /**
     * Non-null only while a countdown exists; onDestroy cancels it.
     */
    private CountDownTimer mCountdownTimer;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_detail_baoming);
        ButterKnife.bind(this);
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        // The cast assumes the extra is a MarketDetailActivityBean; a different type fails with
        // ClassCastException here.
        activityBean = (MarketDetailActivityBean) getIntent().getSerializableExtra("id");
        presenter = new SignUpPresenter(this,this);
        mToolbarAllTitle.setText("报名信息");
        // 点击获取验证码
        RxView.clicks(get)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // throttleFirst passes the first tap and drops further taps for one
                        // second. Rapid tapping therefore sends at most one request per second.
                        requestSmsCode();
                    }
                });
    }

    private void requestSmsCode() {
        // Stored in the field so onViewClicked sends this exact number, even if the phone box is
        // edited afterwards.
        phoneNumber = phone.getText().toString().trim();
        // Accepts exactly 11 digits: one of the listed three-digit prefixes followed by eight
        // digits, anchored at both ends. For example, "138" plus eight digits passes, while a
        // 10-digit entry fails.
        if (!phoneNumber.matches("^(" +
                "13[0-9]|" +
                "14[0-9]|" +
                "15[0|1|2|3|5|6|7|8|9]|" +
                "16[6]|" +
                "19[9]|" +
                "17[0-9]|" +
                "18[0|1|2|3|4|5|6|7|8|9]|" +
                "19[8])\\d{8}$")) {
            ToastHelper.showMessage("您输入的手机号不存在请重新输入", this);
        } else {
            // The result arrives later in onSmsCodeResult.
            presenter.sendSignUpCode(AppPrefs.getInstance(this).getToken(), phoneNumber);
        }
    }

    @Override

    public ActivityPresenter[] getReleasables() {
        // Hands the presenter to BaseActivity through getReleasables.
        return new ActivityPresenter[]{presenter};
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls from writing to views after the screen is gone.
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
            mCountdownTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.toolbar_all_img, R.id.baoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.baoming:
                // Checks run in order name, count, code; the first empty one shows a toast and
                // stops. The phone number is not checked here.
                if (name.getText().toString().isEmpty()){
                    ToastHelper.showMessage("请输入姓名",this);
                    return;}
                if (count.getText().toString().isEmpty()){
                    ToastHelper.showMessage("请输入参与人数",this);
                    return;}
                if (code.getText().toString().isEmpty()){
                    ToastHelper.showMessage("请输入验证码",this);
                    return;}
                // parseInt throws NumberFormatException if the count text is not a plain integer.
                // The outcome comes back in onSignUpResult.
                presenter.signUp(AppPrefs.getInstance(this).getToken(), code.getText().toString(),activityBean.getId(),name.getText().toString(),Integer.parseInt(count.getText().toString()), phoneNumber);
                break;
        }
    }


    @Override
    public void onSmsCodeResult(Response response) {
        if (response.getSuccess()) {
            ToastHelper.showMessage("短信发送成功", this);
            // The button stays unclickable for the whole countdown; onFinish turns it back on.
            get.setClickable(false);
            // 60000 ms in total with a tick every 1000 ms, so the label counts down about 60
            // times.
            mCountdownTimer = new CountDownTimer(60000, 1000) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long time) {
                    // Whole seconds left; values under 10 get a leading zero, so 9 shows "09" and
                    // 45 shows "45".
                    long n = time / 1000;
                    if (n < 10) {
                        get.setText("0" + n);
                    } else get.setText(n + "");
                }

                @Override
                public void onFinish() {
                    get.setText("重新发送");
                    get.setClickable(true);
                }
            };
            mCountdownTimer.start();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);

        }
    }

    @Override
    public void onSignUpResult(Response response) {
        if (response.getSuccess()) {

            // BaomingSuc receives the bean plus the name and count texts as typed.
            Intent intent = new Intent(BaomingActivity.this,BaomingSuc.class);
            intent.putExtra("data",activityBean);
            intent.putExtra("name",name.getText().toString());
            intent.putExtra("count",count.getText().toString());
            startActivity(intent);
            ToastHelper.showMessage("提交成功",BaomingActivity.this);
            // The empty result intent only signals success to whoever started this screen for a
            // result.
            setResult(RESULT_OK,new Intent());
            finish();

        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }
}
