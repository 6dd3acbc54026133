/*
 * Shows the user's saved communities from GlobalData as a single-choice list. A tap marks that
 * entry selected in the stored list, saves the list back, posts the chosen entry on the EventBus
 * and closes the screen. No network request is made, and pull-to-refresh only animates. The
 * toolbar's right text opens the city picker; the picked city is normalized, saved to GlobalData
 * and leads to SelectCommunityActivity. The inherited startLocation and lastLocation supply the
 * picker's located city.
 */
package com.veldedor.ailinli.add_community.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.adapter.CommunityListAdapter;
import com.veldedor.ailinli.add_community.model.communityInfo;
import com.veldedor.ailinli.global.GlobalData.GlobalData;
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

public class CommunityListActivity extends BaseActivity implements AMapLocationListener {


    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    @BindView(R.id.community_list_recycler)
    RecyclerView mCommunityListRecycler;
    @BindView(R.id.community_list_smart)
    SmartRefreshLayout mCommunityListSmart;
    /**
     * Stored community list read from GlobalData. It stays null when nothing is saved, in which
     * case the click handler builds a new one.
     */
    private CommunityModleList list;
    private CommunityListAdapter mCommunityListAdapter;
    /**
     * Rows shown by the adapter. It starts empty and is replaced by the stored list's entries when
     * one exists, so click positions index into it.
     */
    private List<communityInfo> datas = new ArrayList<>();
    /**
     * Row view tapped last, kept so the next tap can clear its highlight before highlighting the
     * new row.
     */
    View selectedView=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_list);
        ButterKnife.bind(this);

        init();

    }

    private void init() {
        // Starts the inherited location lookup, whose result in lastLocation feeds the city
        // picker's located city.
        startLocation();
        mToolbarAllImg.setImageResource(R.mipmap.back);
        mToolbarAllTitle.setText("爱邻里小区");
        mToolbarAllTv.setText("添加小区");
        mToolbarAllTv.setTextColor(Color.parseColor("#FF2294FF"));

        list = GlobalData.Instance(CommunityListActivity.this).GetCommunityList_Owners();
        // With no saved list, the adapter keeps the empty list and the user only gets a toast
        // asking them to add a community.
        if (list!=null){
            datas=list.getCommunityModleList();

        }else {
            ToastUtils.showToastdip("暂无小区，请去添加小区",CommunityListActivity.this);
        }

        //不加网络请求，直接选择
        mCommunityListAdapter = new CommunityListAdapter(R.layout.activity_add_address_item, datas);
        mCommunityListRecycler.setAdapter(mCommunityListAdapter);
        mCommunityListAdapter.bindToRecyclerView(mCommunityListRecycler);
        LinearLayoutManager mLayoutManager =new LinearLayoutManager(this);
        mCommunityListRecycler.setLayoutManager(mLayoutManager);
        mCommunityListRecycler.addItemDecoration(new SpaceItemDecoration(ToastUtils.dip2px(this,0.5f),LinearLayoutManager.VERTICAL,"#e5e5e5"));
        mCommunityListRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped row and the previous one are restyled by hand here. The
                // adapter's convert applies the same colors from each entry's selected flag
                // whenever rows are rebound.
                if (selectedView!=null){
                    selectedView.findViewById(R.id.add_address_item_img).setVisibility(View.GONE);
                    selectedView.findViewById(R.id.background).setBackgroundColor(Color.parseColor("#ffffff"));
                }
                selectedView = view;
                selectedView.findViewById(R.id.add_address_item_img).setVisibility(View.VISIBLE);
                selectedView.findViewById(R.id.background).setBackgroundColor(Color.parseColor("#1a2294FF"));
                communityInfo item = datas.get(position);
                if (item!=null){
                    mToolbarAllTitle.setText(item.getName());
                    // Selection is stored as a flag. With no saved list, a new list holds only
                    // this entry. Otherwise every entry is cleared and any entry whose name equals
                    // the tapped one is set: saved [A selected, B] with a tap on B gives [A, B
                    // selected]. If no name matches, the tapped entry is appended already
                    // selected.
                    if (list == null) {
                        list = new CommunityModleList();
                        List<communityInfo> datas = new ArrayList<>();
                        item.setSelected(true);
                        datas.add(item);
                        list.setCommunityModleList(datas);
                    } else {
                        List<communityInfo> data = list.getCommunityModleList();
                        boolean ischange = false;
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelected(false);
                            if (data.get(i).getName().equals(item.getName())) {
                                data.get(i).setSelected(true);
                                ischange = true;
                            }
                        }
                        if (!ischange) {
                            item.setSelected(true);
                            data.add(item);
                        }
                    }
                    // The updated list is saved back to GlobalData, then the chosen entry is
                    // posted on the default EventBus.
                    GlobalData.Instance(CommunityListActivity.this).SetCommunityList_Owners(list);
                    EventBus.getDefault().post(item);
                }
                // The activity closes after any row tap, even when the entry at that position is
                // null.
                finish();
            }
        });
        //禁用加载更多
        mCommunityListSmart.setEnableLoadMore(false);
        mCommunityListSmart.setEnableRefresh(true);
        mCommunityListSmart.setEnableOverScrollDrag(true);
        // Refresh only runs the header animation; the listener below finishes it after 1000 ms
        // without reloading any data.
        mCommunityListSmart.autoRefresh();
        mCommunityListSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCommunityListSmart.finishRefresh(1000);
            }
        });

        //修改标题
        for (int i = 0; i < datas.size(); i++) {
            // The title shows the name of the first entry flagged selected. If no entry is
            // flagged, the default title set above stays.
            if (datas.get(i).getSelected()) {
                mToolbarAllTitle.setText(datas.get(i).getName());
                break;
            }

        }

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // No presenters are held, so an empty array is returned for release.
        return new Persenter[0];
    }

    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_tv:
                // The picker is configured with SelectCommunityActivity as the screen to open
                // after a pick, then shown.
                showCityPicker(SelectCommunityActivity.class);
                cityPicker.show();
                break;
        }
    }

    public void showCityPicker(final Class className) {
        // Sets the inherited locationStarted flag. The picker's located city is built from
        // lastLocation when one exists and is null otherwise.
        locationStarted=true;
        LocatedCity locatedCity=null;
        if(lastLocation!=null){
            String city=lastLocation.getCity();
            String province=lastLocation.getProvince();
            String citycode=lastLocation.getCityCode();
            locatedCity=new LocatedCity(city,province,citycode);
        }
        cityPicker
                .enableAnimation(true)
                .setLocatedCity(locatedCity)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // A null pick is ignored.
                        if (data != null) {
                            String name = data.getName();
                            // Names are normalized to end in the city suffix. An empty name falls
                            // back to a fixed default city, "北京" becomes "北京市", and "上海市" is kept
                            // as is.
                            if (TextUtils.isEmpty(name)) {
                                name = "青岛市";
                            }
                            if (!name.endsWith("市")) {
                                name = name + "市";
                            }
                            // The city is saved before the next screen starts, and this activity
                            // is finished so back navigation skips it.
                            GlobalData.Instance(CommunityListActivity.this).SetCity(name);

                            Intent intent=new Intent(CommunityListActivity.this,className);
                            startActivity(intent);
                            finish();
                        }

                    }

                    @Override
                    public void onLocate() {

                        LocatedCity locatedCity=null;
                        if(lastLocation!=null){
                            String city=lastLocation.getCity();
                            String province=lastLocation.getProvince();
                            String citycode=lastLocation.getCityCode();

                            locatedCity=new LocatedCity(city,province,citycode);
                        }else {
                            // Without lastLocation, a fixed fallback city is reported. In either
                            // case the locate is reported as SUCCESS.
                            locatedCity = new LocatedCity("青岛市", "山东", "370203");
                        }

                        cityPicker.locateComplete(locatedCity, LocateState.SUCCESS);
                    }
                });
    }
}
