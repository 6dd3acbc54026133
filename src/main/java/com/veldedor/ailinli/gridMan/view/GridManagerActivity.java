/*
 * Sets up a screen with a toolbar and a three-tab pager, where each tab holds its own
 * ManageGridFragment. onCreate sets the layout, binds the annotated view fields through
 * ButterKnife, then calls initView. initView styles the toolbar and builds the fragments. Each
 * fragment gets a "type" argument equal to its tab's title. The toolbar's left icon closes the
 * screen and its right icon opens PropertyRepairActivity.
 */
package com.veldedor.ailinli.gridMan.view;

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
import com.veldedor.ailinli.gridMan.fragment.ManageGridFragment;
import com.veldedor.ailinli.propertyChecker.view.PropertyRepairActivity;

import java.util.ArrayList;

public class GridManagerActivity extends BaseActivity {


    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_right_img)
    ImageView add;
    @BindView(R.id.checker_authentication_tab_layout)
    SlidingTabLayout mCheckerAuthenticationTabLayout;
    @BindView(R.id.checker_authentication_view_pager)
    MyViewPager mCheckerAuthenticationViewPager;
    private ArrayList<Fragment> fragments;


    private void initView() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setTextColor(Color.BLACK);
        add.setImageResource(R.mipmap.baoxiu_tiainjia);
        mToolbarAllTitle.setText("网格员信息");
        // These titles serve as both the tab labels and each fragment's "type" argument, so their
        // order fixes which fragment sits at index 0, 1 and 2.
        String[] tabs = {"待处理","处理中","已处理"};
        fragments = new ArrayList<Fragment>();
        ManageGridFragment fragment;
        ManageGridFragment fragment1;
        ManageGridFragment fragment2;

        fragment = new ManageGridFragment();
        // Each fragment gets its own Bundle, so no fragment shares or overwrites another's
        // arguments.
        Bundle bundle=new Bundle();
        bundle.putString("type",tabs[0]);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        fragment1=new ManageGridFragment();
        Bundle bundle1=new Bundle();
        bundle1.putString("type",tabs[1]);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);
        fragment2=new ManageGridFragment();
        Bundle bundle2=new Bundle();
        bundle2.putString("type",tabs[2]);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);
        // Titles and fragments are passed as parallel collections, so title i pairs with fragment
        // i; both must keep the same length and order.
        mCheckerAuthenticationTabLayout.setViewPager(mCheckerAuthenticationViewPager,tabs,this,fragments);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_authentication);
        // Binding must come before initView, because initView reads the bound fields and they are
        // null until bind assigns them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * A single handler serves both toolbar icons and branches on the clicked view's id; any other
     * id falls to the default and does nothing.
     */
    @OnClick({R.id.toolbar_all_img,R.id.toolbar_all_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_right_img:
                startActivity(new Intent(this, PropertyRepairActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }


}
