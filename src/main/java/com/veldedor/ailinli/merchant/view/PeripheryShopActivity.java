/*
 * Shows the shops of the stored community: a top image carousel and one swipeable tab per shop
 * category, each tab backed by its own ShopFragment. onCreate asks two presenters for banners and
 * for categories, using the stored token and community id. Their answers come back through
 * showBanners and showShopTypes, which fill the carousel and build the tab pager. Both presenters
 * are null until onCreate runs. A tap on the back arrow closes the screen, and a tap on any of the
 * search views opens ShopSearchActivity.
 */
package com.veldedor.ailinli.merchant.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.View.base.MyViewPager;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.merchant.model.ShopBannerModel;
import com.veldedor.ailinli.merchant.model.ShopTypeModel;
import com.veldedor.ailinli.merchant.presenter.BannerPresenter;
import com.veldedor.ailinli.merchant.presenter.ShopTypePresenter;
import com.veldedor.ailinli.merchant.view2.ShopBannerView;
import com.veldedor.ailinli.merchant.view2.ShopTypeView;
import com.veldedor.ailinli.utils.BannerImageAdapter;
import com.veldedor.ailinli.utils.ToastHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class PeripheryShopActivity extends BaseActivity implements ShopTypeView, ShopBannerView {


    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.shop_title)
    TextView mShopTitle;
    @BindView(R.id.search_img)
    ImageView mSearchImg;
    @BindView(R.id.search_edit)
    TextView mSearchEdit;
    @BindView(R.id.shop_slidingTabLayout)
    SlidingTabLayout mShopSlidingTabLayout;
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;

    @BindView(R.id.shop_item_xbanner)
    Banner banner;
    /**
     * Holds one ShopFragment per category, in the same order as the tab titles; the pager adapter
     * reads it by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    ShopTypePresenter shopTypePresenter;
    BannerPresenter bannerPresenter;

    /**
     * Lists the two presenters; both entries are null if this runs before onCreate.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{shopTypePresenter, bannerPresenter};
    }

    @Override
    public void showShopTypes(Response<List<ShopTypeModel>> result) {
        // A failed response only shows its message. A successful one with no categories leaves the
        // pager without an adapter.
        if (result.getSuccess()) {
            if (result.getData() != null && result.getData().size() > 0) {
                // Tab titles and fragments are built in one pass, so index i of tabData names
                // fragment i. For example, categories A (id 5) and B (id 9) give titles A and B,
                // and fragments whose "id" arguments are "5" and "9".
                String[] tabData = new String[result.getData().size()];
                for (int i = 0; i < result.getData().size(); i++) {
                    tabData[i] = result.getData().get(i).getName();
                    Fragment fragment = new ShopFragment();
                    Bundle bundle = new Bundle();
                    // The category id travels as a string under the key "id"; ShopFragment reads
                    // it back in onActivityCreated and sends it with each shop request.
                    bundle.putString("id", result.getData().get(i).getId() + "");
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
                // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen tabs below the resumed
                // state. ShopFragment's onResume starts its first load, so that load fires only
                // when its tab is shown.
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
                mViewPager.setAdapter(pagerAdapter);
                // Tab titles are passed in directly, so their count must match the adapter's;
                // setCurrentTab(0) then selects the first category.
                mShopSlidingTabLayout.setViewPager(mViewPager, tabData);
                mShopSlidingTabLayout.setCurrentTab(0);


            }
        } else {
            ToastHelper.showMessage(result.getMsg(), PeripheryShopActivity.this);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periphery_shop);
        ButterKnife.bind(this);
        shopTypePresenter = new ShopTypePresenter(this, this);
        bannerPresenter = new BannerPresenter(this, this);
        // Both requests need the community id. Without a stored community nothing is loaded, and
        // only a toast built from a stack frame's class and method names is shown.
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {
            bannerPresenter.loadBanners(AppPrefs.getInstance(this).getToken(), AppPrefs.getInstance(this).getCommunityItem().getId() + "");
            shopTypePresenter.loadShopTypes(AppPrefs.getInstance(this).getToken(), AppPrefs.getInstance(this).getCommunityItem().getId() + "");
        } else {
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "GetCurrentCommunity"), PeripheryShopActivity.this);
        }

    }

    /**
     * Kept in the same order as the carousel's image list, so a click position indexes straight
     * into it; each successful response replaces its contents rather than appending.
     */
    ArrayList<ShopBannerModel> banners = new ArrayList<>();

    @Override
    public void showBanners(Response<List<ShopBannerModel>> result) {
        // A failure, null data or an empty list all hide the carousel; only a failed response also
        // shows its message.
        if (result.getSuccess()) {
            if (result.getData() != null) {
                if (result.getData().size() > 0) {
                    banners.clear();
                    banners.addAll(result.getData());
                    banner.setVisibility(View.VISIBLE);
                    List<String> images = new ArrayList<>();
                    for (int index = 0; index < banners.size(); index++) {
                        images.add(banners.get(index).getShopBannerUrl());
                    }

                    BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(images, PeripheryShopActivity.this);
                    // The observer ties the carousel's autoplay to this activity's lifecycle; 30
                    // is the corner rounding passed to the library.
                    banner.addBannerLifecycleObserver(PeripheryShopActivity.this).setAdapter(bannerImageAdapter).setIndicator(new CircleIndicator(PeripheryShopActivity.this)).setBannerRound2(30);
                    banner.start();

                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Opens the link of the banner at the clicked position; for example,
                            // the second image opens banners.get(1).getLink().
                            MyApplication.openLink(banners.get(position).getLink());
                        }
                    });


                } else {
                    banner.setVisibility(View.GONE);
                }
            } else {
                banner.setVisibility(View.GONE);
            }
        } else {
            banner.setVisibility(View.GONE);
            ToastHelper.showMessage(result.getMsg(), PeripheryShopActivity.this);
        }

    }

    /**
     * linearLayout3 has no field and is bound only for this click. It, the search icon and the
     * search text all open the search screen, while a tap on the title only logs.
     */
    @OnClick({R.id.img_back, R.id.search_img, R.id.shop_title, R.id.search_edit, R.id.linearLayout3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.shop_title:
                Log.e("TAG", "onViewClicked: shop_title" );
                break;
            case R.id.search_edit:
            case R.id.search_img:
            case R.id.linearLayout3:
                Intent intent = new Intent(this, ShopSearchActivity.class);
                startActivity(intent);
                break;




        }
    }


}
