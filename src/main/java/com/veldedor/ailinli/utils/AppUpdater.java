/*
 * Shows an update prompt built from a VersionInfo, then downloads the new APK with OkHttp and
 * hands it to the system installer. showUpdate must run first: it stores the activity and version
 * info in fields, assembles the change log and opens the dialog. The upgrade button leads to
 * startDownload, which creates the progress dialog that downloadApk's listener then drives.
 * downloadWithCallback streams the response into temp.apk under the app's external files directory
 * and reports progress, success or failure through a DownloadListener2 on OkHttp's callback
 * thread.
 */
package com.veldedor.ailinli.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.NetToast;
import com.veldedor.ailinli.index.model.VersionInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppUpdater {
    /**
     * Request code for the unknown-app-sources settings screen; the activity passed to showUpdate
     * receives that screen's result under this value.
     */
    public static int REQUEST_CODE_INSTALL=1012;
    private Activity activity;
    private ProgressDialog progressDialog;
    private String changeLog="";
    /**
     * Copied from VersionInfo.isIsForce in showUpdate; it picks which cancel behaviour
     * showUpdateDialog installs.
     */
    private boolean forceUpdate=false;
    private VersionInfo versionInfo;
    private OkHttpClient httpClient=new OkHttpClient();
    /**
     * Fixed name, so each download writes over the same file, and the install intent reads it back
     * by this name.
     */
    private static final String APK_FILE_NAME = "temp.apk";
    /**
     * Relies on activity and changeLog having been set by showUpdate.
     */
    private void showUpdateDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);
        View view = activity.getLayoutInflater().inflate(R.layout.version_dialog, null);
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
        Button btn_upgrade = view.findViewById(R.id.btn_upgrade);
        TextView nextView=view.findViewById(R.id.next);
        // With forceUpdate the 'next' view is hidden, and cancelling the dialog, e.g. with the
        // back key, shows a toast and finishes the activity. Otherwise the dialog cannot be
        // cancelled, and only 'next' or the upgrade button close it.
        if (forceUpdate){
            nextView.setVisibility(View.GONE);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    ToastHelper.showMessage("退出",activity);
                    activity.finish();
                }
            });
        }else {
            dialog.setCancelable(false);
        }
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView tv_description = view.findViewById(R.id.tv_description);
        tv_description.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_description.setText(changeLog);
        btn_upgrade.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.O)
            @Override
            public void onClick(View view) {
                // From Android O installing needs the user's permission. Without it, this
                // package's settings page opens and no download starts here. Before O the download
                // starts at once. The dialog is dismissed on every path.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                    boolean canInstall = activity.getPackageManager().canRequestPackageInstalls();
                    if (canInstall) {
                        startDownload();
                    } else {
                        Uri uri = Uri.parse("package:" + activity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
                        activity.startActivityForResult(intent, REQUEST_CODE_INSTALL);
                    }
                }else {
                        startDownload();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * downloadWithCallback calls these from OkHttp's worker thread and passes null to onSuccess.
     */
    public interface DownloadListener2{
        void onSuccess(Object result);

        void onProgress(int progress);

        void onFailure();
    }

    /**
     * A null or empty URL, or one failing CommonUtils.isUrl, gets a toast and no dialog.
     */
    public void showUpdate(Activity activity, VersionInfo versionInfo) {
        this.activity=activity;
        this.versionInfo=versionInfo;
        forceUpdate=versionInfo.isIsForce();
        if (versionInfo.getDownloadUrl()==null||versionInfo.getDownloadUrl().isEmpty()||!CommonUtils.isUrl(versionInfo.getDownloadUrl())){
            ToastHelper.showMessage("无效的更新地址",activity);
            return;
        }
        // Each non-empty log becomes a headed section, and later sections follow a blank line.
        // E.g. with only the update and other logs set, the text is the update heading and text, a
        // blank line, then the other heading and text.
        if (versionInfo.getNewLog()!=null&&!versionInfo.getNewLog().isEmpty()){
            changeLog+="新增功能：\n"+versionInfo.getNewLog();
        }
        if (versionInfo.getUpdateLog()!=null&&!versionInfo.getUpdateLog().isEmpty()){
            if (!changeLog.isEmpty()){
                changeLog+="\n\n优化功能：\n"+versionInfo.getUpdateLog();
            }else {
                changeLog+="优化功能：\n"+versionInfo.getUpdateLog();
            }
        }
        if (versionInfo.getOtherLog()!=null&&!versionInfo.getOtherLog().isEmpty()){
            if (!changeLog.isEmpty()){
                changeLog+="\n\n其它：\n"+versionInfo.getOtherLog();
            }else {
                changeLog+="其它：\n"+versionInfo.getOtherLog();
            }
        }
        showUpdateDialog();
    }

    /**
     * The bar runs 0 to 100 because downloadWithCallback reports whole percentages.
     */
    public void startDownload() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressDrawable(activity.getResources().getDrawable(R.drawable.barbgimg));
        progressDialog.setTitle("正在下载");
        progressDialog.setMax(100);
        progressDialog.incrementProgressBy(0);
        progressDialog.setIndeterminate(false);
        downloadApk(versionInfo.getDownloadUrl());
    }

    /**
     * The dialog is shown before the request is queued. Progress goes to the bar. Failure closes
     * the dialog and posts a NetToast on the default EventBus. Success closes it and starts the
     * installer.
     */
    private void downloadApk(String filePath) {
        progressDialog.show();
        downloadWithCallback(filePath, new DownloadListener2() {
            @Override
            public void onSuccess(Object result) {
                progressDialog.cancel();
                Intent intent = new Intent("android.intent.action.INSTALL_PACKAGE");
                // Below Android N a file Uri is used. From N on, FileProvider gives a content Uri
                // under authority '<package>.fileprovider', which must match a provider the app
                // declares. The read flag lets the installer open it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    intent.setDataAndType(Uri.fromFile(new File(activity.getExternalFilesDir(null), APK_FILE_NAME)), "application/vnd.android.package-archive");
                } else {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.getExternalFilesDir(null), APK_FILE_NAME));
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }

            @Override
            public void onProgress(int progress) {
                progressDialog.setProgress(progress);
            }

            @Override
            public void onFailure() {
                progressDialog.cancel();
                EventBus.getDefault().post(new NetToast("下载错误，请稍后重试"));
            }
        });
    }

    // 下载apk到应用外部文件目录，通过监听者回调进度与结果
    private void downloadWithCallback(String url, DownloadListener2 listener) {
        Request request = new Request.Builder().url(url).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {//回调的方法执行在子线程。
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is closed and reported as failure before the file is touched.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onFailure();
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();//接收到的数据
                    long total = response.body().contentLength();
                    // FileOutputStream truncates the existing file, so a leftover APK is
                    // overwritten.
                    File file = new File(activity.getExternalFilesDir(null), APK_FILE_NAME);
                    //1、判断文件是否存在，不存在，新建
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    //2、循环方式把接收到的数据写入到文件
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;//现在写入到文件的进度
                        // Percentage of contentLength written so far, e.g. 1,048,576 of 4,194,304
                        // bytes gives 25.
                        int current = (int) (sum * 1.0f / total * 100);
                        //子线程中
                        listener.onProgress(current);
                    }
                    fos.flush();
                    // onSuccess runs inside the try, so an exception it throws, such as while
                    // building the install intent, is caught below and also triggers onFailure.
                    listener.onSuccess(null);
                } catch (Exception e) {
                    // Any read or write error is reported as failure; the partly written file
                    // stays in place.
                    listener.onFailure();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }
}
