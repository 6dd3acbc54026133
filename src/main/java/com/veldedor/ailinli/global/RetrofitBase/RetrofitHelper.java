/*
 * Builds one shared Retrofit instance on first use, pointed at GlobalData.baseUrl, with a lenient
 * Gson converter, RxJava 2 call adapters and an OkHttp client. getService turns API interfaces
 * into callable proxies from that instance. GlobalData settings are read only when the singleton
 * is created, so changing them afterwards does not affect requests.
 */
package com.veldedor.ailinli.global.RetrofitBase;

import com.google.gson.GsonBuilder;
import com.veldedor.ailinli.global.GlobalData.GlobalData;
import com.veldedor.ailinli.global.net.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitHelper {
    private static RetrofitHelper instance;
    private boolean useSSL = false;
    /**
     * Lenient Gson accepts slightly malformed JSON instead of throwing.
     */
    GsonConverterFactory factory = GsonConverterFactory.create(new GsonBuilder().setLenient().create());
    private Retrofit mRetrofit = null;
    OkHttpClient client;

    private RetrofitHelper() {

        useSSL = GlobalData.isSSL;

        client = okhttpclient();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(GlobalData.baseUrl)
                .client(client)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public <T> T getService(Class<T> service) {
        return mRetrofit.create(service);
    }

    private OkHttpClient okhttpclient() {
        // Field initializers leave client null, so the constructor's call always builds it, and
        // later calls return the same client.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(35, TimeUnit.SECONDS);

            if (GlobalData.isDebug) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
                // BODY level logs headers and full bodies through HttpLogger, in debug builds
                // only.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(loggingInterceptor);
            }
            client = builder.build();
        }
        return client;
    }
}
