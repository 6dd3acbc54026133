/*
 * Hosts four OrderFragment pages in a view pager linked to a sliding tab strip. Each page gets a
 * different "type" argument: none, "0", "2" or "3". They are titled all orders, pending payment,
 * pending pickup and pending evaluation. onCreate reads the starting tab from the "index" extra,
 * defaulting to 0, before initView builds the pages, so setCurrentTab can use it.
 */
package com.veldedor.ailinli.online_retailers.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.View.base.MyViewPager;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import java.util.ArrayList;

public class MyRetailersActivity extends BaseActivity {

        @BindView(R.id.slidingTabLayout)
        SlidingTabLayout mSlidingTabLayout;
        @BindView(R.id.view_pager)
        MyViewPager mViewPager;
        @BindView(R.id.toolbar_all_img)
        ImageView mToolbarAllImg;
        @BindView(R.id.toolbar_all_title)
        TextView mToolbarAllTitle;
        @BindView(R.id.toolbar_all_tv)
        TextView mToolbarAllTv;
        /**
         * Pages in tab order. The adapter serves these same prebuilt instances by position.
         */
        private ArrayList<Fragment> fragments;
        private String[] titles;
        /**
         * Tab selected when the screen opens, set from the "index" extra.
         */
        private int currentIndex = 0;//初始选中的页码

        /**
         * 主要完成对控件的初始化
         */
        private void initView() {
               mToolbarAllImg.setImageResource(R.mipmap.back_black);
                mToolbarAllTitle.setText("我的订单");
                mToolbarAllTv.setText("");
                fragments = new ArrayList<>();
                OrderFragment orderFragment1=new OrderFragment();
                // The first page's bundle is empty, with no "type" key, unlike the other three.
                Bundle bundle1=new Bundle();
                orderFragment1.setArguments(bundle1);
                fragments.add(orderFragment1);
                OrderFragment orderFragment2=new OrderFragment();
                Bundle bundle2=new Bundle();
                bundle2.putString("type","0");
                orderFragment2.setArguments(bundle2);
                fragments.add(orderFragment2);

                OrderFragment orderFragment3=new OrderFragment();
                Bundle bundle3=new Bundle();
                bundle3.putString("type","2");
                orderFragment3.setArguments(bundle3);
                fragments.add(orderFragment3);

                OrderFragment orderFragment4=new OrderFragment();
                Bundle bundle4=new Bundle();
                bundle4.putString("type","3");
                orderFragment4.setArguments(bundle4);
                fragments.add(orderFragment4);
                // One title per fragment, in the same order as the fragments list.
                titles = new String[]{"全部订单","待付款","待取货","待评价"};


                // With this behaviour, only the visible page reaches the resumed state; the other
                // loaded pages stop at started.
                FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                        @Override
                        public int getCount() {
                                return fragments.size();
                        }

                        @NonNull
                        @Override
                        public Fragment getItem(int position) {
                                // The pager calls getItem only for a position that has no fragment
                                // attached yet, and it gets back the instance built above.
                                return fragments.get(position);
                        }
                };
                mViewPager.setAdapter(mAdapter);
                // The listener is registered, but all three of its methods are empty.
                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                });
                // Titles are matched to pages by index, so titles must stay the same length as
                // fragments.
                mSlidingTabLayout.setViewPager(mViewPager, titles);
                mSlidingTabLayout.setCurrentTab(currentIndex);
        }

        @Override
        public void onResult2(String result) {

        }
        @Override
        public ActivityPresenter[] getReleasables() {
                // This screen has no presenters to release.
                return new ActivityPresenter[0];
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_my_retailers);
                ButterKnife.bind(this);
                // Read before initView so that setCurrentTab opens the requested tab.
                currentIndex=getIntent().getIntExtra("index",0);
                initView();
        }

        @Override
        protected void onResume() {
                super.onResume();
        }

        @OnClick(R.id.toolbar_all_img)
        public void onViewClicked(View view) {
                // Only the toolbar back icon is routed here, and it closes the screen.
                switch (view.getId()) {
                        case R.id.toolbar_all_img:
                                finish();
                                break;
                }
        }
}
