/*
 * Lets the user edit their occupation, city and avatar. onCreate fills the form from GlobalData
 * and starts location once permissions are granted. A tap on the avatar row builds an OSS client,
 * then shows a two-choice dialog after camera permission is granted. Either choice ends in
 * onActivityResult or takeSuccess, which set mImagePath, show the image and start a thread running
 * uploadImageRunnable. The 完成 button validates both fields and calls the presenter, and
 * MeSetResponse writes the saved values back to GlobalData only when the response reports success.
 */
package com.veldedor.ailinli.me.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.GlobalData.GlobalData;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.me.callback.MeSet_uiDataRefresh;
import com.veldedor.ailinli.me.presenter.MeSetPersenter;
import com.veldedor.ailinli.oss.PutObjectSamples;
import com.veldedor.ailinli.oss.StsTokenProvider;
import com.veldedor.ailinli.utils.ImagePickerHelper;
import com.veldedor.ailinli.utils.PhotoUtils;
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

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/*
 * 个人设置页面
 */
public class MeSetActivity extends BaseActivity implements MeSet_uiDataRefresh, TakePhoto.TakeResultListener, InvokeListener, AMapLocationListener {

    /**
     * Tapping this row opens the city picker through onViewClicked.
     */
    @BindView(R.id.activity_meset_city_lin)
    LinearLayout lin_city;
    /**
     * Tapping this row rebuilds the OSS client and asks for camera permission before the avatar
     * source dialog appears.
     */
    @BindView(R.id.activity_meset_herd_lin)
    LinearLayout lin_herd;
    /**
     * Avatar view, always drawn circle-cropped; onResume, takeSuccess and onActivityResult all
     * load into it.
     */
    @BindView(R.id.activity_meset_herd)
    ImageView img_herd;
    /**
     * Its trimmed text is what 完成 sends as the city, and the text 请选择 blocks saving.
     */
    @BindView(R.id.activity_meset_city_tv)
    TextView tv_city;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbar_tv;
    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    /**
     * Occupation input, prefilled from GlobalData; 完成 refuses to save while its trimmed text is
     * empty.
     */
    @BindView(R.id.activity_meset_zhiye_et)
    EditText et_zhiwei;


