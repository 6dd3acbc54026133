/*
 * Builds one shared Retrofit instance that the app's service interfaces are created from. The
 * constructor reads the debug flag, builds the OkHttp client, then wires Retrofit to a base URL,
 * the app's own Gson converter factory and the RxJava2 call adapter. The Gson behind that factory
 * parses leniently and swaps in the app's number and string adapters, so every response and
 * request body goes through them.
 */
package com.veldedor.ailinli.global.net;

import com.google.gson.GsonBuilder;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.net.adapter.DoubleAdapter;
import com.veldedor.ailinli.global.net.adapter.FloatAdapter;
import com.veldedor.ailinli.global.net.adapter.IntegerAdapter;
import com.veldedor.ailinli.global.net.adapter.LongAdapter;
import com.veldedor.ailinli.global.net.adapter.StringAdapter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.utils.TlsUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {
    /**
     * Created on the first getInstance call and reused after that, so the client, converters and
     * base URL are fixed at that moment.
     */
    private static ApiClient instance;
    OkHttpClient client;
    private boolean debug = false;

    /**
     * Each adapter is registered for both the boxed and the primitive type because Gson looks
     * adapters up by exact type; without the int entry, for example, plain int fields would bypass
     * IntegerAdapter.
     */
    GsonConverterFactory gsonConverterFactory =
            GsonConverterFactory.create(new GsonBuilder()
                    .setLenient()
                    .registerTypeAdapter(Integer.class, new IntegerAdapter())
                    .registerTypeAdapter(int.class, new IntegerAdapter())
                    .registerTypeAdapter(Double.class, new DoubleAdapter())
                    .registerTypeAdapter(double.class, new DoubleAdapter())
                    .registerTypeAdapter(Long.class, new LongAdapter())
                    .registerTypeAdapter(long.class, new LongAdapter())
                    .registerTypeAdapter(Float.class, new FloatAdapter())
                    .registerTypeAdapter(float.class, new FloatAdapter())
                    .registerTypeAdapter(String.class, new StringAdapter())
                    .create());

    private Retrofit retrofit = null;

    private ApiClient() {
        // Must be set before createClient runs, because createClient reads debug to decide whether
        // to install the TLS setup.
        debug = AppPrefs.debugMode;
        client = createClient();
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("ailinli.server", "https://api.example/"))
                .client(client)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }


    /**
     * Builds the client only once and returns the cached one after that. Connect and read each
     * time out after 5 seconds, and a failed connection is not retried.
     */
    private OkHttpClient createClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(5000L, TimeUnit.MILLISECONDS);
            builder.readTimeout(5000L, TimeUnit.MILLISECONDS);
            builder.retryOnConnectionFailure(false);//默认true
            // 设置拦截器
            if (AppPrefs.testMode) {
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(interceptor);
            }

            //设置证书
            if (debug) {
                TlsUtils.TlsConfig tlsConfig = new TlsUtils.TlsConfig();
                builder.sslSocketFactory(TlsUtils.getSocketFactory(MyApplication.getContext()), TlsUtils.getTrustManager());
                builder.hostnameVerifier(new TlsUtils.HostnameVerifierImpl());
            }
            client = builder.build();
        }
        return client;

    }
    /**
     * Returns a Retrofit proxy that implements the given service interface.
     */
    public <T> T create2(final Class<T> service) {
        return  retrofit.create(service);
    }

}
