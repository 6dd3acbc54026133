/*
 * Shows a screen of nearby offers: a RecyclerView filled with two hard-coded LifeServiceModel
 * rows, a header row followed by a discount row. onCreate inflates the layout, binds the views and
 * styles the status bar, then setupViews fills the toolbar and the list. The phone, address and
 * contact taps only show toasts, and the back icon closes the screen. No presenter is used.
 */
package com.veldedor.ailinli.online_retailers.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter4.PeripheryDiscountAdapter;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.online_retailers.model.LifeServiceModel;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;

public class PeripheryDiscountActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.contact)
    TextView mContact;

    private String serviceData;

    private PeripheryDiscountAdapter adapter;

    /**
     * Rows in display order; each model sets an item type constant from LifeServiceModel.
     */
    private ArrayList<LifeServiceModel> services = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periphery_discount);
        // Binding has to follow setContentView so that the annotated views exist.
        ButterKnife.bind(this);
        // immersionBar is an inherited field; titleBar pads the toolbar below the transparent
        // status bar, and statusBarDarkFont(false) keeps the status-bar text light to match the
        // white title.
        immersionBar = ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(true).titleBar(mToolbar, true).statusBarDarkFont(false);
        immersionBar.init();
        serviceData = getIntent().getStringExtra("data");
        setupViews();
    }

    private void setupViews() {
        mImg.setImageResource(R.mipmap.img8);
        mToolbarAllImg.setImageResource(R.mipmap.back_white);
        mToolbarAllTitle.setText("周边优惠");
        mToolbarAllTitle.setTextColor(Color.WHITE);
        // Added first, so the header row sits at the top of the list.
        LifeServiceModel model = new LifeServiceModel();
        model.setItemType(LifeServiceModel.PERIPHERY_DISCOUNT_TOP);
        model.setStrTitle("我的小店");
        model.setStrTime("活动日期：2019/12/12-12/18");
        model.setStrContent("奈雪的茶(卓越大融城店)位于青岛是市北区CBD商圈龙城路31号卓越大融城一楼得沿街门店，实际是卓越世纪中心三号楼临龙城路沿街朝南方向的店铺，推荐:霸气芝士草莓维他奶宝藏茶");
        model.setStrTv1("青岛是市北区CBD商圈龙城路31号卓越大融城");
        model.setStrTv2("距你1.2km,打车约10分钟距你1.2km,打车约10分钟");
        model.setIntIngRes(R.mipmap.dianfei);
        model.setIntImgRes1(R.mipmap.jingxuanshangjia);
        model.setIntImgRes2(R.mipmap.shouhoubaozhang);
        services.add(model);

        // The same variable is reused for the second row, the discount row.
        model = new LifeServiceModel();
        model.setItemType(LifeServiceModel.PERIPHERY_DISCOUNT_DISCOUNT);
        model.setStrTv1("开业期间8.8折");
        model.setStrTv2("办会员卡任意产品买一送一,充值会员100送100充,300送100.");
        model.setIntImgRes1(R.mipmap.zhe);
        model.setIntImgRes2(R.mipmap.xiang);
        services.add(model);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        mRecycler.setLayoutManager(manager);
        // The list takes no part in a parent's nested scrolling, and setHasFixedSize declares that
        // its size does not depend on its content.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setHasFixedSize(true);
        mRecycler.setFocusableInTouchMode(true);
        mRecycler.setFocusable(true);
        mRecycler.requestFocus();
        adapter = new PeripheryDiscountAdapter(services);
        mRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecycler);
        // Child clicks are caught through an item touch listener; only the phone and address icons
        // respond, each with a toast.
        mRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.item_img_phone){
                    ToastHelper.showMessage("点击了拨打电话",PeripheryDiscountActivity.this);
                }else if(view.getId()==R.id.item_img_address){
                    ToastHelper.showMessage("点击了导航",PeripheryDiscountActivity.this);
                }
            }
        });
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Empty array, since this screen creates no presenter to release.
        return new ActivityPresenter[0];
    }

    /**
     * The back icon finishes the activity; the contact button only shows a toast.
     */
    @OnClick({R.id.toolbar_all_img,R.id.contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;

            case R.id.contact:
                ToastHelper.showMessage("点击了马上联系",this);
                break;
        }

    }
}
