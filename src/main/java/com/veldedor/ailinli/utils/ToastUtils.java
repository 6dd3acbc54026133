package com.veldedor.ailinli.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts for callers that hold a Context rather than an Activity, and the network error toast.
 */
public class ToastUtils {

    public static void showToastdip(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(String message, Context context) {
        showToastdip(message, context);
    }

    public static int dip2px(Context context, float dp) {
        return ToastHelper.dpToPx(context, dp);
    }

    public static void showException(Throwable t, String from) {
        ToastHelper.handleNetworkError(t, from);
    }
}
