/*
 * Drives one login screen in three modes picked by the type extra: binding a phone number with an
 * SMS code, logging in with an SMS code, or logging in with an account and password. onCreate
 * relabels the shared fields for the mode, creates both presenters and subscribes throttled click
 * streams to login() and sendVerifyCode(). login() validates input per mode and calls the matching
 * LoginPresenter method. The presenters answer through onPasswordLoggedIn, which stores the
 * session and opens RootActivity, and onLoginCodeSent, which runs a 60-second resend countdown.
 */
package com.veldedor.ailinli.login.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.login.callback.LoginCodeView;
import com.veldedor.ailinli.login.callback.PasswordLoginView;
import com.veldedor.ailinli.login.presenter.LoginCodePresenter;
import com.veldedor.ailinli.login.presenter.LoginPresenter;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.index.view.RootActivity;
import com.veldedor.ailinli.login.model.LoginModel;
import com.veldedor.ailinli.utils.DeviceUtils;
import com.veldedor.ailinli.utils.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AcountLoginActivity extends BaseActivity implements PasswordLoginView, LoginCodeView {
    @BindView(R.id.activity_login_phone)
    EditText et_phone;
    @BindView(R.id.activity_login_password)
    EditText et_password;
    @BindView(R.id.activity_login_login)
    LinearLayout lin_login;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.get)
    TextView get;
    @BindView(R.id.info1)
    TextView info1;
    @BindView(R.id.info2)
    TextView info2;
    @BindView(R.id.toolbar_all_img)
    ImageView back;
    @BindView(R.id.comup)
    TextView comup;
    @BindView(R.id.info4)
    LinearLayout info4;
    private String phone;
    private String password;
    LoginPresenter loginPresenter;
    LoginCodePresenter smsPresenter;

    /**
     * 0 binds a phone with an SMS code, 1 logs in with an SMS code, 2 logs in with account and
     * password; any other value leaves the layout text as it is and login() calls no presenter.
     */
    private int loginType=0;
    private CountDownTimer countDownTimer;
    /**
     * Read from the intent only in mode 0 and passed to bindWechat; it stays null in the other
     * modes.
     */
    String unionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acountlogin);
        ButterKnife.bind(this);
        loginType=getIntent().getIntExtra("type",0);
        info1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        info2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        back.setImageResource(R.mipmap.back_black);
        // The same two inputs are reused in every mode: et_password holds the SMS code in modes 0
        // and 1 and the password in mode 2, and info4 is shown only in the code modes.
        if(loginType==0){
            title2.setText("绑定手机号");
            info.setText("欢迎登录示例社区");
            et_phone.setHint("请输入手机号");
            et_phone.setInputType(InputType.TYPE_CLASS_PHONE);
            et_phone.setInputType(InputType.TYPE_CLASS_PHONE);
            et_password.setHint("请输入验证码");
            et_password.setInputType(InputType.TYPE_CLASS_NUMBER);
            num.setText("");
            get.setText("获取验证码");
            comup.setText("绑定");
            info4.setVisibility(View.VISIBLE);
            unionId=getIntent().getStringExtra("unionId");
        }else if(loginType==1){
            title2.setText("业主登录");
            info.setText("欢迎登录示例社区");
            et_phone.setHint("请输入手机号");
            et_phone.setInputType(InputType.TYPE_CLASS_PHONE);
            et_password.setHint("请输入验证码");
            et_password.setInputType(InputType.TYPE_CLASS_NUMBER);
            num.setText("");
            get.setText("获取验证码");
            comup.setText("登录");
            info4.setVisibility(View.VISIBLE);
        }else if(loginType==2){
            title2.setText("物业登录");
            info.setText("账户密码登录");
            et_phone.setHint("请输入账号");
            et_password.setHint("请输入密码");
            et_password.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            num.setText("");
            get.setText("");
            comup.setText("登录");
            info4.setVisibility(View.GONE);
        }


        loginPresenter = new LoginPresenter(this, this);
        smsPresenter = new LoginCodePresenter(this, this);

        // Code modes gate the login button on the phone length: typing the eleventh digit turns it
        // active, and deleting back to ten turns it off. Mode 2 adds no watcher, so the button is
        // never gated there.
        if(loginType!=2){
            et_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 10) {
                        lin_login.setBackgroundResource(R.drawable.btn_selector);
                        lin_login.setClickable(true);
                    } else {
                        lin_login.setBackgroundResource(R.drawable.btn_selector3);
                        lin_login.setClickable(false);


                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }

        // throttleFirst passes the first tap and drops any others within one second, so a double
        // tap sends one login request.
        RxView.clicks(lin_login)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        login();


                    }
                });

        // Code requests are throttled over two seconds; the countdown in onLoginCodeSent then
        // keeps the button unclickable for a minute.
        RxView.clicks(get)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        sendVerifyCode();

                    }
                });


    }
    /**
     * Checks the number against the mobile prefix pattern; for example, 138 followed by eight
     * digits matches. On a match it requests the code for AppPrefs.platform and moves the cursor
     * to the end of the code field so the user can type straight in.
     */
    private void sendVerifyCode() {
        phone = et_phone.getText().toString().trim();
        if (phone.matches("^(13[0-9]|14[0-9]|15[0|1|2|3|5|6|7|8|9]|16[6]|19[9]|17[0-9]|18[0|1|2|3|4|5|6|7|8|9]|19[8])\\d{8}$")) {
            smsPresenter.sendLoginCode(AppPrefs.platform, phone);
            et_password.requestFocus();
            et_password.setSelection(et_password.getText().length());
        } else {
            ToastHelper.showMessage("您输入的手机号不存在请重新输入", this);
        }


    }

    /**
     * Validation runs before anything is sent, and each failure shows a toast and returns. Code
     * modes require exactly eleven digits and then a known prefix; mode 2 requires a non-empty
     * account and password.
     */
    private void login(){
        phone = et_phone.getText().toString().trim();
        password = et_password.getText().toString().trim();

        if (loginType==0||loginType==1) {
            if (phone == null) {
                ToastHelper.showMessage("请填写手机号", this);
                return;
            }
            // Length and digits are checked first, so 1381234567 (ten digits) gets the format
            // message rather than the unknown-number one.
            if ((phone.length() != 11 || !phone.matches("^[0-9]+$"))) {
                ToastHelper.showMessage("请填写正确的手机号", this);

                return;
            }
            if (!phone.matches("^(13[0-9]|14[0-9]|15[0|1|2|3|5|6|7|8|9]|16[6]|19[9]|17[0-9]|18[0|1|2|3|4|5|6|7|8|9]|19[8])\\d{8}$")) {
                ToastHelper.showMessage("您输入的手机号不存在请重新输入", this);
                return;
            }

        }else  if(loginType==2){
            if (phone == null || phone.isEmpty()) {
                ToastHelper.showMessage("请填写登录账号", this);
                return;
            }
        }

        if(loginType==2){
            if(password==null||password.isEmpty()){
                ToastHelper.showMessage("您输入的密码格式不对，请重新输入", this);
                return;

            }
        }

        // The keyboard is hidden here only on Huawei devices at Android 8.1 (API 27) or higher;
        // elsewhere it is left as it is.
        if (DeviceUtils.isHuawei() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            //获取InputMethodManager，隐藏软键盘
            InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            View view = getWindow().peekDecorView();
            if (null != view) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // Argument order differs: bindWechat and loginWithCode take the code before the phone,
        // while loginWithPassword takes the account before the password.
        if(loginType==0){
            loginPresenter.bindWechat(password, phone, AppPrefs.getInstance(this).getAccType(),unionId);

        }else if(loginType==1) {
            loginPresenter.loginWithCode(password, phone, AppPrefs.getInstance(this).getAccType());

        }else if(loginType==2){
            loginPresenter.loginWithPassword(phone, password, AppPrefs.getInstance(this).getAccType());


        }


    }

    /**
     * On success with data, the user id becomes the push alias, the profile and both tokens are
     * saved to AppPrefs, and RootActivity is started; otherwise the server message is shown. A
     * successful response must carry a non-null getUserVO() and getJwtTokenDTO(), since both are
     * dereferenced here.
     */
    @Override
    public void onPasswordLoggedIn(Response<LoginModel> response) {
        if (response.getSuccess() && response.getData() != null) {
            LoginModel user = response.getData();
            JPushInterface.setAlias(getApplicationContext(), 1231, user.getUserVO().getId());
            AppPrefs.getInstance(this).setDimission(user.isDimission());
            AppPrefs.getInstance(this).setPhone(user.getUserVO().getPhone());
            AppPrefs.getInstance(this).setId(user.getUserVO().getId());
            AppPrefs.getInstance(this).setName(user.getUserVO().getName());
            AppPrefs.getInstance(this).setToken(user.getJwtTokenDTO().getToken());
            AppPrefs.getInstance(this).setImgPath(user.getUserVO().getAvatar());
            AppPrefs.getInstance(this).setRefreshToken(user.getJwtTokenDTO().getRefreshToken());
            final Intent intent = new Intent(this, RootActivity.class);
            // NEW_TASK with CLEAR_TASK discards the existing task, so Back from RootActivity
            // cannot return to this login screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Log.e("aaaaaa", "aaaaaaaaa");
            ToastHelper.showMessage(response.getMsg(), this);

        }

    }

    /**
     * Starts the countdown only when the call succeeded and its data is true; a success with false
     * or null data does nothing, and a failure shows the server message.
     */
    @Override
    public void onLoginCodeSent(Response<Boolean> response) {
        if (response.getSuccess()) {
            if (response.getData() != null && response.getData()) {

                ToastHelper.showMessage("短信发送成功", this);
                get.setClickable(false);
                get.setText("重新发送");
                // Runs for 60000 ms with a tick every 1000 ms; the timer is kept in a field so
                // onDestroy can cancel it.
                countDownTimer = new CountDownTimer(60000, 1000) { // 构造CountDownTimer对象
                    public void onTick(long millisUntilFinished) {
                        //周期回调
                        long secondsLeft = millisUntilFinished / 1000;
                        if (secondsLeft < 10) {
                            num.setText("0" + secondsLeft);
                        } else {
                            num.setText("" + secondsLeft);

                        }


                    }

                    // Re-enables the code button; its text stays at the resend label set above.
                    public void onFinish() {
                        num.setText("00");
                        get.setClickable(true);

                    }
                }.start();// 开始计时
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }

    }

    @Override
    public void onResult2(String s) {

    }
    /**
     * The two underlined texts open the agreement and privacy pages, and the back icon closes this
     * screen.
     */
    @OnClick({R.id.info1, R.id.info2, R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.info1:
                MyApplication.openLink("http://portal.example/agreement.html");
                break;
            case R.id.info2:
                MyApplication.openLink("http://portal.example/privacy.html");
                break;
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }

    /**
     * Returns the presenters created in onCreate; before that, both entries are null.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{loginPresenter, smsPresenter};
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to num and get after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
