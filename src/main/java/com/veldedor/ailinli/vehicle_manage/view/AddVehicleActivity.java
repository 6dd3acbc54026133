/*
 * Screen for adding a vehicle, filled either by typing five required fields or by photographing a
 * vehicle license, which is sent to Baidu OCR and parsed into the form plus five fields that have
 * no input box. Tapping the head image starts CameraActivity with a picture path. onActivityResult
 * passes that same path to fillFromImage, which clears the form, previews the photo and runs
 * recognition. The throttled save button runs submit, which validates the inputs and calls
 * VehiclePresenter.addVehicle. The presenter answers through onCarVehicle, which opens
 * CompleteActivity on success or shows the server message.
 */
package com.veldedor.ailinli.vehicle_manage.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.CompleteActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.keyboard.KeyboardHeightProvider;
import com.veldedor.ailinli.utils.MaskTransformation;
import com.veldedor.ailinli.utils.PictureFiles;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.vehicle.presenter.VehiclePresenter;
import com.veldedor.ailinli.vehicle.view.CarVehicleView;
import com.veldedor.ailinli.vehicle_manage.model.CarVehicleItemModel;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CarVehicleView so the presenter can hand the add result back through onCarVehicle.
 */
public class AddVehicleActivity extends BaseActivity implements CarVehicleView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.head)
    ImageView mHead;
    @BindView(R.id.num)
    EditText num;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.type)
    EditText type;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.xingzhi)
    EditText xingzhi;
    @BindView(R.id.save)
    TextView save;
    /**
     * License fields with no input box: null until the first recognition, reset to empty at each
     * new one, and sent by submit as empty strings while still null.
     */
    String brandModel,issueDate,engineNumber,address,registerDate;
    /**
     * Hides the save button while the soft keyboard is open. On close it shows the button again
     * and takes focus off all five inputs.
     */
    private KeyboardHeightProvider.KeyboardListener keyboardListener = new KeyboardHeightProvider.KeyboardListener() {
        @Override
        public void onKeyboardOpened(int keyboardHeight) {
            save.setVisibility(View.GONE);
        }

        @Override
        public void onKeyboardClosed(int keyboardHeight) {
            save.setVisibility(View.VISIBLE);
            num.clearFocus();
            name.clearFocus();
            type.clearFocus();
            code.clearFocus();
            xingzhi.clearFocus();
        }
    };
    private VehiclePresenter presenter;
    /**
     * Tags the camera request so onActivityResult reacts only to this capture.
     */
    private static final int REQUEST_CODE_CAMERA = 106;
    /**
     * Skips both the memory and the disk cache, so loading a path shows what is in that file now
     * rather than an image Glide cached earlier.
     */
    com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicle);
        ButterKnife.bind(this);
        mToolbarAllImg.setImageResource(R.drawable.back_black);
        // Plate and identification code inputs are displayed through MaskTransformation; getText
        // still returns the raw text that submit sends.
        num.setTransformationMethod(new MaskTransformation());
        code.setTransformationMethod(new MaskTransformation());
        mToolbarAllTitle.setText("添加车辆");
        presenter = new VehiclePresenter(this,this);
        // The listener only fires once it is attached to this activity.
        KeyboardHeightProvider.attach(this,keyboardListener);
        // throttleFirst passes the first click and drops any others for two seconds. For example,
        // taps at 0 s and 1.5 s submit once, and a tap at 2.5 s submits again.
        RxView.clicks(save).throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //点击事件的逻辑处理
                        submit();
                    }

                });
    }

    /**
     * Checks the five inputs in screen order and stops at the first empty one with a prompt. Text
     * is trimmed, so an input holding only spaces counts as empty.
     */
    private void submit() {
        if (num.getText().toString().trim().isEmpty()) {
            ToastHelper.showMessage("请输入车牌号", this);
            return;
        }
        if (name.getText().toString().trim().isEmpty()) {
            ToastHelper.showMessage("请输入姓名", this);
            return;
        }
        if (type.getText().toString().trim().isEmpty()) {
            ToastHelper.showMessage("请输入车辆类型", this);
            return;
        }
        if (code.getText().toString().trim().isEmpty()) {
            ToastHelper.showMessage("请输入车辆识别代码", this);
            return;
        }
        if (xingzhi.getText().toString().trim().isEmpty()) {
            ToastHelper.showMessage("请输入使用性质", this);
            return;
        }
        // Needs a community selected in AppPrefs. Its id is sent as a string along with the stored
        // token and phone. Without one, nothing is sent and the message shows a class and method
        // name taken from the current stack trace.
        if (AppPrefs.getInstance(this).getCommunityItem()!=null){
            presenter.addVehicle(AppPrefs.getInstance(this).getToken(), num.getText().toString().trim(),
                    AppPrefs.getInstance(this).getCommunityItem().getId()+"",
                    AppPrefs.getInstance(this).getPhone(),brandModel==null?"":brandModel,
                    name.getText().toString().trim(),type.getText().toString().trim(),
                    issueDate==null?"":issueDate,engineNumber==null?"":engineNumber,
                    address==null?"":address,registerDate==null?"":registerDate,
                    xingzhi.getText().toString().trim(),code.getText().toString().trim());
        }else {
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), this);

        }
    }

    /**
     * The back icon closes the screen. The head image starts the OCR camera with the output path
     * and contentType general.
     */
    @OnClick({R.id.toolbar_all_img, R.id.head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.head:
                 Intent intent = new Intent(this, CameraActivity.class);
                // onActivityResult reads the same PictureFiles path, so both calls must resolve to
                // one file.
                intent.putExtra("outputFilePath",PictureFiles.getPictureFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "general");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
        }
    }

    /**
     * Left empty; this screen reacts only to onCarVehicle.
     */
    @Override
    public void onResult2(String message) {

    }

    /**
     * On success it closes this screen and opens CompleteActivity with type 3. On failure it shows
     * the server msg and keeps the form for correction.
     */
    @Override
    public void onCarVehicle(Response<CarVehicleItemModel> data) {
        if (data.getSuccess()){
            finish();
            Intent intent = new Intent();
            intent.setClass(AddVehicleActivity.this, CompleteActivity.class);
            intent.putExtra("type",3);
            startActivity(intent);
        }else {
            ToastHelper.showMessage(data.getMsg(), this);
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    /**
     * Holds at most one dialog at a time. fillFromImage replaces it, and the OCR result callback
     * and onDestroy dismiss and clear it.
     */
    LoadingDialog loadingDialog ;
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as a cancelled capture, leaves the form as it was.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK){
            fillFromImage(PictureFiles.getPictureFile(getApplicationContext()).getAbsolutePath());

        }
    }

    /**
     * Dismisses any earlier dialog before showing a new one, so repeated captures don't stack
     * dialogs.
     */
    public void fillFromImage(String file) {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog =  new LoadingDialog(this,R.style.CustomDialog);
        loadingDialog.show();
        // Clears every input and hidden field so values from an earlier recognition never mix with
        // the new one.
        num.setText("");
        name.setText("");
        type.setText("");
        code.setText("");
        xingzhi.setText("");
        brandModel = "";
        issueDate = "";
        engineNumber = "";
        address = "";
        registerDate = "";
        com.bumptech.glide.Glide.with(AddVehicleActivity.this)
                .load(file)
                .apply(requestOptions)
                .into(mHead);

        OcrRequestParams param = new OcrRequestParams();

        param.setImageFile(new File(file));
        try {
            // Recognition runs asynchronously and reports through onResult or onError.
            OCR.getInstance().recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
                @Override
                public void onResult(OcrResponseResult result) {
                    // The dialog closes as soon as any result arrives.
                    if (loadingDialog!=null){
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    // With no result or no JSON, the placeholder image comes back and a prompt
                    // invites manual entry. The same fallback handles JSON errors and a
                    // NullPointerException from the call.
                    if (result == null || result.getJsonRes() == null) {
                        com.bumptech.glide.Glide.with(AddVehicleActivity.this)
                                .load(Integer.valueOf(R.mipmap.tainjiazhaopian))
                                .apply(requestOptions)
                                .into(mHead);
                        ToastHelper.showMessage("识别失败，可通过手动录入信息", AddVehicleActivity.this);
                    } else {
                        Log.e("44444444=","4444===="+result.getJsonRes());
                        try {
                            // Each field under words_result is an object whose words string holds
                            // the recognized text.
                            JSONObject jsonObject = new JSONObject(result.getJsonRes()).getJSONObject("words_result");
                            if (jsonObject!=null){
                                // getJSONObject throws when a key is missing. One absent key jumps
                                // to the catch and leaves the fields set before it filled and the
                                // later ones empty.
                                num.setText(jsonObject.getJSONObject("号牌号码").getString("words"));
                                name.setText(jsonObject.getJSONObject("所有人").getString("words"));
                                type.setText(jsonObject.getJSONObject("车辆类型").getString("words"));
                                code.setText(jsonObject.getJSONObject("车辆识别代号").getString("words"));
                                xingzhi.setText(jsonObject.getJSONObject("使用性质").getString("words"));
                                // The remaining five keys fill the hidden fields that submit
                                // sends.
                                brandModel = jsonObject.getJSONObject("品牌型号").getString("words");
                                issueDate = jsonObject.getJSONObject("发证日期").getString("words");
                                engineNumber = jsonObject.getJSONObject("发动机号码").getString("words");
                                address = jsonObject.getJSONObject("住址").getString("words");
                                registerDate = jsonObject.getJSONObject("注册日期").getString("words");
                            }else {
                                com.bumptech.glide.Glide.with(AddVehicleActivity.this)
                                        .load(Integer.valueOf(R.mipmap.tainjiazhaopian))
                                        .apply(requestOptions)
                                        .into(mHead);
                                ToastHelper.showMessage("识别失败，可通过手动录入信息", AddVehicleActivity.this);
                            }

                        }catch (JSONException e){
                            com.bumptech.glide.Glide.with(AddVehicleActivity.this)
                                    .load(Integer.valueOf(R.mipmap.tainjiazhaopian))
                                    .apply(requestOptions)
                                    .into(mHead);
                            ToastHelper.showMessage("识别失败，可通过手动录入信息", AddVehicleActivity.this);
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(OCRError error) {
                    // Errors are only logged here.
                    Log.e("recVehicleLicense", error.getMessage()); // 打印错误信息
                }
            });
        }catch (NullPointerException e){
            // Same fallback as an empty result, used when the OCR call throws
            // NullPointerException.
            com.bumptech.glide.Glide.with(AddVehicleActivity.this)
                    .load(Integer.valueOf(R.mipmap.tainjiazhaopian))
                    .apply(requestOptions)
                    .into(mHead);
            ToastHelper.showMessage("识别失败，可通过手动录入信息", AddVehicleActivity.this);
        }

    }
    /**
     * A ProgressDialog whose content is swapped for the loading2 layout and sized to wrap it. Back
     * can cancel it; a touch outside cannot.
     */
    class LoadingDialog extends ProgressDialog {
        public LoadingDialog(Context context, int theme) {
            super(context, theme);
        }

        public LoadingDialog(Context context) {
            super(context);
        }

        /**
         * Called after super.onCreate, so this layout replaces the content ProgressDialog sets up
         * there.
         */
        private void setupWindow(Context context) {
            setCancelable(true);
            setCanceledOnTouchOutside(false);

            // 为加载框设置布局文件
            setContentView(R.layout.loading2);
            // 获取当前窗口属性
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // 指定布局的宽，高
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 给窗口设置属性
            getWindow().setAttributes(lp);
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setupWindow(getContext());
        }

        @Override
        public void show() {
            super.show();
        }


    }
    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing, for example when the user leaves while
        // recognition is running.
        if (loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }
}
