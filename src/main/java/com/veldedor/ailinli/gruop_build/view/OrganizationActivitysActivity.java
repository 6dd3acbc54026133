/*
 * Shows a paged list of group activity posts with pull-to-refresh and load-more, and opens a
 * tapped post in WebActivity. onCreate wires the views, a GroupBuildPresenter and an adapter over
 * groupList. The refresh and load-more listeners set pageNum and request 20 items at a time. The
 * GroupBuildView callbacks showGroupBuilds and onResult2 then end the indicators and update the
 * list. pageNum is the shared state: page 1 replaces the rows, later pages append, and failures
 * roll pageNum back so the next load-more asks for the same page again.
 */
package com.veldedor.ailinli.gruop_build.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.WebActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.groupbuild.contract.GroupBuildView;
import com.veldedor.ailinli.groupbuild.presenter.GroupBuildPresenter;
import com.veldedor.ailinli.gruop_build.model.group_build_info;
import com.veldedor.ailinli.gruop_build.model.group_build_model;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;


import java.util.ArrayList;
import java.util.List;

public class OrganizationActivitysActivity extends BaseActivity implements GroupBuildView {
    @BindView(R.id.record_smart)
    SmartRefreshLayout mRecordSmart;
    @BindView(R.id.repair_list_empty)
    LinearLayout mRepairListEmpty;
    @BindView(R.id.scrll)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    private GroupActiveAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so the activity changes it in place and
     * then calls notifyDataSetChanged.
     */
    private List<group_build_info> groupList = new ArrayList<>();
    GroupBuildPresenter presenter;
    /**
     * 1-based index of the last requested page: set to 1 on refresh, raised on load-more, lowered
     * again when that load fails.
     */
    int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_active);
        ButterKnife.bind(this);

        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("党群活动");
        mToolbarAllTitle.setTextSize(16);
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);

        presenter=new GroupBuildPresenter(this,this);

        // Hidden until a response shows whether the list is empty.
        mRepairListEmpty.setVisibility(View.GONE);

        // Zero-dp spacing with a fully transparent colour, so rows sit flush.
        recyclerView.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 0.0f), 1, "#00e5e5e5"));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        adapter = new GroupActiveAdapter(groupList, this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes groupList directly, and nothing opens while the list is
                // empty.
                if (groupList.size()>0){
                    Intent intent=new Intent();
                    intent.setClass(OrganizationActivitysActivity.this,WebActivity.class);
                    // The detail address carries the post id, the stored user id and the current
                    // community id.
                    intent.putExtra("url","https://share.example/share/#/pages/detail/detail?id="+groupList.get(position).getId()+"&userId="+AppPrefs.getInstance(OrganizationActivitysActivity.this).getId()
                            +"&communityId="+AppPrefs.getInstance(OrganizationActivitysActivity.this).getCommunityItem().getId());
                    intent.putExtra("showType","url");
                    startActivity(intent);
                }
            }
        });

        mRecordSmart.setEnableRefresh(true);
        mRecordSmart.setEnableLoadMore(true);
        // Starts the first load without a user gesture.
        mRecordSmart.autoRefresh();
        mRecordSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@io.reactivex.annotations.NonNull RefreshLayout refreshLayout) {
                if (AppPrefs.getInstance(OrganizationActivitysActivity.this).getCommunityItem()!=null) {
                    // Reset before the request so that showGroupBuilds sees page 1 and clears the
                    // old rows.
                    pageNum = 1;
                    // Passes "2" where the building screen passes "1", and asks for 20 items per
                    // page.
                    presenter.loadGroupBuilds(AppPrefs.getInstance(OrganizationActivitysActivity.this).getToken(), AppPrefs.getInstance(OrganizationActivitysActivity.this).getCommunityItem().getId(),"2",pageNum,  20);
                }
                else{
                    // Without a stored community no request is sent. Instead a message is shown
                    // that names the class and method taken from frame 2 of the current stack
                    // trace.
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), OrganizationActivitysActivity.this);
                }
            }
        });
        mRecordSmart.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                if (AppPrefs.getInstance(OrganizationActivitysActivity.this).getCommunityItem()!=null) {
                    // Raised before the request. A failure reported to showGroupBuilds or
                    // onResult2 lowers it again.
                    pageNum++;
                    presenter.loadGroupBuilds(AppPrefs.getInstance(OrganizationActivitysActivity.this).getToken(), AppPrefs.getInstance(OrganizationActivitysActivity.this).getCommunityItem().getId(),"2",pageNum,  20);
                }
                else{
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), OrganizationActivitysActivity.this);
                }
            }
        });

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    public void showGroupBuilds(Response<group_build_model> response) {
        // Both indicators are ended, because the response does not say whether a refresh or a
        // load-more requested it.
        mRecordSmart.finishRefresh();
        mRecordSmart.finishLoadMore();
        if (response.getSuccess()) {

            // A successful page 1 empties the list even if data is null. For example, after pages
            // 1 and 2 (40 rows), a refresh that returns 20 rows leaves 20.
            if (pageNum==1){
                groupList.clear();
                adapter.notifyDataSetChanged();
            }
            group_build_model data=response.getData();
            if (data!=null){
                List<group_build_info> contentes=data.getContentes();
                if (contentes!=null){

                    for (int i = 0; i < contentes.size(); i++) {
                        groupList.add(contentes.get(i));
                    }
                    // Runs only when contentes is non-null; a null contentes adds nothing to the
                    // list.
                    adapter.notifyDataSetChanged();


                }
            }

        } else {
            // Undoes the load-more increment so the failed page is requested again. For example,
            // page 3 fails, pageNum goes back to 2, and the next load-more asks for 3. pageNum
            // never drops below 1.
            if (pageNum>1){
                pageNum--;
            }
            ToastHelper.showMessage(response.getMsg(), this);
        }
        // Decided after every response, failures included, so a failed first load with no rows
        // shows the empty view.
        if(groupList.size()==0){
            mRepairListEmpty.setVisibility(View.VISIBLE);
        }else{
            mRepairListEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }

    @Override
    public void onResult2(String result) {
        // Ends only the indicator that is running. If a load-more was running, pageNum is rolled
        // back just as in a failed showGroupBuilds. The list itself is left unchanged.
        if (mRecordSmart.getState() == RefreshState.Refreshing) mRecordSmart.finishRefresh();
        else if (mRecordSmart.getState() == RefreshState.Loading) {
            if (pageNum > 1) pageNum--;
            mRecordSmart.finishLoadMore();
        }
    }
}
