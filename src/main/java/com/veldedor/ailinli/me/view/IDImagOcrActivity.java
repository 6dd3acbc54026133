/*
 * Runs real-name verification in three steps: photographing the ID card front, recording a face,
 * and submitting. The card photo is both OCR-read, which fills the ID and name fields and the
 * address, birthday, gender and ethnic fields, and uploaded. The face photo from this package's
 * CameraActivity is uploaded as well. Both uploads go through ImagePresenter and return in
 * onStringList, where imageType decides whether the URL belongs to the card or the face. The
 * throttled submit button validates the inputs and calls FaceListPresenter.createFace. On success,
 * onFaceDetail returns RESULT_OK to the caller and closes the screen.
 */
package com.veldedor.ailinli.me.view;

import android.Manifest;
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

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.baidu.ocr.ui.camera.CameraView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.face.presenter.FaceListPresenter;
import com.veldedor.ailinli.face.presenter.ImagePresenter;
import com.veldedor.ailinli.face.view.FaceView;
import com.veldedor.ailinli.face.view.StringListView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.me.model.MyFaceModel;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.PictureFiles;
import com.veldedor.ailinli.utils.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

/**
 * 人脸采录
 */
public class IDImagOcrActivity extends BaseActivity implements StringListView , FaceView {

    private static final int REQUEST_FACE_EDIT = 101;

    /**
     * Request code for the OCR camera; its result carries a contentType extra that chooses the
     * branch in onActivityResult.
     */
    private static final int REQUEST_ID_FRONT_PHOTO = 102;      // 身份证正面照

    private static final int REQUEST_ID_BACK_PHOTO  = 202;

    private static final int REQUEST_FACE_PHOTO     = 201;

    /**
     * Request code shared by the face CameraActivity and the face-SDK detection screen; both
     * results are read from the "img" extra.
     */
    private static final int REQUEST_FACE_DETECT = 105;         // 人脸检测返回码

    @BindView(R.id.activity_idocr_xj)
    LinearLayout mActivityIdocrXj;
    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;

    @BindView(R.id.activity_idocr_idcard)
    EditText et_idcard;


    @BindView(R.id.activity_idocr_name)
    EditText et_name;
    @BindView(R.id.tishi1)
    TextView tishi1;
    @BindView(R.id.tishi2)
    TextView tishi2;
    @BindView(R.id.paizhao)
    ImageView paizhao;
    @BindView(R.id.renlian)
    TextView renlian;

    private boolean cameraReady = false;
    private boolean ocrReady = false;

    private ImagePresenter uploadPresenter;// 用于上传图片，获取图片链接
    FaceListPresenter submitPresenter;// 提交人脸信息

