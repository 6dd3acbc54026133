package com.veldedor.ailinli.global.net.adapter;

/** Reads a Long from a number or a numeric string (see NumberAdapter). */
public class LongAdapter extends NumberAdapter<Long> {

    @Override
    Long parse(String text) {
        return Long.valueOf(text);
    }
}
