/*
 * Lets a user see and re-enter the stored face photo of either a family member ("家属") or an owner
 * ("业主"), chosen by the "type" intent extra. Restart opens CameraActivity once camera permission
 * is granted. The returned image path is compressed and uploaded through ImagePresenter, whose
 * onStringList callback brings back the image URLs. For a family member, the first URL goes back
 * to the caller as "imgUrl". For an owner, it is sent to FacePresenter.updateFace, and
 * onUpdateResult finishes the screen on success. Repair goes through a confirmation dialog to
 * FacePresenter.repairFace, and onRepairResult reports the outcome.
 */
package com.veldedor.ailinli.me.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.face.presenter.FacePresenter;
import com.veldedor.ailinli.face.presenter.ImagePresenter;
import com.veldedor.ailinli.face.view.ResultView;
import com.veldedor.ailinli.face.view.StringListView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.me.model.MyFaceModel;
import com.veldedor.ailinli.relation.model.MyFamilyModel;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class FaceEditorActivity extends BaseActivity implements ResultView, StringListView {
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.time)
    TextView time;


    @BindView(R.id.toolbar_all_tv)
    TextView toolbar_all_tv;

    /**
     * Set only when type is "家属"; for any other type it stays null.
     */
    MyFamilyModel familyModel;
    FacePresenter editPresenter;
    /**
     * Both caches are skipped, so a face image reloaded after an upload is fetched fresh instead
     * of an older copy being shown.
     */
    RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    /**
     * Read from the intent in onCreate. A missing or unknown value leaves both models null, and
     * every type-dependent branch then does nothing.
     */
    String type = null;

    /**
     * Shared by the camera launch in onViewClicked and by startFaceDetect, and it is the only
     * request code onActivityResult acts on.
     */
    private static final int REQUEST_CODE_FACE_DETECT = 105;
    private static final int REQUEST_CODE_ALT = 102;
    /**
     * 活体检测动作列表
     */
    public List<LivenessTypeEnum> livenessTypes = new ArrayList<LivenessTypeEnum>();
    /**
     * 是否开启活体动作List随机功能
     */
    public boolean livenessRandom = false;

    /**
     * The SDK configuration is applied before the activity is started, and the result comes back
     * under requestCode.
     */
    private void startFaceActivity(Class activityClass, int requestCode) {
        configureFaceSdk();
        Intent intent = new Intent(this, activityClass);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The SDK singleton is initialized first, because configureFaceSdk reads and writes the config
     * held by that same singleton.
     */
    private void startFaceDetect() {
        // 初始化人脸SDK
        FaceSDKManager.getInstance().initialize(FaceEditorActivity.this, FaceApiConfig.appId, FaceApiConfig.licenseId);
        startFaceActivity(FaceDetectExpActivity.class, REQUEST_CODE_FACE_DETECT);
    }

    /**
     * 配置人脸SDK参数
     */
    private void configureFaceSdk() {
        // Takes the SDK's current config object, changes its thresholds in place, and writes it
        // back with setFaceConfig at the end.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // 设置活体动作列表
        config.setLivenessTypeList(livenessTypes);
        // 设置活体动作是否随机：true，开；false，不开
        config.setLivenessRandom(livenessRandom);
        // 模糊度阈值
        config.setBlurnessValue(0.5f);
        // 光照阈值
        config.setBrightnessValue(40f);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        // 人脸pitch、roll、yaw角度
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 最小检测人脸大小
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        // 人脸遮挡阈值
        config.setOcclusionValue(0.5f);
        // 是否进行质量检测
        config.setCheckFaceQuality(true);
        // 解码线程数控制
        config.setFaceDecodeNumberOfThreads(2);
        // 设置配置
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    @Override
    public void onDeleteResult(Response response) {

    }

    /**
     * Unlike an update, a repair keeps the screen open on both success and failure; on failure the
     * server's message is shown.
     */
    @Override
    public void onRepairResult(Response response) {
        if (response.getSuccess()) {
            ToastHelper.showMessage("修复成功", this);
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    /**
     * On success the caller receives RESULT_OK with an empty intent and the screen closes. On
     * failure it stays open so the user can try again.
     */
    @Override
    public void onUpdateResult(Response response) {
        if (response.getSuccess()) {
            ToastHelper.showMessage("修改成功", this);
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns the two presenters created in onCreate.
        return new ActivityPresenter[]{editPresenter, dataPresenter};
    }

    /**
     * Needs the current community item. A family member is repaired by familyModel's owner user
     * id, and an owner by faceModel's user id. Either way, a missing or empty stored image URL
     * means no request is sent and nothing is shown.
     */
    public void repairFace() {
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {
            if (type != null && type.equals("家属")) {
                if (familyModel.getUserImageUrl() != null && !familyModel.getUserImageUrl().isEmpty()) {
                    editPresenter.repairFace(AppPrefs.getInstance(this).getToken(),
                            AppPrefs.getInstance(this).getCommunityItem().getId() + "", familyModel.getOwnerUserId());
                }
            } else if (type != null && type.equals("业主")) {
                if (faceModel.getFaceUrl() != null && !faceModel.getFaceUrl().isEmpty()) {
                    editPresenter.repairFace(AppPrefs.getInstance(this).getToken(),
                            AppPrefs.getInstance(this).getCommunityItem().getId() + "", faceModel.getUserId() + "");
                }
            }
        } else {
            // The message holds a class and method name taken from the current stack trace, plus
            // the name of the missing type.
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(),
                    Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), this);
        }
    }

    /**
     * Uploads the captured image and answers through onStringList.
     */
    private ImagePresenter dataPresenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the shared detect and camera request code is handled;
        // cancelled or other results are ignored.
        if (requestCode == REQUEST_CODE_FACE_DETECT && resultCode == RESULT_OK) {
            // The image path comes in the "img" extra; a missing or empty path is ignored without
            // any message.
            String jpgPath = data.getStringExtra("img");
            if (jpgPath != null && !jpgPath.isEmpty()) {
                File file = new File(jpgPath);
                if (file.exists()) {
                    // The file is compressed before the same path is reopened and wrapped into
                    // multipart parts for upload.
                    CommonUtils.compressImageFile(file, 200);
                    ArrayList<File> list = new ArrayList<>();
                    list.add(new File(jpgPath));
                    List<MultipartBody.Part> parts = CommonUtils.buildMultipartParts(list);
                    dataPresenter.uploadImages(AppPrefs.getInstance(this).getToken(), parts);
                } else {
                    ToastHelper.showMessage("人脸图片不存在", this);
                }
            }
        }
    }

    /**
     * 注册脸所属对象
     */
    MyFaceModel faceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_edit);
        ButterKnife.bind(this);
        // type must be read before the models, because it decides which of the two models the
        // "model" extra is cast into.
        type = getIntent().getStringExtra("type");
        if (type != null && type.equals("家属")) {
            familyModel = (MyFamilyModel) getIntent().getSerializableExtra("model");
        } else if (type != null && type.equals("业主")) {
            faceModel = (MyFaceModel) getIntent().getSerializableExtra("model");
        }
        toolbar_title.setText("重新录入");
        toolbar_all_tv.setText("修复");
        toolbar_all_tv.setTextColor(Color.parseColor("#000000"));
        toolbar_title.setTextColor(Color.parseColor("#000000"));
        toolbar_img.setImageResource(R.mipmap.back_black);
        // Presenters are created after binding and before any click can reach repairFace or the
        // upload path.
        editPresenter = new FacePresenter(this, this);
        dataPresenter = new ImagePresenter(this, this);
        if (type != null && type.equals("家属") && familyModel != null) {
            Glide.with(this).load(familyModel.getUserImageUrl()).apply(requestOptions).into(head);
            // A stored time of 0 hides the time row. Any other value is turned into a string, for
            // example 1700000000000 becomes "1700000000000", and formatted with the given pattern.
            if (familyModel.getGmtModified() != 0) {
                time.setText(DateUtils.formatTimestamp(familyModel.getGmtModified() + "", "yyyy-MM-dd HH:mm:ss"));
            }else {
                time.setVisibility(View.GONE);
            }
        } else if (type != null && type.equals("业主") && faceModel!=null) {
            Glide.with(this).load(faceModel.getFaceUrl()).apply(requestOptions).into(head);
            // The owner's time is already a string, so a null or empty value is what hides the
            // row.
            if (faceModel.getGmtModified()!=null && !faceModel.getGmtModified().isEmpty()) {
                time.setText(DateUtils.formatTimestamp(faceModel.getGmtModified(), "yyyy-MM-dd HH:mm:ss"));
            }else{
                time.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.toolbar_all_img, R.id.restart, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                onBackPressed();
                break;
            case R.id.restart:
                // The intent is built before the permission request, but the camera starts only in
                // onGranted, so a denied permission opens nothing.
                Intent cameraIntent = new Intent(this, CameraActivity.class);
                CommonUtils.requestPermissions(this, new CommonUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Reuses REQUEST_CODE_FACE_DETECT so the camera's result takes the same
                        // compress-and-upload path in onActivityResult.
                        startActivityForResult(cameraIntent, REQUEST_CODE_FACE_DETECT);
                    }
                }, Manifest.permission.CAMERA);
                break;

            case R.id.toolbar_all_tv:
                // repairFace runs only through this dialog's listener, never straight from the
                // toolbar text.
                DialogUtil.showDialog(this, "谨慎操作，请勿频繁修复", "如果人脸清晰，完整，门禁仍然无法识别，可尝试修复操作，", "暂不", "修复", "#484848", "#5485F2", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        repairFace();
                    }
                });

                break;
            default:
                break;
        }
    }

    @Override
    public void onStringList(Response<List<String>> response) {
        // A failed response or null data is ignored without any message.
        if (response.getSuccess() && response.getData() != null) {
            List<String> list = response.getData();
            if (type != null && type.equals("家属")) {
                // Only the first URL is used. It is written into this activity's own launch intent
                // and returned as "imgUrl".
                if (list.size() > 0) {
                    Intent myIntent = getIntent();
                    myIntent.putExtra("imgUrl", list.get(0));
                    setResult(RESULT_OK, myIntent);
                }
                // The screen closes even when the list is empty; in that case no result was set,
                // so the caller does not receive RESULT_OK.
                finish();
            } else if (type != null && type.equals("业主")) {
                // The screen stays open with a message rather than calling updateFace on a null
                // model.
                if (faceModel == null) {
                    ToastHelper.showMessage("人脸数据是null", this);
                    return;
                }
                if (list.size() > 0) {
                    Log.e("bbbbbbbb人脸", "bbbbbbbbbb=" + list.get(0));
                    // Closing waits for onUpdateResult. Here the new image is only sent to the
                    // server and shown on the next line.
                    editPresenter.updateFace(AppPrefs.getInstance(this).getToken(), faceModel.getId(), "人脸信息", list.get(0));
                    Glide.with(this).load(list.get(0)).apply(requestOptions).into(head);
                } else {
                    ToastHelper.showMessage("上传失败", this);
                }
            }
        }
    }

    @Override
    public void onResult2(String body) {

    }
}
