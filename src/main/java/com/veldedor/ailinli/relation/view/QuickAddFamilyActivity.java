/*
 * Runs the quick "add family member" screen, which collects a name, a sex, a relation to the owner
 * and an optional face photo, then submits them as one JSON request. onCreate binds the views,
 * creates the family and image presenters, hides the phone and verification-code rows and routes
 * throttled OK clicks to submitFamily. The sex and relation dialogs fill sexCode and relationCode.
 * The face button opens the camera, onActivityResult uploads the returned image, and onStringList
 * stores the returned URL in userImageUrl for submitFamily to send. A successful save shows the
 * message and closes the screen.
 */
package com.veldedor.ailinli.relation.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.face.view.StringListView;
import com.veldedor.ailinli.face.presenter.ImagePresenter;
import com.veldedor.ailinli.me.view.CameraActivity;
import com.veldedor.ailinli.me.view.FaceApiConfig;
import com.veldedor.ailinli.me.view.FaceDetectExpActivity;
import com.veldedor.ailinli.presenter4.FamilyPresenter;
import com.veldedor.ailinli.relation.model.FamilyChangedEvent;
import com.veldedor.ailinli.repair.viewModel.RepairFormItems;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.contract3.FamilyActionView;
import com.veldedor.ailinli.contract3.ResponseView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

/**
 * 快速添加家属
 */
