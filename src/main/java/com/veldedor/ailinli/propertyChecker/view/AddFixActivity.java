/*
 * Shows a form for a new repair request and submits it through the repair presenter. A throttled
 * click on the submit view reads the current community from app preferences, packs the four form
 * texts into a JSON object and calls createRepair with the stored token. The result returns
 * through onRepairDetailLoaded: on success it shows a message and closes the screen, otherwise it
 * shows the response message and stays open.
 */
package com.veldedor.ailinli.propertyChecker.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;
import com.veldedor.ailinli.repair.model.SelectAddressItemModel;
import com.veldedor.ailinli.repair.presenter2.RepairPresenter;
import com.veldedor.ailinli.repair.view3.RepairDetailsView;
import com.veldedor.ailinli.utils.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddFixActivity extends BaseActivity implements RepairDetailsView {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;

    @BindView(R.id.comy)
    TextView comy;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.up)
    TextView up;

    private RepairPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fix);
        // Binding must come before the presenter and toolbar setup and before the click stream
        // below, since the view fields are null until then.
        ButterKnife.bind(this);
        presenter = new RepairPresenter(this, this);

        initToolbar();
        // submit clicks are throttled to one per 2 seconds
        RxView.clicks(up).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitRepair();
                    }
                });
    }


    @Override
    public ActivityPresenter[] getReleasables() {
        // Hands the presenter to the base activity through this array.
        return new ActivityPresenter[]{presenter};
    }

    @Override
    public void onResult2(String msg) {

    }

    private void initToolbar() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setTextColor(Color.BLACK);
        mToolbarAllTitle.setText("新增报修");
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }

    private void submitRepair() {
        // Without a community item no request is built or sent; the else branch only reports the
        // problem.
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {
            JSONObject data = new JSONObject();
            data.put("communityId",AppPrefs.getInstance(this).getCommunityItem().getId());
            // The text views map to keys as follows: comy to houseInfo, code to userName, type to
            // repairType and details to description.
            data.put("houseInfo",comy.getText().toString());
            data.put("userName",code.getText().toString());
            data.put("repairType",type.getText().toString());
            data.put("description",details.getText().toString());
            data.put("type","repair");
            presenter.createRepair(AppPrefs.getInstance(AddFixActivity.this).getToken(), data);
        } else {
            // The message includes a class and method name read from the current thread's stack
            // trace at index 2.
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), AddFixActivity.this);
        }
    }

    @Override
    public void onRepairDetailLoaded(Response<RepairDetailsModel> response) {
        if (response.getSuccess()) {
            ToastHelper.showMessage("添加成功", this);
            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onAddressListLoaded(Response<List<SelectAddressItemModel>> response) {
    }
}
