/*
 * Lets the user pick a city, browse its areas or search by keyword, and bind the account to one
 * community. A city pick, the search box or the refresh gesture asks AreaPresenter for either the
 * city's areas or a keyword search. showCityAreas selects the first area and chains a per-area
 * community request, whose reply lands in showCommunityList. Tapping a community stores it in
 * AppPrefs at once, keeps the earlier one, and submits the pick through TokenPresenter. showToken
 * then saves the returned token and closes the screen, or puts the earlier community back on
 * failure. Both lists share their ArrayLists with their adapters, so every update changes them in
 * place and then notifies the adapter.
 */
package com.veldedor.ailinli.add_community.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.add_community.model.CommunityPlaceholder;
import com.veldedor.ailinli.add_community.model.TokenBean_Add;
import com.veldedor.ailinli.community.adapter.AddressSelectAdapter;
import com.veldedor.ailinli.community.adapter.AreaAdapter;
import com.veldedor.ailinli.community.presenter.AreaPresenter;
import com.veldedor.ailinli.community.presenter.TokenPresenter;
import com.veldedor.ailinli.community.view.CommunityAreaView;
import com.veldedor.ailinli.community.view.TokenView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.myHouse.view.MyHouseActivity;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AllAllCommunityListActivity extends BaseActivity implements CommunityAreaView, TokenView {


    /**
     * Loads areas and communities and reports back through showCityAreas and showCommunityList.
     */
    AreaPresenter communityListPresenter;
    /**
     * Submits the chosen community and reports back through showToken.
     */
    TokenPresenter communitySelectPresenter;

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.select_community_city)
    TextView mSelectCommunityCity;
    @BindView(R.id.select_community_city_img)
    LinearLayout mSelectCommunityCityImg;
    @BindView(R.id.select_community_edit)
    EditText mSelectCommunityEdit;
    @BindView(R.id.select_community_recycler)
    RecyclerView mSelectCommunityRecycler;

    @BindView(R.id.select_community_are)
    RecyclerView mAreyRecycler;

    @BindView(R.id.select_community_smart)
    SmartRefreshLayout mSelectCommunitySmart;
    /**
     * Hidden while a keyword is typed and shown again when the box is emptied, together with left.
     */
    @BindView(R.id.select_community_smart1)
    SmartRefreshLayout select_community_smart1;

    @BindView(R.id.left)
    LinearLayout left;
    /**
     * Clear button for the search box; the text watcher shows it only while the box holds text.
     */
    @BindView(R.id.delet)
    TextView delet;

    /**
     * Trimmed search text, kept in step by the text watcher and passed to every per-area community
     * request.
     */
    String searchKeyword = "";
    /**
     * Target city for every request; it starts from the city saved in AppPrefs and is replaced by
     * each city-picker pick.
     */
    String cityName = "";

    private AddressSelectAdapter communityAdapter;
    /**
     * Backing list of the community adapter; it is cleared and refilled in place, so the adapter's
     * reference stays valid.
     */
    private ArrayList<CommunityItem> communityItems = new ArrayList<>();

    private AreaAdapter areaAdapter;
    /**
     * Backing list of the area adapter, also cleared and refilled in place.
     */
    private ArrayList<CommunityItem> areaItems = new ArrayList<>();

    /**
     * The area and the community currently flagged as selected; each click unflags the previous
     * item before flagging the new one.
     */
    CommunityItem selectedArea = null;
    CommunityItem selectedCommunity = null;
    /**
     * Community that was stored before the latest pick, put back if the bind request fails.
     */
    private CommunityItem previousCommunityItem = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_community);
        ButterKnife.bind(this);
        // Both presenters take this activity as their view, so their results come back to the
        // show* callbacks below.
        communityListPresenter = new AreaPresenter(this, this);
        communitySelectPresenter = new TokenPresenter(this, this);
        initViews();
        // Announces the screen's creation on the default EventBus with a CommunityPlaceholder
        // event.
        EventBus.getDefault().post(new CommunityPlaceholder());
    }


    private void initViews() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        startLocation();
        // With no saved city, the picker opens straight away so the user chooses a city before
        // browsing.
        if (AppPrefs.getInstance(this).getCity() == null) {
            showCityPicker();
            cityPicker.show();
        }
        cityName = AppPrefs.getInstance(this).getCity();
        mSelectCommunityCity.setText(cityName);
        // Pull-down refresh is switched off and load-more is switched on, even when the list does
        // not fill the screen; autoRefresh then starts the refresh state from code.
        mSelectCommunitySmart.setEnableRefresh(false);
        mSelectCommunitySmart.setEnableLoadMore(true);
        mSelectCommunitySmart.setEnableLoadMoreWhenContentNotFull(true);
        mSelectCommunitySmart.autoRefresh();
        // The refresh gesture picks its query from the search box. An empty box with a known city
        // gives a city-wide query, and any text gives a keyword query. Otherwise it calls finishRefresh(1000)
        // and sends no request.
        mSelectCommunitySmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (cityName != null && mSelectCommunityEdit.getText().toString().trim().isEmpty()) {
                    communityListPresenter.loadAreas(AppPrefs.getInstance(AllAllCommunityListActivity.this).getToken(), cityName);
                } else if (!mSelectCommunityEdit.getText().toString().trim().isEmpty()) {
                    communityListPresenter.loadCommunities(AppPrefs.getInstance(AllAllCommunityListActivity.this).getToken(), cityName, mSelectCommunityEdit.getText().toString().trim());
                } else {
                    mSelectCommunitySmart.finishRefresh(1000);
                }
            }
        });

        areaAdapter = new AreaAdapter(R.layout.activity_are_item, areaItems);
        LinearLayoutManager layoutAreyManager = new LinearLayoutManager(this);
        mAreyRecycler.setLayoutManager(layoutAreyManager);
        areaAdapter.bindToRecyclerView(mAreyRecycler);
        mAreyRecycler.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the selection flag from the old area to the tapped one, then requests that
                // area's communities with the current city and keyword.
                if (selectedArea != null)
                    selectedArea.setSelect(false);
                selectedArea = areaItems.get(position);
                selectedArea.setSelect(true);
                areaAdapter.notifyDataSetChanged();
                communityListPresenter.loadCommunitiesByArea(AppPrefs.getInstance(AllAllCommunityListActivity.this).getToken(), cityName, searchKeyword, selectedArea.getAreaId());

            }
        });