    /**
     * Filled only by the OCR callback, with an empty string when the card field is missing; they
     * stay null until a card is recognized, and submitIdInfo passes them as they are.
     */
    private String address;
    private String birthday;
    private String gender;
    private String ethnic;

    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true);

    /**
     * URL of the uploaded card image, set in onStringList when imageType is 1; submitIdInfo sends
     * whatever value it holds, including "".
     */
    private String frontImageUrl="";

    String imagePath = "";

    /**
     * 0 before any upload, 1 after a card upload starts, 2 after a face upload. A response in
     * onStringList is read by the value held when it arrives.
     */
    int imageType=0;

    /**
     * Initializes the face SDK with the configured app id and license, then opens
     * FaceDetectExpActivity through startFaceActivity, so its result lands in the
     * REQUEST_FACE_DETECT branch.
     */
    private void initFaceSdk() {
        // 初始化人脸识别
        FaceSDKManager.getInstance().initialize(this, FaceApiConfig.appId, FaceApiConfig.licenseId);
        startFaceActivity(FaceDetectExpActivity.class, REQUEST_FACE_DETECT);
    }
    public List<LivenessTypeEnum> livenessTypes = new ArrayList<LivenessTypeEnum>();
    /**
     * Reads the SDK's current config, overwrites the liveness and quality settings, and writes it
     * back at the end; startFaceActivity calls this just before launching detection so the
     * settings apply to that run.
     */
    private void configFaceSdk() {
        // 配置设置
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // 设置活体动作
        config.setLivenessTypeList(livenessTypes);
        // 设置活体动作是否随机
        config.setLivenessRandom(livenessRandom);
        // 设置人脸遮挡阈值参数
        config.setOcclusionValue(0.5f);
        // 设置亮度阈值参数
        config.setBrightnessValue(40f);
        // 设置低头抬头阈值 度
        config.setHeadPitchValue(10);
        // 设置左右摇头阈值 度
        config.setHeadYawValue(10);
        // 设置歪头阈值 度
        config.setHeadRollValue(10);
        // 设置人脸检测阈值
        config.setNotFaceValue(0.6f);
        // 设置模糊度阈值
        config.setBlurnessValue(0.5f);
        // 设置原图裁剪系数
        config.setCropFaceValue(400);
        config.setMinFaceSize(200);
        // 设置是否进行质量检测
        config.setCheckFaceQuality(true);
        // 设置解码的线程数量
        config.setFaceDecodeNumberOfThreads(2);
        // The edited config takes effect only once it is stored back on the manager.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }
    public boolean livenessRandom = false;
    /**
     * Checks run in order and the first failure shows a toast and returns. The face label must
     * read exactly "已录入", which only onStringList sets after a successful face upload; the trimmed
     * ID number and name must be non-empty; a community must be stored in AppPrefs.
     */
    private void submitIdInfo() {
        if (!renlian.getText().toString().trim().equals("已录入")) {
            ToastHelper.showMessage("请录入人脸信息", this);
            return;
        }

        if (et_idcard.getText().toString().trim().isEmpty()) {
            ToastHelper.showMessage("请输入您的身份证号", this);
            return;
        }

        if (et_name.getText().toString().trim().isEmpty()) {
            ToastHelper.showMessage("请输入您的真实姓名", this);
            return;
        }

        // Arguments in order: token, community id, a fixed title, face URL, address, birthday,
        // card URL, ID number, name, ethnic, gender.
        if (AppPrefs.getInstance(IDImagOcrActivity.this).getCommunityItem() != null) {
            submitPresenter.createFace(
                    AppPrefs.getInstance(IDImagOcrActivity.this).getToken(), AppPrefs.getInstance(
                            IDImagOcrActivity.this).getCommunityItem().getId(), "人脸信息", faceImageUrl,address,birthday,frontImageUrl,
                    et_idcard.getText().toString().trim(),et_name.getText().toString().trim(),ethnic,gender);
        } else {
            // With no stored community, the toast names the class and method taken from the
            // current stack trace together with the missing bean type.
            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), this);
        }
    }


    @Override
    public void onResult2(String result) {

    }

    @Override
    public void onFaceDetail(Response<MyFaceModel> response) {
        // A successful createFace returns RESULT_OK and closes; FaceManagerActivity launches this
        // screen with request 1001 and reloads its list on that result.
        if (response.getSuccess()) {
            Intent resultIntent = new Intent();
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(), IDImagOcrActivity.this);
        }
    }


    @Override
    public void onFaceList(Response<List<MyFaceModel>> response) {

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{uploadPresenter, submitPresenter,};
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath;
        // The image is read from the fixed PictureFiles path, the same path given to the camera as
        // outputFilePath, so only the most recent shot is ever there.
        if (requestCode == REQUEST_ID_FRONT_PHOTO && resultCode == RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                filePath = PictureFiles.getPictureFile(getApplicationContext())
                        .getAbsolutePath();

                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        // OCR starts on the file first, then the same file is compressed with a
                        // limit of 500 and uploaded. imageType is set to 1 beforehand so
                        // onStringList stores the returned URL as the card image.
                        recognizeIdCard("front", filePath);
                        if (filePath != null && !filePath.isEmpty()) {
                            imageType=1;
                            final ArrayList<File> files = new ArrayList<>();
                            File file = new File(filePath);
                            CommonUtils.compressImageFile(file, 500);
                            files.add(file);
                            List<MultipartBody.Part> parts = CommonUtils.buildMultipartParts(files);
                            uploadPresenter.uploadImages(AppPrefs.getInstance(IDImagOcrActivity.this).getToken(), parts);
                        }
                        com.bumptech.glide.Glide.with(IDImagOcrActivity.this).load(filePath).apply(requestOptions).into(paizhao);
                        tishi1.setVisibility(View.GONE);
                        tishi2.setVisibility(View.GONE);
                    } else if ("IDCardBack".equals(contentType)) {
                        // A back-side shot is neither recognized nor uploaded; the user is only
                        // asked for the front side.
                        ToastHelper.showMessage("请拍摄身份证头像面照片", IDImagOcrActivity.this);
                    }
                }
            }
        } else if (requestCode == REQUEST_FACE_DETECT && resultCode == RESULT_OK) {
            // The face image path comes back in the "img" extra; when the file is absent, a toast
            // is shown and nothing is uploaded.
            String filepath = data.getStringExtra("img");
            if (filepath != null && !filepath.isEmpty()) {
                File img = new File(filepath);
                if (img.exists()) {
                    CommonUtils.compressImageFile(img, 200);
                } else {
                    ToastHelper.showMessage("人脸图片不存在", IDImagOcrActivity.this);
                    return;
                }
                // The face file is compressed with a limit of 200, then again with 500, and
                // uploaded as a single part.
                final ArrayList<File> files = new ArrayList<>();
                File file = new File(filepath);
                CommonUtils.compressImageFile(file, 500);
                files.add(file);
                List<MultipartBody.Part> parts = CommonUtils.buildMultipartParts(files);
                uploadPresenter.uploadImages(AppPrefs.getInstance(IDImagOcrActivity.this).getToken(), parts);
                imageType=2;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idocr_face);
        ButterKnife.bind(this);


        mToolbarAllTitle.setText("实名认证");
        toolbar_img.setImageResource(R.mipmap.back_black);

        // 初始化 presenter
        uploadPresenter = new ImagePresenter(this, this);
        submitPresenter = new FaceListPresenter(IDImagOcrActivity.this, IDImagOcrActivity.this);


        // 初始化本地质量控制模型,释放代码在onDestory中
        CameraNativeHelper.init(IDImagOcrActivity.this, OCR.getInstance().getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case CameraView.NATIVE_SOLOAD_FAIL:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case CameraView.NATIVE_AUTH_FAIL:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case CameraView.NATIVE_INIT_FAIL:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        Log.e("OCRID", "本地质量控制初始化错误，错误原因： " + msg);
                    }
                });

        // throttleFirst passes the first click in each 2-second window and drops the rest, so a
        // quick double tap calls submitIdInfo once.
        RxView.clicks(mActivityIdocrXj)
                .throttleFirst(2L, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submitIdInfo();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // 释放本地质量控制模型
        CameraNativeHelper.release();

        super.onDestroy();
    }

    @OnClick({R.id.toolbar_all_img, R.id.imageView50, R.id.paizhao, R.id.renlian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;

            case R.id.paizhao:
                // 拍摄身份证正面
                Intent intent = new Intent(IDImagOcrActivity.this, com.baidu.ocr.ui.camera.CameraActivity.class);
                intent.putExtra("outputFilePath",
                        PictureFiles.getPictureFile(getApplication()).getAbsolutePath());
                intent.putExtra("nativeEnable",
                        false);
                intent.putExtra("nativeEnableManual",
                        true);
                intent.putExtra("contentType",
                        "IDCardFront");
                startActivityForResult(intent, REQUEST_ID_FRONT_PHOTO);
                break;

            case R.id.imageView50:
            // Both views open face capture, but only after CAMERA permission is granted;
            // CameraActivity here is the class in this package, not the OCR camera, and it returns
            // REQUEST_FACE_DETECT.
            case R.id.renlian:
                CommonUtils.requestPermissions(IDImagOcrActivity.this, new CommonUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Log.e("222222","222222");
                        startActivityForResult(new Intent(IDImagOcrActivity.this, CameraActivity.class), REQUEST_FACE_DETECT);
                    }
                }, Manifest.permission.CAMERA);

                break;
        }
    }

    /**
     * 身份证识别
     *
     * @param idCardSide api ocr识别参数，front：身份证正面，back：身份证背面
     * @param filePath   本地图片路径
     */
    private void recognizeIdCard(String idCardSide, String filePath) {
        // OCR parameters: image file, card side, direction detection on, and a compression quality
        // of 20 for the image sent.
        imagePath = filePath;
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量
        param.setImageQuality(20);
        try {
            // Results arrive in the listener. Each field that is null in the result is stored or
            // shown as an empty string, so a new scan overwrites every value from the last one.
            // OCR errors are only logged.
            OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                @Override
                public void onResult(IDCardResult result) {
                    if (result != null) {
                        Log.e("OCRID", "==============" + result.toString());

                        if (result.getIdNumber() == null) {
                            et_idcard.setText("");
                        } else {
                            et_idcard.setText(result.getIdNumber().toString());
                        }

                        if (result.getName() == null) {
                            et_name.setText("");
                        } else {
                            et_name.setText(result.getName().toString());
                        }

                        if (result.getAddress() == null) {
                            address="";
                        } else {
                            address=result.getAddress().toString();
                        }

                        if (result.getBirthday() == null) {
                            birthday="";
                        } else {
                            birthday=result.getBirthday().toString();
                        }

                        if (result.getGender() == null) {
                            gender="";
                        } else {
                            gender=result.getGender().toString();
                        }

                        if (result.getEthnic() == null) {
                            ethnic="";
                        } else {
                            ethnic=result.getEthnic().toString();
                        }
                    }
                }

                @Override
                public void onError(OCRError error) {
                    Log.e("OCRID", error.getMessage());
                }
            });
        } catch (NullPointerException e) {
            ToastHelper.showMessage("识别失败，请重试", IDImagOcrActivity.this);
        }
    }

    private void startFaceActivity(Class clazz, int requestCode) {
        // The SDK must be configured before the detection screen starts, so configuration happens
        // here right before the launch.
        configFaceSdk();
        // 启动活体识别功能
        Intent intent = new Intent(IDImagOcrActivity.this, clazz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * URL of the uploaded face image, set in onStringList when imageType is 2.
     */
    String faceImageUrl="";

    @Override
    public void onStringList(Response<List<String>> response) {
        if (response.getSuccess() && response.getData() != null) {
            if (imageType==1){
                List<String> imageUrls=response.getData();
                if(imageUrls.size()>0){
                    frontImageUrl=imageUrls.get(0);
                }else{
                   ToastHelper.showMessage("图片上传失败",this);
                }
            }else if (imageType==2){
                List<String> imageUrls=response.getData();
                if(imageUrls.size()>0){
                    renlian.setText("已录入");
                    faceImageUrl=imageUrls.get(0);
                }
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), IDImagOcrActivity.this);
        }
    }
}
