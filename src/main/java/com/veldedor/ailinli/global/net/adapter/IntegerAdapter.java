package com.veldedor.ailinli.global.net.adapter;

/** Reads an Integer from a number or a numeric string (see NumberAdapter). */
public class IntegerAdapter extends NumberAdapter<Integer> {

    @Override
    Integer parse(String text) {
        return Integer.valueOf(text);
    }
}
