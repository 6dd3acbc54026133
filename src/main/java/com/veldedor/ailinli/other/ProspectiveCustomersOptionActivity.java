/*
 * Edits an existing prospective customer or adds a new one. onCreate reads an optional
 * serializable "obj" extra. When it is present, the form is filled from it, save sends an update
 * with its id, and delete asks for confirmation before sending a delete. When it is absent, save
 * sends an add and delete taps do nothing. All three requests go through
 * ProspectiveCustomersPersenter, which answers through ProspectiveCustomersOptionsResponse, where
 * a successful reply closes the screen; location permission is asked on start so the city picker
 * can offer a located city.
 */
package com.veldedor.ailinli.other;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.GlobalData.GlobalData;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.utils.DialogListUtil;
import com.veldedor.ailinli.utils.ToastUtils;
import com.veldedor.ailinli.utils.Utils;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：客户
 */

public class ProspectiveCustomersOptionActivity extends BaseActivity
        implements AMapLocationListener, ProspectiveCustomersOptions_uiDataRefresh {

    /**
     * Customer being edited; null means add mode, and both the save branch and the delete branch
     * check it.
     */
    ProspectiveCustomerModel.ListBean bean;

    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_all_tv)
    TextView delet;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.num)
    EditText num;

    @BindView(R.id.city)
    TextView city;

    @BindView(R.id.fangchan)
    TextView fangchan;

    @BindView(R.id.chechan)
    TextView chechan;


    @BindView(R.id.address)
    EditText address;

    @BindView(R.id.beizhu)
    EditText beizhu;

    ProspectiveCustomersPersenter prospectiveCustomersPersenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prospective_customers_add);

        // The extra is read before binding, but its values are written into views only after
        // ButterKnife.bind has filled the fields.
        bean = (ProspectiveCustomerModel.ListBean) getIntent().getSerializableExtra("obj");
        // Binding needs setContentView to have run first, because the views are looked up from the
        // window's decor view.
        ButterKnife.bind(this);
        // Passing the activity as its ProspectiveCustomersOptions_uiDataRefresh selects the
        // presenter constructor that sets the callback used by add, update and delete.
        prospectiveCustomersPersenter = new ProspectiveCustomersPersenter(this, this);


        if (bean != null) {
            name.setText(bean.getCustomerName());
            num.setText(bean.getMobileNumber());
            city.setText(bean.getCityName());
            address.setText(bean.getAddr());
            beizhu.setText(bean.getRemark());
            // Code 0 is shown as "有" and any other code as "无". Save turns "有" back into 0 and "无"
            // into 1, so a stored 0 or 1 survives an edit unchanged.
            fangchan.setText(bean.getIsHaveEstate() == 0 ? "有" : "无");
            chechan.setText(bean.getIsHaveVehicle() == 0 ? "有" : "无");
            toolbar_title.setText("修改客户");
        } else {

            // New customers start with "无" in both choice fields, which save sends as 1.
            toolbar_title.setText("添加客户");
            fangchan.setText("无");
            chechan.setText("无");
            // In add mode the delete label is only recolored; tapping it does nothing because bean
            // is null.
            delet.setTextColor(Color.parseColor("#5485F2"));
        }
        delet.setText("删除");
        toolbar_title.setTextColor(Color.parseColor("#ffffff"));
        toolbar_img.setBackgroundResource(R.mipmap.back_white);

        // Location starts only in the granted callback, once coarse and fine location permissions
        // are given.
        Utils.PermissionsAsk(this, new Utils.PermissionCallBack() {
            @Override
            public void granted() {
                startLocation();
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // The presenter is the only releasable handed to the base activity.
        return new Persenter[]{prospectiveCustomersPersenter};
    }

    @OnClick({R.id.toolbar_all_img, R.id.save, R.id.toolbar_all_tv, R.id.cityclick, R.id.fangchancity, R.id.chechan})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.toolbar_all_tv:

                // Delete needs an existing customer. The request is sent only from the positive
                // button, with the stored token and the bean's id.
                if (bean != null) {
                    new AlertDialog.Builder(this)
                            .setTitle("删除准客户")
                            .setMessage("是否要删除 " + bean.getCustomerName())
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            prospectiveCustomersPersenter.DeletIntentCustomer(GlobalData.Instance(ProspectiveCustomersOptionActivity.this).GetToken(), bean.getId());

                            dialog.dismiss();
                        }
                    }).create().show();
                }

                break;

            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.save:
                // Name and phone must be non-empty; return leaves onViewClicked entirely, so no
                // request is sent.
                if (name.getText().length() == 0) {
                    ToastUtils.showToastdip("请填写名字", this);
                    return;
                }

                if (num.getText().length() == 0) {
                    ToastUtils.showToastdip("请填写电话", this);
                    return;
                }

                // Update and add send the same fields, and update also sends the id. City is sent
                // as its TextView shows it, e.g. "青岛市" after a pick.
                if (bean != null) {
                    prospectiveCustomersPersenter.UpdateIntentCustomer(GlobalData.Instance(this).GetToken(), bean.getId(), name.getText().toString(), num.getText().toString(), city.getText().toString(), address.getText().toString(), fangchan.getText().equals("有") ? 0 : 1, chechan.getText().equals("有") ? 0 : 1, beizhu.getText().toString());

                } else {
                    prospectiveCustomersPersenter.AddIntentCustomer(GlobalData.Instance(this).GetToken(), name.getText().toString(), num.getText().toString(), city.getText().toString(), address.getText().toString(), fangchan.getText().equals("有") ? 0 : 1, chechan.getText().equals("有") ? 0 : 1, beizhu.getText().toString());

                }
                break;
            case R.id.cityclick:
                showCityPicker();
                break;
            case R.id.fangchancity:
                // Both choice dialogs offer only "有" and "无", the two strings that save compares
                // against.
                DialogListUtil.initNub();
                ArrayList<String> list = new ArrayList<>();
                list.add("有");
                list.add("无");
                DialogListUtil.createDialogQixian(this, list, fangchan, "房产状况", 13, null, null, null);
                break;
            case R.id.chechan:
                DialogListUtil.initNub();
                ArrayList<String> list2 = new ArrayList<>();
                list2.add("有");
                list2.add("无");
                DialogListUtil.createDialogQixian(this, list2, chechan, "车产状况", 13, null, null, null);
                break;
        }
    }



    /**
     * Builds and shows the city picker with four fixed hot cities and, when known, the last
     * located city; a pick is written into the city field.
     */
    private void showCityPicker() {
        LocatedCity city = null;

        // The picker shows a located city only if lastLocation has already been set; otherwise that slot is
        // empty.
        if (lastLocation != null) {
            String city1 = lastLocation.getCity();//市
            String province = lastLocation.getProvince();//省
            String cityCode = lastLocation.getCityCode();//城市代码
            city = new LocatedCity(city1,
                    province, cityCode);//定位完成之后更新数据
        }

        //热门城市
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("青岛市", "山东", "370203"));
        hotCities.add(new HotCity("济南市", "山东", "370203"));
        hotCities.add(new HotCity("烟台市", "山东", "370203"));
        hotCities.add(new HotCity("威海市", "山东", "370203"));
        CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setHotCities(hotCities)
                .setLocatedCity(city)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // A null pick is ignored and the field keeps its text.
                        if (data == null)
                            return;
                        String name = data.getName();
                        // Adds "市" to picked names, so "青岛" becomes "青岛市". The default marker
                        // "（默认）" is dropped first; names already ending in "市" are kept as they are.
                        if (name.endsWith("（默认）")) {
                            name = name.substring(0, name.length() - "（默认）".length());
                        }
                        if (!name.endsWith("市")) {//名字+市
                            name += "市";
                        }
                        // Formatting with "%s" leaves the name unchanged.
                        String format = String.format("%s", name);
                        ProspectiveCustomersOptionActivity.this.city.setText(format);
                    }

                    @Override
                    public void onLocate() {
                        startLocation();
                        // Reads lastLocation at once, so the city from the location request just started
                        // may not be used yet. Without lastLocation, the default Qingdao entry is offered.
                        LocatedCity city = null;
                        if (lastLocation != null) {
                            String city1 = lastLocation.getCity();//市
                            String province = lastLocation.getProvince();//省
                            String cityCode = lastLocation.getCityCode();//城市代码
                            city = new LocatedCity(city1,
                                    province, cityCode);//定位完成之后更新数据
                        } else {
                            city = new LocatedCity("青岛（默认）", "山东", "370203");//定位完成之后更新数据
                        }
                        // The state is reported as SUCCESS for the fallback entry as well, so
                        // after onLocate the picker always has a located city.
                        CityPicker.getInstance().locateComplete(city, LocateState.SUCCESS);
                    }
                })
                .show();
    }

    /**
     * Left empty, so an error passed to this callback shows nothing on this screen.
     */
    @Override
    public void OnError(String msg) {

    }

    @Override
    public void ProspectiveCustomersOptionsResponse(Response response) {
        // On success the screen closes. The returned message is toasted either way, so a failed
        // save keeps the form open and shows that message.
        if (response.getSuccess()) {
            finish();
        }
        ToastUtils.showToastdip(response.getMsg(), this);
    }
}
