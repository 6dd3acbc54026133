package com.veldedor.ailinli.notice.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

public class EmptyActivity extends BaseActivity {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.layout_empty_msg)
    TextView layout_empty_msg;
    @BindView(R.id.layout_empty_img)
    ImageView layout_empty_img;

    int viewType = 0;

    private void showEmptyState() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("");
        if (viewType == 0) {
            layout_empty_msg.setText("正在系统升级维护中...");
            layout_empty_img.setBackgroundResource(R.mipmap.weihu);
        } else {
            layout_empty_msg.setText("近期上线，敬请期待");
            layout_empty_img.setBackgroundResource(R.mipmap.qd);
        }


    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        viewType = getIntent().getIntExtra("type",0);
        ButterKnife.bind(this);
        showEmptyState();
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked() {
        finish();
    }
}
