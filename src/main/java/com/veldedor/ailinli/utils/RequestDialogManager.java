/*
 * Shows one shared loading dialog while any request counted by onRequestStart is still open.
 * requestCount rises on each start and falls on each end. The dialog appears when the count is
 * positive and MyApplication's current activity is available, and goes away when the count drops
 * to zero or below. For example, two starts give 2 with one dialog; the first end leaves 1 and
 * keeps it, and the second end reaches 0 and dismisses it. reset clears the count and the dialog
 * at once.
 */
package com.veldedor.ailinli.utils;

import android.content.Context;
import android.util.Log;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.MyApplication;

public class RequestDialogManager {
    private static boolean debugEnabled = false;

    private static LoadingDialog dialog;
    private static int requestCount = 0;

    private static void showDialog(Context context, String msg){
        if (dialog!= null){
            dialog.dismiss();
        }
        // Any dialog already showing is dismissed first, so at most one is tracked.
        dialog = new LoadingDialog(context, R.style.CustomDialog);
        dialog.show();
    }

    public static void reset(){
        requestCount = 0;
        if (dialog != null){
            if (debugEnabled) Log.e("=======", requestCount + " destory net Dialog");
            dismissDialog();
        }
        if (debugEnabled) Log.e("----------", "" + requestCount);
    }

    public static void onRequestEnd(){
        if (debugEnabled) Log.e("----------", "" + requestCount);
        requestCount--;
        if (requestCount <= 0){
            if (dialog != null){
                if (debugEnabled) Log.e("=======", requestCount + " destory net Dialog");
                dismissDialog();
            }
            if (debugEnabled) Log.e("----------", "" + requestCount);
        }else if(requestCount > 0){
            if (dialog == null){
                if (MyApplication.currentActivity.get() != null){
                    showDialog(MyApplication.currentActivity.get(), "请稍等");
                    if (debugEnabled) Log.e("=======", requestCount + " show net Dialog");
                }
            }
            if (debugEnabled) Log.e("+++++++++++++", "" + requestCount);
        }
    }

    public static void onRequestStart(){
        if (debugEnabled) Log.e("++++++++", "" + requestCount);
        requestCount++;
        if (dialog == null && MyApplication.currentActivity.get() != null){
            if (requestCount > 0){
                showDialog(MyApplication.currentActivity.get(), "请稍等");
                if (debugEnabled) Log.e("=======", requestCount + " show net Dialog");
            }
        }
        if (debugEnabled) Log.e("+++++++++++++", "" + requestCount);
    }

    private static void dismissDialog(){
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }
}
