/*
 * Shows a community's detail page from the model cached in AppPrefs: a banner carousel or a
 * placeholder image, the introduction, address, property and committee lines, and a title. All
 * data is read once in onCreate and pushed straight into views bound by ButterKnife. The stored
 * model is read again later, when the dial button in the phone dialog is tapped. Tapping the back
 * icon closes the screen, and tapping the phone line opens a confirm dialog that leads to the
 * system dialer.
 */
package com.veldedor.ailinli.index.view;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.index.model.MainFragmentModle;
import com.veldedor.ailinli.utils.BannerImageAdapter;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;

    @BindView(R.id.name_title)
    TextView name_title;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.info)
    TextView info;
    /**
     * Shown together with ju1 only when the neighborhood committee name is non-null; otherwise it
     * keeps the visibility the layout gives it.
     */
    @BindView(R.id.j1)
    View j1;
    @BindView(R.id.ju1)
    LinearLayout ju1;
    /**
     * Paired with ju2 in the same way, keyed on the committee phone being non-null.
     */
    @BindView(R.id.j2)
    View j2;
    @BindView(R.id.ju2)
    LinearLayout ju2;
    @BindView(R.id.defaultbean)
    ImageView defaultbean;
    @BindView(R.id.main_fragment_xbanner)
    Banner mainFragmentXbanner;


    /**
     * Set once in onCreate and read again by the dial listener, so the phone dialog depends on it
     * still holding a non-null community object.
     */
    MainFragmentModle communityModel;
    /**
     * Holds one URL per banner entry, in the same order as the banner list.
     */
    List<String> bannerUrls = new ArrayList<>();
    BannerImageAdapter bannerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        ButterKnife.bind(this);

        mToolbarAllImg.setImageResource(R.mipmap.back_white2);
        mToolbarAllTitle.setText("详情");
        mToolbarAllTitle.setTextColor(Color.parseColor("#ffffff"));
        mToolbarAllTv.setText("");
        communityModel = AppPrefs.getInstance(GroupInfoActivity.this).getMainModel();
        // Any null link in the chain, or an empty banner list, falls back to the placeholder
        // image, so the loop below never runs on a missing list.
        if (communityModel == null || communityModel.getCommunityVO() == null || communityModel.getCommunityVO().getBannerList() == null
                ||communityModel.getCommunityVO().getBannerList().size()==0){
            defaultbean.setVisibility(View.VISIBLE);
            mainFragmentXbanner.setVisibility(View.GONE);
        }else {
            defaultbean.setVisibility(View.GONE);
            mainFragmentXbanner.setVisibility(View.VISIBLE);
            // Cleared before filling so the list holds only this model's banners.
            bannerUrls.clear();
            for (int i = 0; i < communityModel.getCommunityVO().getBannerList().size(); i++) {
                bannerUrls.add(communityModel.getCommunityVO().getBannerList().get(i).getBanner());
            }
            bannerAdapter = new BannerImageAdapter(bannerUrls, GroupInfoActivity.this);
            mainFragmentXbanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setAdapter(bannerAdapter)
                    .setIndicator(new CircleIndicator(this))//设置指示器
                    .setBannerRound2(30);//设置图片圆角角度
            // Starts the carousel only after the adapter and indicator are set.
            mainFragmentXbanner.start();
        }
        // When the model or its community object is null, every text view keeps its layout
        // default.
        if (communityModel!=null && communityModel.getCommunityVO()!=null){
            // A null or empty introduction both show the same fallback text.
            if (communityModel.getCommunityVO().getIntroduction()!=null&&!communityModel.getCommunityVO().getIntroduction().isEmpty()){
                info.setText(communityModel.getCommunityVO().getIntroduction());
            }else {
                info.setText("暂无");
            }
            // The address line is written only when all four parts are non-null, and they are
            // joined with no separator: parts "P", "C", "A" and "No. 5" give "小区地址：PCANo. 5".
            if (communityModel.getCommunityVO().getProvince()!=null&& communityModel.getCommunityVO().getCity()!=null&&communityModel.getCommunityVO().getArea()!=null&&communityModel.getCommunityVO().getAddress()!=null){
                address.setText("小区地址："+ communityModel.getCommunityVO().getProvince()+communityModel.getCommunityVO().getCity()+communityModel.getCommunityVO().getArea()+ communityModel.getCommunityVO().getAddress());
            }
            // When the telephone is null, the phone view keeps its layout text, and the click
            // handler's empty check then decides whether a dialog appears.
            if (communityModel.getCommunityVO().getServiceTelephone()!=null){
                phone.setText("物业电话："+communityModel.getCommunityVO().getServiceTelephone());
            }
            if (communityModel.getCommunityVO().getPropertyName()!=null){
                name.setText("物业公司："+communityModel.getCommunityVO().getPropertyName());
            }
            if (communityModel.getCommunityVO().getNeighborhoodCommitteeName()!=null){
                j1.setVisibility(View.VISIBLE);
                ju1.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.committee_name)).setText("居委会："+communityModel.getCommunityVO().getNeighborhoodCommitteeName());
            }
            if (communityModel.getCommunityVO().getNeighborhoodCommitteePhone()!=null){
                j2.setVisibility(View.VISIBLE);
                ju2.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.committee_phone)).setText("居委会电话："+communityModel.getCommunityVO().getNeighborhoodCommitteePhone());
            }
            if (communityModel.getCommunityVO().getName()!=null){
                // The name is wrapped in middle dots, so "X" is shown as "·X·".
                name_title.setText("·"+communityModel.getCommunityVO().getName()+"·");
            }

        }


    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns an empty array because this screen creates no presenters to release.
        return new ActivityPresenter[0];
    }

    /**
     * One handler serves both bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.toolbar_all_img, R.id.phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.phone:
                // The check is made on the displayed text, not on the model, so a non-empty layout
                // default also passes.
                if (phone.getText().toString().isEmpty()){
                    ToastHelper.showMessage("暂无联系方式",GroupInfoActivity.this);
                    return;
                }
                // The dialog message shows the whole phone line, including its label prefix.
                DialogUtil.showDialog(GroupInfoActivity.this,
                        "拨打电话",
                        phone.getText().toString(),
                        "取消",
                        "拨打",
                        "#FF484848",
                        "#FF6384DF",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dials the raw number from the model, not the labelled text.
                                // ACTION_DIAL only fills in the dialer and does not place the
                                // call.
                                Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+communityModel.getCommunityVO().getServiceTelephone()));
                                startActivity(intent);
                            }
                        });
                break;
        }
    }

}
