/*
 * Drives a phone-number plus SMS-code step that serves both registration and password reset; bj
 * from the launching intent picks the mode sent to the presenter. Two text watchers keep flag1 and
 * flag2 in step with the phone and code fields, and they enable the Next view only when both
 * fields are long enough. Tapping the get-code view asks regPersenter for a code. Its reply
 * arrives in VerificationResponse, which starts a 60-second countdown that locks the button.
 * Tapping Next asks the presenter to check the code, and a success in ToVerificationResponse opens
 * RegActivity with the phone and bj.
 */
package com.veldedor.ailinli.login.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.login.callback.Verification_uiDataRefresh;
import com.veldedor.ailinli.login.presenter.RegPersenter;
import com.veldedor.ailinli.other.WeAgreementActivity;
import com.veldedor.ailinli.utils.ToastUtils;

//输入手机号
public class RegInputPhoneActivity extends BaseActivity implements Verification_uiDataRefresh {

    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbarAllTv;
    @BindView(R.id.activity_reg_tv_wjpass)
    TextView tv_wjpass;
    @BindView(R.id.activity_reg_phone)
    EditText et_phone;
    @BindView(R.id.activity_reg_getcode)
    TextView getCode;
    @BindView(R.id.activity_reg_code)
    EditText et_code;
    @BindView(R.id.activity_reg_next)
    LinearLayout lin_next;
    @BindView(R.id.activity_reg_xieyi)
    LinearLayout lin_xieyi;

    /**
     * Created in onCreate with this activity as both context and result callback, so the two
     * Response methods below receive its replies.
     */
    RegPersenter regPersenter;
    private String strPhone, strCode;

    /**
     * flag1 tracks the phone length and flag2 the code length. getSMS is true from the moment a
     * code request is sent until it fails or the countdown ends, and it blocks repeat requests in
     * that time.
     */
    private boolean flag1 = false, flag2 = false, getSMS = false;

    private int bj = 0;  //0 注册，1重置密码

