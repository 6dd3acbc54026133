package com.veldedor.ailinli.global.net.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a Double from a number or a numeric string. JSON null and an empty string read as null, which
 * leaves a primitive field at its default.
 */
public class DoubleAdapter extends TypeAdapter<Double> {

    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        out.value(value);
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString().trim();
        if (text.isEmpty()) {
            return null;
        }
        return Double.valueOf(text);
    }
}
