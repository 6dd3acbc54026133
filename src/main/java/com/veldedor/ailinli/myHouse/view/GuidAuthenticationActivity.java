/*
 * Collects a resident's details for the selected house and submits them as an owner or tenant
 * certification request, shown as step 5 of 5 of the guided flow. onCreate binds the views,
 * creates the presenter, reads the house passed in the "addressModel" extra and then calls
 * initView, which styles the toolbar, builds the two resident-type options and wires a throttled
 * click stream on the apply button to submit. Dialog choices made through onViewClicked write the
 * shared fields sex and houseType, which submit later reads to build the JSON body. The presenter
 * reports back through onHouseOwnerSaved, which on success opens GuidCompleteActivity and calls
 * BaseActivity.finishAllActivities.
 */
package com.veldedor.ailinli.myHouse.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.GuidCompleteActivity;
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

/**
 * 居民认证（引导流程最后一步）
 */

public class GuidAuthenticationActivity extends BaseActivity implements HouseOwnerSaveView,ProprietorCodeView {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.authentication_house)
    TextView mAuthenticationHouse;
    @BindView(R.id.authentication_name)
    EditText mAuthenticationName;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    @BindView(R.id.authentication_owner_name)
    EditText mAuthenticationOwnerName;
    @BindView(R.id.authentication_owner_phone)
    EditText mAuthenticationOwnerPhone;
    @BindView(R.id.authentication_apply)
    TextView mAuthenticationApply;
    @BindView(R.id.add_family_sex)
    TextView mAddFamilySex;
    @BindView(R.id.authentication_owner_lin)
    LinearLayout authentication_owner_lin;

    private HouseOwnerPresenter presenter;
    /**
     * House passed in through the "addressModel" intent extra; submit sends nothing while it is
     * null.
     */
    private AddAddressModel selectedHouse;
    private String name;//认证人姓名
    /**
     * Gender choices shown in the gender dialog; the picked index plus one is stored in sex, so
     * the first entry is sent as 1.
     */
    ArrayList<DialogGridInfo> sexOptions = RepairFormItems.getGenderOptions();
    /**
     * Gender code for the request, set only by the gender dialog as position + 1; it stays 0 until
     * a choice is made.
     */
    private int sex;
    /**
     * Filled once in initView with owner at index 0 and tenant at index 1, the order the type
     * dialog relies on when mapping a position back to houseType.
     */
    private ArrayList<DialogGridInfo> houseTypeOptions = new ArrayList<DialogGridInfo>();
    private int houseType = 0;//认证类型 0 业主 1 租户
    /**
     * ownerName and ownerPhone are read from the owner fields only on the tenant path of submit.
     */
    private String ownerName;
    private String ownerPhone;

    /**
     * 提交认证信息
     */
    private void submit() {
        // Checks run in the order house, name, gender and stop at the first failure with a toast;
        // the owner name and phone are checked later, and only for tenants.
        name = mAuthenticationName.getText().toString().trim();
        if (selectedHouse == null) {
            ToastHelper.showMessage("请先选择房产", this);
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showMessage("请输入姓名", this);
            return;
        }
        // Gender is judged by the label text rather than by sex, so this check passes only once
        // the label holds text, which the dialog sets together with sex.
        if (TextUtils.isEmpty(mAddFamilySex.getText().toString().trim())) {
            ToastHelper.showMessage("请选择性别", this);
            return;
        }
        // Both request bodies need the stored community's id, so nothing is sent when no community
        // item is stored.
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {
            JSONObject jsonObject = new JSONObject();
            // houseType 0 sends ownerType "1" with no proprietor fields; any other value sends
            // ownerType "2" plus the owner's name and phone typed in by the tenant.
            if (houseType == 0) {
                jsonObject.put("ownerType", "1");
                jsonObject.put("ownerName", name);
                jsonObject.put("houseId", selectedHouse.getId());
                jsonObject.put("sex", sex);
                jsonObject.put("communityId", AppPrefs.getInstance(this).getCommunityItem().getId());
                presenter.saveHouseOwner(AppPrefs.getInstance(this).getToken(),jsonObject);
            } else {
                // Read only here, so for owners the hidden owner fields are ignored even if they
                // hold text.
                ownerName =  mAuthenticationOwnerName.getText().toString().trim();
                ownerPhone = mAuthenticationOwnerPhone.getText().toString().trim();
                if (TextUtils.isEmpty(ownerName)) {
                    ToastHelper.showMessage("请输入业主姓名", this);
                    return;
                }
                if (TextUtils.isEmpty(ownerPhone)) {
                    ToastHelper.showMessage("请输入手机号", this);
                    return;
                }
                jsonObject.put("ownerType", "2");
                jsonObject.put("ownerName", name);
                jsonObject.put("houseId", selectedHouse.getId());
                jsonObject.put("communityId", AppPrefs.getInstance(this).getCommunityItem().getId());
                jsonObject.put("proprietorPhone", ownerPhone);
                jsonObject.put("proprietorName", ownerName);
                jsonObject.put("sex", sex);

                presenter.saveHouseOwner(AppPrefs.getInstance(this).getToken(),jsonObject);
            }


        } else {
            // The message names the class and method found at index 2 of the current thread's
            // stack trace, followed by a marker that the community entity is null.
            ToastHelper.showMessage("当前小区信息异常：" + Thread.currentThread().getStackTrace()[2].getClassName() + "_" + Thread.currentThread().getStackTrace()[2].getMethodName()
                    + "_" + "CommunityBean.EntitiesBean" + "=null", this);
        }


    }

    private void initView() {
        // Shows the toolbar counter as the last step, 5/5, as white text on a rounded background;
        // setPadding and setMargins take raw pixel values, not dp.
        mToolbarAllTv.setText("5/5");
        mToolbarAllTv.setBackgroundResource(R.drawable.bg_f2_6dp);
        mToolbarAllTv.setTextColor(Color.parseColor("#FFffFF"));
        mToolbarAllTv.setPadding(30, 0, 30, 0);
        // The cast requires the counter's parent to be a RelativeLayout; any other parent type
        // would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mToolbarAllTv.getLayoutParams();
        layoutParams.setMargins(0, 40, 0, 40);
        mToolbarAllTv.setLayoutParams(layoutParams);
        mToolbarAllTv.setVisibility(View.VISIBLE);
        // Insertion order matters: the type dialog treats position 0 as owner and any other
        // position as tenant.
        DialogGridInfo information = new DialogGridInfo();
        information.setTitle("我是业主");
        houseTypeOptions.add(information);
        information = new DialogGridInfo();
        information.setTitle("我是租户");
        houseTypeOptions.add(information);

        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("居民认证");
        // Aligns the label and the owner-details block with the starting houseType of 0, so the
        // screen opens in owner mode with the owner fields hidden.
        if (houseType == 0) {
            mAuthenticationHouse.setText("业主");
            authentication_owner_lin.setVisibility(View.GONE);
        } else {
            mAuthenticationHouse.setText("租户");
            authentication_owner_lin.setVisibility(View.VISIBLE);
        }

        // 提交按钮点击防抖，2 秒内只响应一次
        RxView.clicks(mAuthenticationApply).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submit();
                    }
                });


    }

    @Override
    public void onResult2(String s) {

    }

    @Override
    public void onHouseOwnerSaved(Response response) {
        if (response.getSuccess()) {
            ToastHelper.showMessage(response.getMsg(), this);
            Intent intent = new Intent(this, GuidCompleteActivity.class);
            startActivity(intent);

            BaseActivity.finishAllActivities();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onCodeSent(Response response) {
        if (!response.getSuccess()) {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid_authentication);
        ButterKnife.bind(this);
        // Created before initView runs, so the apply handler set up there always finds a
        // presenter.
        presenter = new HouseOwnerPresenter(this, this,this);
        // Null when the extra is missing; submit then asks the user to choose a house instead of
        // sending.
        selectedHouse = (AddAddressModel) getIntent().getSerializableExtra("addressModel");
        // Registers this screen with BaseActivity, whose finishAllActivities is called after a
        // successful save.
        BaseActivity.addActivity(this);
        initView();
    }


    @OnClick({R.id.add_family_sex, R.id.authentication_house, R.id.add_family_sex2, R.id.authentication_house2, R.id.toolbar_all_img, R.id.toolbar_all_title})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.add_family_sex:
            case R.id.add_family_sex2:
                DialogGridUtil.showGridDialog(this, sexOptions, "性别", "取消", new DialogGridUtil.DialogDismissListener() {
                            @Override
                            public void onDismiss(Dialog dialog) {
                                dialog.dismiss();
                            }
                        },
                        new DialogGridUtil.ListItemClickListener() {
                            @Override
                            public void onItemClick2(BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                                dialog.dismiss();
                                // Positions start at 0, so the first gender option becomes 1 and
                                // the second becomes 2, and the label is set to the same entry's
                                // title.
                                sex = position + 1;
                                mAddFamilySex.setText(sexOptions.get(position).getTitle());
                            }
                        });
                break;
            case R.id.authentication_house:
            case R.id.authentication_house2:
                DialogGridUtil.showGridDialog(this, houseTypeOptions, "居民类型", "取消", new DialogGridUtil.DialogDismissListener() {
                            @Override
                            public void onDismiss(Dialog dialog) {
                                dialog.dismiss();
                            }
                        },
                        new DialogGridUtil.ListItemClickListener() {
                            @Override
                            public void onItemClick2(BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                                // Position 0 selects owner and hides the owner fields; any other
                                // position selects tenant and shows them, matching the branch
                                // submit takes on houseType.
                                if (position==0){
                                    houseType=0;
                                    mAuthenticationHouse.setText("业主");
                                    authentication_owner_lin.setVisibility(View.GONE);
                                }else{
                                    houseType=1;
                                    mAuthenticationHouse.setText("租户");
                                    authentication_owner_lin.setVisibility(View.VISIBLE);
                                }
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.toolbar_all_title:
                break;
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }


}
