/*
 * Sends HTTP requests through one shared OkHttp client: getClient builds it on first use, and
 * every other method takes it from there. The JSON, form and token-header helpers enqueue the
 * request and hand the outcome to the caller's Callback. OkHttp delivers that outcome on its own
 * background thread, not the caller's. uploadFile posts a file as multipart form data.
 */
package com.veldedor.ailinli.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {

    private static OkHttpClient client;
    private HttpUtils(){}

    /**
     * Checks the field twice, once without and once inside the class lock, so only the first
     * caller builds the client. The client gets a 15 second connect timeout and 20 second read and
     * write timeouts. It also gets a response cache of 10 * 1024 * 1024 = 10,485,760 bytes in a
     * cache directory under external storage.
     */
    public static OkHttpClient getClient(){
        if (client == null){
            synchronized(HttpUtils.class){
                if (client == null){
                    //设置缓存路径
                    File httpCacheDirectory = new File(Environment.getExternalStorageDirectory(), "cache");
                    client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).writeTimeout(20,  TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).cache(new Cache(httpCacheDirectory.getAbsoluteFile(), 10 * 1024 * 1024)).build();
                }
            }
        }
        return client;
    }

    public static void postJson(String url, String json, Callback httpCallback) {

        // The body is the json string exactly as given, sent with the UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse( "application/json; charset=utf-8"), json);
        // 创建Request
        Request request = new Request.Builder().url(url).post(body).build();
        // 异步执行请求
        getClient().newCall(request).enqueue(httpCallback);
    }

    public static void getWithToken(String url, String token, Callback httpCallback) {
        // A GET carrying the token in a header named token, whereas postFormWithToken sends it as
        // Access-Token.
        getClient().newCall(new Request.Builder().header("token", token).url(url).build()).enqueue(httpCallback);
    }

    /**
     * Each map entry becomes one url-encoded form field, and an empty map posts an empty form.
     */
    public static void postFormWithToken(String url, Map<String,String> params, String token, Callback httpCallback) {
        //Post的Form表单提交，常见的参数。
        OkHttpClient client = getClient();
        //生成表单的构建者 FormBody.Builder
        FormBody.Builder formBuilder = new FormBody.Builder();
        //遍历增加参数
        for (String key : params.keySet()){
            //增加表单项
            formBuilder.add(key, params.get(key));
        }
        //生成表单项
        FormBody formBody = formBuilder.build();
        //创建请求Request
        Request request = new Request.Builder().header("Access-Token", token).url(url).post(formBody).build();
        //入队执行
        client.newCall(request).enqueue(httpCallback);
    }

    public static void postForm(String url, Map<String,String> params, Callback httpCallback) {
        //Post的Form表单提交，常见的参数。
        OkHttpClient client = getClient();
        //生成表单的构建者 FormBody.Builder
        FormBody.Builder formBuilder = new FormBody.Builder();
        //遍历增加参数
        for (String key : params.keySet()){
            //增加表单项
            formBuilder.add(key, params.get(key));
        }
        //生成表单项
        FormBody formBody = formBuilder.build();
        //创建请求Request
        Request request = new Request.Builder().url(url).post(formBody).build();
        //入队执行
        client.newCall(request).enqueue(httpCallback);
    }

    /**
     * Sends the file as the multipart part "file" with fileName as its name. The callbacks only
     * close the response, so the caller never learns whether the upload worked.
     */
    public static void uploadFile(String url, File file, String fileName) {
        OkHttpClient client = getClient();

        //上传的Body 文件，二级制文件
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, fileBody).build();
        //创建请求
        Request request = new Request.Builder().url(url).post(multipartBody).build();
        //执行 发送
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {}

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.body().close();
            }
        });
    }

}
