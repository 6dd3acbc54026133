/*
 * Shows a searchable, pull-to-refresh list of communities and lets the user pick one, with
 * behaviour split on the stored account type ("C" or "B"). List replies arrive in
 * showCommunityList, which replaces the rows, or showCommunityPage, which pages them using the
 * shared page counter. Both write into the one communityItems list the adapter reads. A pick is
 * written to AppPrefs at click time. For "C" it is then sent to the server, and showToken either
 * moves on or puts the previous community back. For "B" the pick is posted on EventBus and the
 * screen closes.
 */
package com.veldedor.ailinli.add_community.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.add_community.model.CommunityPlaceholder;
import com.veldedor.ailinli.add_community.model.TokenBean_Add;
import com.veldedor.ailinli.community.adapter.SelectedAddressAdapter;
import com.veldedor.ailinli.community.view.CommunityAreaView;
import com.veldedor.ailinli.community.view.CommunityPageView;
import com.veldedor.ailinli.community.view.TokenView;
import com.veldedor.ailinli.community.presenter.AreaPresenter;
import com.veldedor.ailinli.community.presenter.CommunityPresenter;
import com.veldedor.ailinli.community.presenter.TokenPresenter;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.myHouse.view.AddAddressActivity;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the three view interfaces so the presenters built in initView can call back into this
 * activity with their replies.
 */
public class CommunityListOwnerActivity extends BaseActivity implements AMapLocationListener, CommunityPageView, CommunityAreaView, TokenView {

    @BindView(R.id.community_list_recycler)
    RecyclerView mCommunityListRecycler;
    @BindView(R.id.community_list_smart)
    SmartRefreshLayout mCommunityListSmart;
    @BindView(R.id.select_community_edit)
    EditText mSelectCommunityEdit;
    @BindView(R.id.add_address_address)
    TextView mSelectCommunityCity;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    @BindView(R.id.delet)
    TextView delet;

    private SelectedAddressAdapter communityListAdapter;

    /**
     * The adapter is built over this same list instance, so each reply changes the rows by
     * clearing or adding here and then calling notifyDataSetChanged.
     */
    private List<CommunityItem> communityItems = new ArrayList<>();

    AreaPresenter communityQueryPresenter;

    CommunityPresenter ownerCommunityPresenter;

    TokenPresenter communityBindPresenter;