    /**
     * Kept so onDestroy can cancel it; it stays null until the first successful code request.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        bj = getIntent().getIntExtra("bj", 0);
        regPersenter = new RegPersenter(this, this);

        // Next starts disabled, and only the watchers below turn it on.
        lin_next.setClickable(false);

        //手机号码监听
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // More than 10 characters means 11 is the first length that counts. Because flag1
                // was just set true, the equality test passes only when flag2 is also true.
                if (s.length() > 10) {
                    flag1 = true;
                    if (flag1 == flag2) {
                        lin_next.setBackgroundResource(R.drawable.login_but_ff_40);
                        lin_next.setClickable(true);
                    } else {
                        lin_next.setBackgroundResource(R.drawable.login_but_80);
                        lin_next.setClickable(false);
                    }
                } else {
                    flag1 = false;
                    lin_next.setBackgroundResource(R.drawable.login_but_80);
                    lin_next.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //验证码监听
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Four or more characters enable Next, but the click handler accepts exactly 4. A
                // 5-character code therefore enables the button and then gets a toast on tap.
                if (s.length() > 3) {
                    flag2 = true;
                    if (flag1 == flag2) {
                        lin_next.setBackgroundResource(R.drawable.login_but_ff_40);
                        lin_next.setClickable(true);
                    } else {
                        lin_next.setBackgroundResource(R.drawable.login_but_80);
                        lin_next.setClickable(false);
                    }
                } else {
                    flag2 = false;
                    lin_next.setBackgroundResource(R.drawable.login_but_80);
                    lin_next.setClickable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (bj == 1) {
            tv_wjpass.setText("忘记密码");
        }
        toolbar_title.setText("");
        toolbar_img.setBackgroundResource(R.mipmap.back);
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Exposes regPersenter as this activity's releasable presenter.
        return new Persenter[]{regPersenter};
    }

    @OnClick({R.id.toolbar_all_img, R.id.activity_reg_getcode, R.id.activity_reg_xieyi, R.id.activity_reg_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.activity_reg_xieyi:
                Intent intent = new Intent(RegInputPhoneActivity.this, WeAgreementActivity.class);
                intent.putExtra("url", "http://app.example/html/protocolReadHEK.html");
                intent.putExtra("flag", "1");
                startActivity(intent);
                break;
            case R.id.activity_reg_getcode:
                // While getSMS is true, the tap is ignored without any message.
                if (!getSMS) {
                    strPhone = et_phone.getText().toString().trim();
                    if (!TextUtils.isEmpty(strPhone)) {
                        // Accepts only 11 characters: one of the listed two-character prefixes
                        // starting with 1, followed by 8 digits.
                        if (strPhone.matches("^(13[0-9]|14[0-9]|15[0|1|2|3|5|6|7|8|9]|16[6]|19[9]|17[0-9]|18[0|1|2|3|4|5|6|7|8|9])\\d{8}$")) {
                            // getSMS is set before the call so a second tap during the request is
                            // ignored. With any bj other than 0 or 1, nothing is sent.
                            if (bj == 0) {
                                getSMS = true;
                                regPersenter.GetVerificationCode(strPhone, "0");
                            } else if (bj == 1) {
                                getSMS = true;
                                regPersenter.GetVerificationCode(strPhone, "1");
                            }
                        } else {
                            ToastUtils.showToastdip("请填写正确的手机号", RegInputPhoneActivity.this);
                        }
                    } else {
                        ToastUtils.showToastdip("请输入手机号", RegInputPhoneActivity.this);
                    }
                }

                break;
            case R.id.activity_reg_next:

                // Re-reads the phone field here, so the number sent for checking and later passed
                // to RegActivity is whatever the field holds at this tap.
                strPhone = et_phone.getText().toString().trim();
                strCode = et_code.getText().toString().trim();
                if (!TextUtils.isEmpty(strCode)) {
                    if (strCode.length() == 4) {  //验证码长度
                        if (bj == 0) {
                            regPersenter.ToVerificationCode(strPhone, strCode, "0");
                        } else if (bj == 1) {
                            regPersenter.ToVerificationCode(strPhone, strCode, "1");
                        }

                    } else {
                        ToastUtils.showToastdip("请填写正确的验证码", RegInputPhoneActivity.this);
                    }
                } else {
                    ToastUtils.showToastdip("请填写验证码", RegInputPhoneActivity.this);
                }
                break;

        }
    }

    @Override
    public void VerificationResponse(Response response) {
        // On success, the get-code view is disabled and greyed for 60 seconds with one tick per
        // second. On failure, only getSMS is cleared so the user can tap again.
        if (response.getSuccess()) {
            getCode.setClickable(false);
            getCode.setTextColor(Color.parseColor("#80999999"));
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the seconds. For example, 9500 ms left gives 9,
                    // which is shown with a leading zero as "09".
                    long secondsLeft = millisUntilFinished / 1000;
                    if (secondsLeft < 10) {
                        getCode.setText("0" + secondsLeft + "'后获取");
                    } else {
                        getCode.setText(secondsLeft + "'后获取");
                    }

                }//倒计时时间

                @Override
                public void onFinish() {
                    getCode.setClickable(true);
                    getCode.setTextColor(Color.parseColor("#ff999999"));
                    getCode.setText("获取验证码");
                    // Only after this can a new code be requested.
                    getSMS = false;
                }//执行完倒计时的操作
            }.start();//必须有

        } else {
            getSMS = false;
        }

        // The server message is shown on both success and failure.
        ToastUtils.showToastdip(response.getMsg(), RegInputPhoneActivity.this);

    }

    @Override
    public void ToVerificationResponse(Response response) {
        // On success this screen finishes, so Back does not return to it. strPhone holds the value
        // read at the Next tap.
        if (response.getSuccess()) {
            Intent intent = new Intent(RegInputPhoneActivity.this, RegActivity.class);
            intent.putExtra("phone", strPhone);
            intent.putExtra("bj", bj);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToastdip(response.getMsg(), RegInputPhoneActivity.this);
        }
    }

    @Override
    public void OnError(String method) {
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks no longer update views of the destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
