/*
 * Hosts a tab strip over a view pager whose title and tabs depend on the integer extra "type" read
 * from the starting Intent. Type 1 gives two authentication-review tabs, type 2 gives three repair
 * tabs and type 3 gives two complaint tabs. Any other value, including a missing extra, leaves the
 * pager empty and shows an error message. It owns no presenters, so getReleasables returns an
 * empty array.
 */
package com.veldedor.ailinli.propertyChecker.view;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.View.base.MyViewPager;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.praise_complaint.view.ComplaintHandledFragment;
import com.veldedor.ailinli.praise_complaint.view.ComplaintTodoFragment;
import com.veldedor.ailinli.propertyChecker.fragment.AlreadyCheckerFragment;
import com.veldedor.ailinli.propertyChecker.fragment.RepairHandledFragment;
import com.veldedor.ailinli.propertyChecker.fragment.RepairTodoFragment;
import com.veldedor.ailinli.propertyChecker.fragment.WaitCheckerFragment;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;

public class CheckerAuthenticationActivity extends BaseActivity {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.checker_authentication_tab_layout)
    SlidingTabLayout mCheckerAuthenticationTabLayout;
    @BindView(R.id.checker_authentication_view_pager)
    MyViewPager mCheckerAuthenticationViewPager;

    private ArrayList<Fragment> fragments;
    private int pageType = 0;//0：未设置 1：认证审核 2：我的报修 3：投诉表扬

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checker_authentication);
        // Views must be bound before setupTabs, which writes to the toolbar and the tab layout.
        ButterKnife.bind(this);
        // A missing extra yields the default 0, which falls through to the error branch.
        pageType = getIntent().getIntExtra("type", 0);
        setupTabs();
    }

    private void setupTabs() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setTextColor(Color.BLACK);
        // For an unknown type the title text is left as set in the layout.
        if (pageType == 1)//认证审核
            mToolbarAllTitle.setText("认证审核");
        else if (pageType == 2)//我的报修
            mToolbarAllTitle.setText("我的报修");
        else if (pageType == 3)//投诉表扬
            mToolbarAllTitle.setText("投诉表扬");
        // The list is rebuilt on each call, so calling setupTabs again would create fresh fragment
        // instances.
        fragments = new ArrayList<Fragment>();
        // Each branch passes a titles array of the same length as its fragment list, one title per
        // page.
        if (pageType == 1) {
            fragments.add(new WaitCheckerFragment());
            fragments.add(new AlreadyCheckerFragment());
            String[] title = new String[]{"待审核的", "已审核的"};
            mCheckerAuthenticationTabLayout.setViewPager(mCheckerAuthenticationViewPager, title, this, fragments);
        } else if (pageType == 2) {
            // For type 2 the first two pages are separate instances of the same fragment class, so
            // the list still holds three fragments.
            fragments.add(new RepairTodoFragment());
            fragments.add(new RepairTodoFragment());
            fragments.add(new RepairHandledFragment());
            String[] title = new String[]{"待处理", "处理中", "已处理"};
            mCheckerAuthenticationTabLayout.setViewPager(mCheckerAuthenticationViewPager, title, this, fragments);
        } else if (pageType == 3) {
            fragments.add(new ComplaintTodoFragment());
            fragments.add(new ComplaintHandledFragment());
            String[] title = new String[]{"未处理", "已处理"};
            mCheckerAuthenticationTabLayout.setViewPager(mCheckerAuthenticationViewPager, title, this, fragments);
        } else {
            // The toast uses the front activity held in MyApplication.currentActivity rather than
            // this activity. The message carries the bad type value.
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "type=" + pageType), MyApplication.currentActivity.get());
        }

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked() {
        // Closing is the only action; the binding calls this with no arguments.
        finish();
    }
}
