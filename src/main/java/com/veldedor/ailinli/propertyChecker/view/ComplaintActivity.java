/*
 * Shows a pull-to-refresh list of complaint and praise items and opens DetailsActivity when one is
 * tapped. ButterKnife binds the views after the layout is set, then init configures the toolbar,
 * the RecyclerView spacing and the SmartRefreshLayout. Each refresh builds five placeholder
 * strings, hides the empty layout when the list has entries, and installs a new adapter before
 * ending the refresh. No presenters are handed to the base class for release.
 */
package com.veldedor.ailinli.propertyChecker.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.propertyChecker.adapter.WaitCheckerAdapter;
import com.veldedor.ailinli.utils.ToastUtils;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;

public class ComplaintActivity extends BaseActivity {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.wait_checker_recycler)
    RecyclerView mWaitCheckerRecycler;
    @BindView(R.id.wait_checker_smart)
    SmartRefreshLayout mWaitCheckerSmart;
    @BindView(R.id.layout_empty_img)
    ImageView mLayoutEmptyImg;
    @BindView(R.id.layout_empty_msg)
    TextView mLayoutEmptyMsg;
    @BindView(R.id.credit_loan_empty)
    LinearLayout mLayoutEmpty;
    private WaitCheckerAdapter mWaitCheckerAdapter;
    private ArrayList<String> data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        // Must follow setContentView, because the bound fields come from the inflated layout and
        // init uses them right away.
        ButterKnife.bind(this);
        init();
    }
    private void init(){

        mToolbarAllImg.setImageResource(R.mipmap.back);
        mToolbarAllTitle.setText("投诉表扬处理");
        mToolbarAllTitle.setTextColor(Color.parseColor("#000000"));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mWaitCheckerRecycler.setLayoutManager(manager);
        // 12dp becomes pixels for the current screen density; the leading 00 in the ARGB colour
        // gives zero alpha, so the spacing itself is transparent.
        mWaitCheckerRecycler.addItemDecoration(new SpaceItemDecoration(ToastUtils.dip2px(this, 12.0F), 1, "#00e5e5e5"));

        //SmartRefreshLayout设置
        mWaitCheckerSmart.setEnableLoadMore(false);
        mWaitCheckerSmart.setEnableRefresh(true);
        mWaitCheckerSmart.setEnableOverScrollDrag(true);
        mWaitCheckerSmart.autoRefresh();
        // With load-more disabled, only pull-down refresh reaches this listener.
        mWaitCheckerSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is rebuilt each refresh as "iii0" through "iii4", so its size is 5 and
                // the branch below hides the empty layout.
                data = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    data.add("iii" + i);
                }
                if (data != null && data.size() > 0) {
                    mLayoutEmpty.setVisibility(View.GONE);
                } else {
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                }
                // A new adapter replaces the previous one on every refresh instead of updating its
                // data.
                mWaitCheckerAdapter = new WaitCheckerAdapter(R.layout.fragment_wait_checker_item, data);
                mWaitCheckerRecycler.setAdapter(mWaitCheckerAdapter);
                mWaitCheckerAdapter.bindToRecyclerView(mWaitCheckerRecycler);
                // Ends the refresh state; without it the header would stay in its refreshing
                // position.
                mWaitCheckerSmart.finishRefresh();
            }
        });

        // The listener sits on the RecyclerView, so it keeps working after each refresh swaps the
        // adapter. Any position opens the same DetailsActivity with no extras.
        mWaitCheckerRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent =new Intent(ComplaintActivity.this,DetailsActivity.class);
                startActivity(intent);
            }
        });


    }
    @Override
    public ActivityPresenter[] getReleasables() {
        // An empty array means the base class has no presenter to release for this screen.
        return new Persenter[0];
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked() {
    }
}
