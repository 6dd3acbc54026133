/*
 * Sets a password for the phone number passed in the starting Intent, in one of three modes chosen
 * by the Intent extra bj. Two TextWatchers keep the submit row greyed out and unclickable until
 * both fields hold more than seven characters. A click then runs format checks in a fixed order,
 * stopping at the first failure with a toast, and calls RegPersenter only if every check passes.
 * Results come back through the Res_uiDataRefresh callbacks, because the activity passes itself to
 * the presenter. On success they store the phone and password in GlobalData and replace this
 * screen with AcountLoginActivity.
 */
package com.veldedor.ailinli.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.GlobalData.GlobalData;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.login.callback.Res_uiDataRefresh;
import com.veldedor.ailinli.login.presenter.RegPersenter;
import com.veldedor.ailinli.utils.DeviceUtils;
import com.veldedor.ailinli.utils.ToastUtils;

/**
 * 构造用户注册界面
 */

public class RegActivity extends BaseActivity implements Res_uiDataRefresh {
    @BindView(R.id.toolbar_all_img)
    ImageView toolbarimg;
    @BindView(R.id.toolbar_all_title)
    TextView toolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbarAllTv;
    @BindView(R.id.activity_reg2_pass1)
    EditText et_pass1;
    @BindView(R.id.activity_reg2_pass2)
    EditText et_pass2;
    @BindView(R.id.activity_reg2_reg)
    LinearLayout lin_reg;
    @BindView(R.id.activity_reg_tv_wjpass)
    TextView tv_wjpass;
    @BindView(R.id.oktxt)
    TextView oktxt;

    private TextView toolbartitle;

    private String strPhone;
    private String strPassword;
    private String strPassword1;
    RegPersenter regPersenter;

