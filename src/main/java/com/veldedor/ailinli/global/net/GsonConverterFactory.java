/*
 * Converts between Retrofit and JSON using one supplied Gson. For each declared request or
 * response type it asks Gson for that type's adapter and wraps it in the app's request or response
 * converter, so adapters registered on the Gson, such as those set up in ApiClient, apply to every
 * call.
 */
package com.veldedor.ailinli.global.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * A null Gson is rejected at once instead of failing on the first conversion.
     */
    private GsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    //创建并返回一个GsonConverterFactory
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }


    /**
     * A plain Gson carries none of the custom adapters, so this factory parses with Gson's default
     * rules.
     */
    public static GsonConverterFactory createDefault() {
        //参数gson传递给create()函数，用于初始化一个GsonConverterFactory实例
        return create(new Gson());
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                          Annotation[] annotations,
                                                          Retrofit retrofit) {

        // This never returns null, so it claims every response type. Retrofit picks the first
        // factory that accepts a type, and this is the only one ApiClient adds.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        /* 这一句生成了一个 GsonConverter 返回值，从下面GsonResponseBodyConverter的实现可以看出，是对返回后JSON进行了处理*/
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations,
                                                         Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    public void release() {
    }
}
