/*
 * Shows a tabbed list of followed accounts with a search box. onCreate picks the tabs from the
 * "id" extra: for the signed-in user's own id it builds three FollowFragment tabs of types 0, 1
 * and 2, and for any other id a single tab of type 0. The fragments go into a pager tied to the
 * sliding tab bar, and the search row shows only on the first tab. Search text reaches only the
 * first fragment, and only while the first tab is current.
 */
package com.veldedor.ailinli.merchant.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.FragmentListPagerAdapter;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.View.base.MyViewPager;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.fragment.FollowFragment;

import java.util.ArrayList;

public class FollowActivity extends BaseActivity {

    /**
     * Account id from the intent; it must not be null, because onCreate calls equals on it.
     */
    String mUserId;
    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;
    @BindView(R.id.search_img)
    ImageView mSearchImg;
    @BindView(R.id.search_edit)
    EditText mSearchEdit;
    @BindView(R.id.shop_slidingTabLayout)
    SlidingTabLayout mShopSlidingTabLayout;
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    /**
     * Pages in tab order; their count must match titles, one or three.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String mKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        toolbar_title.setText("关注");
        toolbar_title.setTextColor(Color.parseColor("#FF484848"));
        toolbar_img.setImageResource(R.mipmap.back_black);
        mUserId = getIntent().getStringExtra("id");
        // Default titles for the signed-in user's own account, replaced by a single title for
        // another account so the title count always equals the fragment count.
        String[] titles = {"我的关注", "热议", "推荐关注"};
        // Compared with the id stored in AppPrefs to tell one's own account from someone else's.
        if (!mUserId.equals(AppPrefs.getInstance(FollowActivity.this).getId())) {
            titles = new String[]{"TA的关注"};
            Fragment fragment = new FollowFragment();
            Bundle bundle = new Bundle();

            // Each fragment gets its list type and the account id through its arguments bundle.
            bundle.putInt("type", 0);
            bundle.putString("id", mUserId);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        } else {
            Fragment fragment = new FollowFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putString("id", mUserId);
            fragment.setArguments(bundle);
            mFragments.add(fragment);

            fragment = new FollowFragment();
            Bundle hd_bundle = new Bundle();
            hd_bundle.putInt("type", 1);
            hd_bundle.putString("id", mUserId);
            fragment.setArguments(hd_bundle);
            mFragments.add(fragment);

            fragment = new FollowFragment();
            Bundle tj_bundle = new Bundle();
            tj_bundle.putString("id", mUserId);
            tj_bundle.putInt("type", 2);
            fragment.setArguments(tj_bundle);
            mFragments.add(fragment);

        }

        FragmentPagerAdapter fragmentPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(fragmentPagerAdapter);
        // Titles are paired with pager pages by index.
        mShopSlidingTabLayout.setViewPager(mViewPager, titles);
        mShopSlidingTabLayout.setCurrentTab(0);
        mShopSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                // The search row shows only on the first tab, matching the search handlers, which
                // act only there.
                if (position == 0) {
                    linearLayout3.setVisibility(View.VISIBLE);
                } else {
                    linearLayout3.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabSelect(int position) {
                // Selecting a tab and reselecting it apply the same visibility rule.
                onTabReselect(position);
            }
        });
        // 配置编辑框监听
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Each edit sends the trimmed text straight to the first fragment; on other tabs
                // the keyword is still stored for a later search-key press.
                mKeyword = (mSearchEdit.getText() + "").trim();
                if (mShopSlidingTabLayout.getCurrentTab() == 0) {
                    ((FollowFragment) (mFragments.get(0))).search(mKeyword);
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // After hiding the keyboard, the search key repeats the search with the stored
                    // keyword; returning true consumes the action.
                    if (mShopSlidingTabLayout.getCurrentTab() == 0) {
                        ((FollowFragment) (mFragments.get(0))).search(mKeyword);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // The activity holds no presenters, so nothing is released.
        return new ActivityPresenter[0];
    }
}
