/*
 * Checks a typed name and ID number against a photo of an ID card. The user enters both and taps
 * the capture area; onViewClicked validates them and starts the OCR camera screen, which writes
 * its photo to the PictureFiles path. onActivityResult reads that same file and passes it to
 * recIDCard, which sends it for recognition and compares the recognized name and number with
 * strName and strIdCard. Those two fields carry state across the camera round trip, so
 * onSaveInstanceState stores them and onCreate restores them. The local quality-control model is
 * set up in onCreate and released in onDestroy.
 */
package com.veldedor.ailinli.me.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.baidu.ocr.ui.camera.CameraView;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.GlobalData.GlobalData;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.utils.PictureFiles;
import com.veldedor.ailinli.utils.ToastUtils;

import java.io.File;

public class IDOcrActivity extends BaseActivity {
    private String token;
    private String userid;

    /**
     * 调用相机的参数
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private boolean flag = false;
    private boolean flag1 = false;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     *  控件
     */
    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;

    @BindView(R.id.activity_idocr_name)
    EditText et_name;
    @BindView(R.id.activity_idocr_idcard)
    EditText et_idcard;
    @BindView(R.id.activity_idocr_xj)
    LinearLayout mActivityIdocrXj;
    /**
     *  控件参数
     */
    private String idnumder;
    private String name;
    /**
     * Typed name and ID number, captured on the capture click and read later when the recognition
     * result arrives.
     */
    private String strName;
    private String strIdCard;
    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns an empty Persenter array, since this screen creates no presenter.
        return new Persenter[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idocr);
        ButterKnife.bind(this);
        toolbar_img.setImageResource(R.mipmap.back_black);
        toolbar_title.setTextColor(Color.parseColor("#FF484848"));
        toolbar_title.setText("身份证认证");
        //获取token和userid数据
        token = GlobalData.Instance(this).GetToken();
        userid = GlobalData.Instance(this).GetUserId();
        // Restores the typed values if the activity was recreated while the camera screen was
        // open. Without this, the comparison in recIDCard would have nothing to compare against.
        if (savedInstanceState != null) {
            strName = savedInstanceState.getString("strName");
            strIdCard = savedInstanceState.getString("strIdCard");
        }

        // 初始化本地质量控制模型,释放代码在onDestroy中
        CameraNativeHelper.init(this, OCR.getInstance().getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // Maps the init error code to a readable reason and falls back to the raw
                        // number. The failure is only logged, and the screen stays usable.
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled capture or another request's
        // result is ignored.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // This must be the same file the camera was told to write to. Both paths come from
                // PictureFiles.getPictureFile.
                String filePath = PictureFiles.getPictureFile(getApplicationContext()).getAbsolutePath();
                // A missing content type is ignored. A front-side photo goes to recognition, while
                // a back-side photo only triggers a prompt to retake.
                if (!TextUtils.isEmpty(contentType)) {
                    // 只识别头像面，国徽面提示重新拍摄
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        ToastUtils.showToastdip("请拍摄身份证头像面照片",this);
                    }

                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // 释放内存资源
        CameraNativeHelper.release();

        // Releases the model set up in onCreate before super.onDestroy(). Because the camera is
        // launched with KEY_NATIVE_MANUAL, it does not release the model itself.
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("strName", strName);
        outState.putString("strIdCard", strIdCard);
    }
    /**
     * 身份证识别，并与输入的姓名和身份证号比对
     */
    private void recIDCard(final String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // Recognition runs asynchronously, so the checks below happen in the listener after the
        // method has returned.
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result ends the callback without any message.
                if (result != null) {
                    Log.e("OCRID", result.toString());
                    idnumder = result.getIdNumber().toString();
                    name = result.getName().toString();

                    // The checks run in a fixed order and stop at the first problem: no number,
                    // then no name, then a name mismatch, then a number mismatch. Only one toast
                    // appears per result.
                    if (TextUtils.isEmpty(idnumder)){
                        ToastUtils.showToastdip("没有识别到身份证号,请重试",IDOcrActivity.this);
                    }else if (TextUtils.isEmpty(name)){
                        ToastUtils.showToastdip("没有识别到姓名,请重试",IDOcrActivity.this);
                    }else {
                        // The comparison is exact and case-sensitive, so a typed "x" check
                        // character does not match a recognized "X".
                        if (!strName.equals("" +name)){
                                ToastUtils.showToastdip("输入的姓名(" +strName+")与识别姓名("  +name+")不一致,请检查",IDOcrActivity.this);

                        }else if (!strIdCard.equals("" +idnumder)){
                                ToastUtils.showToastdip("输入的身份证号("  +strIdCard+")与识别身份证号("  +idnumder+")不一致,请检查",IDOcrActivity.this);
                        }
                    }
                }
            }

            // Errors from the OCR service end here rather than in onResult.
            @Override
            public void onError(OCRError error) {
                // Recognition errors are logged and the user is asked to retry.
                Log.e("OCRID", error.getMessage());
                ToastUtils.showToastdip("识别失败,请重试",IDOcrActivity.this);
            }
        });
    }



    @OnClick({R.id.toolbar_all_img, R.id.activity_idocr_xj})
    public void onViewClicked(View view) {
        // Both bound views share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.activity_idocr_xj:
                // Inputs are trimmed before validation, so surrounding spaces never reach the
                // regex or the later comparison.
                strName = et_name.getText().toString().trim();
                strIdCard = et_idcard.getText().toString().trim();
                // Validation stops at the first failure: empty name, empty number, then a number
                // that does not fit the pattern.
                if (TextUtils.isEmpty(strName)){
                    ToastUtils.showToastdip("请输入姓名",this);
                }else if (TextUtils.isEmpty(strIdCard)){
                    ToastUtils.showToastdip("请输入身份证号",this);
                }else if   (!strIdCard.matches("(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)")) {
                    ToastUtils.showToastdip("输入的身份证号不正确，请重新输入",this);
                }else{
                    // The camera writes its photo to the PictureFiles path, which onActivityResult
                    // reads back. Preselecting the front side keeps the returned content type on
                    // the branch that runs recognition.
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            PictureFiles.getPictureFile(getApplication()).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                            true);
                    // KEY_NATIVE_MANUAL设置了之后CameraActivity中不再自动初始化和释放模型
                    // 请手动使用CameraNativeHelper初始化和释放模型
                    intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                            true);
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                            CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                    // REQUEST_CODE_CAMERA is the code that onActivityResult checks, so both must
                    // stay equal.
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
                break;
        }
    }

}
