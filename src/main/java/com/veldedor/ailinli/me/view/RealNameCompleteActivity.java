/*
 * Shows the real-name completion screen, labels its single button "完成" in blue, and closes the
 * screen when that button is tapped.
 */
package com.veldedor.ailinli.me.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

/**
 * @Class: RealNameCompleteActivity
 * @Description: 实名认证完成页
 */
public class RealNameCompleteActivity extends BaseActivity {
    @BindView(R.id.activity_smcomplete_ok)
    TextView text_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smcomplete);
        ButterKnife.bind(this);
        text_ok.setText("完成");
        text_ok.setTextColor(Color.parseColor("#2294FF"));
    }

    /**
     * The one bound id just finishes the activity. The default branch covers no other ids.
     */
    @OnClick(R.id.activity_smcomplete_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_smcomplete_ok:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // An empty array means this screen has no presenters to release.
        return new ActivityPresenter[0];
    }
}
