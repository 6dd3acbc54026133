/*
 * Settings screen that maps each row to an action: clearing Glide's image caches, opening account
 * deletion, checking for updates, opening the agreement link, the store page and the feedback
 * screen, and logging out. Two presenters built in onCreate report back through the
 * StringResultView and VersionView callbacks. onStringResult wipes the stored prefs and the push
 * alias, then restarts at login. showVersion opens the update dialog or a toast. The cache label
 * comes from a recursive walk of Glide's disk cache folder, formatted by formatSize, both at
 * creation and after clearing.
 */
package com.veldedor.ailinli.me.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.face.presenter.FaceUploadPresenter;
import com.veldedor.ailinli.face.view.StringResultView;
import com.veldedor.ailinli.index.contract.VersionView;
import com.veldedor.ailinli.index.model.VersionInfo;
import com.veldedor.ailinli.index.presenter.VersionPresenter;
import com.veldedor.ailinli.login.view.LoginActivity;
import com.veldedor.ailinli.utils.AppUpdater;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.FeedbackLauncher;
import com.veldedor.ailinli.utils.ToastHelper;

import java.io.File;
import java.math.BigDecimal;

/**
 * @Class: SetActivity
 * @Description: 设置页面
 */
public class SetActivity extends BaseActivity implements StringResultView, VersionView {


    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;
    @BindView(R.id.activity_set_xy)
    LinearLayout lin_xy;
    @BindView(R.id.activity_set_pj)
    LinearLayout lin_pj;
    @BindView(R.id.activity_set_ts)
    LinearLayout lin_ts;

    @BindView(R.id.activity_set_quit)
    LinearLayout lin_quit;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbarAllTv;
    /**
     * Built in onCreate. It sends the logout request and is released through getReleasables.
     */
    FaceUploadPresenter logoutPresenter;
    @BindView(R.id.activity_meset_banben_tv)
    TextView banben;
    @BindView(R.id.m)
    TextView cacheSizeText;

