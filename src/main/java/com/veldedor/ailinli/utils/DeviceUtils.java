package com.veldedor.ailinli.utils;

import android.os.Build;

public class DeviceUtils {

    /**
     * 获取手机安卓系统版本
     *
     * @return Build.VERSION.RELEASE 转换为 int 的结果
     */
    public static int getAndroidVersion() {
        // Uses the part of RELEASE before the first dot, so "8.1.0" gives 8 and "4.4.2" gives 4.
        String release = Build.VERSION.RELEASE;
        int dot = release.indexOf('.');
        return Integer.parseInt(dot < 0 ? release : release.substring(0, dot));
    }

    /**
     * 判断是否为华为手机
     * @return true 为华为手机
     */
    public static boolean isHuawei() {
        // The match ignores case, so "Huawei" and "HUAWEI" both count. A null MANUFACTURER gives
        // false, and the same holds for the checks below.
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }
    /**
     * 判断是否为小米手机
     *
     * @return true 如果为小米手机
     */
    public static boolean isXiaomi() {

        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为oppo手机
     * @return true 如果为oppo手机
     */
    public static boolean isOppo() {
        if ("OPPO".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为vivo手机
     * @return true 如果为vivo手机
     */
    public static boolean isVivo() {
        if ("vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

}