public class QuickAddFamilyActivity extends BaseActivity implements ResponseView, FamilyActionView, StringListView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.add_family_name)
    EditText mAddFamilyName;
    @BindView(R.id.add_family_phone)
    EditText mAddFamilyPhone;
    @BindView(R.id.add_family_sex)
    TextView mAddFamilySex;
    @BindView(R.id.add_family_relation)
    TextView mAddFamilyRelation;
    @BindView(R.id.add_family_ok)
    TextView mAddFamilyOk;

    /**
     * Sends the JSON built in submitFamily, using the stored token.
     */
    private FamilyPresenter familyPresenter;//家属添加接口

    /**
     * Option lists for the two grid dialogs; the position picked in a dialog indexes into the
     * matching list.
     */
    ArrayList<DialogGridInfo> sexItems = RepairFormItems.getGenderOptions();
    ArrayList<DialogGridInfo> relationItems = RepairFormItems.getRelationOptions();
    /**
     * Set to the dialog position plus one, so the first option gives 1; sent as "sex".
     */
    private int sexCode;//性别标识
    private String sexText;
    /**
     * Set to the raw dialog position, so the first option gives 0; sent as "proprietorRelation".
     */
    private int relationCode;//关系标识
    private String relationText;
    /**
     * Read from the name field each time submitFamily runs.
     */
    private String ownerName;

    @BindView(R.id.add_family_face)
    TextView add_family_face;
    //人脸上传
    private ImagePresenter faceUploadPresenter;
    private static final int REQUEST_PICK_IMAGE = 101;
    /**
     * Used for both the camera launch and the face-detect launch, so onActivityResult handles an
     * image from either path the same way.
     */
    private static final int REQUEST_FACE_IMAGE = 105;

    @BindView(R.id.vcode)
    TextView vcode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.code_linea)
    LinearLayout code_linea;
    @BindView(R.id.phone_lin)
    LinearLayout phone_lin;
    @BindView(R.id.quick)
    TextView quick;

    private void initToolbar() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
    }

    /**
     * 初始化人脸识别
     */
    private void initFaceSdk(){
        // Initializes the face SDK with the configured app and license ids, then opens the
        // detection screen through startActivityWithConfig, which applies configFaceSdk first.
        FaceSDKManager faceSDKManager = FaceSDKManager.getInstance();
        faceSDKManager.initialize(this, FaceApiConfig.appId, FaceApiConfig.licenseId);
        startActivityWithConfig(FaceDetectExpActivity.class, REQUEST_FACE_IMAGE);
    }

    /**
     * 人脸配置设置
     */
    private void configFaceSdk(){
        // Reads the SDK's current FaceConfig, overwrites the liveness and quality settings and
        // writes it back. The liveness list and random flag come from the public fields
        // livenessTypes and livenessRandom, so set those before this runs.
        FaceSDKManager faceSDKManager = FaceSDKManager.getInstance();
        FaceConfig faceConfig = faceSDKManager.getFaceConfig();
        faceConfig.setLivenessTypeList(livenessTypes);
        faceConfig.setLivenessRandom(livenessRandom);

        faceConfig.setBlurnessValue(0.5F);
        faceConfig.setBrightnessValue(40.0F);
        faceConfig.setCropFaceValue(400);
        faceConfig.setHeadPitchValue(10);
        faceConfig.setHeadRollValue(10);
        faceConfig.setHeadYawValue(10);
        faceConfig.setMinFaceSize(200);
        faceConfig.setNotFaceValue(0.6F);
        faceConfig.setOcclusionValue(0.5F);
        faceConfig.setCheckFaceQuality(true);
        faceConfig.setFaceDecodeNumberOfThreads(2);
        faceSDKManager.setFaceConfig(faceConfig);
    }

    /**
     * Checks name, sex label and relation label in that order, and the first empty one shows a
     * toast and stops. The request also needs a stored community item. Sex and relation are
     * checked by their label text, while the numeric codes set by the dialogs are what gets sent.
     */
    private void submitFamily() {
        Log.e("toast", "ok");
        ownerName = mAddFamilyName.getText().toString().trim();
        sexText = mAddFamilySex.getText().toString().trim();
        relationText = mAddFamilyRelation.getText().toString().trim();
        if (TextUtils.isEmpty(ownerName)) {
            ToastHelper.showMessage("请输入姓名", QuickAddFamilyActivity.this);
            return;
        }
        if (TextUtils.isEmpty(sexText)) {
            ToastHelper.showMessage("请选择性别", QuickAddFamilyActivity.this);
            return;
        }
        if (TextUtils.isEmpty(relationText)) {
            ToastHelper.showMessage("请选择关系", QuickAddFamilyActivity.this);
            return;
        }
        if(AppPrefs.getInstance(this).getCommunityItem() != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("communityId", AppPrefs.getInstance(this).getCommunityItem().getId());//小区id
            jsonObject.put("ownerType", 3);
            jsonObject.put("ownerName", ownerName);//名字
            jsonObject.put("proprietorRelation", relationCode);//与业主关系
            jsonObject.put("sex", sexCode);//性别
            // Holds the URL set by onStringList, or its initial value if no face upload has
            // succeeded.
            jsonObject.put("userImageUrl", userImageUrl);
            familyPresenter.requestWithJson(AppPrefs.getInstance(this).getToken(), jsonObject);
        } else {
            // Builds the error text from the class and method names in element 2 of the current
            // thread's stack trace.
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), QuickAddFamilyActivity.this);
        }
    }

    @Override
    public void onResponse(Response response) {
        // On success, posts FamilyChangedEvent before finishing so other listening screens can
        // reload the family list. On failure the screen stays open with the entered values, so the
        // user can retry.
        if (response.getSuccess()) {
            ToastHelper.showMessage(response.getMsg(), QuickAddFamilyActivity.this);
            //通知家属界面刷新
            org.greenrobot.eventbus.EventBus.getDefault().post(new FamilyChangedEvent());
            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(), QuickAddFamilyActivity.this);
        }
    }

    @Override
    public void onResult2(String message) {

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns both presenters created in onCreate.
        return new ActivityPresenter[]{familyPresenter, faceUploadPresenter};
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only an OK result for the face request. A null or empty "img" path is ignored
        // without a message; a path whose file is gone shows a toast.
        if (requestCode == REQUEST_FACE_IMAGE && resultCode == Activity.RESULT_OK){
            String imgPath = data.getStringExtra("img");
            if (imgPath != null && !imgPath.isEmpty()){
                File file = new File(imgPath);
                if (file.exists()){
                    // compressImageFile runs on the same File twice, with 200 and then 500, before
                    // that File is added to the upload list.
                    CommonUtils.compressImageFile(file,200);

                    ArrayList<File> files = new ArrayList<>();
                    CommonUtils.compressImageFile(file, 500);
                    files.add(file);
                    // The single file becomes one multipart list; the upload result comes back
                    // through onStringList.
                    List<MultipartBody.Part> parts = CommonUtils.buildMultipartParts(files);
                    faceUploadPresenter.uploadImages(AppPrefs.getInstance(this).getToken(), parts);
                } else {
                    ToastHelper.showMessage("人脸图片不存在", this);
                }
            }
        }
    }

    /**
     * Read by configFaceSdk as the liveness random setting.
     */
    public boolean livenessRandom = false;

    /**
     * Starts empty, is replaced by the uploaded face URL in onStringList and is read by
     * submitFamily.
     */
    String userImageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family);
        ButterKnife.bind(this);

        // The activity itself is passed as every callback view, so presenter results arrive in
        // onResponse, onActionResult or onStringList below.
        familyPresenter = new FamilyPresenter(this, this, this);
        faceUploadPresenter = new ImagePresenter(this, this);

        //快速添加，隐藏以下控件
        phone_lin.setVisibility(View.GONE);
        vcode.setVisibility(View.GONE);
        code_linea.setVisibility(View.GONE);
        quick.setVisibility(View.GONE);
        initToolbar();
        add_family_face.setFocusable(false);
        mToolbarAllTitle.setText("添加家属");

        // throttleFirst lets the first click through and drops the rest for 2 seconds. For
        // example, taps at 0 s and 1.5 s submit once, and a tap at 2.1 s submits again. The OK
        // button is not in @OnClick, so this subscription is its only handler.
        RxView.clicks(mAddFamilyOk).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object clickEvent) throws Exception {
                        submitFamily();
                    }
                });
    }


    @OnClick({R.id.toolbar_all_img, R.id.add_family_sex, R.id.add_family_relation, R.id.add_family_face,R.id.add_family_sex2, R.id.add_family_relation2, R.id.add_family_face2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.toolbar_all_img:
                finish();
                break;
            //性别
            case R.id.add_family_sex:
            case R.id.add_family_sex2:
                // Cancel only dismisses. Picking an item dismisses, stores its code and shows its
                // title, and that title is what submitFamily checks.
                DialogGridUtil.showGridDialog(QuickAddFamilyActivity.this, sexItems, "性别", "取消", dialog -> {
                    dialog.dismiss();
                }, (adapter, itemView, position, dialog) -> {
                    dialog.dismiss();
                    sexCode = position + 1;
                    mAddFamilySex.setText(sexItems.get(position).getTitle());
                });
                break;
            //关系
            case R.id.add_family_relation:
            case R.id.add_family_relation2:
                DialogGridUtil.showGridDialog(QuickAddFamilyActivity.this, relationItems, "与业主关系", "取消", dialog -> {
                    dialog.dismiss();
                }, (adapter, itemView, position, dialog) -> {
                    dialog.dismiss();
                    relationCode = position;
                    mAddFamilyRelation.setText(relationItems.get(position).getTitle());
                });
                break;
            case R.id.add_family_face:
            case R.id.add_family_face2:
                // CameraActivity opens only after the camera permission is granted, and with
                // REQUEST_FACE_IMAGE so its result reaches the upload path in onActivityResult.
                CommonUtils.requestPermissions(this, new CommonUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startActivityForResult(new Intent(QuickAddFamilyActivity.this, CameraActivity.class), REQUEST_FACE_IMAGE);
                    }
                }, Manifest.permission.CAMERA);

                break;
        }
    }



    @Override
    public void onActionResult(Response response) {
        if (response.getSuccess()) {
            ToastHelper.showMessage(response.getMsg(), QuickAddFamilyActivity.this);
            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(), QuickAddFamilyActivity.this);
        }
    }

    public List<LivenessTypeEnum> livenessTypes = new ArrayList<LivenessTypeEnum>();
    /**
     * Applies configFaceSdk before the launch, so the started screen sees the updated FaceConfig.
     */
    private void startActivityWithConfig(Class<?> cls, int requestCode){
        configFaceSdk();
        Intent intent = new Intent(this, cls);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onStringList(Response<List<String>> response) {
        if(response.getSuccess() && response.getData()!=null){
            List<String> data = response.getData();
            Log.e("bbbbbbbb","bbbbbbbbbb="+data.get(0));
            userImageUrl=data.get(0);
            add_family_face.setText("已录入");
        } else {
            ToastHelper.showMessage(response.getMsg(), QuickAddFamilyActivity.this);
        }
    }
}
