package com.veldedor.ailinli.utils;

import android.app.Activity;

/**
 * Permission requests for the older screens, through CommonUtils.requestPermissions.
 */
public class Utils {

    public interface PermissionCallBack {
        void granted();
    }

    /**
     * callBack.granted runs once every permission is granted; a refusal shows CommonUtils' prompt.
     */
    public static void PermissionsAsk(Activity activity, final PermissionCallBack callBack, String... permissions) {
        CommonUtils.requestPermissions(activity, new CommonUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                callBack.granted();
            }
        }, permissions);
    }

    public static boolean isNumeric(String str) {
        return CommonUtils.isNumeric(str);
    }
}
