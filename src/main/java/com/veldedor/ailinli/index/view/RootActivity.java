/*
 * Hosts the main tabbed screen: onCreate builds a fragment list, tab titles and icons according to
 * the stored account type, then feeds them to a ViewPager and a TabLayout with custom tab views. A
 * tab listener recolors titles and drives the status bar tint, and it also refreshes the group
 * fragment. EventBus messages show or hide a dot on the tab titled 邻里圈, or switch pages. A version
 * presenter reports update information back through showVersion. A link intent received in
 * onCreate or onNewIntent is stored and handled in the following onResume.
 */
package com.veldedor.ailinli.index.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.FragmentListPagerAdapter;
import com.veldedor.ailinli.global.Model.HideInfo;
import com.veldedor.ailinli.global.Model.MassageInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.view.GroupFragment;
import com.veldedor.ailinli.group.view.NizhiWozhiFragment;
import com.veldedor.ailinli.index.model.VersionInfo;
import com.veldedor.ailinli.utils.AppUpdater;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.index.contract.VersionView;
import com.veldedor.ailinli.index.presenter.VersionPresenter;

import java.util.ArrayList;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The three parallel lists below are filled in onCreate and read by tab index, so their order must
 * match.
 */
public class RootActivity extends BaseActivity implements VersionView {
    @BindView(R.id.fragment_main2_viewpager)
    ViewPager viewPager;
    @BindView(R.id.fragment_main2_tablayout)
    TabLayout tabLayout;

