/*
 * A screen that shows one relation record and lets the user act on it, chosen by the integer
 * "type" extra: 1 shows a house the user is bound to and offers unbinding, while 2 and 3 show a
 * pending family-member or tenant request with agree and refuse buttons. onCreate reads the
 * Serializable "data" extra into the matching model, then updateViews fills the labels, picks
 * badge images and masks phone numbers. The two action buttons are throttled and send requests
 * through HouseOwnerPresenter or FamilyPresenter. Replies come back through showResult and
 * onActionResult, which toast and close the screen on success. The operation field, set before
 * each request, tells onActionResult which message to show.
 */
package com.veldedor.ailinli.relation.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.contract3.FamilyActionView;
import com.veldedor.ailinli.presenter4.FamilyPresenter;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.contract2.ResultView;
import com.veldedor.ailinli.presenter2.HouseOwnerPresenter;
import com.veldedor.ailinli.myHouse.model.MyHouseItemModel;
import com.veldedor.ailinli.relation.model.MyFamilyModel;
import com.veldedor.ailinli.repair.viewModel.RepairFormItems;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/*我的关联的消息管理*/
public class MessageManageActivity extends BaseActivity implements  ResultView ,FamilyActionView{


    /**
     * Views filled in by ButterKnife.bind in onCreate; they are null before that call and again
     * after unbinding.
     */
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.my_house_name)
    TextView mMyHouseName;
    @BindView(R.id.my_house_type)
    TextView mMyHouseType;
    @BindView(R.id.my_house_phone)
    TextView mMyHousePhone;
    @BindView(R.id.my_house_address)
    TextView mMyHouseAddress;
    @BindView(R.id.message_manage_name)
    TextView mMessageManageName;
    @BindView(R.id.message_manage_phone)
    TextView mMessageManagePhone;
    @BindView(R.id.message_manage_tenant_state)
    TextView mMessageManageTenantState;
    @BindView(R.id.message_manage_tenant)
    LinearLayout mMessageManageTenant;
    /**
     * The family block is hidden in every branch of updateViews, so only the tenant block is ever
     * shown.
     */
    @BindView(R.id.message_manage_family_name)
    TextView mMessageManageFamilyName;
    @BindView(R.id.message_manage_family_state)
    TextView mMessageManageFamilyState;
    @BindView(R.id.message_manage_family)
    LinearLayout mMessageManageFamily;
    @BindView(R.id.message_manage_left)
    TextView mMessageManageLeft;
    @BindView(R.id.message_manage_right)
    TextView mMessageManageRight;
    @BindView(R.id.message_manage_smart)
    SmartRefreshLayout mMessageManageSmart;
    /**
     * Badge image and card background, changed only for type 1 according to the house status.
     */
    @BindView(R.id.renzheng)
    ImageView renzheng;
    @BindView(R.id.item)
    LinearLayout item;


    // type=1 房产管理，
    // type=2为家属的消息管理，type=3吧租客的消息管理
    private int type;

    /**
     * Only one model is set: houseItem for type 1, familyModel for types 2 and 3. The other stays
     * null, so any code that reads it must check type first.
     */
    private MyHouseItemModel houseItem;
    private MyFamilyModel familyModel;
    private HouseOwnerPresenter houseOwnerPresenter;
    private FamilyPresenter familyPresenter;

    /**
     * Filled by updateViews from whichever model is loaded; contactPhone falls back to housePhone
     * when it is empty.
     */
    private String housePhone;
    private String contactPhone;
    private String address;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_manage);
        ButterKnife.bind(this);
        // The presenters are created before updateViews and the click subscriptions, so every
        // handler can rely on them.
        houseOwnerPresenter = new HouseOwnerPresenter(this,this);
        familyPresenter = new FamilyPresenter(this,this);

        Intent  intent = getIntent();
        // A missing extra gives 0: no model is read, no title is set, both phones end up as "" and
        // neither button sends anything.
        type = intent.getIntExtra("type",0);
        if (type == 1){
            houseItem = (MyHouseItemModel) intent.getSerializableExtra("data");
        }else if (type == 2){
            familyModel= (MyFamilyModel) intent.getSerializableExtra("data");
        }else if (type == 3){
            familyModel= (MyFamilyModel) intent.getSerializableExtra("data");
        }
        // Must run after the model is read above; for type 2 or 3 a missing "data" extra leaves
        // familyModel null, and updateViews reads from it.
        updateViews();

        // view点击检测2s，间隔时间避免重复点击处理
        RxView.clicks(mMessageManageLeft).throttleFirst(2L,TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) throws Exception {
                // throttleFirst passes the first click and drops further clicks for two seconds,
                // so a double tap sends only one request.
                handleLeftAction();
            }
        });

        // The right button gets the same throttle; it only acts for types 2 and 3, because type 1
        // hides it.
        RxView.clicks(mMessageManageRight).throttleFirst(2L,TimeUnit.SECONDS).subscribe( new Consumer<Object>() {
            @Override
            public void accept(Object event) throws Exception {
                handleRightAction();
            }
        } );
    }

    /**
     * Sets the title, the layout and the texts for the current type, then masks and shows the two
     * phone numbers from the fields it filled.
     */
    private void updateViews() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        if (type == 1) {
            mToolbarAllTitle.setText("房产详情");
        } else if (type == 2) {
            mToolbarAllTitle.setText("信息管理");  // 家属
        } else if (type == 3) {
            mToolbarAllTitle.setText("信息管理"); // 租客
        }

        // Types 3 and 2 share one layout and one data mapping; they differ only in the type label
        // and the state text.
        if (type == 3) { //// 租客 type=3
            mMessageManageTenant.setVisibility(View.VISIBLE);
            mMessageManageFamily.setVisibility(View.GONE);
            mMessageManageRight.setVisibility(View.VISIBLE);
            mMessageManageLeft.setText("同意加入");
            mMessageManageRight.setText("拒绝");

            mMyHouseName.setText(familyModel.getProprietorName());
            mMessageManageName.setText(familyModel.getOwnerName());
            housePhone = familyModel.getProprietorPhone();
            contactPhone = familyModel.getOwnerPhone();
            address = familyModel.getAddress();
            mMyHouseType.setText("租客");
            mMessageManageTenantState.setText("租客");

        } else if (type == 2){ // type = 2 // 家属
            mMessageManageTenant.setVisibility(View.VISIBLE);
            mMessageManageFamily.setVisibility(View.GONE);
            mMessageManageRight.setVisibility(View.VISIBLE);
            mMessageManageLeft.setText("同意加入");
            mMessageManageRight.setText("拒绝");

            mMyHouseName.setText(familyModel.getProprietorName());
            mMessageManageName.setText(familyModel.getOwnerName());
            housePhone = familyModel.getProprietorPhone();
            contactPhone = familyModel.getOwnerPhone();
            address = familyModel.getAddress();
            mMyHouseType.setText("家属");
            ArrayList<DialogGridInfo> relationOptions = RepairFormItems.getRelationOptions();
            // The relation code is used directly as a list index, so it must lie within the range
            // of getRelationOptions. For example, 0 shows the first option's title.
            mMessageManageTenantState.setText(relationOptions.get(familyModel.getProprietorRelation()).getTitle());

        } else if (type == 1) { // 房产管理 type=1
            mMessageManageTenant.setVisibility(View.VISIBLE);
            mMessageManageFamily.setVisibility(View.GONE);
            // Type 1 hides the refuse button, leaving the left button as the single unbind action.
            mMessageManageRight.setVisibility(View.GONE);
            mMessageManageLeft.setText("解绑房产");


            // Both name rows start with the owner name; for owner types 2 and 3 the contact row is
            // then replaced with the proprietor name.
            mMyHouseName.setText(houseItem.getOwnerName());
            mMessageManageName.setText(houseItem.getOwnerName());
            // An owner type other than 1, 2 or 3 sets no label and no phones, so both phones later
            // become "".
            if (houseItem.getOwnerType() == 1) {
                mMyHouseType.setText("房主");
                mMessageManageTenantState.setText("房主");
                housePhone = houseItem.getOwnerPhone();
                contactPhone = houseItem.getOwnerPhone();


            } else if (houseItem.getOwnerType() == 2) {
                mMyHouseType.setText("租户");
                mMessageManageTenantState.setText("租户");
                housePhone = houseItem.getOwnerPhone();
                contactPhone = houseItem.getProprietorPhone();
                mMessageManageName.setText(houseItem.getProprietorName());

            } else if (houseItem.getOwnerType() == 3) {
                mMyHouseType.setText("家属");
                mMessageManageTenantState.setText("家属");
                housePhone = houseItem.getOwnerPhone();
                contactPhone = houseItem.getProprietorPhone();
                mMessageManageName.setText(houseItem.getProprietorName());
            }

            // Each status 1, 2 and 3 picks its own badge; statuses 1 and 3 share the same card
            // background, and any other status keeps the layout defaults.
            if (houseItem.getStatus() == 1) {
                renzheng.setImageResource(R.mipmap.weirenzheng);
                item.setBackgroundResource(R.mipmap.weirenzheng_card);

            } else if (houseItem.getStatus() == 2) {
                renzheng.setImageResource(R.mipmap.yirenzheng);
                item.setBackgroundResource(R.mipmap.yirenzheng_card);
            } else  if (houseItem.getStatus() == 3){
                renzheng.setImageResource(R.mipmap.yibohui);
                item.setBackgroundResource(R.mipmap.weirenzheng_card);
            }

            address = houseItem.getAddress();
        }


        mMyHouseAddress.setText(address);
        // new StringBuffer(null) would throw a NullPointerException, so a missing phone is turned
        // into "" first.
        if (housePhone == null) {
            housePhone = "";
        }
        StringBuffer  housePhoneBuffer = new StringBuffer(housePhone);
        // Numbers of 8 or more characters get their 4th to 7th characters hidden; for example
        // "12345678901" becomes "123****8901". Shorter ones are shown unchanged.
        if(housePhoneBuffer.length() >= 8) {
            housePhoneBuffer.replace(3,7,"****");
        }
        mMyHousePhone.setText(housePhoneBuffer);
        // The fallback copies housePhone unmasked, because the masking above changed only the
        // buffer, and this value is masked in its own step below.
        if (TextUtils.isEmpty(contactPhone)) {
            contactPhone = housePhone;
        }
        StringBuffer  contactPhoneBuffer = new StringBuffer(contactPhone);
        if(contactPhoneBuffer.length() >= 8) {
            contactPhoneBuffer.replace(3,7,"****");
        }
        mMessageManagePhone.setText(contactPhoneBuffer);
    }

    /**
     * The back arrow closes the screen; the click listener itself is attached by the view binding
     * class.
     */
    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }


    // operation=2 操作为同意 ，operation=3 为拒绝操作
    private int operation;

    /**
     * Sets operation to 2 before any request, so onActionResult reports agreement;
     * handleRightAction sets 3 for refusal.
     */
    private void handleLeftAction() {
        operation = 2;
        if (type == 1) { // 解绑房产
            // Type 1 asks for confirmation first, and the unbind request is sent only from the
            // listener passed to the dialog.
            DialogUtil.showDialog(this, "提示", "确定要解除房产吗", "取消", "确认", "#5485F2", "#FF484848", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Owners (type 1) unbind through unbindAsOwner and everyone else through
                    // unbindAsMember. Both calls send the session token and the house id as a
                    // string.
                    if (houseItem.getOwnerType() ==1 ) {
                        JSONObject object = new JSONObject();
                        object.put("houseOwnerId",houseItem.getId());
                        houseOwnerPresenter.unbindAsOwner(AppPrefs.getInstance(MessageManageActivity.this).getToken(),houseItem.getId()+"");

                    } else {
                        houseOwnerPresenter.unbindAsMember(AppPrefs.getInstance(MessageManageActivity.this).getToken(),houseItem.getId()+"");

                    }

                }
            });

        } else if (type == 2) { // 处理家属信息接口 status 2=同意，3=拒绝
            JSONObject object = new JSONObject();
            object.put("status",2);
            object.put("id",familyModel.getId());
            // Approving sends only the token and the record id; type 3 below does the same.
            familyPresenter.approve(AppPrefs.getInstance(this).getToken(),familyModel.getId());

        } else if (type == 3) {
            JSONObject object = new JSONObject();
            object.put("status",2);
            object.put("id",familyModel.getId());
            familyPresenter.approve(AppPrefs.getInstance(this).getToken(),familyModel.getId());
        }
    }

    private void handleRightAction() {
        operation = 3;

        // Refusal exists only for types 2 and 3; for type 1 the button is hidden and nothing is
        // sent.
        if (type == 2) { // 处理家属信息接口 status 2=同意，3=拒绝
            JSONObject object = new JSONObject();
            object.put("status",3);
            object.put("id",familyModel.getId());
            familyPresenter.reject(AppPrefs.getInstance(this).getToken(),familyModel.getId());
        } else if (type == 3) {
            JSONObject object = new JSONObject();
            object.put("status",3);
            object.put("id",familyModel.getId());
            familyPresenter.reject(AppPrefs.getInstance(this).getToken(),familyModel.getId());
        }
    }

    @Override
    public void onResult2(String  message) {

    }


    /**
     * Any success is reported as unbound and the screen closes; on failure the server message is
     * shown and the screen stays open, so the user can try again.
     */
    @Override
    public void showResult(Response response) {
        if (response.getSuccess()) {
            ToastHelper.showMessage("已解绑",this);
            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(),this);
        }
    }


    /**
     * The message depends on the last button pressed: operation 2 means agreed, anything else
     * means refused. The screen closes only on success.
     */
    @Override
    public void onActionResult(Response response) {
        if (response.getSuccess()) {
            if (operation == 2) {
                ToastHelper.showMessage("已同意",this);
            } else {
                ToastHelper.showMessage("已拒绝",this);
            }

            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(),this);
        }
    }

    /**
     * Returns an empty array; neither presenter is listed here.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }
}
