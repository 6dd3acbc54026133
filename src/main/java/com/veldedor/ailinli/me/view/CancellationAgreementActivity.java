/*
 * Shows the cancellation agreement page from its layout. It sets the toolbar title, a dark text
 * colour and a black back icon, and closes the screen when that icon is tapped. The screen has no
 * presenters, so it hands none back for release.
 */
package com.veldedor.ailinli.me.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

public class CancellationAgreementActivity extends BaseActivity {
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);
        // Binding must follow setContentView; otherwise the toolbar fields used on the next lines
        // would not exist yet.
        ButterKnife.bind(this);
        toolbar_title.setText("注销协议");
        toolbar_title.setTextColor(Color.parseColor("#FF484848"));
        toolbar_img.setImageResource(R.mipmap.back_black);
    }

    @OnClick({R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        // Only toolbar_all_img is routed here by @OnClick, so the default branch is never reached
        // from the bindings.
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // An empty array, not null, tells the base class there is nothing to release.
        return new ActivityPresenter[0];
    }
}
