/*
 * Sends each line from OkHttp's logging interceptor to the Android log at error level under the
 * tag HttpLogInfo.
 */
package com.veldedor.ailinli.global.net;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Log.e("HttpLogInfo", message);
    }

}