    /**
     * fragments, tabTitles and tabIcons share indexes: the tab loop reads tabTitles.get(i) and
     * tabIcons.get(i) for each tab that the adapter creates from fragments.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> tabTitles;
    private ArrayList<Integer> tabIcons;
    /**
     * Time of the last back press that showed the toast. It starts at zero, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime;
    private static final int BACK_INTERVAL_MS = 2000;
    private VersionPresenter presenter;
    /**
     * Kept so onActivityResult can resume a download after the install permission screen returns.
     */
    AppUpdater updateHelper;
    /**
     * Non-null only while the guide overlay is on screen; setStatusBarAlpha leaves the status bar
     * alone during that time.
     */
    GuideView guideView;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(MassageInfo massageInfo) {
        // The tab is found by its title text rather than its position. When no tab has that title,
        // as in the two-tab "B" set, the loop ends without any change.
        if (massageInfo.isGroupMsg()) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                View tabView = tab.getCustomView();
                TextView titleTextView = tabView.findViewById(R.id.main_tablayout_item_tv);
                if (titleTextView.getText().equals("邻里圈")) {
                    View view = tabView.findViewById(R.id.read);
                    view.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }


    @Override
    public void onResult2(String result2) {

    }

    @Override
    public void showVersion(Response<VersionInfo> response) {
        // A forced update is shown every time. An optional one is shown at most once per calendar
        // day in the default time zone. For example, last shown yesterday 23:00 and checked today
        // 08:00 counts as a different day, so it shows and records 08:00; a second check at 09:00
        // is skipped.
        if (response.getSuccess()) {
            VersionInfo info = response.getData();
            if (info != null) {
                if (!info.isIsForce()) {
                    if (!CommonUtils.isSameDay(System.currentTimeMillis(), AppPrefs.getInstance(this).getTime(), TimeZone.getDefault())) {
                        // The time is stored before the dialog opens, so the once-per-day limit
                        // holds even if the dialog is dismissed immediately.
                        AppPrefs.getInstance(this).setTime(System.currentTimeMillis());
                        updateHelper = new AppUpdater();
                        updateHelper.showUpdate(this, info);
                    }
                } else {
                    updateHelper = new AppUpdater();
                    updateHelper.showUpdate(this, info);
                }
            }

        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    public void showGuide() {
        // Runs only for account type "C" and only while the first-run flag is set. The flag is
        // cleared before the guide is built, so the guide appears at most once.
        if (AppPrefs.getInstance(this).getAccType().equals("C")) {
            if (AppPrefs.getInstance(this).isMainFirst()) {
                AppPrefs.getInstance(this).setMainFirstDone();
                // The status bar is made transparent so the shadow overlay also covers it.
                immersionBar.transparentStatusBar();
                immersionBar.init();
                ImageView hintView = new ImageView(this);
                hintView.setImageResource(R.drawable.tishi);
                RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                hintView.setLayoutParams(hintParams);
                ImageView buttonView = new ImageView(this);
                buttonView.setImageResource(R.drawable.go_1);
                RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                buttonView.setLayoutParams(buttonParams);
                // The button image is hidden and exit-on-click is off, so the only way to close
                // the guide is the callback below.
                buttonView.setVisibility(View.GONE);
                // Tab index 3 exists only in the four-tab "C" set, which the account check above
                // guarantees.
                guideView = GuideView.Builder.newInstance(this).setTargetView(tabLayout.getTabAt(3).getCustomView())
                        .setHintView(hintView)
                        .setButtonView(buttonView)
                        .setOffset(230, 330)
                        .setDirection(GuideView.Direction.TOP)
                        .setShape(GuideView.MyShape.CIRCULAR)
                        .setRadius(95)
                        .setExitOnClick(false)
                        .setBgColor(getResources().getColor(R.color.bg_shadow))
                        .setOnClickCallback(new GuideView.OnClickCallback() {
                            @Override
                            public void onGuideClicked() {
                                guideView.hide();
                                // Clearing guideView lets setStatusBarAlpha tint the bar again.
                                guideView = null;
                            }
                        })
                        .build();
                guideView.show();
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (updateHelper != null) {
            // A download starts only when an updater was created by showVersion and the install
            // request came back with RESULT_OK.
            if (resultCode == Activity.RESULT_OK &&
                    requestCode == AppUpdater.REQUEST_CODE_INSTALL) {
                updateHelper.startDownload();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the toast exits. For example, a toast at t=10000 and a
        // press at 11500 exits because 12000 > 11500, while a press at 12500 shows the toast
        // again.
        if (lastBackPressTime + BACK_INTERVAL_MS > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        }
        ToastHelper.showMessage("再按一次退出", this);
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    @Subscribe
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawermain);
        // Views must be bound before viewPager or tabLayout are used below.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        presenter = new VersionPresenter(this, this);
        presenter.checkVersion(AppPrefs.platform, "2.3.9");
        // A limit of 4 keeps every page of the four-tab set alive, so the fragments cast in the
        // tab listener keep their state.
        viewPager.setOffscreenPageLimit(4);
        fragments = new ArrayList<>();

        // Only "C" and "B" add pages. With a null type, only an error toast appears and the pager
        // gets an empty fragment list.
        String accType = AppPrefs.getInstance(this).getAccType();
        if (accType != null) {
            if (accType.equals("C")) {
                fragments.add(new MainFragment());
                fragments.add(new NizhiWozhiFragment());
                fragments.add(new GroupFragment());
                fragments.add(new MeNewFragment());

                tabTitles = new ArrayList<>();
                tabTitles.add("首页");
                tabTitles.add("邻里知");
                tabTitles.add("邻里圈");
                tabTitles.add("我的");

                tabIcons = new ArrayList<>();
                tabIcons.add(R.drawable.tab_icon_index);
                tabIcons.add(R.drawable.tab_icon_zhi);
                tabIcons.add(R.drawable.tab_icon_group);
                tabIcons.add(R.drawable.tab_icon_me);
            } else if (accType.equals("B")) {
                fragments.add(new MainPropertyFragment());
                fragments.add(new PropertyFragment());

                tabTitles = new ArrayList<>();
                tabTitles.add("首页");
                tabTitles.add("我的");

                tabIcons = new ArrayList<>();
                tabIcons.add(R.drawable.tab_icon_index);
                tabIcons.add(R.drawable.tab_icon_me);
            }
        } else {
            ToastHelper.showMessage("账户类型错误", this);
        }


        FragmentPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the tab count equals
        // fragments.size().
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The tag holds the page index; the click handler and onTabSelected read it back.
            tab.setTag(i);
            tab.setCustomView(R.layout.layout_main_tablayout_item);

            View tabView = tab.getCustomView();

            ImageView imageView = tabView.findViewById(R.id.main_tablayout_item_img);
            TextView titleTextView = tabView.findViewById(R.id.main_tablayout_item_tv);

            titleTextView.setText(tabTitles.get(i));
            imageView.setImageResource(tabIcons.get(i));
            tab.getCustomView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The jump uses false, so the page switches without a scroll animation.
                    viewPager.setCurrentItem((int) tab.getTag(), false);
                }
            });
        }
        // The first tab is colored by hand because the selection listener is attached only
        // afterwards.
        if (tabLayout.getTabCount() > 0) {
            tabLayout.getTabAt(0).select();
            TextView titleTextView = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.main_tablayout_item_tv);
            titleTextView.setTextColor(Color.parseColor("#484848"));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView titleTextView = tab.getCustomView().findViewById(R.id.main_tablayout_item_tv);
                titleTextView.setTextColor(Color.parseColor("#484848"));
                // On the first page, the status bar alpha is restored from that fragment's current
                // scroll state. Every other page sets it to 0, and for "C" accounts each such
                // selection also refreshes the group fragment at index 2.
                if (((int) tab.getTag()) == 0) {
                    {

                        if (AppPrefs.getInstance(RootActivity.this).getAccType() != null) {
                            if (AppPrefs.getInstance(RootActivity.this).getAccType().equals("C")) {
                                setStatusBarAlpha(((MainFragment) fragments.get(0)).getTitleAlpha());
                            } else {
                                setStatusBarAlpha(((MainPropertyFragment) fragments.get(0)).getScrollOffset());
                            }
                        } else {
                            ToastHelper.showMessage("账户类型错误1", RootActivity.this);
                        }


                    }

                } else {
                    setStatusBarAlpha(0);
                    if (AppPrefs.getInstance(RootActivity.this).getAccType() != null) {
                        if (AppPrefs.getInstance(RootActivity.this).getAccType().equals("C")) {
                            ((GroupFragment) fragments.get(2)).refreshCurrentFragment();
                        }
                    } else {
                        ToastHelper.showMessage("账户类型错误2", RootActivity.this);
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView titleTextView = tab.getCustomView().findViewById(R.id.main_tablayout_item_tv);
                titleTextView.setTextColor(Color.parseColor("#C6C9D1"));
            }
        });


        // The launch intent takes the same path as a later one from onNewIntent: onResume checks
        // it.
        pendingIntent = getIntent();
    }

    public void setStatusBarAlpha(int alpha) {
        // alpha is the alpha byte (0–255) of a white status bar color; 0 is fully transparent and
        // 255 is opaque white. Calls are ignored while the guide overlay is shown.
        if (guideView == null) {
            immersionBar.transparentStatusBar();
            immersionBar.statusBarColorInt(Color.argb(alpha, 255, 255, 255));
            immersionBar.init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the @Subscribe handlers from running against a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    //处理URL跳转到特定页面
    Intent pendingIntent = null;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stored here; the onResume that follows does the handling.
        pendingIntent = intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        handleSchemeIntent();
    }

    private void handleSchemeIntent() {
        // An intent without a data URI is skipped but stays stored.
        if (pendingIntent == null) {
            return;
        }

        if (pendingIntent.getData() == null) {
            return;
        }

        Uri uri = pendingIntent.getData();
        // The stored intent is cleared before use, so a later onResume does not open the same link
        // again.
        pendingIntent = null;
        Log.e("TAG", "uri=" + uri);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        int port = uri.getPort();
        String path = uri.getPath();
        String title = uri.getQueryParameter("title");
        String pushvc = uri.getQueryParameter("pushvc");
        String groupreportid = uri.getQueryParameter("groupreportid");

        StringBuilder sb = new StringBuilder();
        sb.append("scheme=")
                .append(scheme)
                .append(",")
                .append("host=")
                .append(host)
                .append(",")
                .append("port=")
                .append(port)
                .append(",")
                .append("path=")
                .append(path)
                .append(",")
                .append("query=")
                .append(uri.getQuery())
                .append(",")
                .append("key1=")
                .append(title)
                .append("，")
                .append("key2=")
                .append(pushvc)
                .append("，")
                .append("key3=")
                .append(groupreportid);
        Log.e("TAG", sb.toString());

        // Only pushvc and groupreportid are carried into the app link; title is only logged. A
        // missing parameter is concatenated as the text "null".
        String url = "LX://push/PushModuleVC?pushVC=" + pushvc + "&GroupReportId=" + groupreportid;
        MyApplication.openLink(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(String event) {
        // The "shequ" event selects page index 2, with the default animation.
        if (event.equals("shequ")) {
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * Overwritten by each showCommonDialog call, so it refers only to the latest dialog.
     */
    private View dialogView;

    /**
     * The dialog is shown before its texts are set, and it can't be dismissed by back or by
     * touching outside. A null button1 hides the first button, and its color is then never parsed.
     * Color.parseColor throws IllegalArgumentException on an unparsable color string.
     */
    public AlertDialog showCommonDialog(Context context, String title, String message, String button1, String button2, String button1Color, String button2Color) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Dialog_Alert);
        dialogView = getLayoutInflater().inflate(R.layout.dialog_all, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);

        TextView titleTv = dialogView.findViewById(R.id.dialog_all_title);
        TextView messageTv = dialogView.findViewById(R.id.dialog_all_context);
        LinearLayout button1L = dialogView.findViewById(R.id.dialog_all_button1);
        TextView button1Tv = dialogView.findViewById(R.id.dialog_all_button1_tv);
        TextView button2Tv = dialogView.findViewById(R.id.dialog_all_button2_tv);

        if (button1 == null) {
            button1L.setVisibility(View.GONE);
        } else {
            button1Tv.setTextColor(Color.parseColor(button1Color));
            button1Tv.setText(button1);
        }

        titleTv.setText(title);
        messageTv.setText(message);
        button2Tv.setTextColor(Color.parseColor(button2Color));
        button2Tv.setText(button2);
        return alertDialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(HideInfo hideInfo) {
        // Mirrors the MassageInfo handler: the dot on the tab titled 邻里圈 is hidden instead of
        // shown.
        if (hideInfo.isGroupMsg()) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                View tabView = tab.getCustomView();
                TextView titleTextView = tabView.findViewById(R.id.main_tablayout_item_tv);
                if (titleTextView.getText().equals("邻里圈")) {
                    View view = tabView.findViewById(R.id.read);
                    view.setVisibility(View.GONE);
                    return;
                }
            }
        }
    }
}
