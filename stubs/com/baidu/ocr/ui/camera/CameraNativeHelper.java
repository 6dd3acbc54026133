// Stand-in for the Baidu OCR camera UI (not available here): init loads no quality model and reports NATIVE_AUTH_FAIL, as on an unauthorised device.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        callback.onError(CameraView.NATIVE_AUTH_FAIL, new Exception("no OCR licence"));
    }

    public static void release() {
    }
}
