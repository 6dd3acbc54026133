/*
 * Collects a visitor invitation: name, phone, sex, head count, reason, visit time and an optional
 * car plate. Tapping a selector opens a list dialog or a date picker that writes its choice into a
 * TextView, and the sex buttons set the sex field. The toolbar "完成" text runs submitInvite, at
 * most once every two seconds. submitInvite validates the fields in order, stopping at the first
 * failure with a toast. It then rewrites the chosen time into a yyyy-MM-dd HH:mm:ss string, builds
 * a JSON body and passes it to VisitorPresenter.addVisitor. On success, onInviteResult opens
 * VisitorMakeActivity with the returned model and closes this form.
 */
package com.veldedor.ailinli.visitor.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codbking.widget.bean.DateType;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.mvp.presenter.VisitorPresenter;
import com.veldedor.ailinli.mvp.view.VisitorInviteView;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.MaskTransformation;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.visitor.model.VisitorListModel;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 访客邀请
 */
public class VisitorInviteActivity extends BaseActivity implements VisitorInviteView {


    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_back_img;
    /**
     * Serves as the submit button. Its clicks come through the RxView subscription in onCreate,
     * not through onViewClicked.
     */
    @BindView(R.id.toolbar_all_tv)
    TextView tv;
    @BindView(R.id.visitor_title)
    TextView mVisitorTitle;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.sex_nan)
    TextView mSexNan;
    @BindView(R.id.sex_nv)
    TextView mSexNv;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_period)
    TextView mTvPeriod;
    @BindView(R.id.tv_cause)
    TextView mTvCause;
    @BindView(R.id.vehicle_switch)
    Switch mSwitch;
    /**
     * Car plate input. It is only shown while the vehicle switch is on.
     */
    @BindView(R.id.num)
    EditText num;
    @BindView(R.id.car_num)
    LinearLayout car_numLayout;

    /**
     * Snapshot of the form text, refreshed at the start of each submitInvite call.
     */
    private String name;
    private String phone;
    private String peopleCount;
    private String cause;
    private String period;
    private VisitorPresenter presenter;
    /**
     * 0:不确定
     * 1:男
     * 2:女
     */
    private int sex = 0;

    private void setupViews() {
        toolbar_back_img.setImageResource(R.mipmap.back_black);
        tv.setText("完成");
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setTextSize(12);
        // setPadding takes pixels, unlike the preceding setTextSize, which is in sp.
        tv.setPadding(35, 10, 35, 10);
        tv.setBackgroundResource(R.drawable.btn_over);
        num.setTransformationMethod(new MaskTransformation());
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//选中
                    car_numLayout.setVisibility(View.VISIBLE);
                } else {//没有选中
                    car_numLayout.setVisibility(View.GONE);
                    // Clearing the plate matters because carCard is always sent. With the switch
                    // off it goes out as an empty string, not a stale plate.
                    num.setText("");
                }
            }
        });
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    public void onInviteResult(Response<VisitorListModel> model) {
        if (model.getSuccess() && model.getData() != null) {
            ToastHelper.showMessage("已添加", this);
            Intent intent = new Intent(this, VisitorMakeActivity.class);
            // Uses the same "data" key that VisitorActivity uses when opening VisitorMakeActivity
            // from a list row.
            intent.putExtra("data", model.getData());
            startActivity(intent);
            // Closes the form, so going back from the detail screen does not return to the
            // filled-in fields.
            finish();
        } else {
            // The server's message is shown and the form stays filled in for another try.
            ToastHelper.showMessage(model.getMsg(), this);
        }
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_invite);
        ButterKnife.bind(VisitorInviteActivity.this);
        presenter = new VisitorPresenter(this, this);
        setupViews();
        // throttleFirst lets only the first tap in each 2-second window through, so a quick double
        // tap posts one invite.
        RxView.clicks(tv).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submitInvite();
            }
        });
    }

    /**
     * 提交邀请
     */
    private void submitInvite() {
        name = mEditName.getText().toString().trim();
        phone = mEditPhone.getText().toString().trim();
        peopleCount = mTvNumber.getText().toString().trim();
        cause = mTvCause.getText().toString().trim();
        period = mTvPeriod.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showMessage("请输入姓名", this);
            return;
        }
        if (phone.isEmpty()) {
            ToastHelper.showMessage("请输入手机号", this);
            return;
        }
        // Checked only after the empty test, so an empty field gets its own message before any
        // format message.
        if (!CommonUtils.isMobile11(phone)) {
            ToastHelper.showMessage("手机号码格式错误", this);
            return;
        }
        if (TextUtils.isEmpty(peopleCount)) {
            ToastHelper.showMessage("请选择来访人数", this);
            return;
        }
        if (TextUtils.isEmpty(cause)) {
            ToastHelper.showMessage("请选择来访事由", this);
            return;
        }
        if (TextUtils.isEmpty(period)) {
            ToastHelper.showMessage("请选择来访事由", this);
            return;
        }
        // The picker text in "yyyy年MM月dd日 HH:mm" form becomes "yyyy-MM-dd HH:mm". Appending ":00"
        // then matches the parse pattern below.
        period = period.replace("年", "-")
                .replace("月", "-")
                .replace("日", "");
        Log.e("strPeriod", period + ":00");
        //验证时间是否晚于当前时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(period + ":00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The visit time must be strictly later than now. A time equal to the current instant is
        // rejected as expired.
        if (!date.after(new Date())) {
            ToastHelper.showMessage("当前选择的时间已过期", this);
            return;
        }
        //是否填写车牌号
        if (mSwitch.isChecked()) {
            String pai = num.getText().toString().trim();
            if (pai.isEmpty()) {
                ToastHelper.showMessage("请输入来访车牌号码", this);
                return;
            }
        }
        // A community must be selected in AppPrefs. Without one nothing is sent, whatever the
        // other fields hold.
        if (AppPrefs.getInstance(VisitorInviteActivity.this).getCommunityItem() != null) {
            JSONObject call = new JSONObject();
            call.put("communityId", AppPrefs.getInstance(VisitorInviteActivity.this).getCommunityItem().getId());
            call.put("haveCar", mSwitch.isChecked());//是否有车
            call.put("name", name);//已邀请人员名称
            // The head count goes out as the dialog title text, for example "3人" or "5人以上", not as
            // a number.
            call.put("num", peopleCount);//来访人数
            call.put("phone", phone);//手机号
            call.put("sex", sex);//性别
            // Sends the same seconds-appended string that was checked against the current time
            // above.
            call.put("validPeriod", period + ":00");//有效期
            call.put("visitReason", cause);//来访原因
            call.put("remark", "");
            call.put("carCard", num.getText().toString().trim());//车牌
            presenter.addVisitor(AppPrefs.getInstance(this).getToken(),
                    call);
        } else {
            String sError = String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean");
            ToastHelper.showMessage(sError, this);
        }
    }

    @OnClick({R.id.toolbar_all_img, R.id.tv_number, R.id.tv_period, R.id.tv_cause, R.id.sex_nan, R.id.sex_nv})
    public void onViewClicked(View view) {
        // A new list is built on every click. Each dialog's item listener reads titles from the
        // same list it displayed, so position maps to the tapped title.
        final ArrayList<DialogGridInfo> items = new ArrayList<>();
        int i = 0;
        switch (view.getId()) {
            case R.id.sex_nan:
                mSexNan.setTextColor(Color.parseColor("#FF2294FF"));
                mSexNan.setBackgroundResource(R.drawable.boda_visitor_2);
                mSexNv.setTextColor(Color.parseColor("#FFC0C0C0"));
                mSexNv.setBackgroundResource(R.drawable.boda_visitor_1);
                sex = 1;
                break;
            case R.id.sex_nv:
                mSexNv.setTextColor(Color.parseColor("#FF2294FF"));
                mSexNv.setBackgroundResource(R.drawable.boda_visitor_2);
                mSexNan.setTextColor(Color.parseColor("#FFC0C0C0"));
                mSexNan.setBackgroundResource(R.drawable.boda_visitor_1);
                sex = 2;
                break;
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.tv_number:
                items.clear();
                DialogGridInfo info1 = new DialogGridInfo();
                info1.setTitle("1人");
                items.add(info1);
                DialogGridInfo info2 = new DialogGridInfo();
                info2.setTitle("2人");
                items.add(info2);
                DialogGridInfo info3 = new DialogGridInfo();
                info3.setTitle("3人");
                items.add(info3);
                DialogGridInfo info4 = new DialogGridInfo();
                info4.setTitle("4人");
                items.add(info4);
                DialogGridInfo info5 = new DialogGridInfo();
                info5.setTitle("5人");
                items.add(info5);
                DialogGridInfo info6 = new DialogGridInfo();
                info6.setTitle("5人以上");
                items.add(info6);
                DialogGridUtil.showListDialog(this,
                        items,
                        "来访人数",
                        "取消",
                        new DialogGridUtil.DialogDismissListener() {
                            @Override
                            public void onDismiss(Dialog dialog) {
                                dialog.dismiss();
                            }
                        },
                        new DialogGridUtil.ListItemClickListener() {
                            @Override
                            public void onItemClick2(BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                                // Stores the title text itself. submitInvite later reads it back
                                // from this view as peopleCount.
                                mTvNumber.setText(items.get(position).getTitle());
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.tv_period:
                // The format passed here is the one submitInvite rewrites by replacing 年, 月 and 日.
                CommonUtils.showDatePicker(i, 2, "yyyy年MM月dd日 HH:mm", this, DateType.TYPE_YMDHM, new CommonUtils.DateSelectCallback() {
                    @Override
                    public void onSelected(String temp) {
                        mTvPeriod.setText(temp);
                    }
                });
                break;
            case R.id.tv_cause:
                items.clear();
                DialogGridInfo item1 = new DialogGridInfo();
                item1.setTitle("探友");
                items.add(item1);
                DialogGridInfo item2 = new DialogGridInfo();
                item2.setTitle("访亲");
                items.add(item2);
                DialogGridInfo item3 = new DialogGridInfo();
                item3.setTitle("其他");
                items.add(item3);
                DialogGridUtil.showListDialog(this,
                        items,
                        "来访事由",
                        "取消",
                        new DialogGridUtil.DialogDismissListener() {
                            @Override
                            public void onDismiss(Dialog dialog) {
                                dialog.dismiss();
                            }
                        },
                        new DialogGridUtil.ListItemClickListener() {
                            @Override
                            public void onItemClick2(BaseQuickAdapter adapter, View view, int position, Dialog dialog) {
                                // The chosen reason text is sent unchanged as visitReason.
                                mTvCause.setText(items.get(position).getTitle());
                                dialog.dismiss();
                            }
                        });
                break;

        }
    }
}
