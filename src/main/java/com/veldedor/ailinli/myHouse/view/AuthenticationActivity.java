/*
 * Collects owner or tenant authentication details for a chosen property and sends both the
 * verification-code request and the final submission through HouseOwnerPresenter, which reports
 * back via onCodeSent and onHouseOwnerSaved. The intent extra "type" sets the mode once in
 * onCreate, and initViews then configures the form and hooks throttled clicks on the code and
 * apply buttons. The property arrives as an AddAddressModel delivered over EventBus, and gender
 * comes from a grid dialog. submit checks these along with the text fields before building a JSON
 * payload. A successful code send starts a 60-second countdown that locks the code button, and a
 * successful save opens CompleteActivity and closes this screen.
 */
package com.veldedor.ailinli.myHouse.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.CompleteActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.myHouse.model.AddAddressModel;
import com.veldedor.ailinli.contract2.HouseOwnerSaveView;
import com.veldedor.ailinli.contract2.ProprietorCodeView;
import com.veldedor.ailinli.presenter2.HouseOwnerPresenter;
import com.veldedor.ailinli.repair.viewModel.RepairFormItems;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthenticationActivity extends BaseActivity implements HouseOwnerSaveView, ProprietorCodeView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.authentication_house)
    TextView mAuthenticationHouse;
    @BindView(R.id.authentication_name)
    EditText mAuthenticationName;
    @BindView(R.id.authentication_phone)
    EditText mAuthenticationPhone;
    @BindView(R.id.authentication_get_code)
    TextView mAuthenticationGetCode;
    @BindView(R.id.authentication_code)
    EditText mAuthenticationCode;
    @BindView(R.id.authentication_owner_name)
    EditText mAuthenticationOwnerName;
    @BindView(R.id.authentication_owner_phone)
    EditText mAuthenticationOwnerPhone;
    @BindView(R.id.authentication_owner_lin)
    LinearLayout mAuthenticationOwnerLin;
    @BindView(R.id.authentication_apply)
    TextView mAuthenticationApply;
    @BindView(R.id.authentication_lin)
    LinearLayout mAuthenticationLin;
    @BindView(R.id.add_family_sex)
    TextView mAddFamilySex;

    /**
     * Built in onCreate with this activity passed for all three arguments; results come back
     * through the interface callbacks below.
     */
    private HouseOwnerPresenter presenter;
    /**
     * Mode from the "type" intent extra, defaulting to 0 when absent; both initViews and submit
     * branch on it.
     */
    private int type;

    private String verifyCode;
    private String userName;
    private String userPhone;
    private String proprietorName;
    private String proprietorPhone;
    /**
     * Gender code sent with the submission; it stays 0 until the dialog sets it to the picked
     * position plus one.
     */
    private int sex;
    /**
     * Selected property; it is null until onMessageEvent receives one, and submit refuses to
     * proceed while it is null.
     */
    private AddAddressModel house;
    /**
     * Countdown created on each successful code send and kept so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    /**
     * Options shown by the gender dialog; the picked index maps to sex as index + 1.
     */
    ArrayList<DialogGridInfo> sexOptions = RepairFormItems.getGenderOptions();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        presenter = new HouseOwnerPresenter(this, this,  this);

        // Must be read before initViews, which branches on it.
        type = getIntent().getIntExtra("type", 0);
        // Registered here and unregistered in onDestroy, so property events are received only
        // while the activity exists.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddAddressModel address) {
        house = address;
        mAuthenticationHouse.setText(house.getAddress() + house.getName());
    }

    private void initViews() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);

        mAuthenticationLin.setVisibility(View.VISIBLE);
        // type 0: owner, otherwise tenant
        if (type == 0) {
            mToolbarAllTitle.setText("业主认证");
            mAuthenticationOwnerLin.setVisibility(View.GONE);
            // In both modes the phone is prefilled from the stored session and made non-focusable,
            // so the number submitted is the stored one.
            mAuthenticationPhone.setText(AppPrefs.getInstance(this).getPhone());
            userPhone = AppPrefs.getInstance(this).getPhone();
            mAuthenticationPhone.setFocusable(false);
        } else {
            mToolbarAllTitle.setText("租客认证");
            mAuthenticationOwnerLin.setVisibility(View.VISIBLE);
            mAuthenticationPhone.setText(AppPrefs.getInstance(this).getPhone());
            userPhone = AppPrefs.getInstance(this).getPhone();
            mAuthenticationPhone.setFocusable(false);
        }
        // throttleFirst passes the first click and drops any others for the next 2 seconds, so a
        // double tap sends only one request.
        RxView.clicks(mAuthenticationGetCode).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object value) throws Exception {
                sendVerifyCode();
            }
        });

        RxView.clicks(mAuthenticationApply).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object value) throws Exception {
                submit();
            }
        });
    }

    // 提交认证
    private void submit() {
        Log.e("nnnnnnnnnn", "nnnnnnnnnnnnnnnnn");
        // Fields are re-read and trimmed on every submit, so whitespace-only input counts as
        // empty.
        userName = mAuthenticationName.getText().toString().trim();
        userPhone = mAuthenticationPhone.getText().toString().trim();
        verifyCode = mAuthenticationCode.getText().toString().trim();

        // Checks run in this order and stop at the first failure with a toast, so each attempt
        // shows at most one message.
        if (house == null) {
            ToastHelper.showMessage("请先选择房产", this);
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            ToastHelper.showMessage("请输入姓名", this);
            return;
        }
        if (TextUtils.isEmpty(userPhone)) {
            ToastHelper.showMessage("请输入手机号", this);
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastHelper.showMessage("请输入验证码", this);
            return;
        }
        // Gender is checked through the label text, which the dialog sets together with sex.
        if (TextUtils.isEmpty(mAddFamilySex.getText().toString().trim())) {
            ToastHelper.showMessage("请选择性别", this);
            return;
        }

        // Both payloads need the community id; without it nothing is sent and a diagnostic toast
        // is shown instead.
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {

            final JSONObject obj = new JSONObject();

            // Mode 0 sends ownerType "1"; any other mode sends "2" plus the proprietor fields.
            if (type == 0) {
                obj.put("ownerType", "1");
                obj.put("ownerName", userName);
                obj.put("ownerPhone", userPhone);
                obj.put("houseId", house.getId());
                obj.put("sex", sex);
                obj.put("communityId", AppPrefs.getInstance(this).getCommunityItem().getId());
                obj.put("code",verifyCode);
                presenter.saveHouseOwner(AppPrefs.getInstance(this).getToken(), obj);

            } else {
                // The proprietor fields are validated before anything is put into obj, so a failed
                // check sends nothing.
                proprietorName = mAuthenticationOwnerName.getText().toString().trim();
                proprietorPhone = mAuthenticationOwnerPhone.getText().toString().trim();
                if (TextUtils.isEmpty(proprietorName)) {
                    ToastHelper.showMessage("请输入业主姓名", this);
                    return;
                }
                if (TextUtils.isEmpty(proprietorPhone)) {
                    ToastHelper.showMessage("请输入手机号", this);
                    return;
                }

                obj.put("ownerType", "2");
                obj.put("ownerName", userName);
                obj.put("ownerPhone", userPhone);
                obj.put("houseId", house.getId());
                obj.put("communityId", AppPrefs.getInstance(this).getCommunityItem().getId());
                obj.put("code",verifyCode);
                obj.put("proprietorPhone", proprietorPhone);
                obj.put("proprietorName", proprietorName);
                obj.put("sex", sex);
                presenter.saveHouseOwner(AppPrefs.getInstance(this).getToken(), obj);
            }
        } else {

            // The message embeds a class and method name read from the current stack trace,
            // followed by the entity name.
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                    Thread.currentThread().getStackTrace()[2].getClassName(),
                    Thread.currentThread().getStackTrace()[2].getMethodName(),
                    "CommunityBean.EntitiesBean"), this);
        }
    }

    private void sendVerifyCode() {
        // Reads the field rather than the cached value; the pattern needs one of the listed
        // prefixes followed by exactly eight digits, so any other prefix or length is rejected
        // before the presenter is called.
        userPhone = mAuthenticationPhone.getText().toString().trim();
        if (!userPhone.matches("^(13[0-9]|14[0-9]|15[0|1|2|3|5|6|7|8|9]|16[6]|19[9]|17[0-9]|18[0|1|2|3|4|5|6|7|8|9]|19[8])\\d{8}$")) {   // 手机号码校验
            ToastHelper.showMessage("请填写正确的手机号", this);
            return;
        }

        presenter.sendVerificationCode(AppPrefs.getInstance(this).getToken(), userPhone, userPhone);
    }


    /**
     * Both house views and both sex views share the same handling; choosing a house opens
     * AddAddressActivity with parentId "0".
     */
    @OnClick({R.id.authentication_house, R.id.authentication_house2, R.id.toolbar_all_img, R.id.toolbar_all_title, R.id.add_family_sex, R.id.add_family_sex2})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.add_family_sex:
            case R.id.add_family_sex2:
                DialogGridUtil.showGridDialog(this, sexOptions, "性别", "取消",
                        dialog -> dialog.dismiss(), (adapter, view1, position, dialog) -> {
                            dialog.dismiss();
                            // Example: picking the first option (position 0) stores sex 1 and
                            // shows that option's title.
                            sex = position+1;
                            mAddFamilySex.setText(sexOptions.get(position).getTitle());
                        });
                break;
            case R.id.authentication_house:
            case R.id.authentication_house2:
                intent.setClass(this, AddAddressActivity.class);
                intent.putExtra("parentId", "0");
                startActivityForResult(intent, 1212);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCodeSent(Response data) {
        if (data.getSuccess()) {
            ToastHelper.showMessage("验证码已发送", this);
            // Disabling clicks keeps new requests out until onFinish re-enables the button.
            mAuthenticationGetCode.setClickable(false);
            // Runs for 60 000 ms and ticks every 200 ms; the label shows whole seconds left, so 9
            // 500 ms left gives 9, which is padded to "09".
            timer = new CountDownTimer(60 * 1000, 200) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long s = millisUntilFinished / 1000;
                    if (s < 10) {
                        mAuthenticationGetCode.setText("0" + s + "'后获取");
                    } else {
                        mAuthenticationGetCode.setText(s + "'后获取");
                    }
                }

                @Override
                public void onFinish() {
                    mAuthenticationGetCode.setClickable(true);
                    mAuthenticationGetCode.setText("获取验证码");
                }
            };
            timer.start();
        } else {
            ToastHelper.showMessage(data.getMsg(), this);
        }
    }

    @Override
    public void onHouseOwnerSaved(Response data) {
        if (data.getSuccess()) {
            ToastHelper.showMessage(data.getMsg(), this);
            // On success this opens CompleteActivity with type 1 and finishes this screen, so
            // pressing back does not return to the form.
            Intent intent = new Intent(this, CompleteActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        } else {
            ToastHelper.showMessage(data.getMsg(), this);
        }
    }

    @Override
    public void onResult2(String message) {

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }

}
