// Stand-in for the Baidu face liveness SDK's DensityUtils (not available here): converts dp to pixels with the display density.
package com.baidu.idl.face.platform.utils;

import android.content.Context;

public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
