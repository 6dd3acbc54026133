/*
 * Exposed to page JavaScript through a WebView bridge. shareClick hands work to the current
 * Activity's UI thread and shows the share dialog there. Both buttons share the same fixed page,
 * title and description and differ only in the scene passed, ShareUtils.shareMode or
 * ShareUtils.defaultScene. The object argument is ignored.
 */
package com.veldedor.ailinli.utils;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.veldedor.ailinli.global.MyApplication;

public class ShareBridge {

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void shareClick(Object object){


        // JavascriptInterface calls arrive off the main thread, so the dialog has to be posted to
        // the UI thread.
        MyApplication.currentActivity.get(). runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ShareUtils.showShareDialog(MyApplication.currentActivity.get(),new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        ShareUtils.shareWebpage(MyApplication.currentActivity.get(), "https://app.example/appInstall", "示例App，服务物业，服务社区", "示例App，服务物业，服务社区", ShareUtils.shareMode);

                    }
                },new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        ShareUtils.shareWebpage(MyApplication.currentActivity.get(), "https://app.example/appInstall", "示例App，服务物业，服务社区", "示例App，服务物业，服务社区", ShareUtils.defaultScene);

                    }
                });

            }
        });


    }
}
