/*
 * Base presenter that shows a shared request dialog only if a request is still running after half
 * a second, and tracks Rx subscriptions in a composite so they can be cancelled together.
 * showNetLoading schedules the dialog, hideNetLoading ends it, and Disposed cancels the pending
 * dialog, disposes every subscription and resets the dialog manager.
 */
package com.veldedor.ailinli.global.Persenter;

import android.app.Activity;
import android.os.Handler;

import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.utils.RequestDialogManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Old-style presenter; BaseActivity releases it as an ActivityPresenter, and onDestroy runs
 * Disposed.
 */
public abstract class Persenter extends ActivityPresenter {

    private Activity activity;
    private boolean cancel;
    /**
     * Bound to the constructing thread's looper, so the delayed task runs there.
     */
    private Handler handler = new Handler();

    public CompositeDisposable compositeDisposable;

    Runnable task = new Runnable() {
        @Override
        public void run() {
            // Skips the dialog if Disposed ran during the 500 ms delay.
            if (!cancel)
                RequestDialogManager.onRequestStart();
        }
    };


    public Persenter(Activity activity) {
        super(activity);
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
                RequestDialogManager.onRequestEnd();
        }
    }

    @Override
    public void onDestroy() {
        Disposed();
    }

    //停止所有网络请求
    public void Disposed() {
        cancel = true;
        handler.removeCallbacks(task);
        if (!compositeDisposable.isDisposed()) {
            // A disposed composite also disposes anything added later at once, so new tracked
            // requests cannot start after this.
            compositeDisposable.dispose();
        }
        if (activity != null) {
            RequestDialogManager.reset();
        }
    }

}
