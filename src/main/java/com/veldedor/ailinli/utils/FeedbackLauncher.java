package com.veldedor.ailinli.utils;

import android.app.Activity;
import android.content.Intent;

import com.veldedor.ailinli.other.ProblemFeedbackActivity;

/**
 * Opens the feedback screen, passing the app's version name as the extra "versionName".
 */
public class FeedbackLauncher {

    private final Activity activity;
    private final String versionName;

    public FeedbackLauncher(Activity activity, String versionName) {
        this.activity = activity;
        this.versionName = versionName;
    }

    public void launch() {
        Intent intent = new Intent(activity, ProblemFeedbackActivity.class);
        intent.putExtra("versionName", versionName);
        activity.startActivity(intent);
    }
}
