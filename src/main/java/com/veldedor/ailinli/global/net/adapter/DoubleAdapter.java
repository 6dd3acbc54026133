package com.veldedor.ailinli.global.net.adapter;

/** Reads a Double from a number or a numeric string (see NumberAdapter). */
public class DoubleAdapter extends NumberAdapter<Double> {

    @Override
    Double parse(String text) {
        return Double.valueOf(text);
    }
}
