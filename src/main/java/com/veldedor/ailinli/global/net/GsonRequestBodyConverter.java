/*
 * Serializes a request value to a JSON body with the given Gson adapter, encoded as UTF-8 and
 * tagged as application/json.
 */
package com.veldedor.ailinli.global.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8"); //json格式类型
    private static final Charset UTF_8 = Charset.forName("UTF-8"); //java utf.8编码
    private final Gson gson;
    private final TypeAdapter<T> adapter; //泛型

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public RequestBody convert(T value) throws IOException {
        // The JSON goes into an in-memory okio Buffer through a UTF-8 writer. gson.newJsonWriter
        // applies the Gson's own writing settings.
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter into the buffer. Without it, characters still
        // held in the writer would be missing from the bytes read below.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