    /**
     * Divides by 1024 for each unit and stops at the first value below 1. It rounds half up to two
     * decimals. Example: 1536 becomes 1.5 kilobytes, shown as "1.50KB". Sizes under 1024 keep the
     * raw double, so 512 shows as "512.0Byte".
     */
    private static String formatSize(double size) {

        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Every size of a terabyte or more stays in TB, so 2048 TB reads "2048.00TB".
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * Kept in a field so onActivityResult can continue the download on the same updater.
     */
    AppUpdater updater;

    @Override
    public void showVersion(Response<VersionInfo> response) {
        // A failed response shows nothing to the user.
        if (response.getSuccess()) {
            VersionInfo versionInfo = response.getData();
            if (versionInfo != null) {
                // The update offered from this screen is always made optional, whatever the server
                // sent.
                versionInfo.setIsForce(false);
                updater = new AppUpdater();
                updater.showUpdate(this, versionInfo);
            } else {
                // A successful response with no data is taken to mean there is no newer version.
                ToastHelper.showMessage("已是最新版本", this);
            }
        }
    }
    private VersionPresenter versionPresenter;

    /**
     * 请求退出接口结果返回 - 实现
     */
    @Override
    public void onStringResult(Response<String> response) {
        // The response is not inspected, so the local logout runs whichever result arrives.
        AppPrefs.getInstance(this).clearAll();
        JPushInterface.deleteAlias(MyApplication.getContext(), 1231);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from login cannot
        // return to the signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onResult2(String path) {
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Both presenters are handed to the base class to be released.
        return new ActivityPresenter[]{logoutPresenter,versionPresenter};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the install request code with RESULT_OK resumes the download. A null updater means
        // no update dialog was ever shown.
        if (updater != null && resultCode == Activity.RESULT_OK && requestCode == AppUpdater.REQUEST_CODE_INSTALL) {
            updater.startDownload();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        logoutPresenter = new FaceUploadPresenter(this, this);
        versionPresenter = new VersionPresenter(this, this);
        toolbar_title.setText("设置");//标题
        toolbar_title.setTextColor(Color.parseColor("#FF484848"));
        toolbar_img.setImageResource(R.mipmap.back_black);//返回键
        String versionName = getVersionName(this);
        banben.setText(versionName);

        try {
            // image_manager_disk_cache is the Glide disk cache folder inside the app cache dir. If
            // the size cannot be computed, the label falls back to a plain "clear cache" prompt.
            cacheSizeText.setText("当前缓存："+formatSize(calculateSize(new File(this.getCacheDir()+"/image_manager_disk_cache"))));
        } catch (Exception e) {
            e.printStackTrace();
            cacheSizeText.setText("清理当前缓存");
        }
    }
    /**
     * Adds up file lengths recursively. If listFiles returns null for a missing folder, the
     * exception is caught here, and the size counted so far (0 for the root) is returned.
     */
    private long calculateSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + calculateSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }
    @OnClick({R.id.huancun,R.id.zhuxiao,R.id.toolbar_all_img, R.id.activity_set_xy, R.id.activity_set_pj, R.id.activity_set_ts, R.id.activity_set_quit, R.id.version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.huancun:

                DialogUtil.showDialog(this, "提示", "是否现在清理缓存", "取消", "是的", "#5485F2", "#FF484848", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Glide's memory cache is cleared on the main thread, and its disk cache
                        // is cleared on a separate thread.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            Glide.get(com.veldedor.ailinli.me.view.SetActivity.this).clearMemory();
                            // 磁盘缓存须在子线程清理
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.get(com.veldedor.ailinli.me.view.SetActivity.this).clearDiskCache();
                                    // The toast and the recomputed size go back to the UI thread,
                                    // because they touch views.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastHelper.showMessage("清理完成", com.veldedor.ailinli.me.view.SetActivity.this);
                                            try {
                                                File f=com.veldedor.ailinli.me.view.SetActivity.this.getCacheDir();
                                                File file=new File(f+"/image_manager_disk_cache");
                                                cacheSizeText.setText("当前缓存："+formatSize(calculateSize(file)));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                cacheSizeText.setText("清理当前缓存");
                                            }
                                        }
                                    });
                                }
                            }).start();


                        } else {
                            // Off the main thread, only the disk cache is cleared, and the label
                            // is not refreshed.
                            Glide.get(com.veldedor.ailinli.me.view.SetActivity.this).clearDiskCache();
                            ToastHelper.showMessage("清理完成", com.veldedor.ailinli.me.view.SetActivity.this);
                        }
                    }
                });

                break;
            case R.id.zhuxiao:
                Intent intent=new Intent();
                intent.setClass(this, LogoutActivity.class);
                startActivity(intent);
                break;
            case R.id.version:
                // -1 marks that the package info could not be read. The version check runs only
                // when the lookup succeeds, and it sends the fixed string "2.3.9", not the
                // versionCode it read.
                int version = -1;
                try {
                    final PackageManager manager = this.getPackageManager();
                    final PackageInfo info = manager.getPackageInfo("com.veldedor.ailinli", 0);
                    version = info.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("", e.getMessage());
                }
                if (version != -1) {
                    // The result arrives asynchronously in showVersion.
                    versionPresenter.checkVersion(AppPrefs.platform, "2.3.9");
                }
                break;
            case R.id.activity_set_xy:
                MyApplication.openLink("https://app.example/agreement.html");
                break;
            case R.id.activity_set_pj:
                // Opens this package's page in a store app. If none is installed, the exception is
                // only logged.
                Uri uri = Uri.parse("market://details?id=com.veldedor.ailinli");
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.activity_set_ts:
                String versionName = getVersionName(this);
                // The current version name is passed to the feedback screen.
                new FeedbackLauncher(this, versionName).launch();
                break;

            case R.id.activity_set_quit:
                DialogUtil.showDialog(this, "提示", "确定要退出吗", "取消", "确认", "#5485F2", "#FF484848", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the saved token with the "android" platform. The result comes back
                        // in onStringResult.
                        logoutPresenter.logout(AppPrefs.getInstance(SetActivity.this).getToken(), "android");
                    }
                });
                break;
            default:
                break;
        }
    }
}
