/*
 * Presents repair handling as three tabs over a pager, each tab a ManageRepairFragment whose
 * "type" argument is that tab's title. The toolbar's right image opens PropertyRepairActivity and
 * the left one closes the screen. The screen reuses the checker authentication layout and owns no
 * presenter.
 */
package com.veldedor.ailinli.propertyChecker.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.View.base.MyViewPager;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.propertyChecker.fragment.ManageRepairFragment;

import java.util.ArrayList;

/**
 * 报修处理Activity
 */

public class FixManagerActivity extends BaseActivity {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.checker_authentication_tab_layout)
    SlidingTabLayout mCheckerAuthenticationTabLayout;
    @BindView(R.id.checker_authentication_view_pager)
    MyViewPager mCheckerAuthenticationViewPager;
    @BindView(R.id.toolbar_all_right_img)
    ImageView add;
    /**
     * Fragments in tab order; index i belongs to titles[i].
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checker_authentication);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns an empty array, as this screen owns no presenter.
        return new ActivityPresenter[0];
    }

    private void initViews() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setTextColor(Color.BLACK);
        add.setImageResource(R.mipmap.baoxiu_tiainjia);
        mToolbarAllTitle.setText("报修处理");
        // Each title is both the tab label and the fragment's "type" argument, so the order here
        // fixes which list each tab shows, and changing a title changes what its fragment is
        // given.
        String[] titles = {"待处理", "处理中", "已处理"};
        fragments = new ArrayList<>();
        ManageRepairFragment f1 = new ManageRepairFragment();
        Bundle b1 = new Bundle();
        b1.putString("type", titles[0]);
        f1.setArguments(b1);
        fragments.add(f1);

        ManageRepairFragment f2 = new ManageRepairFragment();
        Bundle b2 = new Bundle();
        b2.putString("type", titles[1]);
        f2.setArguments(b2);
        fragments.add(f2);

        ManageRepairFragment f3 = new ManageRepairFragment();
        Bundle b3 = new Bundle();
        b3.putString("type", titles[2]);
        f3.setArguments(b3);
        fragments.add(f3);
        // titles and fragments must match in length and order; the tab layout links them to the
        // pager by index.
        mCheckerAuthenticationTabLayout.setViewPager(mCheckerAuthenticationViewPager, titles, this, fragments);
    }

    /**
     * The back image closes the screen; the right image opens PropertyRepairActivity on top,
     * leaving this screen on the stack.
     */
    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_right_img:
                Intent intent = new Intent(this, PropertyRepairActivity.class);
                startActivity(intent);
                break;
        }
    }


}
