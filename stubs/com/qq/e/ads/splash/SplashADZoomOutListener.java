// Stand-in for the Tencent GDT ad SDK (not available here): zoom-out callbacks; never called, as no ad is shown.
package com.qq.e.ads.splash;

public interface SplashADZoomOutListener extends SplashADListener {

    void onZoomOut();

    void onZoomOutPlayFinish();

    boolean isSupportZoomOut();
}
