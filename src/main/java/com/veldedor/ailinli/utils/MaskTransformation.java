package com.veldedor.ailinli.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows letters in upper case, as plates and vehicle identification codes are written; the text
 * itself keeps what was typed.
 */
public class MaskTransformation extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
