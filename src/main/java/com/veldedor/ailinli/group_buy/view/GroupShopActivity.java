/*
 * Shows one shop's page: the shop header, a follow toggle and three tabbed product and review
 * lists, all keyed by the shopId passed in the launching Intent. onCreate binds the views and
 * builds the tabs. It then asks FollowPresenter for the shop info, the follow status and a browse
 * record; the presenter answers through the FollowCallback methods below, which fill the header
 * and set the follow label. The follow label's text is the toggle's only state: the click handler
 * reads it to choose between following and unfollowing. The handlers for the two follow actions
 * also keep the follower count in step by parsing it back out of its own TextView.
 */
package com.veldedor.ailinli.group_buy.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.contract.FollowCallback;
import com.veldedor.ailinli.group_buy.presenter.FollowPresenter;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.View.base.MyViewPager;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group_buy.model.FollowStatusModel;
import com.veldedor.ailinli.group_buy.model.ShopModel;
import com.veldedor.ailinli.merchant.view.ShopSearchActivity;
import com.veldedor.ailinli.online_retailers.view.ShoppingCarActivity;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.utils.ShareUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class GroupShopActivity extends BaseActivity implements FollowCallback {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;
    @BindView(R.id.toolbar_all_right_img)
    ImageView toolbar_all_right_img;
    @BindView(R.id.view20)
    ImageView view20;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.gonggao)
    TextView gonggao;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.manjian)
    TextView manjian;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.youhui)
    LinearLayout youhui;
    @BindView(R.id.followcount)
    TextView followcount;
    @BindView(R.id.haoping)
    TextView haoping;
    @BindView(R.id.follow)
    TextView follow;
    /**
     * Holds the three tab pages in the order their titles appear in tabTitles; the pager adapter
     * reads positions straight from this list.
     */
    private ArrayList<Fragment> fragments;
    private String[] tabTitles;
    FollowPresenter presenter;
    private String shopId;
    /**
     * Set only from a non-null shop response, so it stays null until shop info arrives; the phone
     * click treats null and empty alike.
     */
    private String shopPhone;

    @Override
    public void onBrowseRecorded(Response response) {
    }

    /**
     * A follow counts as done only on success with non-null data; a success with null data changes
     * nothing on screen.
     */
    @Override
    public void onShopFollowed(Response<FollowStatusModel> response) {
        if (response.getSuccess()) {
            if (response.getData() != null) {
                ToastHelper.showMessage("已关注", this);
                // Relies on the text that onShopLoaded writes, of the form prefix, colon, number:
                // for example the number 12 becomes 13, and the label switches to the followed
                // look.
                int count = Integer.parseInt(followcount.getText().toString().split(":")[1]);
                followcount.setText("关注数:" + (count + 1));
                follow.setText("已关注");
                follow.setBackgroundResource(R.drawable.gz2_ff7abfff_25dp);
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onFollowStatusChecked(Response<FollowStatusModel> response) {
        // Non-null data means the user already follows the shop. A failed check leaves the label
        // as it was, so the toggle keeps whatever text the layout gave it.
        if (response.getSuccess()) {
            if (response.getData() != null) {
                MobclickAgent.onEvent(GroupShopActivity.this, "store_follow_store");
                follow.setText("已关注");
                follow.setBackgroundResource(R.drawable.gz2_ff7abfff_25dp);
            } else {
                follow.setText("关注");
                follow.setBackgroundResource(R.drawable.gz_ff7abfff_25dp);
            }
        }
    }

    @Override
    public void onUnfollowed(Response response) {
        if (response.getSuccess()) {
            ToastHelper.showMessage("已取消关注", this);
            follow.setText("关注");
            // Same parsing as in onShopFollowed, counting down: 12 becomes 11.
            int count = Integer.parseInt(followcount.getText().toString().split(":")[1]);
            followcount.setText("关注数:" + (count - 1));
            follow.setBackgroundResource(R.drawable.gz_ff7abfff_25dp);
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onShopLoaded(Response<ShopModel> response) {
        if (response.getSuccess()) {
            if (response.getData() != null) {

                // A null phone does not overwrite a value stored earlier.
                if (response.getData().getShopPhone() != null) {
                    shopPhone = response.getData().getShopPhone();
                }

                // The label row shows only for a non-null, non-empty label; otherwise it is
                // removed from layout with GONE rather than left blank.
                if (response.getData().getShopLable()!=null&&!response.getData().getShopLable().isEmpty()){
                    textView3.setVisibility(View.VISIBLE);
                    textView3.setText(response.getData().getShopLable());
                }else {
                    textView3.setVisibility(View.GONE);
                }

                name.setText(response.getData().getShopName());
                address.setText(response.getData().getShopAddress());
                gonggao.setText("公告:" + response.getData().getAnnouncement());
                followcount.setText("关注数:" + response.getData().getCollectNum());

                // Appends a percent sign only when it is missing: 98 becomes 98%, while 98% is
                // shown unchanged.
                if (response.getData().getGoodThink().contains("%")) {
                    haoping.setText(response.getData().getGoodThink());
                } else {
                    haoping.setText(response.getData().getGoodThink()+ "%");
                }
                // The discount row is hidden on every load, whatever the response holds.
                youhui.setVisibility(View.GONE);
                // Each image is requested only when its URL is non-null; otherwise the view keeps
                // its layout image.
                if (response.getData().getShopLogoUrl() != null) {
                    Glide.with(GroupShopActivity.this)
                            .load("" + response.getData().getShopLogoUrl())
                            .apply(requestOptions)
                            .into(mImgHead);
                }
                if (response.getData().getShopBannerUrl() != null) {
                    Glide.with(GroupShopActivity.this)
                            .load("" + response.getData().getShopBannerUrl())
                            .apply(requestOptions)
                            .into(view20);
                }
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }

    }

    /**
     * Bypasses both Glide's disk and memory caches, so the logo and banner are fetched again on
     * each load; a failed load shows the default head image.
     */
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.mipmap.head_sculpture);

    /**
     * Reports the single presenter as this screen's releasable item; it is null if requested
     * before onCreate runs.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_shop);
        // Binding must come before any view field is touched, including in the presenter callbacks
        // that follow.
        ButterKnife.bind(this);
        // shopId is read before the three requests and the fragments, which all receive it; a
        // missing extra reaches each of them as null.
        shopId = getIntent().getStringExtra("shopId");
        presenter = new FollowPresenter(this, this);
        presenter.getShopInfo(AppPrefs.getInstance(this).getToken(), shopId);
        presenter.getFollowStatus(AppPrefs.getInstance(this).getToken(), shopId);
        presenter.recordBrowse(AppPrefs.getInstance(this).getToken(), shopId);

        fragments = new ArrayList<>();

        Fragment fragment;
        Bundle bundle;
        fragment = new PromotionFragment();
        bundle = new Bundle();
        bundle.putString("shopId", shopId);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        fragment = new AllShopFragment();
        bundle = new Bundle();
        bundle.putString("shopId", shopId);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        fragment = new EvaluationFragment();
        bundle = new Bundle();
        bundle.putString("shopId", shopId);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        // Titles must match the fragment list in count and order, since the tab layout pairs them
        // by position.
        tabTitles = new String[]{"促销热卖", "全部商品", "评价"};
        // With this behavior only the page on screen is moved to the resumed state; the pages
        // beside it stay started.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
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
        mViewPager.setAdapter(fragmentPagerAdapter);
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

        mSlidingTabLayout.setViewPager(mViewPager, tabTitles);
        mSlidingTabLayout.setCurrentTab(0);


        // Follow button clicks, at most one per second
        RxView.clicks(findViewById(R.id.follow)).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Chooses the request by the label's current text. If the label holds neither of
                // the two texts, the click does nothing. Each request's callback then flips the
                // label.
                if (follow.getText().equals("关注")) {
                    presenter.followShop(AppPrefs.getInstance(GroupShopActivity.this).getToken(), shopId);
                } else if (follow.getText().equals("已关注")) {
                    presenter.unfollow(AppPrefs.getInstance(GroupShopActivity.this).getToken(), shopId);
                }
            }
        });
    }

    /**
     * The generated binding sends clicks for these five ids here. The follow view is not among
     * them because its clicks are handled by the throttled subscription in onCreate.
     */
    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_right_img, R.id.phone, R.id.toolbar_all_right_img4, R.id.toolbar_all_right_img5})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.toolbar_all_img:
                finish();
                break;

            case R.id.phone:
                MobclickAgent.onEvent(GroupShopActivity.this, "store_call_store");
                // Without a number the user gets a message instead of the dialog.
                if (shopPhone == null || shopPhone.isEmpty()) {
                    ToastHelper.showMessage("暂无联系方式", this);
                } else {
                    DialogUtil.showDialog(this, "拨打电话", shopPhone, "取消", "拨打", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still has to place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopPhone));
                            startActivity(intent);
                        }
                    });
                }
                break;
            case R.id.toolbar_all_right_img5:
                MobclickAgent.onEvent(GroupShopActivity.this, "store_share_APP");
                // The two share options send the same page, title and text and differ only in the
                // scene argument passed to ShareUtils.
                ShareUtils.showShareDialog(GroupShopActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.shareWebpage(GroupShopActivity.this, "https://app.example/appInstall",
                                "乐家，服务物业，服务社区", "乐家，服务物业，服务社区", ShareUtils.shareMode);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.shareWebpage(GroupShopActivity.this, "https://app.example/appInstall",
                                "乐家，服务物业，服务社区", "乐家，服务物业，服务社区", ShareUtils.defaultScene);
                    }
                });
                break;
            case R.id.toolbar_all_right_img4:
                MobclickAgent.onEvent(GroupShopActivity.this, "store_check_shopping_cart");
                Intent intent = new Intent(GroupShopActivity.this, ShoppingCarActivity.class);
                // Concatenation always passes a String extra, even when shopId is null.
                intent.putExtra("shopId", "" + shopId);
                startActivity(intent);
                break;
            case R.id.toolbar_all_right_img:
                MobclickAgent.onEvent(GroupShopActivity.this, "store_search_merchandise_all");
                Intent searchIntent = new Intent(GroupShopActivity.this, ShopSearchActivity.class);
                searchIntent.putExtra("shopId", shopId);
                startActivity(searchIntent);
                Log.e("TAG", "onViewClicked: search_img=" + shopId);
                break;
        }
    }

    private void initData() {

    }
}
