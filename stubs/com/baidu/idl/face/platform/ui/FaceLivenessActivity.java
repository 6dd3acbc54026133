// Stand-in for the Baidu face liveness UI (not available here): opens no camera and completes at once with Error_Timeout and no images, as a device without a camera would.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    protected boolean mIsCompletion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onLivenessCompletion(FaceStatusEnum.Error_Timeout, "no camera available", new HashMap<String, String>());
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }
}
