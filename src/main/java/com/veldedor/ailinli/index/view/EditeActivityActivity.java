/*
 * Hosts two pages in a ViewPager, a participant list and an edit form, both built from the
 * MarketDetailActivityBean passed in the launching intent, under a TabLayout of custom
 * icon-and-text tabs. onCreate gives each fragment the bean in its arguments, attaches the adapter
 * and links the tabs. It then adds a listener that recolors tab text and switches the toolbar
 * title, showing the save button only on the second page. The save button reaches the edit
 * fragment by index 1 of the fragments list, so the list order must match the tab order. The
 * activity registers on EventBus in onCreate, unregisters in onDestroy, and finishes when the
 * string event "delet" arrives.
 */
package com.veldedor.ailinli.index.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.FragmentListPagerAdapter;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.fragment.EditActivityFragment;
import com.veldedor.ailinli.group.fragment.ParticipationListFragment;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditeActivityActivity extends BaseActivity {

    @BindView(R.id.fragment_main2_viewpager)
    ViewPager viewPager;
    @BindView(R.id.fragment_main2_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView toolbar_all_tv;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;

    /**
     * Pages in tab order; index 0 is the participant list and index 1 must stay the
     * EditActivityFragment, because onViewClicked casts fragments.get(1).
     */
    private ArrayList<Fragment> fragments;
    /**
     * Parallel to fragments by index; the tab loop reads tabTitles.get(i) for tab i, so both lists
     * need an entry for every page.
     */
    private ArrayList<String> tabTitles;
    /**
     * Icon resources, indexed the same way as tabTitles.
     */
    private ArrayList<Integer> tabIcons;
    /**
     * Null when the intent has no "meMarketModel" extra; it is handed unchanged to both fragments
     * either way.
     */
    private MarketDetailActivityBean marketModel;

    /**
     * Delivered on the main thread, so finish() runs on the UI thread; any string other than
     * "delet" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(String event) {
        if (event.equals("delet")) {
            finish();
        }
    }

    @Override
    @Subscribe
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawe_man);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; events posted before this call are not
        // delivered to this activity.
        EventBus.getDefault().register(this);

        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("报名列表");
        marketModel = (MarketDetailActivityBean) getIntent().getSerializableExtra("meMarketModel");

        // With only two pages, a limit of 2 keeps both fragments attached, so the edit form keeps
        // its input while the list tab is shown.
        viewPager.setOffscreenPageLimit(2);
        fragments = new ArrayList<>();
        // Each fragment gets its own Bundle, and both carry the same bean under the same key.
        ParticipationListFragment fragment = new ParticipationListFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("meMarketModel",marketModel);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        EditActivityFragment editFragment = new EditActivityFragment();
        Bundle editBundle=new Bundle();
        editBundle.putSerializable("meMarketModel",marketModel);
        editFragment.setArguments(editBundle);
        fragments.add(editFragment);

        tabTitles = new ArrayList<>();
        tabTitles.add("报名人员");
        tabTitles.add("活动编辑");
        tabIcons = new ArrayList<>();
        tabIcons.add(R.drawable.tab_icon_edite);
        tabIcons.add(R.drawable.tab_icon_edite2);

        // setupWithViewPager below creates one tab per adapter page, so the loop that follows runs
        // once for each fragment, twice here.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentPagerAdapter);

        //设置TabLayout和ViewPager关联 (第一步)
        tabLayout.setupWithViewPager(viewPager);

        //设置标题和图标位置及点击跳到对应的TabLayout的页面 (第二步)
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The index is stored as the tag so the click listener and onTabSelected can tell the
            // pages apart without holding i.
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setTag(i);
            // The custom layout replaces the default tab content; its text and icon are filled
            // from the parallel lists just below.
            tab.setCustomView(R.layout.layout_main_tablayout_item);       //设置自己定义的显示标题图标的View
            View view = tab.getCustomView();
            ImageView imageView = view.findViewById(R.id.main_tablayout_item_img);
            TextView textView = view.findViewById(R.id.main_tablayout_item_tv);
            textView.setText(tabTitles.get(i));
            imageView.setImageResource(tabIcons.get(i));
            tab.getCustomView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the tab's index, so tapping tab 1 jumps straight to page 1
                    // without the slide animation.
                    viewPager.setCurrentItem((int) tab.getTag(), false);    //false->不要平滑的滑动
                }
            });
        }

        //设置第一个TabLayout标题和图标默认变为选中状态 (第三步)
        tabLayout.getTabAt(0).select();
        // The first tab is colored by hand because the selection listener is added only after this
        // point, so onTabSelected does not run for the initial selection.
        TextView textView = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.main_tablayout_item_tv);
        textView.setTextColor(Color.parseColor("#484848"));

        //设置当选中或未选中Tab回调的一些方法 (第四步)
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.main_tablayout_item_tv);
                textView.setTextColor(Color.parseColor("#484848"));
                // Tag 0 is the participant page, which hides the save button; any other tag is the
                // edit page, which shows and styles it.
                if ((int) tab.getTag() == 0) {
                    mToolbarAllTitle.setText("报名人员");
                    // INVISIBLE rather than GONE keeps the button's space in the toolbar, so the
                    // layout does not change between tabs.
                    toolbar_all_tv.setVisibility(View.INVISIBLE);

                } else {
                    mToolbarAllTitle.setText("编辑详情");
                    toolbar_all_tv.setVisibility(View.VISIBLE);
                    toolbar_all_tv.setText("保存");
                    toolbar_all_tv.setTextColor(Color.WHITE);
                    // The unit is sp, the default for setTextSize.
                    toolbar_all_tv.setTextSize(12);
                    toolbar_all_tv.setBackgroundResource(R.drawable.bg_0096ff_13dp);

                    // Converts 10 dp horizontal and 4 dp vertical padding to pixels for the
                    // current screen density.
                    toolbar_all_tv.setPadding(dpToPx(EditeActivityActivity.this, 10), dpToPx(EditeActivityActivity.this, 4), dpToPx(EditeActivityActivity.this, 10), dpToPx(EditeActivityActivity.this, 4));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.main_tablayout_item_tv);
                // Unselected tabs get the lighter gray, and onTabSelected restores the dark color.
                textView.setTextColor(Color.parseColor("#C6C9D1"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // This screen holds no presenters, so an empty array is returned.
        return new ActivityPresenter[0];
    }

    @Override
    public void onResult2(String resData) {

    }

    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_tv:
                // The save button is visible only on the second tab, and fragments.get(1) is the
                // EditActivityFragment built in onCreate.
                EditActivityFragment editFragment = (EditActivityFragment) fragments.get(1);
                editFragment.submitActivity();
                break;
        }
    }
}
