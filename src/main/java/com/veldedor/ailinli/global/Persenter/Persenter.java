package com.veldedor.ailinli.global.Persenter;

import android.app.Activity;
import android.os.Handler;

import com.veldedor.ailinli.utils.NetLoadingUI2;

import io.reactivex.disposables.CompositeDisposable;

public abstract class Persenter {

    private Activity activity;
    private static boolean cancel;
    private Handler handler = new Handler();

    public CompositeDisposable compositeDisposable;

    Runnable task = new Runnable() {
        @Override
        public void run() {
            if (!cancel)
                NetLoadingUI2.toRequest();
        }
    };


    public Persenter(Activity activity) {
        this.activity = activity;
        compositeDisposable = new CompositeDisposable();
    }

    public void showNetLoading() {
        if (activity != null) {
            handler.postDelayed(task, 500);
            cancel = false;
        }
    }

    public void hideNetLoading() {
        if (activity != null) {
                NetLoadingUI2.removeOneRequest();
        }
    }

    //停止所有网络请求
    public void Disposed() {
        cancel = true;
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        if (activity != null) {
            NetLoadingUI2.removeAllRequest();
        }
    }

}
