/*
 * Shows a paged list of houses for the community and user id kept in AppPrefs inside a
 * pull-to-refresh layout, and offers owner or tenant authentication from a toolbar dialog.
 * onCreate binds the views, creates the presenter and runs initViews, and each onResume starts a
 * refresh. The refresh and load-more listeners call presenter.loadHouseOwners, and results come
 * back through the MyHouseListView callbacks showHouseOwners and onResult2. Both callbacks read
 * the layout's RefreshState to tell a refresh reply from a load-more reply. They share pageNumber
 * and houseItems with the listeners.
 */
package com.veldedor.ailinli.myHouse.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.adapter3.MyHouseAdapter;
import com.veldedor.ailinli.contract2.MyHouseListView;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.myHouse.model.MyHouseItemModel;
import com.veldedor.ailinli.presenter2.HouseOwnerPresenter;
import com.veldedor.ailinli.relation.view.MessageManageActivity;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyHouseActivity extends BaseActivity implements MyHouseListView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    @BindView(R.id.my_house_name)
    TextView mMyHouseName;
    @BindView(R.id.my_house_type)
    TextView mMyHouseType;
    @BindView(R.id.my_house_phone)
    TextView mMyHousePhone;
    @BindView(R.id.my_house_address)
    TextView mMyHouseAddress;
    @BindView(R.id.authentication_owner)
    TextView mAuthenticationOwner;
    @BindView(R.id.authentication_tenant)
    TextView mAuthenticationTenant;
    @BindView(R.id.my_house_authenticationing)
    LinearLayout mMyHouseAuthenticationing;
    @BindView(R.id.toolbar_all_left_tv)
    TextView mToolbarAllLeftTv;
    @BindView(R.id.toolbar_all_right_img)
    ImageView mToolbarAllRightImg;
    @BindView(R.id.my_house_recycler)
    RecyclerView mMyHouseRecycler;
    @BindView(R.id.layout_empty_img)
    ImageView mLayoutEmptyImg;
    @BindView(R.id.layout_empty_msg)
    TextView mLayoutEmptyMsg;
    @BindView(R.id.my_house_empty)
    LinearLayout mMyHouseEmpty;
    @BindView(R.id.my_house_smart)
    SmartRefreshLayout mMyHouseSmart;
    private HouseOwnerPresenter presenter ;
    private MyHouseAdapter houseAdapter;
    private int selectedIndex;
    private CommunityItem community;
    /**
     * Order matters: index 0 is the owner entry and index 1 the tenant entry, and onItemClick2
     * maps position 0 to type 0 and any other position to type 1.
     */
    private ArrayList<DialogGridInfo> dialogOptions = new ArrayList<>();


    private void initViews() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("房产认证");
        mToolbarAllTv.setText("添加房产");
        mToolbarAllTv.setTextColor(Color.parseColor("#FF2294FF"));

        // Read only here, so if it is null, every later refresh and load-more shows a toast
        // instead of sending a request, until the activity is created again.
        community = AppPrefs.getInstance(this).getCommunityItem();
        mMyHouseSmart.setEnableRefresh(true);//是否启用下拉刷新功能
        mMyHouseSmart.setEnableLoadMore(true);//是否启用上拉加载功能
        mMyHouseSmart.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        // The adapter is given houseItems itself; later code mutates that same list and calls
        // notifyDataSetChanged, so assigning a new list to houseItems would leave the adapter
        // showing the old one.
        houseAdapter = new MyHouseAdapter(R.layout.activity_my_house_item,houseItems,this);
        mMyHouseRecycler.setAdapter(houseAdapter);
        houseAdapter.bindToRecyclerView(mMyHouseRecycler);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mMyHouseRecycler.setLayoutManager(manager);
        mMyHouseRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this,0.0F), LinearLayoutManager.VERTICAL,"#00e5e5e5"));
        houseAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent= new Intent();
                intent.setClass(MyHouseActivity.this, MessageManageActivity.class);
                // i is used directly as an index into houseItems, the list the adapter displays.
                intent.putExtra("data",houseItems.get(i));
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });

        //添加房产-业主/租户认证选择器
        DialogGridInfo ownerInfo = new DialogGridInfo();
        ownerInfo.setTitle("业主认证");
        dialogOptions.add(ownerInfo);
        DialogGridInfo tenantInfo = new DialogGridInfo();
        tenantInfo.setTitle("租户认证");
        dialogOptions.add(tenantInfo);

        mMyHouseSmart.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Schedules the load-more spinner to close after 8000 ms as a fallback if no reply
                // comes; a reply that arrives first closes it in showHouseOwners or onResult2.
                mMyHouseSmart.finishLoadMore(8000);
                if(community != null){
                    // The page is advanced before the request and the failure paths subtract one
                    // again. For example, with page 1 shown, load-more asks for page 2; if that
                    // fails, pageNumber returns to 1, so the next pull asks for page 2 again.
                    pageNumber = pageNumber + 1;
                    presenter.loadHouseOwners(AppPrefs.getInstance(MyHouseActivity.this).getToken(),
                            community.getId(),
                            AppPrefs.getInstance(MyHouseActivity.this).getId(),
                            pageNumber,pageSize);
                }else {
                    // Builds the message from the class and method names of stack frame 2 plus a
                    // literal field name; nothing is requested and pageNumber stays unchanged.
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                            Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(),
                            "mCommunityModle"), MyApplication.currentActivity.get());
                }
            }
        });
    }

    /**
     * Last page received from a successful reply; it is overwritten on each one.
     */
    private ResponsePage<MyHouseItemModel> housePage;

    @Override
    public void showHouseOwners(Response<ResponsePage<MyHouseItemModel>> data) {
        // A reply counts only when its success flag is true and it carries data; anything else
        // takes the failure branch below.
        if(data.getSuccess() && data.getData() != null){
            housePage = data.getData();
            // The branch is chosen by the layout's state at arrival; if it is neither refreshing
            // nor loading, for instance after the 8-second fallback already closed the spinner,
            // the page is stored in housePage but the list is not touched.
            if(mMyHouseSmart.getState() == RefreshState.Refreshing){
                mMyHouseSmart.finishRefresh();
                // The list is replaced rather than appended because a refresh always requests page
                // 1; an entity count of 0 shows the empty view instead.
                if (housePage.getEntityCount() > 0) {
                    mMyHouseEmpty.setVisibility(View.GONE);
                    mMyHouseRecycler.setVisibility(View.VISIBLE);
                    houseItems.clear();
                    List<MyHouseItemModel> entities = housePage.getEntities();
                    houseItems.addAll(entities);
                    houseAdapter.notifyDataSetChanged();
                } else {
                    mMyHouseEmpty.setVisibility(View.VISIBLE);
                    mMyHouseRecycler.setVisibility(View.GONE);
                }
            }else if(mMyHouseSmart.getState() == RefreshState.Loading){
                mMyHouseSmart.finishLoadMore();
                List<MyHouseItemModel> entities = housePage.getEntities();
                // A null entity list leaves the items unchanged, though the spinner is already
                // closed.
                if (entities != null) {
                    houseItems.addAll(entities);
                    houseAdapter.notifyDataSetChanged();
                }
            }
        }else {
            if(mMyHouseSmart.getState() == RefreshState.Refreshing){
                mMyHouseSmart.finishRefresh();
            }else if(mMyHouseSmart.getState() == RefreshState.Loading){
                // Undoes the increment made in onLoadMore before the request.
                pageNumber = pageNumber - 1;
                mMyHouseSmart.finishLoadMore();
            }
        }
    }

    /**
     * Initialized at declaration, so it is non-null when initViews hands it to the adapter.
     */
    private ArrayList<MyHouseItemModel>   houseItems = new  ArrayList<>();

    /**
     * Starts at 1; a refresh resets it to 1 and each load-more adds one.
     */
    private int pageNumber = 1;//默认当前页
    private int pageSize = 20;//默认20个一页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_house);
        ButterKnife.bind(this);
        presenter = new HouseOwnerPresenter(this,this);
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1; the refresh listener is reassigned on
        // every resume, replacing the previous one.
        mMyHouseSmart.autoRefresh();
        mMyHouseSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Same 8000 ms fallback close as for load-more.
                mMyHouseSmart.finishRefresh(8000);
                if(community != null){
                    // Reset so a refresh always replaces the list with the first page.
                    pageNumber = 1;
                    presenter.loadHouseOwners(AppPrefs.getInstance(MyHouseActivity.this).getToken(),
                            community.getId(),
                            AppPrefs.getInstance(MyHouseActivity.this).getId(),
                            pageNumber,pageSize);
                }else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                            Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(),
                            "mCommunityModle"), MyApplication.currentActivity.get());
                }
            }
        });
    }

    @OnClick({R.id.authentication_owner, R.id.authentication_tenant, R.id.toolbar_all_img, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        // One Intent is shared by both dialog branches; only the chosen branch sets its class and
        // type extra.
        Intent intent = new Intent();
        // The owner and tenant views are routed here too but have no case, so their clicks do
        // nothing.
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_tv:
                DialogGridUtil.showListDialog(this,
                        dialogOptions,
                        "添加房产",
                        "取消", new DialogGridUtil.DialogDismissListener() {

                    @Override
                    public void onDismiss(Dialog object) {
                        object.dismiss();
                    }
                }, new DialogGridUtil.ListItemClickListener() {

                    @Override
                    public void onItemClick2(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view,int position, Dialog object) {
                        // Position 0 is the owner entry added first in initViews; every other
                        // position is treated as the tenant entry.
                        if(position == 0){
                            //业主认证
                            intent.setClass(MyHouseActivity.this, AuthenticationActivity.class);
                            intent.putExtra("type",0);
                            startActivity(intent);
                        }else{
                            //租户认证
                            intent.setClass(MyHouseActivity.this, AuthenticationActivity.class);
                            intent.putExtra("type",1);
                            startActivity(intent);
                        }

                        // Closed only after the authentication screen has been started.
                        object.dismiss();
                    }
                });

                break;
        }
    }

    @Override
    public void onResult2(String result) {
        // Handles a failed request like the failure branch of showHouseOwners: it closes whichever
        // spinner is active and rolls back a load-more page.
        if(mMyHouseSmart.getState() == RefreshState.Refreshing){
            mMyHouseSmart.finishRefresh();
        }else if(mMyHouseSmart.getState() == RefreshState.Loading){
            pageNumber = pageNumber - 1;
            mMyHouseSmart.finishLoadMore();
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // An empty array: this activity returns no presenters to release.
        return new ActivityPresenter[0];
    }


}
