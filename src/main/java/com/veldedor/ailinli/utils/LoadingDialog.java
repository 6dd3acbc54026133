/*
 * A ProgressDialog whose content is replaced by the R.layout.loading view when it is created; the
 * back key can close it, but a touch outside cannot.
 */
package com.veldedor.ailinli.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.veldedor.ailinli.R;

/**
 * 加载等待的对话框
 */
class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Runs from onCreate after the superclass has set up the window, then resizes the window to
     * wrap the custom content instead of keeping the default dialog size.
     */
    private void setupView(Context context) {
        // 支持物理按键监听
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.loading);
        // 重新设置布局大小
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView(getContext());
    }

    @Override
    public void show() {
        super.show();
    }
}
