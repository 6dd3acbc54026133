// Stand-in for the AMap location SDK (not available here): receives the stand-in client's result.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
