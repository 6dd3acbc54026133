/*
 * Base for the app's activities. It sets up a transparent status bar with dark icons on create and
 * slide animations on start and finish, and keeps a static activity list that addActivity and
 * removeActivity maintain and finishAllActivities walks. startLocation runs a one-shot location
 * lookup: after the permission callback, an AMap client reports to onLocationChanged, which posts
 * to the handler, and the handler stores the city in AppPrefs and passes it to the city picker. On
 * create, a pending message from MyApplication is marked read once. On destroy, the location
 * client, that presenter and the presenters from getReleasables are released. Helpers cover dp/px
 * conversion, version info, list height, customer and share dialogs, and camera capture.
 */
package com.veldedor.ailinli.global.View.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lcw.library.imagepicker.provider.ImagePickerProvider;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.index.contract.SettingView;
import com.veldedor.ailinli.index.presenter.SettingPresenter;
import com.veldedor.ailinli.index.view.GuideActivity;
import com.veldedor.ailinli.index.view.InitActivity;
import com.veldedor.ailinli.index.view.RootActivity;
import com.veldedor.ailinli.login.view.LoginActivity;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.CustomToast;
import com.veldedor.ailinli.utils.ShareUtils;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.File;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends RxFragmentActivity implements AMapLocationListener, SettingView {


    /**
     * In milliseconds, and static, so a change applies to every activity.
     */
    public static long clickInterval = 1 * 1000; //两次点击时间间隔 1s
    /**
     * Per activity, so a screen's first launch is not debounced against the launch that opened it.
     */
    public long lastClickTime;
    /**
     * Static switch; when false, checkClickInterval always returns true and no launch is dropped.
     */
    public static boolean clickGuardEnabled = true;

    /**
     * Static and shared by all activities. An entry stays until removeActivity is called with that
     * activity.
     */
    public static LinkedList<Activity> activityStack = new LinkedList<>();
    private @Nullable
    Bundle savedState;
    public ImmersionBar immersionBar;
    private   Intent pendingIntent;
    private     int pendingRequestCode;


    /**
     * Set by takePhoto to the file path and name the camera is asked to write to.
     */
    public String photoPath;
    public String photoName;

    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * scale + 0.5f);
    }

    public int pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds the same way: 28 px at density 2.75 gives 10.18 + 0.5, which truncates to 10 dp.
        return (int) (px / scale + 0.5f);
    }

    public static String getVersionName(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        String version = null;
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Null when the package lookup fails.
        return version;
    }

    public static int getVersionCode(Context context) {

        // 获取packagemanager的实例

        PackageManager packageManager = context.getPackageManager();

        PackageInfo packInfo = null;

        // Stays -1 when the package lookup fails.
        int code = -1;
        try {

            packInfo = packageManager.getPackageInfo(context.getPackageName(),0);

            String version = packInfo.versionName;

            code = packInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        return code;
    }
    /**
     * Returns true when more than clickInterval ms have passed since the previous call in this
     * activity. Every call resets lastClickTime, even a rejected one, so taps 600 ms apart keep
     * being rejected. The first call compares against zero and passes. Math.abs lets a clock that
     * moved backwards still pass after a large jump.
     */
    public boolean checkClickInterval() {
        if (!clickGuardEnabled) return true;
        long now = System.currentTimeMillis();
        long timeInterval = now - lastClickTime;
        lastClickTime = now;
        return Math.abs(timeInterval) > clickInterval;
    }

    // 声明AMapLocationClient类对象
    public AMapLocationClient locationClient;
    // 声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;
    /**
     * Written by setListViewHeightByChildren and read through getListViewHeight.
     */
    private int listViewHeight;
    public boolean locationStarted = false;
    public AMapLocation lastLocation;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // 102 carries a successful fix and 103 a failed one, as posted by onLocationChanged.
            switch (msg.what) {
                case 102:
                    lastLocation = (AMapLocation) msg.obj;
                    String locatedCity = lastLocation.getCity();
                    if (TextUtils.isEmpty(locatedCity)) {
                        // An empty city from the fix falls back to a fixed default city before it
                        // is saved.
                        locatedCity = "青岛市";
                    }
                    AppPrefs.getInstance(BaseActivity.this).setCity(locatedCity);
                    // The picker gets the city, province and city code straight from the fix, not
                    // the fallback stored above, and is told the location succeeded.
                    LocatedCity location = lastLocation!=null?new LocatedCity(lastLocation.getCity(),lastLocation.getProvince(),lastLocation.getCityCode()):new LocatedCity("青岛市","山东","370203");
                    cityPicker.locateComplete(location,LocateState.SUCCESS);
                    break;
                case 103:
                    // On failure, only the stored fix is cleared; the city picker gets no update.
                    lastLocation = null;
                    break;
            }
        }
    };

    //地区选择器
    public com.zaaach.citypicker.CityPicker cityPicker = com.zaaach.citypicker.CityPicker.getInstance().setFragmentManager(getSupportFragmentManager());


    /**
     * 开始定位
     */
    public void startLocation() {

        // The client is created inside the grant callback, so nothing is located until CommonUtils
        // reports both location permissions as granted.
        CommonUtils.requestPermissions(this, new CommonUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                //初始化client
                if (locationClient != null) {
                    // Destroys any earlier client, so a repeated startLocation leaves just one
                    // client reporting here.
                    locationClient.onDestroy();
                }
                locationClient = new AMapLocationClient(BaseActivity.this);
                // 设置定位参数
                locationOption = new AMapLocationClientOption();
                // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // Asks for a single fix instead of continuous updates, with a 20000 ms network
                // timeout.
                locationOption.setOnceLocation(true);
                locationOption.setOnceLocationLatest(false);
                locationOption.setHttpTimeOut(20000);

                locationClient.setLocationListener(BaseActivity.this);

                //设置定位参数
                locationClient.setLocationOption(locationOption);
                // 启动定位
                locationClient.startLocation();

            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);


    }

    public int getListViewHeight() {
        return listViewHeight;
    }

    /**
     * 添加activity到容器中
     */
    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity nowActivity) {
        // Removes the first entry equal to the given activity; an activity never added leaves the
        // list unchanged.
        activityStack.remove(nowActivity);
    }

    /**
     * 遍历所有Activity并finish
     */
    public static void finishAllActivities() {
        // Only calls finish; entries stay in the list until removeActivity is called for each.
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBar = ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true);
        immersionBar.init();
        // 推送设置区域选择的信息
        if(MyApplication.pendingMessageType!=null)
            if(MyApplication.pendingMessageType !=null) {
                // The pending message is sent once. The static fields are cleared right after, so
                // later activities do not send it again.
                messageReadPresenter = new SettingPresenter(this,this);
                // Marks the pending message read with the stored token and the pending id and
                // type. This activity is the SettingView that receives the reply.
                messageReadPresenter.markRead(AppPrefs.getInstance(this).getToken(),
                        MyApplication.pendingMessageId,MyApplication.pendingMessageType);
                MyApplication.pendingMessageId = null;
                MyApplication.pendingMessageType=null;
                Log.e("zzzzzzzzzz","zzzzzzzzzzzz="+MyApplication.pendingMessageId);
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each resource is released only if it exists and is then set to null, so nothing is used
        // after destroy.
        CustomToast.resetInstance();
        CommonUtils.release(this);
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        if(messageReadPresenter!=null) {
            messageReadPresenter.onDestroy();
            messageReadPresenter = null;
        }
        // A null array or null entries are skipped; each presenter that is destroyed is also
        // cleared from the returned array.
        ActivityPresenter[] released = getReleasables();
        if (released != null) {
            for (int i = 0; i < released.length; i++) {
                if (released[i] != null) {
                    released[i].onDestroy();
                    released[i] = null;
                }
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored. Error code 0 means success, and any other code is logged and
        // posted as a failure.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //解析定位结果
                Message message = handler.obtainMessage();
                message.obj = aMapLocation;
                message.what = 102;
                handler.sendMessage(message);
            } else {
                Message message = handler.obtainMessage();
                message.obj = aMapLocation;
                message.what = 103;
                handler.sendMessage(message);
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Subclasses return the presenters to destroy in onDestroy; null is allowed.
     */
    public abstract ActivityPresenter[] getReleasables();

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume so Umeng analytics sees when this screen leaves the
        // foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void finish() {
        super.finish();
        // The window still exists right after super.finish, so the keyboard can be hidden from its
        // decor view.
        hideKeyboard();
        // The root, login, guide and init screens finish with the default animation; every other
        // activity slides out to the left.
        if(this instanceof RootActivity || this instanceof LoginActivity || this instanceof GuideActivity
              || this instanceof InitActivity    ){
        }else{
           overridePendingTransition(R.anim.activity_left_in,R.anim.activity_left_out);
        }
    }

    protected void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Called right after the start so the right-slide animation replaces the default one for
        // this transition.
        overridePendingTransition(R.anim.activity_right_in,R.anim.activity_right_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_right_in,R.anim.activity_right_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // On the platform Activity, startActivity and the two-argument startActivityForResult end
        // in this overload. A launch within clickInterval of the previous call in this activity is
        // therefore dropped silently, with no animation.
        if (checkClickInterval()){
            super.startActivityForResult(intent, requestCode, options);
            overridePendingTransition(R.anim.activity_right_in,R.anim.activity_right_out);

        }
    }

    /**
     * Sets the list height to the sum of all item heights plus one divider between each pair. For
     * example, three items of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px. Each item is
     * measured with an unspecified spec. An empty adapter gives 0, and a missing adapter leaves
     * the list unchanged.
     */
    public void setListViewHeightByChildren(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = mAdapter.getCount(); i < len; i++) {
            View listItem = mAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The same total is stored in listViewHeight so callers can read it without measuring
        // again.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(mAdapter.getCount() - 1, 0));
        listViewHeight = totalHeight + (listView.getDividerHeight() * Math.max(mAdapter.getCount() - 1, 0));
        listView.setLayoutParams(params);
        listView.invalidate();
    }

    public void showCustomerDialog(Activity activity, JSONObject jsonObject){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog_Alert);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_skehuguanli, null);
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        TextView dialog_skehu_phone = view.findViewById(R.id.dialog_skehu_phone);
        TextView dialog_skehu_ok = view.findViewById(R.id.dialog_skehu_ok);
        TextView dialog_skehu_quxiao = view.findViewById(R.id.dialog_skehu_quxiao);
        String phone = null;
        try {
            // The shown number has characters 3 to 6 replaced by four asterisks, so an
            // 11-character number keeps its first three and last four. A missing "phone" key
            // leaves the text null.
            phone = jsonObject.getString("phone");
            StringBuffer sb=new StringBuffer(phone);
            sb.replace(3, 7, "****");
            phone=sb+"";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dialog_skehu_phone.setText(phone);
        dialog_skehu_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog_skehu_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dial button reads the number again unmasked. ACTION_DIAL opens the dialer
                // with it filled in once the CALL_PHONE callback runs.
                String phone = null;
                try {
                    phone = jsonObject.getString("phone");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String finalPhone = phone;
                CommonUtils.requestPermissions(activity, new CommonUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ finalPhone));
                        startActivity(intent);
                    }
                },Manifest.permission.CALL_PHONE );
            }
        });

    }

    public void showOptionDialog(String title, String text,Object type,String url){
        // Both share buttons share the same page and differ only in the scene passed:
        // ShareUtils.shareMode or ShareUtils.defaultScene.
        ShareUtils.showShareDialog(BaseActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ShareUtils.shareWebpage(BaseActivity.this,title,text,url,ShareUtils.shareMode);
            }
        },
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWebpage(BaseActivity.this,title,text,url,ShareUtils.defaultScene);
            }
        });
    }


    public void takePhoto(){
        // Writes to the app's own Pictures folder, with the current milliseconds in the name to
        // keep each photo distinct.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        photoName = "IMG_"+System.currentTimeMillis()+ ".jpg";
        photoPath = dir.getAbsolutePath() +"/"+ photoName;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, the camera gets a FileProvider content URI, since passing a file URI
        // to another app throws there. Older versions get the plain file URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(this, ImagePickerProvider.getFileProviderName(this), new File(photoPath)) : Uri.fromFile(new File(photoPath)));
        // Request code 1111 marks the camera result. The launch passes through the click-interval
        // check above.
        startActivityForResult(intent, 1111);
    }

    @Override
    public void showSettingResult(Response res) {

    }

    @Override
    public void onResult2(String result) {

    }

    /**
     * Created only when a pending message exists; released and cleared in onDestroy.
     */
    SettingPresenter messageReadPresenter;
}
