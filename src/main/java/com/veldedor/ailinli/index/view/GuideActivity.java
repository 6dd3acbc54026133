/*
 * Runs a full-screen, three-page intro pager in which each page is inflated from the same layout
 * and comes with its own icon, background and captions. The views and items are handed together to
 * GuidePagerAdapter, together with a listener that chooses the next screen from the stored token.
 * Pressing back exits only on a second press within two seconds.
 */
package com.veldedor.ailinli.index.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.login.view.LoginActivity;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    private GuidePagerAdapter pagerAdapter;
    @BindView(R.id.main_vpGuiding)
    ViewPager vpGuiding;

    private ArrayList<View> pageViews;

    /**
     * Starts at 0, so the first back press always lands in the toast branch.
     */
    private long lastBackPressTime;
    private static final int BACK_EXIT_INTERVAL = 2000;

    @Override
    public void onBackPressed() {
        // The window is measured from the last recorded press. A press at 10,000 ms is stored, a
        // press at 11,500 ms exits because 12,000 > 11,500, and a press at 12,500 ms would show
        // the toast again and reset the time.
        if (lastBackPressTime + BACK_EXIT_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            ToastHelper.showMessage("再按一次退出", this);
            lastBackPressTime = System.currentTimeMillis();
        }
    }


    /**
     * Holds three items, matching the three inflated page views passed alongside them.
     */
    List<GuideItem> guideItems = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the fullscreen flag before setContentView, so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guid);
        ButterKnife.bind(this);
        GuideItem guideItem = new GuideItem();
        guideItem.iconRes = R.mipmap.qidong1;
        guideItem.backgroundRes = R.mipmap.o;
        guideItem.title = "社区购物优享折扣";
        guideItem.subtitle = "周边上商铺上架，日常购物物美价廉";
        guideItems.add(guideItem);


        GuideItem guideItem2 = new GuideItem();
        guideItem2.iconRes = R.mipmap.qidong2;
        guideItem2.backgroundRes = R.mipmap.t;
        guideItem2.title = "健康生活在线问诊";
        guideItem2.subtitle = "每天最新健康知识，居家养老指南";
        guideItems.add(guideItem2);

        GuideItem guideItem3 = new GuideItem();
        guideItem3.iconRes = R.mipmap.qidong3;
        guideItem3.backgroundRes = R.mipmap.th;
        guideItem3.title = "便民服务邻里交流";
        guideItem3.subtitle = "移动端生活缴费，贴心家政服务";
        guideItems.add(guideItem3);


        pageViews = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent and no attach, so the pager adapter decides where each page
        // view goes.
        pageViews.add(inflater.inflate(R.layout.guid, null, false));
        pageViews.add(inflater.inflate(R.layout.guid, null, false));
        pageViews.add(inflater.inflate(R.layout.guid, null, false));

        pagerAdapter = new GuidePagerAdapter(pageViews, guideItems, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // A token equal to the empty string opens LoginActivity, and any other value
                 // opens RootActivity. Both branches finish this activity so that back does not
                 // return to the guide.
                 if(AppPrefs.getInstance(GuideActivity.this).getToken().equals("")){
                     startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                     GuideActivity.this.finish();
                 }else{
                     Intent intent = new Intent(GuideActivity.this, RootActivity.class);
                     startActivity(intent);
                     GuideActivity.this.finish();
                 }

                finish();
            }
        });
        vpGuiding.setAdapter(pagerAdapter);


    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // There are no presenters here, so the array is empty.
        return new ActivityPresenter[0];
    }


    /**
     * A plain holder of the drawable ids and captions for one guide page.
     */
    public class GuideItem {
        public int iconRes;
        public int backgroundRes;
        public String title;
        public String subtitle;
    }
}
