// Stand-in for the AMap location SDK (not available here): startLocation reports, on the main thread, a location whose error says no location service is available.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Reports nothing more after this. */
    public void onDestroy() {
        listener = null;
    }

    public void startLocation() {
        final AMapLocation location = new AMapLocation();
        location.setErrorCode(13);
        location.setErrorInfo("no location service available");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
