package com.veldedor.ailinli.global.net.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a number from a number or a numeric string. JSON null and an empty string read as null,
 * which leaves a primitive field at its default.
 */
abstract class NumberAdapter<T extends Number> extends TypeAdapter<T> {

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        out.value(value);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString().trim();
        return text.isEmpty() ? null : parse(text);
    }

    abstract T parse(String text);
}
