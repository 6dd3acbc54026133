/*
 * Form screen that either adds a family member (entryType 0) or shows, edits and deletes an
 * existing MyFamilyModel passed in the "data" extra (entryType 1). Field values are checked in
 * submitFamily and sent as a JSON object through FamilyPresenter. On success, onResponse or
 * onActionResult shows the server message and closes the screen. A phone verification code is
 * requested through HouseOwnerPresenter and gated by a 60-second countdown. A face photo comes
 * from CameraActivity and is uploaded through ImagePresenter, whose URL comes back in
 * onStringList; a face that already exists is opened in FaceEditorActivity instead. The activity
 * is registered on EventBus from onCreate to onDestroy, and a FamilyChangedEvent closes it.
 */
package com.veldedor.ailinli.relation.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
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
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.contract3.FamilyActionView;
import com.veldedor.ailinli.contract3.ResponseView;
import com.veldedor.ailinli.presenter4.FamilyPresenter;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.me.view.CameraActivity;
import com.veldedor.ailinli.me.view.FaceApiConfig;
import com.veldedor.ailinli.me.view.FaceDetectExpActivity;
import com.veldedor.ailinli.me.view.FaceEditorActivity;
import com.veldedor.ailinli.contract2.ProprietorCodeView;
import com.veldedor.ailinli.presenter2.HouseOwnerPresenter;
import com.veldedor.ailinli.relation.model.FamilyChangedEvent;
import com.veldedor.ailinli.relation.model.MyFamilyModel;
import com.veldedor.ailinli.repair.viewModel.RepairFormItems;
import com.veldedor.ailinli.face.view.StringListView;
import com.veldedor.ailinli.face.presenter.ImagePresenter;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFamilyActivity extends BaseActivity implements ResponseView , FamilyActionView , StringListView ,ProprietorCodeView {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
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
     * The dialog titles come from these lists. The chosen sex is stored as list index + 1, so
     * index 0 becomes 1. The chosen relation is stored as the plain list index.
     */
    ArrayList<DialogGridInfo> sexOptions = RepairFormItems.getGenderOptions();
    ArrayList<DialogGridInfo> relationOptions = RepairFormItems.getRelationOptions();
    @BindView(R.id.add_family_face)
    TextView add_family_face;
    private FamilyPresenter familyPresenter;
    private ImagePresenter facePresenter;
    /**
     * Holds 1 or 2 after a pick or when loaded from a model with a valid value; any other loaded
     * value is shown as "-".
     */
    private int sex;
    /**
     * A 0-based index into relationOptions, sent as proprietorRelation.
     */
    private int relationIndex;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.vcode)
    TextView vcode;
    @BindView(R.id.quick)
    TextView quick;
    @BindView(R.id.phone_lin)
    LinearLayout phone_lin;

    /**
     * Set only in edit mode (type 1); it stays null when adding, and the null checks throughout
     * use that to tell add from edit.
     */
    private MyFamilyModel familyModel ;
    private HouseOwnerPresenter verifyCodePresenter;
    private String ownerName;
    private String ownerPhone;
    private String sexText;
    private String relationText;
    /**
     * Created only when a code is sent successfully; onDestroy cancels it so no tick touches views
     * after the screen is gone.
     */
    private CountDownTimer verifyCodeTimer;

    /**
     * Snapshot of the face URL taken when an existing record is opened. Back and toolbar-back
     * compare it with the model's current URL, and only a face change triggers the save prompt;
     * edits to name or other fields do not.
     */
    private String originalImageUrl="";

    /**
     * Reads the phone again from the field, so a number typed after an earlier send is the one
     * used.
     */
    private void sendVerifyCode() {
     this.ownerPhone = mAddFamilyPhone.getText().toString().trim();

        // Three-digit prefix plus 8 more digits gives 11 digits in all. For example, an 11-digit
        // number starting 13 passes, while a 10-digit number fails and shows a toast.
        String regex = "^(13[0-9]|14[0-9]|15[0|1|2|3|5|6|7|8|9]|16[6]|19[9]|17[0-9]|18[0|1|2|3|4|5|6|7|8|9]|19[8])\\d{8}$";
        if (!ownerPhone.matches(regex)) {

            ToastHelper.showMessage("您输入的手机号不存在请重新输入",this);
            return;}

        verifyCodePresenter.sendVerificationCode(AppPrefs.getInstance(this).getToken(), this.ownerPhone,this.ownerPhone);

    }
    /**
     * Read from the "type" extra and defaults to 0 (add mode); familyModel is loaded only when it
     * is 1.
     */
    private int entryType = 0;

    /**
     * Must run after onCreate has set entryType and familyModel, because the edit branch reads the
     * model without a null check.
     */
    private void initViews() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        if (entryType==0) {
            mToolbarAllTitle.setText("添加家属");
        }
        else {
            // In edit mode the phone is fixed, so quick add, the code button and the code row are
            // hidden and the phone field can't take focus.
            quick.setVisibility(View.GONE);
            vcode.setVisibility(View.GONE);
            code_linea.setVisibility(View.GONE);
            mAddFamilyPhone.setFocusable(false);
            if (!(familyModel.getUserImageUrl()==null||familyModel.getUserImageUrl().trim().isEmpty())) {
                add_family_face.setText("已录入");
            }

            mToolbarAllTitle.setText("家属详情");
            mToolbarAllTv.setText("删除");
            mToolbarAllTv.setTextColor(Color.parseColor("#FF2294FF"));
            // A stored phone of exactly 10 characters is treated as having no usable number: the
            // phone row is hidden and "暂无" fills the field. Any other length is shown as is.
            if(familyModel.getOwnerPhone().length()==10){
                phone_lin.setVisibility(View.GONE);
               mAddFamilyPhone.setText("暂无");
            }else{
                mAddFamilyPhone.setText(familyModel.getOwnerPhone());
            }

            mAddFamilyName.setText(familyModel.getOwnerName());
            sex = familyModel.getSex();
           relationIndex = familyModel.getProprietorRelation();

            // sex 1 maps to sexOptions index 0 and 2 to index 1, matching the +1 applied when the
            // user picks.
            if (sex == 1 || sex == 2) {
                mAddFamilySex.setText(sexOptions.get(sex - 1).getTitle());
            } else
                mAddFamilySex.setText("-");

            // The stored relation must be a valid index into relationOptions.
            mAddFamilyRelation.setText(relationOptions.get(relationIndex).getTitle());
            mAddFamilyOk.setText("保存");
        }
    }

    private void startFaceDetect(){

        FaceSDKManager.getInstance().initialize(this, FaceApiConfig.appId, FaceApiConfig.licenseId);
        startActivityWithFaceConfig(FaceDetectExpActivity.class,REQUEST_CAMERA);

    }
    /**
     * URL sent as userImageUrl. It starts empty in add mode, takes the model's URL in edit mode,
     * and is replaced by the URL from an upload or from the face editor.
     */
    String imageUrl="";
    private static final int REQUEST_CAMERA = 105;
    private static final int REQUEST_FACE_EDITOR = 101;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera screen returns a local file path in "img"; the local imageUrl here is that
        // path, not the field, which is set only when the upload replies.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            String imageUrl = data.getStringExtra("img");
            if(imageUrl!=null&&!imageUrl.isEmpty()){
                File file = new File(imageUrl);
                if(file.exists()){
                    CommonUtils.compressImageFile(file, 200);
                    ArrayList<File> images = new ArrayList<>();
                    File sourceFile = new File(imageUrl);
                    CommonUtils.compressImageFile(sourceFile, 500);
                    images.add(sourceFile);
                    // The upload answer arrives later in onStringList, which stores the returned
                    // URL.
                    List<MultipartBody.Part> parts = CommonUtils.buildMultipartParts(images);
                    facePresenter.uploadImages(AppPrefs.getInstance(this).getToken(), parts);
                }else{
                    ToastHelper.showMessage("人脸图片不存在", this);
                }

            }

        } else if(requestCode == REQUEST_FACE_EDITOR && resultCode == RESULT_OK){
            if(data!=null&&data.getStringExtra("imgUrl")!=null){
                imageUrl = data.getStringExtra("imgUrl");
                add_family_face.setText("已录入(点击重新录入)");
                if(familyModel!=null){
                    familyModel.setUserImageUrl(imageUrl);
                }
                Log.e("8888888888888","88888888888");
            }else{
                ToastHelper.showMessage("人脸上传失败",this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Prompts only in edit mode and only when the face URL has changed since the screen
        // opened; otherwise back works as normal.
        if(familyModel!=null&&!TextUtils.equals(originalImageUrl, this.familyModel.getUserImageUrl())){
            DialogUtil.showDialog(this, "温馨提示", "家属信息已修改，是否保存编辑",
                    "暂不", "保存", "#484848", "#5485F2",
                    v -> {
                                // Submitting runs the usual validation; the screen closes only if
                                // the server call succeeds.
                                submitFamily();

                            },
                    v -> {
                              // super inside the lambda calls the base class's back handling,
                              // skipping this override, so the prompt is not shown again.
                              super.onBackPressed();
                           });
                          }
        else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_family);
        // Views are bound here, so this must come before initViews or any field access to views.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; while registered, a FamilyChangedEvent finishes
        // this screen.
        EventBus.getDefault().register(this);
        familyPresenter = new FamilyPresenter(this, this,this);
        facePresenter = new ImagePresenter(this, this);
        verifyCodePresenter = new HouseOwnerPresenter(this, this);
        Intent intent = getIntent();
        entryType = intent.getIntExtra("type", 0);
        if (entryType==1) {
            // Edit mode requires this extra; the next line reads the model before any null check.
            familyModel = (MyFamilyModel) intent.getSerializableExtra("data");
            imageUrl = familyModel.getUserImageUrl();
            originalImageUrl = familyModel.getUserImageUrl();
            // For ownerType 1 the code UI is hidden here, and onViewClicked also ignores face, sex
            // and relation taps.
            if(familyModel!=null&&familyModel.getOwnerType()==1)
            {
                mAddFamilyName.setFocusable(false);
                vcode.setVisibility(View.GONE);
                code_linea.setVisibility(View.GONE);
            }
            // The name is read-only for every record in edit mode, not only for ownerType 1.
            mAddFamilyName.setFocusable(false);

        }



        initViews();
        add_family_face.setFocusable(false);
    //  点击请求验证码
        RxView.clicks(vcode).throttleFirst( 2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sendVerifyCode();
            }

        });
        // The same 2-second throttle keeps a double tap on OK from sending the form twice.
        RxView.clicks(mAddFamilyOk).throttleFirst( 2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submitFamily();
            }

        });

    }

    @Override
    protected void onDestroy() {
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(FamilyChangedEvent familyChangedEvent) {
        finish();
    }
    @OnClick({R.id.add_family_sex2,R.id.add_family_sex, R.id.add_family_relation2,R.id.add_family_relation,R.id.add_family_face2,R.id.add_family_face, R.id.toolbar_all_img,R.id.toolbar_all_tv,R.id.quick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_family_face2:
            case R.id.add_family_face:
                    // Records with ownerType 1 can't change their face.
                    if(familyModel!=null&&familyModel.getOwnerType()==1){
                        return;
                    }
                    // A face that is already on record opens the editor with the model and label
                    // "家属"; its result returns under REQUEST_FACE_EDITOR.
                    if(familyModel!=null&&!(familyModel.getUserImageUrl()==null ||familyModel.getUserImageUrl().trim().isEmpty())){
                        Intent intent=new Intent(this, FaceEditorActivity.class);
                        intent.putExtra("model",familyModel);
                        intent.putExtra("type","家属");
                        startActivityForResult(intent,REQUEST_FACE_EDITOR);
                    }else{
                    // Otherwise the camera opens only once the CAMERA permission is granted, and
                    // its photo path returns under REQUEST_CAMERA.
                    CommonUtils.requestPermissions(this, new CommonUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startActivityForResult(new Intent(AddFamilyActivity.this, CameraActivity.class), REQUEST_CAMERA);
                        }
                    }, Manifest.permission.CAMERA);
                }

                break;


            case R.id.toolbar_all_tv:
               // 弹框确认删除
            if(AppPrefs.getInstance(this).getCommunityItem()!=null){
                    DialogUtil.showDialog(this, "提示", "确定要删除吗",
                            "取消", "确认", "#5485F2", "#FF484848",
                            v -> {
                                        familyPresenter.deleteFamilyMember(
                                                AppPrefs.getInstance(this).getToken(),
                                                AppPrefs.getInstance(this).getCommunityItem().getId()+"",familyModel.getOwnerUserId()
                                        );
                                    }

                                  );
            }else{
                // When no community is stored, the toast names the class and method from a frame
                // of the current stack, plus the missing item.
                ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null",
                        Thread.currentThread().getStackTrace()[2].getClassName(),
                        Thread.currentThread().getStackTrace()[2].getMethodName(),"GetCurrentCommunity"),this);
            }



                break;
            case R.id.toolbar_all_img:
                // Toolbar back repeats the face-change check from onBackPressed, but leaves with
                // finish().
                if(familyModel!=null){
                    if(!TextUtils.equals(originalImageUrl, this.familyModel.getUserImageUrl())){
                        DialogUtil.showDialog(this, "温馨提示", "家属信息已修改，是否保存编辑",
                                "暂不", "保存", "#484848", "#5485F2",
                                v -> {
                                    submitFamily();

                                },
                                v -> {
                                    finish();
                                }
                        );
                    }
                    else
                        finish();
                }
                else
                    finish();
                break;
            case R.id.quick:
                    startActivity(new Intent(this,QuickAddFamilyActivity.class));
                break;

            case R.id.add_family_sex2:
            case R.id.add_family_sex:
                if(familyModel!=null&&familyModel.getOwnerType()==1){
                    return;
                }
                // Sex and relation can be picked only in add mode; in edit mode they are shown but
                // locked.
                if (entryType!=0) {
                   return;
                }
                DialogGridUtil.showGridDialog(this, sexOptions, "性别", "取消",
                        dialog -> dialog.dismiss()
                        , (parent, v, position, dialog) -> {
                            dialog.dismiss();
                            // Position 0 gives sex 1 and position 1 gives sex 2, the same mapping
                            // initViews reverses.
                            sex = position + 1;
                            mAddFamilySex.setText(sexOptions.get(position).getTitle());

                        });
                break;
            case R.id.add_family_relation2:
            case R.id.add_family_relation:
                if(familyModel!=null&&familyModel.getOwnerType()==1){
                    return;
                }

                if (entryType!=0) {
                    return;
                }

                DialogGridUtil.showGridDialog(this, relationOptions, "与业主关系", "取消",
                        dialog -> dialog.dismiss()
                        , (parent, v, position, dialog) -> {
                            dialog.dismiss();
                            // Stored as the plain 0-based position.
                            relationIndex = position;
                            mAddFamilyRelation.setText(relationOptions.get(position).getTitle());
                        });
                break;

        }
    }
    @Override
    public  void onResult2(String message) {}
    @Override
    public void onCodeSent(Response response) {
        if(response.getSuccess()){
            ToastHelper.showMessage("验证码已发送",this);
            // The button stays unclickable until the countdown ends, so the throttled click stream
            // gets no clicks in the meantime.
            vcode.setClickable(false);
            // 60秒倒计时，结束前不能再次获取验证码
            verifyCodeTimer = new CountDownTimer(60000L, 200L) {
                @Override
                public void onFinish() {
                    // Restores the label and clickability so a new code can be requested.
                    vcode.setText("获取验证码");
                    vcode.setClickable(true);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, rounded down: for example, 9,500 ms gives 9, shown as
                    // "09'后获取", and 45,000 ms shows "45'后获取".
                    long seconds = millisUntilFinished / 1000L;
                    if (seconds < 10L) {
                        vcode.setText("0" + seconds + "'后获取");
                    } else {
                        vcode.setText(seconds + "'后获取");
                    }
                }
            }.start();
        }
        else
            ToastHelper.showMessage(response.getMsg(),this);
    }
    @Override
    public void onResponse(Response response) {
        // On success the server message is shown and the screen closes; on failure it stays open
        // with the message.
        if(response.getSuccess()){
            ToastHelper.showMessage(response.getMsg(),this);
            finish();}
        else
            ToastHelper.showMessage(response.getMsg(),this);
    }
    @Override
    public void onActionResult(Response response) {
        // Same handling as onResponse: toast, then close only on success.
        if(response.getSuccess()){
            ToastHelper.showMessage(response.getMsg(),this);
            finish();}
        else
            ToastHelper.showMessage(response.getMsg(),this);
    }
    @Override
    public void onStringList(Response<List<String>> response) {
        // Only one image is uploaded, so only the first returned URL is kept, both in imageUrl and
        // in the model when editing.
        if(response.getSuccess()&&response.getData()!=null){
           List<String> list = response.getData();

            Log.e("bbbbbbbb","bbbbbbbbbb="+list.get(0));
            imageUrl = list.get(0);
            add_family_face.setText("已录入(点击重新录入)");
            if(familyModel!=null){
                familyModel.setUserImageUrl(imageUrl);
            }
        }
        else
            ToastHelper.showMessage(response.getMsg(),this);
    }
    /**
     * Reached from the throttled OK button and from the save choice in the back prompts. Checks
     * run in order (name, phone, sex text, relation text) and the first failure stops with a
     * toast.
     */
    private void submitFamily(){
        Log.e("toast","ok");
        ownerName = mAddFamilyName.getText().toString().trim();
        // In edit mode this can be "暂无", which is why the phone format is checked only when
        // adding.
        ownerPhone = mAddFamilyPhone.getText().toString().trim();
        // Only checks that the label is not empty; in edit mode the "-" placeholder passes.
        sexText = mAddFamilySex.getText().toString().trim();
        relationText = mAddFamilyRelation.getText().toString().trim();

        if (TextUtils.isEmpty(ownerName)) {
            ToastHelper.showMessage("请输入姓名", this);
            return;
        }

        String regex = "^(13[0-9]|14[0-9]|15[0|1|2|3|5|6|7|8|9]|16[6]|19[9]|17[0-9]|18[0|1|2|3|4|5|6|7|8|9]|19[8])\\d{8}$";
        if (entryType==0&&!ownerPhone.matches(regex)) {
            ToastHelper.showMessage("请填写正确的手机号", this);
            return;}

        if (TextUtils.isEmpty(sexText)) {
            ToastHelper.showMessage("请选择性别", this);
            return;
        }
        if (TextUtils.isEmpty(relationText)) {
            ToastHelper.showMessage("请选择关系", this);
            return;
        }
        if(AppPrefs.getInstance(this).getCommunityItem()!=null) {
            // Add mode posts a new member of ownerType 3 with the typed verification code through
            // requestWithJson.
            if(entryType==0){
                JSONObject param = new JSONObject();
                param.put("communityId",AppPrefs.getInstance(this).getCommunityItem().getId());
                param.put("ownerType",3);
                param.put("ownerName",ownerName);
                param.put("ownerPhone",ownerPhone);
                param.put("proprietorRelation",relationIndex);
                param.put("sex",sex);
                param.put("userImageUrl",imageUrl);
                param.put("code",code.getText().toString().trim());
                familyPresenter.requestWithJson(AppPrefs.getInstance(this).getToken(), param);
            }else{
                // Edit mode keeps the record's houseId, status and id so the server updates it,
                // and sends it through submitWithJson.
                JSONObject param = new JSONObject();
                param.put("communityId",AppPrefs.getInstance(this).getCommunityItem().getId());
                param.put("ownerType",3);
                param.put("houseId",familyModel.getHouseId());
                param.put("status",familyModel.getStatus());
                param.put("id",familyModel.getId());
                param.put("ownerName",ownerName);
                // A record with an empty or 10-character stored phone gets no ownerPhone key, so
                // the shown "暂无" is not sent.
                if(!familyModel.getOwnerPhone().isEmpty()&&familyModel.getOwnerPhone().length()!=10)
                   param.put("ownerPhone",ownerPhone);
                param.put("proprietorRelation",relationIndex);
                param.put("sex",sex);
                param.put("userImageUrl",imageUrl);
                Log.e("vvvvvvvvvv","vvvvvvvvvvv="+imageUrl);
                familyPresenter.submitWithJson(AppPrefs.getInstance(this).getToken(), param);
            }
        }else{
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                    Thread.currentThread().getStackTrace()[2].getClassName(),
                    Thread.currentThread().getStackTrace()[2].getMethodName(),"entitiesBean"),this);
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns the three presenters created in onCreate; they are null if called before
        // onCreate.
        return new ActivityPresenter[]{familyPresenter,facePresenter,verifyCodePresenter};
    }
    /**
     * Row for entering the code; hidden in edit mode and for ownerType 1.
     */
    @BindView(R.id.code_linea)
    LinearLayout code_linea;

    private void startActivityWithFaceConfig(Class clazz, int requestCode) {
        configureFaceSdk();

        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, requestCode);
    }
    public List<LivenessTypeEnum> livenessTypes = new ArrayList<>();

    public boolean livenessRandom = false;
    private void configureFaceSdk() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // 活体动作列表及是否随机
        config.setLivenessTypeList(livenessTypes);
        config.setLivenessRandom(livenessRandom);
        // 模糊度阈值
        config.setBlurnessValue(0.5f);
        // 光照阈值
        config.setBrightnessValue(40f);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        // 人脸pitch，俯仰角度
        config.setHeadPitchValue(10);
        // 人脸roll, 人脸旋转角度
        config.setHeadRollValue(10);
        // 人脸yaw,人脸左右转角度
        config.setHeadYawValue(10);
        // 最小检测人脸尺寸
        config.setMinFaceSize(200);
        // 人脸置信度阈值
        config.setNotFaceValue(0.6f);
        // 遮挡阈值
        config.setOcclusionValue(0.5f);
        // 是否进行质量检测
        config.setCheckFaceQuality(true);
        // 设置线程数
        config.setFaceDecodeNumberOfThreads(2);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

}
