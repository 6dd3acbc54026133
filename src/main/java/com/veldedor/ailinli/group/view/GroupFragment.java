package com.veldedor.ailinli.group.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.FragmentListPagerAdapter;
import com.veldedor.ailinli.global.View.base.MyViewPager;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import java.util.ArrayList;

/**
 * The 邻里圈 tab: posts (MoodMenuFragment) and community activities (MarketFragment) under two
 * tabs. Titles and fragments are matched by index.
 */
public class GroupFragment extends PhotoFragment {

    private SlidingTabLayout mSlidingTabLayout;
    private MyViewPager mViewPager;
    private ArrayList<Fragment> fragments;
    private final String[] titles = new String[]{"心情", "活动"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_group, container, false);
        mSlidingTabLayout = rootView.findViewById(R.id.slidingTabLayout);
        mViewPager = rootView.findViewById(R.id.view_pager);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragments = new ArrayList<>();
        fragments.add(new MoodMenuFragment());
        fragments.add(new MarketFragment());
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Child fragment manager, so the pages live and die with this tab.
        mViewPager.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), fragments));
        mSlidingTabLayout.setViewPager(mViewPager, titles);
    }

    /**
     * Called by RootActivity when a tab other than the home tab is selected. Does nothing until
     * the pages exist; then reloads the visible page.
     */
    public void refreshCurrentFragment() {
        if (fragments == null) {
            return;
        }
        Fragment current = fragments.get(mViewPager.getCurrentItem());
        if (current instanceof MoodMenuFragment) {
            ((MoodMenuFragment) current).reloadCurrentCommunity();
        } else if (current instanceof MarketFragment) {
            ((MarketFragment) current).refreshIfEmpty();
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{};
    }
}
