/*
 * Shows a two-tab screen, family members first and tenants second, each backed by its own fragment
 * in a paging view. initViews builds the fragment list and titles in matching order, feeds the
 * fragments to a FragmentPagerAdapter, links the tab strip to the pager and opens on the first
 * tab. The toolbar back icon closes the screen.
 */
package com.veldedor.ailinli.relation.view;

import android.os.Bundle;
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
import com.veldedor.ailinli.relation.fragment.MyFamilyFragment;
import com.veldedor.ailinli.relation.fragment.MyTenantFragment;

import java.util.ArrayList;

/**
 * 家属租客首页
 */
public class RelationIndexActivity extends BaseActivity {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.relation_index_tab_layout)
    SlidingTabLayout mRelationIndexTabLayout;
    @BindView(R.id.relation_index_view_pager)
    MyViewPager mRelationIndexViewPager;


    /**
     * Fragment order sets tab order; index 0 matches the first title in tabTitles, index 1 the
     * second.
     */
    private ArrayList<Fragment> fragments;
    private String[] tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_index);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mToolbarAllImg.setImageResource(R.drawable.back_black);
        mToolbarAllTitle.setText("家属租客");
        fragments = new ArrayList<>();
        fragments.add(new MyFamilyFragment());
        fragments.add(new MyTenantFragment());
        tabTitles = new String[]{"我的家属", "我的租客"};
        // With this behavior only the visible fragment reaches RESUMED and the others stop at
        // STARTED, so resume work runs only on the tab the user sees.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        mRelationIndexViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // The adapter is set before setViewPager so the tab strip can read the pager's pages; the
        // two titles line up with the two fragments by index.
        mRelationIndexViewPager.setAdapter(pagerAdapter);
        mRelationIndexTabLayout.setViewPager(mRelationIndexViewPager, tabTitles);
        mRelationIndexTabLayout.setCurrentTab(0);

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // This screen owns no presenters, so it returns an empty array.
        return new ActivityPresenter[0];
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked() {
        finish();
    }
}