    MeSetPersenter meSetPersenter;//网络请求接口
    private Dialog dialog;//弹框
    /**
     * Order matters: position 0 opens the gallery picker and position 1 the camera, matching the
     * switch in createDialogHerd.
     */
    private ArrayList<String> herdOptions;//选择头像--相册，照片
    private PhotoUtils photoUtils = new PhotoUtils(MeSetActivity.this);//照片接口
    /**
     * Created lazily by getTakePhoto; use that method rather than this field directly.
     */
    private TakePhoto takePhoto;//照片接口
    /**
     * Saved by invoke when the permission check answers WAIT, so onRequestPermissionsResult can
     * hand the pending call back to PermissionManager.
     */
    private InvokeParam invokeParam;//照片接口
    /**
     * Object key for the avatar upload, for example userab/42/icon/icon.jpg for user 42; onResume
     * builds the same key to load the remote avatar.
     */
    private String filePath;
    /**
     * Null until the avatar row is tapped. initOSSClient creates it there, or in the upload
     * runnable if it is still null, and the upload runnable uses it.
     */
    private OSS oss = null;
    /**
     * Occupation and city captured when 完成 is pressed; MeSetResponse stores them only if the
     * server reports success.
     */
    private String strZhiwei;
    private String strCity;
    /**
     * Initial city text, either the stored city or the 请选择 placeholder.
     */
    private String city;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meset);
        // Views must be bound before the toolbar and form fields are set below.
        ButterKnife.bind(this);
        meSetPersenter = new MeSetPersenter(this, this);
        // A stored city of 未知 is shown as 请选择, which the save check in onViewClicked rejects,
        // forcing the user to choose a city.
        if (GlobalData.Instance(this).GetCity().equals("未知")) {
            city = "请选择";
        } else {
            city = GlobalData.Instance(this).GetCity();
        }
        filePath = "userab/" + GlobalData.Instance(this).GetUserId() + "/icon/icon.jpg";
        herdOptions = new ArrayList<String>();
        herdOptions.add("相册选择");
        herdOptions.add("拍摄照片");
        //定位与存储权限
        Utils.PermissionsAsk(this, new Utils.PermissionCallBack() {
            @Override
            public void granted() {
                startLocation();
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

        toolbar_tv.setText("完成");
        toolbar_tv.setTextColor(Color.parseColor("#5485F2"));
        toolbar_title.setTextColor(Color.parseColor("#FF484848"));
        toolbar_title.setText("编辑");
        toolbar_img.setBackgroundResource(R.mipmap.back);

        et_zhiwei.setText(GlobalData.Instance(this).GetOccupation());
        tv_city.setText(city);
    }


    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns the one presenter this screen creates.
        return new Persenter[]{meSetPersenter};
    }


    /**
     * Local path of the last picked or captured image; empty means onResume shows the remote
     * avatar instead.
     */
    public String mImagePath;

    @Override
    protected void onResume() {
        super.onResume();
        // Disk and memory caching are both turned off, so the avatar at the fixed key is fetched
        // anew on each resume rather than shown from an older cached copy.
        String imgUrl = "userab/" + GlobalData.Instance(this).GetUserId() + "/icon/icon.jpg";
        Log.e("imgUrl", "http://example-bucket.example/" + imgUrl);
        RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.head_sculpture)//图片加载出来前，显示的图片
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.mipmap.head_sculpture)
            .circleCrop();//圆形

        // Once a local image has been chosen it takes precedence, so the new avatar is shown even
        // while its upload is still running.
        if (TextUtils.isEmpty(mImagePath))
        {
            Glide.with(this).load("http://example-bucket.example/" + imgUrl).apply(options).into(img_herd);
        }
        else
        {
            Glide.with(this).load(mImagePath).apply(options).into(img_herd);
        }
    }

    /*
    *弹框
    */
    public void createDialogHerd(ArrayList<String> dataList, String title) {
        // Bottom-sheet dialog whose list rows are dataList in order; list position decides the
        // action.
        dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_end_top, null);
        dialog.setContentView(contentView);
        ListView listView = contentView.findViewById(R.id.layout_dialog_end_top_list);
        LinearLayout quxiao = contentView.findViewById(R.id.layout_dialog_end_top_quxiao);
        TextView tv_title = contentView.findViewById(R.id.layout_dialog_end_top_title);
        tv_title.setText(title);
        listView.setAdapter(new Dialog_ListView_Adapter(this, dataList, -1));
        //listview点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before launching the picker or camera.
                dialog.dismiss();
                switch (position) {
                    case 0://相册选择
                        // onActivityResult reads the chosen file from the selectItems extra under
                        // request code 110.
                        ImagePickerHelper.openPicker(MeSetActivity.this, 1, "选择头像", false, true, false);
                        break;
                    case 1://拍照片
                        // Goes through getTakePhoto so the compression settings and permission
                        // wrapper apply; the result arrives in takeSuccess.
                        photoUtils.takePhoto(getTakePhoto());
                        break;
                }
            }
        });

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the content to the full screen width so the bottom sheet spans edge to edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * A new client is built on every tap of the avatar row. Credentials come from StsTokenProvider.
     * Timeouts are 15 s, with at most 5 concurrent requests and 2 retries after a failure.
     */
    private void initOSSClient() {
        StsTokenProvider credentialProvider = new StsTokenProvider(this);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

        oss = new OSSClient(getApplicationContext(), "http://oss-cn-hangzhou.aliyuncs.com", credentialProvider, conf);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed file written under the limits set in getTakePhoto, not the raw
        // capture.
        mImagePath = result.getImage().getCompressPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes the file at full resolution.
        options.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(mImagePath, options);
        RequestOptions avatarOptions = new RequestOptions()
                .placeholder(R.mipmap.head_sculpture)//图片加载出来前，显示的图片
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.mipmap.head_sculpture)
                .circleCrop();//圆形
        Glide.with(this).load(bitmap).apply(avatarOptions).into(img_herd);
        // The upload runs on a new thread for each image, off the main thread.
        new Thread(uploadImageRunnable).start();
    }


    //上传头像到OSS
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            System.out.println("mImagePath=" + mImagePath);
            Log.e("mImagePath", mImagePath + "<><>");
            // The local path is saved to GlobalData before the upload starts.
            GlobalData.Instance(MeSetActivity.this).SetImgPath(mImagePath);
            // Builds a client only if no avatar-row tap has created one yet.
            if (oss == null) {
                initOSSClient();
            }
            // Sends the local file to the fixed avatar key filePath in the example-bucket bucket,
            // asynchronously.
            new PutObjectSamples(oss, "example-bucket", filePath, mImagePath).asyncPutObjectFromLocalFile();
        }
    };

    /**
     * The TakePhotoImpl is wrapped by TakePhotoInvocationHandler so its calls pass through invoke
     * for a permission check first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler
                    .of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        // Reapplied on every call: max size 30 × 1024 × 1000 = 30,720,000 and a 1000-pixel limit.
        CompressConfig compressConfig = new CompressConfig.Builder()
                .setMaxSize(30 * 1024 * 1000)
                .setMaxPixel(1000)
                .create();
        takePhoto.onEnableCompress(compressConfig, false);
        return takePhoto;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, so camera captures reach takeSuccess; the gallery
        // picker result is handled below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 110 with RESULT_OK is treated as a gallery pick.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");
            // Only the first selected path is used, because the picker was opened for one image.
            if (selectItems.size() >= 1) {
                mImagePath = selectItems.get(0);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                Bitmap bitmap = BitmapFactory.decodeFile(mImagePath, options);

                RequestOptions avatarOptions = new RequestOptions()
                        .placeholder(R.mipmap.head_sculpture)//图片加载出来前，显示的图片
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .error(R.mipmap.head_sculpture)
                        .circleCrop();//圆形
                Glide.with(this).load(bitmap).apply(avatarOptions).into(img_herd);
                new Thread(uploadImageRunnable).start();
            }
        }
    }

    //选择城市，使用高德定位
    //选择后字段判空
    private void showCityPicker() {
        // Stays null while lastLocation is null, so the picker then gets no located city.
        LocatedCity locatedCity = null;
        if (lastLocation != null) {
            String city = lastLocation.getCity();
            String province = lastLocation.getProvince();
            String cityCode = lastLocation.getCityCode();
            locatedCity = new LocatedCity(city, province, cityCode);
        }
        // Fixed hot-city shortcuts shown by the picker.
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("青岛市", "山东", "370203"));
        hotCities.add(new HotCity("济南市", "山东", "370203"));
        hotCities.add(new HotCity("烟台市", "山东", "370203"));
        hotCities.add(new HotCity("威海市", "山东", "370203"));


        CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setHotCities(hotCities)
                .setLocatedCity(locatedCity)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        if (data != null) {
                            String cityName = data.getName();
                            // Adds the 市 suffix, so "青岛" becomes "青岛市". The fallback label's
                            // "（默认）" is dropped first; names already ending in 市 are kept as they are.
                            if (cityName.endsWith("（默认）")) {
                                cityName = cityName.substring(0, cityName.length() - "（默认）".length());
                            }
                            if (!cityName.endsWith("市")) {
                                cityName = cityName + "市";
                            }
                            // Only the displayed text changes; nothing is saved until 完成 is
                            // pressed.
                            tv_city.setText(cityName);

                        }
                    }

                    @Override
                    public void onLocate() {
                        // Location is restarted here, but lastLocation is read immediately. If it is still
                        // null, the fallback city "青岛（默认）" is reported.
                        startLocation();
                        LocatedCity locatedCity = null;
                        if (lastLocation != null) {
                            String city = lastLocation.getCity();
                            String province = lastLocation.getProvince();
                            String cityCode = lastLocation.getCityCode();
                            locatedCity = new LocatedCity(city, province, cityCode);
                        } else {
                            locatedCity = new LocatedCity("青岛（默认）", "山东", "370203");
                        }
                        CityPicker.getInstance().locateComplete(locatedCity, LocateState.SUCCESS);
                    }

                })
                .show();
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the outcome to PermissionManager, which resumes or drops the invokeParam saved
        // in invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @OnClick({R.id.activity_meset_city_lin, R.id.activity_meset_herd_lin, R.id.toolbar_all_tv, R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_meset_city_lin:
                showCityPicker();
                break;
            case R.id.activity_meset_herd_lin:
                // The client is rebuilt on each tap, before and regardless of the permission
                // answer.
                initOSSClient();
                Utils.PermissionsAsk(MeSetActivity.this, new Utils.PermissionCallBack() {
                    @Override
                    public void granted() {
                        createDialogHerd(herdOptions, "个人头像");
                    }
                }, Manifest.permission.CAMERA);

                break;
            case R.id.toolbar_all_tv://完成修改后点击完成
                // Checks run in order: occupation first, then city; for example an occupation of
                // only spaces trims to empty and shows 请输入职业名称.
                strZhiwei = et_zhiwei.getText().toString().trim();
                strCity = tv_city.getText().toString().trim();
                if (TextUtils.isEmpty(strZhiwei)) {
                    ToastUtils.showToastdip("请输入职业名称", this);
                } else if (strCity.equals("请选择")) {
                    ToastUtils.showToastdip("请选择您的城市", this);
                } else {
                    // Sends the saved login token with the two values; the reply comes back
                    // through MeSetResponse.
                    meSetPersenter.UpdateMyProfile(GlobalData.Instance(this).GetToken(), strZhiwei, strCity);
                }
                break;
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }

    @Override
    public void OnError(String s) {

    }

    @Override
    public void MeSetResponse(Response response) {
        if (response.getSuccess()) {
            GlobalData.Instance(this).SetOccupation(strZhiwei);
            GlobalData.Instance(this).SetCity(strCity);
        }
        ToastUtils.showToastdip(response.getMsg(), this);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {
    }
}
