/*
 * Sends each line from OkHttp's logging interceptor to Android's error log under the HttpLogInfo
 * tag.
 */
package com.veldedor.ailinli.global.RetrofitBase;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Log.e("HttpLogInfo", message);
    }
}
