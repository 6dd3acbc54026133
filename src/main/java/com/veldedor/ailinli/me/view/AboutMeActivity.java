/*
 * Static "about" screen: back arrow, title, launcher icon, app name and installed version.
 */
package com.veldedor.ailinli.me.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

/**
 * 关于我们: the app's icon, name and installed version.
 */
public class AboutMeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        ImageView back = findViewById(R.id.toolbar_all_img);
        back.setImageResource(R.mipmap.back_black);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.toolbar_all_title)).setText("关于我们");
        ((ImageView) findViewById(R.id.img)).setImageResource(R.mipmap.ic_launcher);
        ((TextView) findViewById(R.id.title)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.version)).setText("版本 " + getVersionName(this));
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // No presenters, so nothing to release.
        return new ActivityPresenter[]{};
    }
}
