/*
 * Gson TypeAdapter that reads a string field leniently, turning a number or boolean into its text
 * instead of failing. It writes the value unchanged.
 */
package com.veldedor.ailinli.global.net.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a String from a string, number or boolean; JSON null reads as null.
 */
public class StringAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Gson's nextString does not accept a boolean token, so true and false are converted to
        // text here.
        if (token == JsonToken.BOOLEAN) {
            return Boolean.toString(in.nextBoolean());
        }
        // For a number token this returns the number's text. An object or array still makes
        // nextString throw.
        return in.nextString();
    }
}
