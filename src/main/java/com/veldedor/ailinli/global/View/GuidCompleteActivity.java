/*
 * Shows a fixed completion screen from a second layout and sets the toolbar image to a back-arrow
 * resource. It finishes on a tap of the bottom button, the toolbar text or the toolbar image. It
 * reads no intent extras and holds no presenters.
 */
package com.veldedor.ailinli.global.View;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

public class GuidCompleteActivity extends BaseActivity {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_complete2);
        ButterKnife.bind(this);
        // Must follow bind, since mToolbarAllImg is null until then.
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Nothing to release, so an empty array.
        return new ActivityPresenter[0];
    }

    @OnClick({R.id.loan_complete_next, R.id.toolbar_all_tv, R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loan_complete_next:
            case R.id.toolbar_all_tv:
                finish();
                break;
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }
}
