/*
 * Sends the user to LoginActivity from any code path, using the application context instead of an
 * activity.
 */
package com.veldedor.ailinli.utils;

import android.content.Intent;
import android.util.Log;

import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.login.view.LoginActivity;

public class LoginRedirector {


    /**
     *
     * 方法说明：跳转到登录界面
     */
    public static void redirectToLogin() {
        Log.e("ToDo","goto login error！！！！！");

        Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
        // NEW_TASK is required to start an activity from a non-activity context. Together with
        // CLEAR_TASK, it finishes the existing task so Back cannot return to the previous screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getContext().startActivity(intent);
    }
}
