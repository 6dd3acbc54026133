/*
 * Shows a full-screen splash image and, after one second, opens the guide, login or main screen
 * according to what AppPrefs holds. The timer field is shared by onCreate, onDestroy and
 * onKeyDown: onCreate starts it, and the other two cancel it so no screen opens after the splash
 * is left. A launcher-started instance that is not the task root finishes at once and never
 * creates the timer.
 */
package com.veldedor.ailinli.index.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.login.view.LoginActivity;

public class InitActivity extends BaseActivity {

    @BindView(R.id.activity_init_img)
    ImageView img;
    /**
     * Stays null when onCreate returns early for a non-root launcher instance, which is why
     * onDestroy checks it before cancelling.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window is full screen from its first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Launched again from the launcher while the app's task already exists: drop this instance
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            // Only a launcher MAIN intent is dropped; any other intent reaching a non-root
            // instance still shows the splash and runs the routing below.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_init);
        ButterKnife.bind(this);
        // thumbnail(0.5f) makes Glide show a half-size version of the image first, then swap in
        // the full image once it has loaded.
        Glide.with(this)
                .load(R.mipmap.lan)
                .thumbnail(0.5f)
                .into(img);

        // Total time and tick interval are both one second, so onTick has no work and all the
        // routing happens in onFinish.
        timer = new CountDownTimer(1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // A first launch opens GuideActivity. Otherwise an empty stored token opens
                // LoginActivity and any other token opens RootActivity. Each branch calls finish
                // so Back cannot return to the splash.
                if (!AppPrefs.getInstance(InitActivity.this).isFirstLaunch()) {
                    if (AppPrefs.getInstance(InitActivity.this).getToken().equals("")) {
                        startActivity(new Intent(InitActivity.this, LoginActivity.class));
                        finish();
                        timer.cancel();
                    } else {
                        Intent intent = new Intent(InitActivity.this, RootActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    startActivity(new Intent(InitActivity.this, GuideActivity.class));
                    finish();
                }
            }
        };
        timer.start();
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // The splash owns no presenters, so it hands the base class an empty array to release.
        return new ActivityPresenter[0];
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Cancelling on Back stops onFinish from opening another screen after the user has left
        // the splash; the key event still goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            timer.cancel();
        }
        return super.onKeyDown(keyCode, event);
    }
}
