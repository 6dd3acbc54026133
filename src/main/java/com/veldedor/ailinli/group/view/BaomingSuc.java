/*
 * Confirmation screen after a successful sign-up. It reads the activity bean and the entrant's
 * name and count from intent extras. It then shows the activity title, date range, location and
 * the entered details. Both the back image and the OK button just close it.
 */
package com.veldedor.ailinli.group.view;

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
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.utils.DateUtils;

public class BaomingSuc extends BaseActivity {
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.count)
    TextView count;

    MarketDetailActivityBean activityBean;
    String detailText, participantName, participantCount;

    @Override
    public ActivityPresenter[] getReleasables() {
        // No presenters to release.
        return new ActivityPresenter[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_suc);
        ButterKnife.bind(this);
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        // The keys "data", "name" and "count" must match those set in
        // BaomingActivity.onSignUpResult.
        activityBean = (MarketDetailActivityBean) getIntent().getSerializableExtra("data");
        participantName = getIntent().getStringExtra("name");
        participantCount = getIntent().getStringExtra("count");
        mToolbarAllTitle.setText("报名信息");
        title.setText(activityBean.getName());
        // Start and end times are turned into strings, formatted as yyyy-MM-dd by DateUtils, and
        // joined with a separator character.
        time.setText(DateUtils.formatTimestamp(activityBean.getStartTime() + "","yyyy-MM-dd")+"至"+DateUtils.formatTimestamp(activityBean.getEndTime() + "","yyyy-MM-dd"));
        // Appending an empty string turns any location value into text, whatever its type.
        address.setText(activityBean.getEventLocation()+"");
        name.setText("姓名："+participantName);
        count.setText("人数："+participantCount);
    }

    @OnClick({R.id.toolbar_all_img, R.id.ok})
    public void onViewClicked(View view) {
        // Both ids only finish the screen; no result is set.
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.ok:
                finish();
                break;
        }
    }
}
