package com.veldedor.ailinli.global;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * The application: keeps itself for static access and keeps the activity in front (created or
 * resumed last) in weak references, which toasts, dialogs and shares use.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * The activity in front. The four references hold the same activity; callers read them under
     * these names.
     */
    public static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    public static WeakReference<Activity> contextRef = new WeakReference<>(null);
    public static WeakReference<Activity> sContext = new WeakReference<>(null);
    public static WeakReference<Activity> d = new WeakReference<>(null);

    /**
     * Area of an opened push message, read by BaseActivity.onResume and cleared there.
     */
    public static String pendingAreaCode;
    public static String pendingAreaName;

    /**
     * Id and type of the message or notice opened last from a list.
     */
    public static String pushMsgId;
    public static String pushMsgType;
    public static String pushNoticeId;
    public static String pushNoticeType;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        contextRef = currentActivity;
        sContext = currentActivity;
        d = currentActivity;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }
}
