package com.veldedor.ailinli.index.view;

import android.view.View;

import com.qq.e.ads.splash.SplashAD;

/**
 * Holds a zoomed-out splash ad between the splash screen and the next screen: the ad, its view
 * and the decor view it was shown in.
 */
public class SplashZoomOutManager {

    private static SplashZoomOutManager instance;

    private SplashAD splashAD;
    private View splashView;
    private View decorView;

    private SplashZoomOutManager() {
    }

    public static SplashZoomOutManager getInstance() {
        if (instance == null) {
            instance = new SplashZoomOutManager();
        }
        return instance;
    }

    public void setSplashInfo(SplashAD splashAD, View splashView, View decorView) {
        this.splashAD = splashAD;
        this.splashView = splashView;
        this.decorView = decorView;
    }
}