//第二级
        communityAdapter = new AddressSelectAdapter(R.layout.activity_add_address_item, communityItems);
        mSelectCommunityRecycler.setAdapter(communityAdapter);
        communityAdapter.bindToRecyclerView(mSelectCommunityRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mSelectCommunityRecycler.setLayoutManager(layoutManager);
        // Separates rows with a 0.5 dp line in #e5e5e5, converted to pixels for this screen's
        // density.
        mSelectCommunityRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 0.5f), LinearLayoutManager.VERTICAL, "#e5e5e5"));
        communityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectedCommunity != null)
                    selectedCommunity.setSelect(false);
                selectedCommunity = communityItems.get(position);
                selectedCommunity.setSelect(true);
                communityAdapter.notifyDataSetChanged();
                // The pick is written to AppPrefs before the server confirms it; the earlier value
                // is kept so showToken can restore it if the request fails.
                previousCommunityItem = AppPrefs.getInstance(AllAllCommunityListActivity.this).getCommunityItem();
                AppPrefs.getInstance(AllAllCommunityListActivity.this).setCommunityItem(communityItems.get(position));
                //选择小区
                JSONObject jsonObject = new JSONObject();
                // The request body holds the community id and the account's terminal type, and it
                // is sent with the current token.
                jsonObject.put("communityId", communityItems.get(position).getId());
                jsonObject.put("terminalType", AppPrefs.getInstance(AllAllCommunityListActivity.this).getAccType());
                communitySelectPresenter.submitUserCommunity(AppPrefs.getInstance(AllAllCommunityListActivity.this).getToken(), jsonObject);
            }

        });


        mSelectCommunityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit: any text shows delet, hides left and
                // select_community_smart1 and runs a keyword search, while an empty box reverses
                // that and reloads the city's areas. Example: typing "ab" sends a search for "a"
                // and then one for "ab".
                searchKeyword = mSelectCommunityEdit.getText().toString().trim();
                if (searchKeyword.length() > 0) {
                    delet.setVisibility(View.VISIBLE);
                    left.setVisibility(View.GONE);
                    select_community_smart1.setVisibility(View.GONE);
                    communityListPresenter.loadCommunities(AppPrefs.getInstance(AllAllCommunityListActivity.this).getToken(), cityName, searchKeyword);
                } else {
                    delet.setVisibility(View.GONE);
                    left.setVisibility(View.VISIBLE);
                    select_community_smart1.setVisibility(View.VISIBLE);
                    communityListPresenter.loadAreas(AppPrefs.getInstance(AllAllCommunityListActivity.this).getToken(), cityName);
                }
            }
        });
        mSelectCommunityEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

                // The keyboard's search key hides the keyboard and repeats the keyword search;
                // returning true consumes the action, and any other action falls through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    }

                    // An empty keyword sends nothing here, because the text watcher has already
                    // reloaded the areas.
                    if (!searchKeyword.isEmpty()) {
                        communityListPresenter.loadCommunities(AppPrefs.getInstance(AllAllCommunityListActivity.this).getToken(), cityName, searchKeyword);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Lists both presenters so BaseActivity can release them together.
        return new ActivityPresenter[]{communityListPresenter, communitySelectPresenter};
    }

    @Override
    public void showCommunityList(Response<List<CommunityItem>> response) {
        // Stops the refresh indicator whatever the outcome.
        mSelectCommunitySmart.finishRefresh();
        if (response.getSuccess()) {
            // Old rows are dropped only on a successful reply; a failed reply keeps the current
            // list and shows the server message.
            communityItems.clear();
            if (response.getData() != null) {
                List<CommunityItem> entities = response.getData();
                if (entities != null) {
                    if (entities.size() == 0) {
                        ToastHelper.showMessage("暂无数据", this);
                    } else {
                        for (int i = 0; i < entities.size(); i++) {
                            communityItems.add(entities.get(i));
                            // Marks the stored community again: a row matches when its name, city
                            // and area all equal those of the stored item, and that row becomes
                            // selectedCommunity.
                            if (null != AppPrefs.getInstance(this).getCommunityItem()) {
                                if (entities.get(i).getName().equals(AppPrefs.getInstance(this).getCommunityItem().getName()) &&
                                        entities.get(i).getCity().equals(AppPrefs.getInstance(this).getCommunityItem().getCity()) &&
                                        entities.get(i).getArea().equals(AppPrefs.getInstance(this).getCommunityItem().getArea())
                                ) {
                                    entities.get(i).setSelect(true);
                                    selectedCommunity = entities.get(i);
                                }
                            }

                        }
                    }
                } else {
                    // The error toast is built from a stack frame's class and method names plus
                    // the label of the value that was null.
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entities"), this);
                }
            } else {
                ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "data"), this);
            }
            communityAdapter.notifyDataSetChanged();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void showCityAreas(Response<List<CommunityItem>> response) {
        // Stops the refresh indicator before the reply is handled.
        mSelectCommunitySmart.finishRefresh();
        if (response.getSuccess()) {
            if (response.getData() != null) {
                // The data is cast to ArrayList, so the presenter must deliver that list type.
                ArrayList<CommunityItem> entities = (ArrayList<CommunityItem>) response.getData();
                areaItems.clear();
                // Resets the selection, then selects the first area by default. Example: areas [A,
                // B, C] leave A flagged and trigger a community request for A's area id.
                selectedArea = null;
                if (entities.size() > 0) {
                    areaItems.addAll(entities);
                    selectedArea = areaItems.get(0);
                    selectedArea.setSelect(true);
                }
                areaAdapter.notifyDataSetChanged();

                //请求小区列表
                if (areaItems.size() > 0) {
                    communityListPresenter.loadCommunitiesByArea(AppPrefs.getInstance(AllAllCommunityListActivity.this).getToken(), cityName, searchKeyword, selectedArea.getAreaId());
                } else {
                    // With no areas there are no communities either, so the community list is
                    // emptied rather than left showing the previous city.
                    communityItems.clear();
                    communityAdapter.notifyDataSetChanged();
                    ToastHelper.showMessage("暂无数据", this);
                }


            } else {
                ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "response.getData()"), this);
            }
        }
    }

    @OnClick({R.id.toolbar_all_img, R.id.select_community_city, R.id.select_community_city_img, R.id.delet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;

            // Both the city label and its icon open the picker.
            case R.id.select_community_city_img:
            case R.id.select_community_city:
                showCityPicker();
                cityPicker.show();
                break;
            case R.id.delet:
                // Clear needs a selected area, because it reloads that area's communities.
                if (null != selectedArea) {
                    delet.setVisibility(View.GONE);
                    searchKeyword = "";
                    // Setting empty text fires the text watcher first, which shows left again and
                    // requests the area list; the next line then requests the selected area's
                    // communities.
                    mSelectCommunityEdit.setText("");
                    communityListPresenter.loadCommunitiesByArea(AppPrefs.getInstance(AllAllCommunityListActivity.this).getToken(), cityName, searchKeyword, selectedArea.getAreaId());
                } else {
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "tempAre"), this);
                }
                break;
        }
    }

    @Override
    public void onResult2(String msg) {
    }

    @Override
    public void showToken(Response<TokenBean_Add> response) {
        if (response.getSuccess()) {
            TokenBean_Add entity = response.getData();
            if (entity != null) {
                if (entity.getJwtTokenDTO() != null) {
                    // Stores the new token from the reply and broadcasts the string "refresh" on
                    // EventBus.
                    AppPrefs.getInstance(this).setToken(response.getData().getJwtTokenDTO().getToken());
                    EventBus.getDefault().post("refresh");
                    // Users whose house flag is not "1" are sent on to MyHouseActivity; either way
                    // this screen closes.
                    if (!AppPrefs.getInstance(this).getUserHasHouse().equals("1")) {
                        Intent intent = new Intent(AllAllCommunityListActivity.this, MyHouseActivity.class);
                        startActivity(intent);
                    }
                    finish();
                } else {
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "jwtTokenDTO"), this);
                }
            } else {
                ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "data"), this);
            }
        } else {
            // On failure, AppPrefs is rolled back to the community stored before the pick; if none
            // was stored, the new pick stays.
            if (previousCommunityItem != null) {
                AppPrefs.getInstance(this).setCommunityItem(previousCommunityItem);
            }
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }


    /**
     * 定位
     */
    public void showCityPicker() {
        // Sets the shared locationStarted flag and seeds the picker with the last known location,
        // or with none.
        locationStarted = true;
        com.zaaach.citypicker.model.LocatedCity location = null;
        if (lastLocation != null) {
            String cityName = lastLocation.getCity();
            String provinceName = lastLocation.getProvince();
            String cityCode = lastLocation.getCityCode();
            location = new com.zaaach.citypicker.model.LocatedCity(cityName, provinceName, cityCode);
        }
        cityPicker
                .enableAnimation(true)
                .setLocatedCity(location)
                .setOnPickListener(new com.zaaach.citypicker.adapter.OnPickListener() {
                    @Override
                    public void onPick(int position, com.zaaach.citypicker.model.City data) {
                        if (data != null) {
                            String result = data.getName();
                            // Normalises the picked name: an empty name falls back to 青岛市, and a
                            // missing 市 suffix is added, so 青岛 becomes 青岛市.
                            if (TextUtils.isEmpty(result)) {
                                result = "青岛市";
                            }
                            if (!result.endsWith("市")) {
                                result += "市";
                            }
                            cityName = result;
                            // Reloads for the new city in the mode the search box is in: a keyword
                            // search when it has text, the area list when it is empty.
                            if (!mSelectCommunityEdit.getText().toString().trim().isEmpty()) {
                                communityListPresenter.loadCommunities(AppPrefs.getInstance(AllAllCommunityListActivity.this).getToken(), cityName, mSelectCommunityEdit.getText().toString().trim());
                            } else {
                                communityListPresenter.loadAreas(AppPrefs.getInstance(AllAllCommunityListActivity.this).getToken(), cityName);
                            }

                            mSelectCommunityCity.setText(result);
                        }

                    }

                    @Override
                    public void onLocate() {
                        com.zaaach.citypicker.model.LocatedCity location = null;
                        if (lastLocation != null) {
                            String cityName = lastLocation.getCity();
                            String provinceName = lastLocation.getProvince();
                            String cityCode = lastLocation.getCityCode();
                            location = new com.zaaach.citypicker.model.LocatedCity(cityName, provinceName, cityCode);
                        } else {
                            // With no known location, the picker is given a fixed default city,
                            // the same one used for empty picks.
                            location = new com.zaaach.citypicker.model.LocatedCity("青岛市", "山东", "370203");
                        }
                        cityPicker.locateComplete(location, com.zaaach.citypicker.model.LocateState.SUCCESS);
                    }
                });
    }


}