    /**
     * Holds the last trimmed search text. The keyboard search action reuses it instead of
     * rereading the field.
     */
    String searchText = "";
    /**
     * Holds the row view currently highlighted, so the next click can undo its check mark and
     * background; it is null until the first click.
     */
    View selectedView = null;
    /**
     * Community that was stored before the latest pick, put back if the bind request fails.
     */
    private CommunityItem previousCommunityItem = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_list);
        // Must run after setContentView so the bound views exist, and before initView, which uses
        // them.
        ButterKnife.bind(this);
        // Registering needs at least one @Subscribe method, which EventBusHandler supplies. It is
        // paired with unregister in onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The 1-based page number for the paged load. Load-more raises it before the request, and a
     * failed page reply or onResult2 during loading lowers it again.
     */
    int page = 1;

    /**
     * Set from the "guid" extra. It decides whether the step badge shows, whether the adapter gets
     * a preselected community, and where showToken goes after a successful bind.
     */
    boolean isGuide = false;

    private void initView() {

        startLocation();

        communityQueryPresenter = new AreaPresenter(this, this);
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        // This is the default title; at the end of initView it is replaced by the stored
        // community's name when one exists.
        mToolbarAllTitle.setText("选择小区");
        // "guid" marks the first step of the guided setup flow
        isGuide = getIntent().getBooleanExtra("guid", false);
        if (isGuide) {
            mToolbarAllTv.setText("1/5");
            mToolbarAllTv.setBackgroundResource(R.drawable.bg_f2_6dp);
            mToolbarAllTv.setTextColor(Color.parseColor("#FFffFF"));
            // These padding and margin values are raw pixels, not dp.
            mToolbarAllTv.setPadding(30, 0, 30, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mToolbarAllTv.getLayoutParams();
            layoutParams.setMargins(0, 40, 0, 40);
            mToolbarAllTv.setLayoutParams(layoutParams);
            mToolbarAllTv.setVisibility(View.VISIBLE);
        } else {
            mToolbarAllTv.setVisibility(View.GONE);
        }
        // This runs after the isGuide branch, so type "B" never shows the step badge, even in the
        // guided flow.
        if (AppPrefs.getInstance(this).getAccType().equals("B")) {
            mToolbarAllTv.setVisibility(View.GONE);
        }

        ownerCommunityPresenter = new CommunityPresenter(this, this);
        communityBindPresenter = new TokenPresenter(this, this);
        // In the guided flow no stored community is passed, so no row starts out marked as
        // current.
        communityListAdapter = new SelectedAddressAdapter(R.layout.activityitem, communityItems, isGuide ? null : AppPrefs.getInstance(this).getCommunityItem());
        mCommunityListRecycler.setAdapter(communityListAdapter);
        communityListAdapter.bindToRecyclerView(mCommunityListRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mCommunityListRecycler.setLayoutManager(layoutManager);
        // The divider is 0.5 dp, converted to pixels for the current screen density.
        mCommunityListRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 0.5f), LinearLayoutManager.VERTICAL, "#e5e5e5"));

        communityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Resets the previously picked row so only one row looks selected at a time.
                if (selectedView != null) {
                    selectedView.findViewById(R.id.add_address_item_img).setVisibility(View.GONE);
                    selectedView.findViewById(R.id.background).setBackgroundColor(Color.parseColor("#ffffff"));
                }
                selectedView = view;
                selectedView.findViewById(R.id.add_address_item_img).setVisibility(View.VISIBLE);
                selectedView.findViewById(R.id.background).setBackgroundColor(Color.parseColor("#1a2294FF"));
                // Keeps the old choice before it is overwritten, so showToken can write it back if
                // the server reports failure. When nothing was stored before, the new pick stays
                // stored even then.
                previousCommunityItem = AppPrefs.getInstance(CommunityListOwnerActivity.this).getCommunityItem();
                // The pick is stored before any server answer. For an account type other than "C"
                // or "B", storing it is the only effect.
                AppPrefs.getInstance(CommunityListOwnerActivity.this).setCommunityItem(communityItems.get(position));
                // Owners bind the community on the server; property staff just hand the selection back
                if (AppPrefs.getInstance(CommunityListOwnerActivity.this).getAccType().equals("C")) {
                    // The request body carries the picked community's id and the account type as
                    // terminalType.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("communityId", communityItems.get(position).getId());
                    jsonObject.put("terminalType", AppPrefs.getInstance(CommunityListOwnerActivity.this).getAccType());
                    communityBindPresenter.submitUserCommunity(AppPrefs.getInstance(CommunityListOwnerActivity.this).getToken(), jsonObject);
                } else if (AppPrefs.getInstance(CommunityListOwnerActivity.this).getAccType().equals("B")) {
                    // Reads back the community just stored, so subscribers receive the picked
                    // item.
                    if (AppPrefs.getInstance(CommunityListOwnerActivity.this).getCommunityItem() != null) {
                        EventBus.getDefault().post(AppPrefs.getInstance(CommunityListOwnerActivity.this).getCommunityItem());
                    }
                    finish();
                }
            }
        });

        mCommunityListSmart.setEnableRefresh(true);
        mCommunityListSmart.setEnableLoadMore(true);
        mCommunityListSmart.setEnableLoadMoreWhenContentNotFull(true);
        // Starts the refresh state on open, which runs onRefresh and fills the list.
        mCommunityListSmart.autoRefresh();
        mCommunityListSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the spinner after 5000 ms even if no reply comes; the reply handlers
                // close it sooner with finishRefresh().
                mCommunityListSmart.finishRefresh(5000);
                // A refresh always restarts from page 1, which makes showCommunityPage clear the
                // old rows.
                page = 1;
                if (AppPrefs.getInstance(CommunityListOwnerActivity.this).getAccType().equals("C")) {
                    // For type "C", one call loads the whole list, filtered by the trimmed search
                    // text.
                    communityQueryPresenter.loadCommunities(
                            AppPrefs.getInstance(CommunityListOwnerActivity.this).getToken()
                            , ""
                            , mSelectCommunityEdit.getText().toString().trim()
                    );
                } else if (AppPrefs.getInstance(CommunityListOwnerActivity.this).getAccType().equals("B")) {
                    // For type "B", the request asks for page 1 with 20 items per page.
                    ownerCommunityPresenter.loadCommunityPage(
                            AppPrefs.getInstance(CommunityListOwnerActivity.this).getToken()
                            , page, 20
                    );
                } else
                    mCommunityListSmart.finishRefresh(1000);
            }
        });

        mCommunityListSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Closes the spinner after 5000 ms if no reply arrives first.
                mCommunityListSmart.finishLoadMore(5000);
                // The counter is raised before the request. For example, after pages 1 and 2 it
                // becomes 3, and a failed reply in showCommunityPage brings it back to 2.
                page++;
                // For type "C", the page number is not part of the request, so the reply replaces
                // the rows.
                if (AppPrefs.getInstance(CommunityListOwnerActivity.this).getAccType().equals("C")) {
                    communityQueryPresenter.loadCommunities(
                            AppPrefs.getInstance(CommunityListOwnerActivity.this).getToken()
                            , ""
                            , mSelectCommunityEdit.getText().toString().trim()
                    );
                } else if (AppPrefs.getInstance(CommunityListOwnerActivity.this).getAccType().equals("B")) {
                    ownerCommunityPresenter.loadCommunityPage(
                            AppPrefs.getInstance(CommunityListOwnerActivity.this).getToken()
                            , page, 20
                    );
                } else
                    mCommunityListSmart.finishLoadMore(1000);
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
                // This runs after every edit, including the setText call in onViewClicked. The
                // clear button shows only while the trimmed text is non-empty.
                searchText = mSelectCommunityEdit.getText().toString().trim();
                if (searchText.length() > 0)
                    delet.setVisibility(View.VISIBLE);
                else
                    delet.setVisibility(View.GONE);

                // Every change sends a query, an empty text included, whatever the account type.
                communityQueryPresenter.loadCommunities(AppPrefs.getInstance(CommunityListOwnerActivity.this).getToken(),"",searchText);
            }
        });

        mSelectCommunityEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed. Returning false for other actions leaves them
                // to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager m = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before searching, but only if the input method is active.
                    if (m.isActive()) {
                        m.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // The keyboard action does not resend an empty search.
                    if (!searchText.isEmpty()) {
                        communityQueryPresenter.loadCommunities(AppPrefs.getInstance(CommunityListOwnerActivity.this).getToken(),"",searchText);
                    }
                    return true;
                }
                return false;
            }
        });


        // Shows the stored community's name in the title instead of the default heading.
        if (AppPrefs.getInstance(this).getCommunityItem() != null) {
            mToolbarAllTitle.setText(AppPrefs.getInstance(this).getCommunityItem().getName());
        }
    }

    /**
     * Any CommunityPlaceholder posted on the bus closes this screen. MAIN delivery makes finish
     * run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(CommunityPlaceholder communityPlaceholder) {
        finish();
    }

    @Override
    public void showCityAreas(Response<List<CommunityItem>> response) {

    }

    @Override
    public void showCommunityList(Response<List<CommunityItem>> response) {
        // Both indicators close at once, whatever the outcome, instead of waiting for the 5000 ms
        // fallback.
        mCommunityListSmart.finishRefresh();
        mCommunityListSmart.finishLoadMore();
        if (response.getSuccess()) {
            // A list reply always replaces the rows and never appends, whatever the page counter
            // holds.
            communityItems.clear();
            if (response.getData() != null) {
                List<CommunityItem> entities = response.getData();
                if (entities != null) {
                    // An empty list shows a no-data toast. The rows stay cleared, and the adapter
                    // is still notified below.
                    if (entities.size()==0){
                        ToastHelper.showMessage("暂无数据",this);
                    }else {
                        for (int i = 0; i<entities.size(); i++){
                            communityItems.add(entities.get(i));
                            // With no stored community, no row gets marked.
                            if (AppPrefs.getInstance(this).getCommunityItem() == null) {

                            } else {
                                // Mark the community that is currently chosen
                                if (entities.get(i).getName().equals(AppPrefs.getInstance(this).getCommunityItem().getName())
                                        && entities.get(i).getCity().equals(AppPrefs.getInstance(this).getCommunityItem().getCity())
                                        && entities.get(i).getArea().equals(AppPrefs.getInstance(this).getCommunityItem().getArea())
                                ) {
                                    // A row is marked only when name, city and area all match the
                                    // stored item. A stored item with the same name but another
                                    // city marks nothing. The flag is set on the same object that
                                    // was just added to communityItems.
                                    entities.get(i).setSelect(true);
                                }
                            }
                        }
                    }
                } else {
                    // The message names a class and method taken from the current stack trace,
                    // plus which value was null.
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(), "entities"), this);
                }
            } else {
                ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(),
                        Thread.currentThread().getStackTrace()[2].getMethodName(), "data"), this);
            }

            // The adapter is notified only on success; after a failure the old rows stay on
            // screen.
            communityListAdapter.notifyDataSetChanged();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void showCommunityPage(Response<ResponsePage<CommunityItem>> response) {
        mCommunityListSmart.finishRefresh();
        mCommunityListSmart.finishLoadMore();
        if (response.getSuccess()) {
            // Page 1 replaces the rows and later pages append. For example, a second page of 20
            // items grows the list from 20 to 40.
            if (page == 1) communityItems.clear();
            if (response.getData() != null) {
                List<CommunityItem> entities = response.getData().getEntities();
                if (entities != null) {
                    communityItems.addAll(entities);
                } else {
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(), "entities"), this);
                }
            } else {
                ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(),
                        Thread.currentThread().getStackTrace()[2].getMethodName(), "data"), this);
            }
            // The empty check uses the merged total, so an empty later page after earlier results
            // shows no toast.
            if (communityItems.size() == 0) {
                if (AppPrefs.getInstance(this).getAccType().equals("C")) {
                    ToastHelper.showMessage("暂无小区，请去添加小区", this);
                } else if (AppPrefs.getInstance(this).getAccType().equals("B")) {
                    ToastHelper.showMessage("物业公司暂未添加任何小区", this);
                }
            }
            communityListAdapter.notifyDataSetChanged();

        } else {
            // A failed load-more gives its page number back, so the next load-more asks for the
            // same page again. The page number is never lowered below 1.
            if (page > 1) {
                page--;
            }
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv, R.id.delet})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.toolbar_all_img) {
            finish();
        }else if (i == R.id.delet) {
            delet.setVisibility(View.GONE);
            searchText = "";
            // Clearing the text through setText also fires afterTextChanged, which starts its own
            // query with the empty text.
            mSelectCommunityEdit.setText(searchText);
            communityQueryPresenter.loadCommunities(AppPrefs.getInstance(CommunityListOwnerActivity.this).getToken(),"",searchText);
        }
        else if (i == R.id.toolbar_all_tv) {
            // The step badge opens AllAllCommunityListActivity.
            startActivity(new Intent(this, AllAllCommunityListActivity.class));
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns the three presenters to the base activity. All three are created in initView, so
        // the entries are null if this is called earlier.
        return new ActivityPresenter[]{ownerCommunityPresenter, communityBindPresenter, communityQueryPresenter};
    }


    @Override
    public void showToken(Response<TokenBean_Add> response) {
        // A success needs both data and jwtTokenDTO; if either is missing, a toast names the
        // missing value and the screen stays open.
        if (response.getSuccess()) {

            TokenBean_Add tokenBean_add = response.getData();
            if (tokenBean_add != null) {
                if (tokenBean_add.getJwtTokenDTO() != null) {
                    // Stores the token returned for the new binding, then posts the string
                    // "refresh" on the bus for any subscribers.
                    AppPrefs.getInstance(CommunityListOwnerActivity.this).setToken(response.getData().getJwtTokenDTO().getToken());
                    EventBus.getDefault().post("refresh");
                    // In the guided flow this activity stays open and is registered through
                    // BaseActivity.addActivity. The next step then opens with guid and parentId
                    // "0"; otherwise the screen just closes.
                    if (isGuide) {
                        BaseActivity.addActivity(CommunityListOwnerActivity.this);
                        Intent intent = new Intent();
                        intent.setClass(CommunityListOwnerActivity.this, AddAddressActivity.class);
                        intent.putExtra("guid", isGuide);
                        intent.putExtra("parentId", "0");
                        startActivity(intent);
                    } else {
                        finish();
                    }
                }else {
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(), "jwtTokenDTO"), this);
                }
            }else {
                ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(),
                        Thread.currentThread().getStackTrace()[2].getMethodName(), "data"), this);
            }


        } else {
            // Only a failure reported by the server restores the previous community. A success
            // reply that lacks data or jwtTokenDTO keeps the new pick stored.
            if (previousCommunityItem != null) {
                AppPrefs.getInstance(CommunityListOwnerActivity.this).setCommunityItem(previousCommunityItem);
            }
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onResult2(String s) {
        // Stops whichever indicator is running. While loading more, it first takes back the page
        // that onLoadMore raised.
        if (mCommunityListSmart.getState() == RefreshState.Refreshing) mCommunityListSmart.finishRefresh();
        else if (mCommunityListSmart.getState() == RefreshState.Loading) {
            if (page > 1) page--;
            mCommunityListSmart.finishLoadMore();
        }
    }
}
