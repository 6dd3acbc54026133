/*
 * Turns a response body into the declared type after first checking the server's envelope. It
 * reads the whole body as text and uses fastjson to read the code and success fields. Code 401,
 * code 403 or success false each produce a Response that holds only msg and code. A 401 also logs
 * the user out and posts a TokenErroToast event. Any other body is parsed from the same text by
 * the Gson adapter. Services using this converter need declared types that can take a Response.
 */
package com.veldedor.ailinli.global.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.TokenErroToast;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.utils.ToastHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    /**
     * Kept as a field so the event thread started below can read it.
     */
    String errorMessage="";
    private String cachedMessage;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Response直接解析
        String response = value.string();
        JSONObject jsonObject = JSONObject.parseObject(response);
        Integer code=jsonObject.getInteger("code");
        Boolean success = jsonObject.getBoolean("success");
        /*
        * 这部分，是根据后台定义的code固定解析。
        * */
        if (code == 401) {
            AppPrefs.getInstance(MyApplication.getContext()).logout();

            // When data is "kicked" the server's msg is shown. Otherwise a fixed message meaning
            // "your login has expired, please log in again" is used.
            if (jsonObject.get("data") != null && jsonObject.get("data").equals("kicked")) {
                errorMessage = jsonObject.getString("msg");
            } else {
                errorMessage = "您的登录已过期，请重新登录";
            }

            // Posted from a separate thread, so subscribers that run on the posting thread don't
            // run inside the converter.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new TokenErroToast(errorMessage));
                }
            }).start();
            Response response1 = new Response();
            response1.setMsg(jsonObject.getString("msg"));
            response1.setData(null);
            response1.setCode(code);
            return (T)response1;
        } else if (code == 403) {
            Response response1 = new Response();
            response1.setMsg(jsonObject.getString("msg"));
            response1.setData(null);
            response1.setCode(code);
            return (T)response1;
        }else if (!success) {
            Response response1 = new Response();
            response1.setMsg(jsonObject.getString("msg"));
            response1.setData(null);
            response1.setCode(code);
            return (T)response1;
        }
        // Parse failures become a Response whose msg is the exception text and whose code is the
        // envelope's. The body is closed after the attempt either way.
        try {
            return adapter.fromJson(response);
        } catch (Exception e) {
            Response response1 = new Response();
            response1.setMsg(e.toString());
            response1.setData(null);
            response1.setCode(code);
            return (T) response1;
        } finally {
            value.close();
        }
    }
    /**
     * Toasts must be shown on the UI thread, so the message is posted to the main looper.
     */
    public void showToast(final Activity context, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastHelper.showMessage(message, context);
            }
        });
    }
}
