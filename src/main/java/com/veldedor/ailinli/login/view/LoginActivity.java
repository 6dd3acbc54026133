/*
 * Entry screen that asks for agreement to the service terms, lets the user pick one of two account
 * types and routes them onward. onCreate marks the first launch as done, and each onResume shows
 * the protocol dialog until AppPrefs records agreement. A tap on the wuye or yezhu button stores
 * account type "B" or "C" in AppPrefs, which OwnersActivity later reads. A stored non-empty token
 * then sends the user straight to RootActivity, otherwise to OwnersActivity. Back must be pressed
 * twice within exitInterval to leave.
 */
package com.veldedor.ailinli.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.index.view.RootActivity;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;

public class LoginActivity extends BaseActivity {

    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final int exitInterval = 2000;

    /*******************************************
     *  退出程序相关
     *******************************************/
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always shows the toast. Example: a
        // press at 10000 stores 10000; a press at 11500 gives 12000 > 11500 and exits, while one
        // at 12500 only shows the toast again and restarts the window.
        long currentTime = System.currentTimeMillis();
        if (lastBackPressTime + exitInterval > currentTime)
            super.onBackPressed();
        else {
            ToastHelper.showMessage("再按一次退出", this);
            lastBackPressTime = currentTime;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        AppPrefs.getInstance(this).setFirstLaunchDone();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume rather than onCreate, so the dialog returns each time the screen
        // comes back to the foreground until the agree listener has stored the flag.
        if (!AppPrefs.getInstance(this).isAgreed()) {
            DialogUtil.showProtocolDialog(this, "服务协议和隐私政策", "取消", "同意", "#FF484848", "#FF0091FF", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppPrefs.getInstance(LoginActivity.this).setAgreed();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Leaving without agreeing keeps the flag unset, so the dialog shows again
                    // next time.
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.openLink("https://app.example/agreement.html");
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.openLink("https://app.example/privacy.html");
                }
            });
        }
    }


    @OnClick({R.id.activity_login_wuye, R.id.activity_login_yezhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_login_wuye:
                //社区管理端
                AppPrefs.getInstance(this).setAccType("B");
                // The account type is stored before branching so both routes can read it. With a
                // non-empty token the push alias is set to the stored user id and the task is
                // cleared, so back from RootActivity cannot return here. With a null or empty
                // token, OwnersActivity is pushed on top of this screen.
                if (AppPrefs.getInstance(this).getToken() != null && !AppPrefs.getInstance(this).getToken().equals("")) {
                    JPushInterface.setAlias(getApplicationContext(), 1231, AppPrefs.getInstance(this).getId());
                    Intent intent = new Intent(this, RootActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(this,OwnersActivity.class);
                    startActivity(intent);
                }

                break;
            // Same flow as the wuye branch, differing only in the stored type "C".
            case R.id.activity_login_yezhu:
                //社区业主端
                AppPrefs.getInstance(this).setAccType("C");
                if (AppPrefs.getInstance(this).getToken() != null && !AppPrefs.getInstance(this).getToken().equals("")) {
                    JPushInterface.setAlias(getApplicationContext(), 1231, AppPrefs.getInstance(this).getId());
                    Intent intent = new Intent(this, RootActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(this,OwnersActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }

}
