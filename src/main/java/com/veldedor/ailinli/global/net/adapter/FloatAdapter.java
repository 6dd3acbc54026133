package com.veldedor.ailinli.global.net.adapter;

/** Reads a Float from a number or a numeric string (see NumberAdapter). */
public class FloatAdapter extends NumberAdapter<Float> {

    @Override
    Float parse(String text) {
        return Float.valueOf(text);
    }
}
