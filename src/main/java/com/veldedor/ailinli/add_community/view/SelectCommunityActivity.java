/*
 * Lets the user pick a community from a server list for the chosen city and save it as the owner's
 * selected community. Each pull-to-refresh asks the presenter for the list using the stored token
 * and city, and the presenter reports back through communityListOnResponse or OnError, which
 * replace the shared list and stop the spinner. Tapping a row highlights it and remembers it in
 * community. The toolbar action then merges that choice into the stored community list, posts it
 * on EventBus and closes. The city label opens a city picker whose choice is saved to GlobalData
 * and read by the next refresh.
 */
package com.veldedor.ailinli.add_community.view;

import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.veldedor.ailinli.add_community.adapter.SelectCommunityAdapter;
import com.veldedor.ailinli.add_community.callback.CommunityList_uiDataRefresh;
import com.veldedor.ailinli.add_community.model.communityInfo;
import com.veldedor.ailinli.add_community.persenter.ComunityListPresenter;
import com.veldedor.ailinli.global.GlobalData.GlobalData;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.index.model.CommunityModleList;
import com.veldedor.ailinli.utils.ToastUtils;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCommunityActivity extends BaseActivity implements CommunityList_uiDataRefresh{


    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    @BindView(R.id.select_community_city)
    TextView mSelectCommunityCity;
    @BindView(R.id.select_community_city_img)
    View mSelectCommunityCityImg;
    @BindView(R.id.select_community_edit)
    EditText mSelectCommunityEdit;
    @BindView(R.id.select_community_recycler)
    RecyclerView mSelectCommunityRecycler;
    @BindView(R.id.select_community_smart)
    SmartRefreshLayout mSelectCommunitySmart;


    /**
     * Last tapped row; stays null until a row is tapped, and then the toolbar action only closes
     * the screen.
     */
    private communityInfo community;
    private SelectCommunityAdapter mSelectCommunityAdapter;
    ComunityListPresenter comunityListPresenter;
    /**
     * Shared by reference with the adapter, so it is changed in place and the adapter notified
     * rather than replaced.
     */
    private ArrayList<communityInfo> datas = new ArrayList<>();

    /**
     * Row view currently showing the highlight, so the previous one can be cleared when another
     * row is tapped.
     */
    View selectedView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_community);
        ButterKnife.bind(this);
        // Must run before init(), because the refresh listener set up there calls this presenter.
        comunityListPresenter = new ComunityListPresenter(this,this);
        init();
    }

    private void init() {
        startLocation();
        mToolbarAllTv.setText("体验入口");
        mToolbarAllTv.setTextColor(Color.parseColor("#FF484848"));
        mSelectCommunityCity.setText(GlobalData.Instance(this).GetCity());
        mSelectCommunitySmart.setEnableLoadMore(false);
        mSelectCommunitySmart.setEnableRefresh(true);
        mSelectCommunitySmart.setEnableOverScrollDrag(true);

        // Loading is only by refresh (load-more is off), so this first refresh is what fills the
        // list.
        mSelectCommunitySmart.autoRefresh();  // 自动刷新
        mSelectCommunitySmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Token and city are read from GlobalData on every refresh, so a city chosen in
                // the picker takes effect on the next pull.
                comunityListPresenter.communityList(GlobalData.Instance(SelectCommunityActivity.this).GetToken(),GlobalData.Instance(SelectCommunityActivity.this).GetCity());
            }
        });


        mSelectCommunityAdapter = new SelectCommunityAdapter(R.layout.activity_add_address_item, datas);
        mSelectCommunityRecycler.setAdapter(mSelectCommunityAdapter);
        // Attaches the adapter to this RecyclerView as well, so the adapter can reach the view it
        // is shown in.
        mSelectCommunityAdapter.bindToRecyclerView(mSelectCommunityRecycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mSelectCommunityRecycler.setLayoutManager(mLayoutManager);
        mSelectCommunityRecycler.addItemDecoration(new SpaceItemDecoration(ToastUtils.dip2px(SelectCommunityActivity.this, 0.5f), LinearLayoutManager.VERTICAL,"#e5e5e5"));

        mSelectCommunityRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only one row is highlighted at a time. selectedView holds the last tapped row view,
                // which is reset before the new one is marked.
                if (selectedView != null){
                    selectedView.findViewById(R.id.add_address_item_img).setVisibility(View.GONE);
                    selectedView.findViewById(R.id.background).setBackgroundColor(Color.parseColor("#ffffff"));

                }
                selectedView = view;
                selectedView.findViewById(R.id.add_address_item_img).setVisibility(View.VISIBLE);
                selectedView.findViewById(R.id.background).setBackgroundColor(Color.parseColor("#1a2294FF"));
                // The row's position indexes the same list the adapter shows.
                community = datas.get(position);
            }
        });
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Hands the presenter to BaseActivity so it can be released with the screen.
        return new Persenter[]{comunityListPresenter};
    }

    @OnClick({R.id.toolbar_all_tv, R.id.select_community_city, R.id.select_community_city_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Merges the chosen community into the stored list by name, with exactly the matches
            // marked selected. Example: stored [A, B], choose B gives A false, B true; choose C
            // gives A and B false and C appended as selected. With nothing stored, a new list
            // holding only the choice is made.
            case R.id.toolbar_all_tv:
                if (community!=null){
                    CommunityModleList list = GlobalData.Instance(this).GetCommunityList_Owners();
                    if (list!=null){
                        List<communityInfo> lists = list.getCommunityModleList();
                        boolean isClickSelectCommunity = false;
                        for (int i = 0; i <lists.size(); i++) {
                            lists.get(i).setSelected(false);
                            if (lists.get(i).getName().equals(community.getName())){
                                isClickSelectCommunity = true;
                                lists.get(i).setSelected(true);
                            }
                        }
                        if (isClickSelectCommunity == false){
                            community.setSelected(true);
                            lists.add(community);
                        }

                    }else {
                         list = new CommunityModleList();
                        List<communityInfo> lists = new ArrayList<>();
                        community.setSelected(true);
                        lists.add(community);
                        list.setCommunityModleList(lists);
                    }
                    // The list is written back in both branches, so the stored selection changes
                    // before the EventBus post.
                    GlobalData.Instance(this).SetCommunityList_Owners(list);
                    EventBus.getDefault().post(community);
                }
                // Reached whether or not a row was chosen.
                finish();
                break;
            case R.id.select_community_city:
            case R.id.select_community_city_img:
                showCityPicker(SelectCommunityActivity.class);
                cityPicker.show();
                break;
        }
    }

    /**
     * locationStarted, lastLocation and cityPicker are not declared here and come from
     * BaseActivity. When there is no last location, the picker gets a null located city.
     */
    public void showCityPicker(Class c) {
        locationStarted = true;
        LocatedCity locatedCity =null;
        if (lastLocation!=null){
            String cs = lastLocation.getCity();
            String prov = lastLocation.getProvince();
            String cityCode = lastLocation.getCityCode();
            locatedCity = new LocatedCity(cs, prov, cityCode);
        }
        cityPicker.enableAnimation(true)
                .setLocatedCity(locatedCity)
                .setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {
                // A null pick leaves the city unchanged.
                if (data != null) {
                    String cs = data.getName();
                    // An empty name falls back to a fixed default city, and a name without the
                    // city suffix gets it appended, so the stored city always ends with that
                    // suffix.
                    if (TextUtils.isEmpty(cs)){
                        cs="青岛市";
                    }
                    if (!cs.endsWith("市")){
                        cs = cs+"市";
                    }
                    GlobalData.Instance(SelectCommunityActivity.this).SetCity(cs);
                    mSelectCommunityCity.setText(cs);
                }
            }
            @Override
            public void onLocate() {
                // With no last location, a fixed default city is reported, and the state passed is
                // always SUCCESS.
                LocatedCity locatedCity =null;
                if (lastLocation!=null){
                    String cs = lastLocation.getCity();
                    String prov = lastLocation.getProvince();
                    String cityCode = lastLocation.getCityCode();
                    locatedCity = new LocatedCity(cs, prov, cityCode);
                }else {
                    locatedCity = new LocatedCity("青岛市", "山东", "370203");
                }
                cityPicker.locateComplete(locatedCity, LocateState.SUCCESS); //定位完成之后更新数据
            }
        });
    }


    @Override
    public void communityListOnResponse(Response<List<communityInfo>> response) {
        // On success the list is replaced in full rather than appended. A failure keeps the old
        // rows and shows the server message.
        if (response.getSuccess()){
            datas.clear();
            datas.addAll(response.getData());
            mSelectCommunityAdapter.notifyDataSetChanged();
        }else {
            ToastUtils.showToastdip(response.getMsg(),SelectCommunityActivity.this);
        }
        // Called on both branches, and in OnError too, so the refresh spinner always stops.
        mSelectCommunitySmart.finishRefresh();
    }

    @Override
    public void OnError(String msg) {
        mSelectCommunitySmart.finishRefresh();
    }
}
