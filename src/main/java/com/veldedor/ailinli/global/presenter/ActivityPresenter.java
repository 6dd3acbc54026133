/*
 * Base for presenters tied to an activity's lifecycle. Subscriptions go into a CompositeDisposable
 * that onDestroy disposes. onResume schedules the request dialog to show 500 ms later, and the
 * shared destroyed flag stops that from happening once a destroy has been recorded.
 */
package com.veldedor.ailinli.global.presenter;

import android.app.Activity;
import android.os.Handler;

import com.veldedor.ailinli.utils.RequestDialogManager;

import io.reactivex.disposables.CompositeDisposable;

public abstract class ActivityPresenter {

    public CompositeDisposable disposables;
    private Activity activity;
    private Handler handler = new Handler();
    /**
     * Runs 500 ms after onResume and shows the dialog only if no onDestroy has set the flag in
     * between.
     */
    Runnable delayedShow = new Runnable() {
        @Override
        public void run() {
            if (!destroyed) {
                RequestDialogManager.onRequestStart();
            }
        }
    };

    /**
     * Static, so every presenter shares it, and the latest onResume or onDestroy from any instance
     * decides.
     */
    private static boolean destroyed;

    public ActivityPresenter(Activity activity) {
        this.activity = activity;
        disposables = new CompositeDisposable();
    }

    public void onDestroy() {
        destroyed = true;
        // Once disposed, the CompositeDisposable disposes anything added later instead of keeping
        // it.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
        if (activity != null) {
            RequestDialogManager.reset();
        }
    }

    public void onPause() {
        if (activity != null) {
            // Ends the request dialog when the activity leaves the foreground.
            RequestDialogManager.onRequestEnd();
        }
    }

    public void onResume() {
        if (activity != null) {
            // The flag is cleared right after scheduling, so the delayed show is cancelled only if
            // onDestroy runs within those 500 ms.
            handler.postDelayed(delayedShow, 500L);
            destroyed = false;
        }
    }

}
