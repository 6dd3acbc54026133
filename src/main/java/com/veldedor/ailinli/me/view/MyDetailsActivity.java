/*
 * Shows the wallet detail list in three tabs, 全部, 收入 and 支出, each a WalletDetailFragment given a
 * Tag argument. A ViewPagerCompat pages through the fragments, and the TabLayout is linked to it
 * with custom tab views. Each custom tab switches pages on click, and a selection listener
 * recolours the tab titles and indicator.
 */
package com.veldedor.ailinli.me.view;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.View.base.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

/*
 * 我的（钱包）
 * 我的钱包--明细tab
 */
public class MyDetailsActivity extends BaseActivity {

    @BindView(R.id.fragment_main_top_tab)
    TabLayout tabLayout;
    @BindView(R.id.fragment_main_vp)
    ViewPagerCompat viewPager;


    /**
     * Kept parallel by index: titles.get(i) labels fragments.get(i).
     */
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_wallet);
        ButterKnife.bind(this);

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("收入");
        titles.add("支出");

        WalletDetailFragment allFragment = new WalletDetailFragment();
        Bundle allArgs = new Bundle();
        // Tag values are paired by position: 全部 gets 2, 收入 gets 1 and 支出 gets 0.
        allArgs.putString("Tag", "2");
        allFragment.setArguments(allArgs);
        fragments.add(allFragment);

        WalletDetailFragment incomeFragment = new WalletDetailFragment();
        Bundle incomeArgs = new Bundle();
        incomeArgs.putString("Tag", "1");
        incomeFragment.setArguments(incomeArgs);
        fragments.add(incomeFragment);

        WalletDetailFragment expenseFragment = new WalletDetailFragment();
        Bundle expenseArgs = new Bundle();
        expenseArgs.putString("Tag", "0");
        expenseFragment.setArguments(expenseArgs);
        fragments.add(expenseFragment);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit of 3 with only three pages keeps each page alive once created, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(viewPager);
        // Each tab stores its own index as its tag, which the click handler below uses to pick the
        // page.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setTag(i);
            tab.setCustomView(R.layout.fragment_main_tablayout_item2);
            TextView tx = tab.getCustomView().findViewById(R.id.fragment_main_item_title);
            // The first tab is styled here because the selection listener is attached only after
            // the initial select call.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.fragment_main_item_title).setSelected(true);
                tx.setTextColor(getResources().getColor(R.color.cardNameSelect));
            }
            tx.setText(titles.get(i));
            // The custom view takes the click itself, so it switches pages directly without a
            // scroll animation.
            tab.getCustomView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem((int) tab.getTag(), false);
                }
            });
        }
        // Selected before the listener exists, so onTabSelected does not fire for this first
        // selection.
        tabLayout.getTabAt(0).select();


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tx = tab.getCustomView().findViewById(R.id.fragment_main_item_title);
                // Colours the selected title and the indicator the same blue; onTabUnselected
                // turns the old title grey.
                tx.setTextColor(Color.parseColor("#FF6384DF"));
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FF6384DF"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                (((TextView) tab.getCustomView().findViewById(R.id.fragment_main_item_title)))
                        .setTextColor(Color.parseColor("#999999"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // This screen creates no presenters.
        return new Persenter[0];
    }


    @OnClick(R.id.my_wallet_back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_wallet_back_img:
                finish();
                break;
        }
    }
}
