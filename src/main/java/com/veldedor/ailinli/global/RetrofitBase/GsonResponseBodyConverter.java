/*
 * Turns a server response body into the requested type after checking the code and success fields
 * in its JSON envelope.
 */
package com.veldedor.ailinli.global.RetrofitBase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.utils.LoginRedirector;
import com.veldedor.ailinli.utils.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    private String te;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        // The body can be read only once, so the text is kept and parsed twice: fastjson for the
        // envelope, Gson for the target type.
        String response = value.string();

        JSONObject jsonObject = JSON.parseObject(response);
        Integer code = jsonObject.getInteger("code");
        boolean success = jsonObject.getBoolean("success");
        // Code 901 sends the user to login and then falls through, returning an error Response
        // rather than parsed data.
        if (code == 901) {

            LoginRedirector.redirectToLogin();

        } else if (success) {
            try {

                return adapter.fromJson(response);
            } finally {
                value.close();
            }
        }

        Response response1 = new Response();
        response1.setMsg(jsonObject.getString("msg"));
        response1.setData(null);
        response1.setCode(code);
        // On failure the caller receives a Response with the server's msg and code and null data,
        // whatever T was declared.
        return (T) response1;
    }


    /**
     * Posts the toast to the main looper so it can be called from the background thread running
     * the conversion.
     */
    public void showOnUIThreadx(final Context context, final String text) {
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToastdip(text, context);
                    }
                });

    }


}