    /**
     * Mode read from the Intent: 0 (the default when the extra is absent) registers, 1 resets a
     * forgotten password, and 2 changes the password using the old one. It picks the labels in
     * onCreate and the request in onViewClicked.
     */
    private int bj = 0;
    /**
     * Records whether et_pass1 holds more than seven characters. Each watcher sets its own flag
     * and enables the submit row only when both flags are true.
     */
    private boolean flag1 = false;
    private boolean flag2 = false;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg2);
        // Binding must come before anything touches the annotated fields, such as lin_reg a few
        // lines below.
        ButterKnife.bind(this);
        // The activity is both the context and the callback receiver, so the presenter's results
        // land in RegResponse or UpdatePwdResponse.
        regPersenter = new RegPersenter(this, this);

        Intent intent = getIntent();
        strPhone = intent.getStringExtra("phone");
        // The phone number is read here but checked nowhere in this class, so it is sent exactly
        // as the previous screen supplied it.
        bj = intent.getIntExtra("bj", 0);

        toolbartitle = findViewById(R.id.toolbar_all_title);

        // This must follow ButterKnife.bind, because attaching the click listener there makes the
        // row clickable. This line turns it back off until both fields are long enough.
        lin_reg.setClickable(false);
        et_pass1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // length > 7 means at least eight characters. Since flag1 has just become true,
                // flag1 == flag2 holds only when et_pass2 is long enough too; for example, 8
                // characters here and 5 in et_pass2 keeps the row disabled.
                if (s.length() > 7) {
                    flag1 = true;
                    if (flag1 == flag2) {
                        lin_reg.setBackgroundResource(R.drawable.login_but_ff_40);
                        lin_reg.setClickable(true);
                    } else {
                        lin_reg.setBackgroundResource(R.drawable.login_but_80);
                        lin_reg.setClickable(false);
                    }
                } else {
                    flag1 = false;
                    lin_reg.setBackgroundResource(R.drawable.login_but_80);
                    lin_reg.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Mirrors the first watcher with the flags swapped. Its length test counts surrounding
        // spaces, which are trimmed only on click.
        et_pass2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 7) {
                    flag2 = true;
                    if (flag1 == flag2) {
                        lin_reg.setBackgroundResource(R.drawable.login_but_ff_40);
                        lin_reg.setClickable(true);
                    } else {
                        lin_reg.setBackgroundResource(R.drawable.login_but_80);
                        lin_reg.setClickable(false);
                    }
                } else {
                    flag2 = false;
                    lin_reg.setBackgroundResource(R.drawable.login_but_80);
                    lin_reg.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        toolbartitle.setText("");
        toolbarimg.setImageResource(R.mipmap.back);

        // Mode 0 keeps the layout's own texts. Mode 2 also swaps the hints so that et_pass1 is
        // read as the old password and et_pass2 as the new one.
        if (bj == 1) {
            tv_wjpass.setText("重置密码");
            oktxt.setText("重置并登录");
        } else if (bj == 2) {
            tv_wjpass.setText("修改密码");
            oktxt.setText("修改并登录");
            et_pass1.setHint("请设置旧密码(8-16位字符)");
            et_pass2.setHint("请设置新密码(8-16位字符)");
        }

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new Persenter[]{regPersenter};
    }

    @OnClick({R.id.toolbar_all_img, R.id.activity_reg2_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.activity_reg2_reg:
                // Both values are trimmed, so leading or trailing spaces do not count toward the
                // 8–16 length limit checked next.
                strPassword = et_pass1.getText().toString().trim();
                strPassword1 = et_pass2.getText().toString().trim();

                // Each field passes three checks in turn: a length of 8 to 16, none of the listed
                // punctuation characters, and at least one digit and one ASCII letter. The first
                // field is checked completely before the second.
                if (null == strPassword || strPassword.length() < 8 || strPassword.length() > 16) {
                    ToastUtils.showToastdip("您输入的密码格式不对，请重新输入", this);
                } else if (strPassword.matches(".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*")) {
                    ToastUtils.showToastdip("您输入的密码中包含特殊字符，请重新输入", this);
                } else if (!strPassword.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9\\W]{6,}$")) {
                    ToastUtils.showToastdip("您输入的密码格式不对，请以数字字母组合", this);
                } else if (null == strPassword1 || strPassword1.length() < 8 || strPassword1.length() > 16) {
                    ToastUtils.showToastdip("您输入的密码格式不对，请重新输入", this);
                } else if (strPassword1.matches(".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*")) {
                    ToastUtils.showToastdip("您输入的密码中包含特殊字符，请重新输入", this);
                } else if (!strPassword1.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9\\W]{6,}$")) {
                    ToastUtils.showToastdip("您输入的密码格式不对，请以数字字母组合", this);
                } else if (bj != 2 && !strPassword.equals(strPassword1)) {
                    ToastUtils.showToastdip("您两次输入的密码不一致，请重新输入", this);
                } else {
                    // On Huawei devices at API level 27 (O_MR1) or above, the soft keyboard is
                    // hidden before the request is sent. peekDecorView can return null, hence the
                    // check.
                    if (DeviceUtils.isHuawei() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                        View v = getWindow().peekDecorView();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (v != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                    // A bj value other than 0, 1 or 2 passes every check but sends no request.
                    if (bj == 0) {
                        regPersenter.UserRegister(strPhone, strPassword);
                    } else if (bj == 1) {
                        regPersenter.UserUpdatePwd(strPhone, strPassword);
                    } else if (bj == 2) {
                        // Mode 2 sends the stored login token together with the old password from
                        // et_pass1 and the new one from et_pass2.
                        regPersenter.ResetPwd(GlobalData.Instance(this).GetToken(), strPassword, strPassword1);
                    }
                }
                break;
        }
    }

    @Override
    public void RegResponse(Response response) {
        // On success, the phone and the first field's password are saved before
        // AcountLoginActivity replaces this screen. On failure, only the server message is shown
        // and the user stays on this screen.
        if (response.getSuccess()) {
            ToastUtils.showToastdip(response.getMsg(), this);
            GlobalData.Instance(RegActivity.this).SetPhone(strPhone);
            GlobalData.Instance(RegActivity.this).SetPass(strPassword);
            startActivity(new Intent(RegActivity.this, AcountLoginActivity.class));
            this.finish();
        } else {
            ToastUtils.showToastdip(response.getMsg(), this);
        }
    }

    @Override
    public void UpdatePwdResponse(Response response) {
        if (response.getSuccess()) {
            ToastUtils.showToastdip(response.getMsg(), this);
            GlobalData.Instance(RegActivity.this).SetPhone(strPhone);
            // Saves the second field. In mode 1 both fields are equal, and in mode 2 this is the
            // new password, not the old one held in strPassword.
            GlobalData.Instance(RegActivity.this).SetPass(strPassword1);
            startActivity(new Intent(RegActivity.this, AcountLoginActivity.class));
            this.finish();
        } else {
            ToastUtils.showToastdip(response.getMsg(), this);
        }
    }

    @Override
    public void OnError(String method) {
    }
}
