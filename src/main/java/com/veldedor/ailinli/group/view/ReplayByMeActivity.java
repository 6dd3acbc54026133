/*
 * Shows two tabbed pages, each a ReplayFragment, in a view pager driven by a sliding tab strip,
 * with a back button that closes the activity. Each fragment gets its tab title as the "type"
 * argument, so the same string is both shown on the tab and passed to the fragment.
 */
package com.veldedor.ailinli.group.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.View.base.MyViewPager;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.fragment.ReplayFragment;

import java.util.ArrayList;

public class ReplayByMeActivity extends BaseActivity {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;
    private String[] titles;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replay_by_me);
        // Has to follow setContentView, since the views are looked up in the content just set.
        ButterKnife.bind(this);

        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        titles = new String[]{"我评论的", "评论我的"};
        fragments = new ArrayList<>();
        ReplayFragment replayFragment;
        Bundle data;
        // One fragment per title in the same order, so titles and fragments line up by index.
        for (String title : titles) {
            replayFragment = new ReplayFragment();
            data = new Bundle();
            data.putString("type", title);
            replayFragment.setArguments(data);
            fragments.add(replayFragment);
        }
        mSlidingTabLayout.setViewPager(mViewPager, titles, ReplayByMeActivity.this, fragments);

    }


    @Override
    public ActivityPresenter[] getReleasables() {
        // No presenter to release, so the array is empty.
        return new ActivityPresenter[]{

        };
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked(View view) {
        // Only the back image is routed here; any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.toolbar_all_img:

                ReplayByMeActivity.this.finish();

                break;
            default:
                break;
        }
    }
}
