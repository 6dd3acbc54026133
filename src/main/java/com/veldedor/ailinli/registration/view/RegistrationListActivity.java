/*
 * Shows a pageable, pull-to-refresh list of owners for the community stored in AppPrefs. It also
 * has a search box that filters by keyword, and a tap on a row opens a two-card detail screen.
 * Refresh, load-more and search each set pageIndex and keyword and then call the presenter's
 * loadOwnerInfos. Results come back through the OwnerInfoView callbacks showOwnerInfos and
 * onResult2, which read the SmartRefreshLayout state to decide whether to replace rows or append
 * them. ownerInfoList is the same list the adapter draws from, so each change to it needs a notify
 * call before it shows on screen.
 */
package com.veldedor.ailinli.registration.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.adapter5.OwnerInfoAdapter;
import com.veldedor.ailinli.presenter.owner.OwnerInfoPresenter;
import com.veldedor.ailinli.view.owner.OwnerInfoView;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.propertyChecker.view.DetailsActivity;
import com.veldedor.ailinli.registration.model.OwnerInfoItemModel;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RegistrationListActivity extends BaseActivity implements OwnerInfoView {
    /**
     * The adapter is built on this same instance in initViews, so rows change by clearing or
     * adding here and then notifying the adapter.
     */
    List<OwnerInfoItemModel> ownerInfoList = new ArrayList<>();
    OwnerInfoAdapter adapter;
    /**
     * 1-based page sent to the presenter. Refresh and search reset it to 1, load-more raises it,
     * and a failed load-more lowers it again so the retry asks for the same page.
     */
    private int pageIndex = 1;//页面索引
    private int pageSize = 20;//页面大小
    /**
     * Trimmed search text. It stays null until the search box first changes, so the first
     * automatic refresh sends a null keyword.
     */
    private String keyword;
    /**
     * -1 until a search runs. Both search paths set it to 0 and nothing in this class sets it
     * back, so from then on any response that arrives while the layout is neither refreshing nor
     * loading replaces the list.
     */
    private int replaceOnLoad = -1;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.record_smart)
    SmartRefreshLayout mRecordSmart;
    @BindView(R.id.activity_peerglss_listview)
    RecyclerView listView;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    private OwnerInfoPresenter presenter;
    @BindView(R.id.textView10)
    EditText mSearchEdit;

    @Override
    public void showOwnerInfos(Response<ResponsePage<OwnerInfoItemModel>> listResponse) {
        // On failure the rows are left as they are: only the running animation is ended, and a
        // failed load-more page is rolled back.
        if (listResponse.getSuccess()) {
            List<OwnerInfoItemModel> ownerInfoItemModels = listResponse.getData().getEntities();
            // A search result replaces every row. A null or empty page shows the empty layout.
            if (replaceOnLoad == 0 && mRecordSmart.getState() != RefreshState.Refreshing && mRecordSmart.getState() != RefreshState.Loading) {
                // Rows are cleared before the emptiness check, so an empty search result leaves no
                // old rows behind the empty layout.
                ownerInfoList.clear();
                if (ownerInfoItemModels != null && ownerInfoItemModels.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    mLayoutEmpty.setVisibility(View.GONE);
                    ownerInfoList.addAll(ownerInfoItemModels);
                } else {
                    listView.setVisibility(View.GONE);
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
            // A pull-to-refresh answer replaces all rows. The adapter is notified only when rows
            // arrived; an empty answer hides the list and shows the empty layout instead.
            if (mRecordSmart.getState() == RefreshState.Refreshing) {//下拉刷新事件
                mRecordSmart.finishRefresh();
                ownerInfoList.clear();//清空数据集合
                if (ownerInfoItemModels != null && ownerInfoItemModels.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    mLayoutEmpty.setVisibility(View.GONE);
                    ownerInfoList.addAll(ownerInfoItemModels);
                    adapter.notifyDataSetChanged();
                } else {
                    listView.setVisibility(View.GONE);
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                }

            } else if (mRecordSmart.getState() == RefreshState.Loading) {//上拉加载事件
                // A load-more answer is appended after the existing rows. An empty page adds
                // nothing and leaves pageIndex advanced.
                mRecordSmart.finishLoadMore();
                if (ownerInfoItemModels != null && ownerInfoItemModels.size() > 0) {
                    ownerInfoList.addAll(ownerInfoItemModels);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (mRecordSmart.getState() == RefreshState.Refreshing)//刷新
                mRecordSmart.finishRefresh();
            else if (mRecordSmart.getState() == RefreshState.Loading) {//加载更多
                // Undoes the increment made in onLoadMore so the next load-more asks for the same
                // page again; for example, a failed page 3 leaves pageIndex at 2.
                pageIndex--;
                mRecordSmart.finishLoadMore();
            }
        }

    }

    /**
     * Ends whichever animation is running and never reads the response text or touches the rows. A
     * failed load-more rolls pageIndex back, the same as in showOwnerInfos.
     */
    @Override
    public void onResult2(String response) {
        if (mRecordSmart.getState() == RefreshState.Refreshing)
            mRecordSmart.finishRefresh();
        else if (mRecordSmart.getState() == RefreshState.Loading) {
            pageIndex--;
            mRecordSmart.finishLoadMore();
        }
    }

    /**
     * Returns the one presenter created in onCreate, so the entry is null if this is asked for
     * before onCreate runs.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_list);
        // Binding must come before initViews, which uses every bound view.
        ButterKnife.bind(this);

        presenter = new OwnerInfoPresenter(this, this);
        initViews();
    }

    @OnClick({R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }

    /**
     * Sets up the toolbar, the refresh layout, the adapter, row clicks and the search box. The
     * first load of the list comes from autoRefresh, which fires the refresh listener registered
     * below.
     */
    public void initViews() {

        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("业主列表");
        mToolbarAllTitle.setTextSize(16);
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);

        //刷新控件配置
        mRecordSmart.setEnableRefresh(true);
        mRecordSmart.setEnableLoadMore(true);
        // Lets load-more fire even when the first page does not fill the screen.
        mRecordSmart.setEnableLoadMoreWhenContentNotFull(true);
        mRecordSmart.autoRefresh();
        mRecordSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@io.reactivex.annotations.NonNull RefreshLayout refreshLayout) {
                // Passing a delay of 8000 ms makes this a timeout: the spinner stops after eight
                // seconds even if no answer arrives, and an earlier answer ends it sooner through
                // showOwnerInfos.
                mRecordSmart.finishRefresh(8000);
                // Without a current community no request is sent, and the spinner waits for the 8
                // s timeout.
                if (AppPrefs.getInstance(RegistrationListActivity.this).getCommunityItem() != null) {
                    pageIndex = 1;
                    //加载网络数据
                    presenter.loadOwnerInfos(AppPrefs.getInstance(RegistrationListActivity.this).getToken(), keyword, AppPrefs.getInstance(RegistrationListActivity.this).getCommunityItem().getId(), pageIndex, pageSize);
                } else {
                    // The message names the class and method of stack frame 2, the caller of this
                    // listener method, to show where the missing community was noticed.
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entities"), RegistrationListActivity.this);
                }
            }
        });
        mRecordSmart.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same 8 s timeout as refresh, applied to the load-more footer.
                mRecordSmart.finishLoadMore(8000);
                if (AppPrefs.getInstance(RegistrationListActivity.this).getCommunityItem() != null) {
                    // Moves to the next page; after page 1 this asks for page 2 with pageSize 20.
                    pageIndex++;
                    //加载网络数据
                    presenter.loadOwnerInfos(AppPrefs.getInstance(RegistrationListActivity.this).getToken(), keyword, AppPrefs.getInstance(RegistrationListActivity.this).getCommunityItem().getId(), pageIndex, pageSize);
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "GetCurrentCommunity()"), RegistrationListActivity.this);
                }
            }
        });
        //绑定adapter
        adapter = new OwnerInfoAdapter(R.layout.activity_attendanceinfo_listview_item, ownerInfoList);
        // The adapter holds ownerInfoList itself, so later clear and addAll calls on that list are
        // what it displays.
        listView.setAdapter(adapter);
        adapter.bindToRecyclerView(listView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(mLayoutManager);
        //添加分割线
        listView.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 0.5F), LinearLayoutManager.VERTICAL, "#e5e5e5"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds two cards for DetailsActivity from the tapped row: a property card (item
                // type 0) and a personal-info card (item type 2). position indexes ownerInfoList
                // directly.
                if (AppPrefs.getInstance(RegistrationListActivity.this).getCommunityItem() != null) {
                    Intent intent = new Intent(RegistrationListActivity.this, DetailsActivity.class);
                    OwnerInfoItemModel model = ownerInfoList.get(position);
                    List<DetailsViewModel> models = new ArrayList<>();
                    DetailsViewModel detailsViewModel_1 = new DetailsViewModel();
                    detailsViewModel_1.setItemType(0);
                    detailsViewModel_1.setSpacing(true);
                    detailsViewModel_1.setView(true);
                    detailsViewModel_1.setTitle("房产认证");
                    LinkedHashMap<String, String> myMap = new LinkedHashMap<>();
                    // The address is a plain join with no separators: community name, then
                    // building, unit and house. For example, building "A", unit "2" and house
                    // "301" give "A2301" after the community name.
                    myMap.put("【住址】", AppPrefs.getInstance(RegistrationListActivity.this).getCommunityItem().getName() + model.getBuildName() + model.getUnitName() + model.getHouseName());
                    detailsViewModel_1.setContentMap(myMap);
                    detailsViewModel_1.setTv1(ownerInfoList.get(position).getName());
                    // Unlike the map entry, this line leaves out the community name.
                    detailsViewModel_1.setContent1("【住址】" + model.getBuildName() + model.getUnitName() + model.getHouseName());
                    // gmtCreate is turned into a string first, then formatted as year/month/day.
                    detailsViewModel_1.setTv2(DateUtils.formatTimestamp(ownerInfoList.get(position).getGmtCreate() + "", "yyyy/MM/dd"));
                    detailsViewModel_1.setStrRes(ownerInfoList.get(position).getPic());
                    detailsViewModel_1.setState(ownerInfoList.get(position).getStatus());
                    detailsViewModel_1.setType(1);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", ownerInfoList.get(position).getStatus());
                    jsonObject.put("type", "");
                    detailsViewModel_1.setExtra(jsonObject);
                    models.add(detailsViewModel_1);

                    DetailsViewModel detailsViewModel_2 = new DetailsViewModel();
                    detailsViewModel_2.setItemType(2);
                    detailsViewModel_2.setSpacing(true);
                    detailsViewModel_2.setView(true);
                    detailsViewModel_2.setTitle("个人信息");
                    detailsViewModel_2.setTv1("姓名：");
                    detailsViewModel_2.setContent1(ownerInfoList.get(position).getName());
                    detailsViewModel_2.setTv2("手机号：");
                    detailsViewModel_2.setContent2(ownerInfoList.get(position).getPhone());

                    detailsViewModel_2.setState(3);
                    detailsViewModel_2.setType(1);
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("type", "实名");
                    detailsViewModel_2.setExtra(jsonObject2);

                    models.add(detailsViewModel_2);

                    // The cast holds because models was created as an ArrayList; hide is passed as
                    // true.
                    intent.putExtra("Model", (ArrayList<DetailsViewModel>) models);
                    intent.putExtra("hide", true);
                    startActivity(intent);
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "GetCurrentCommunity()"), RegistrationListActivity.this);
                }
            }
        });

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each keystroke sends a new page-1 request; clearing
                // the box sends an empty keyword.
                keyword = mSearchEdit.getText().toString().trim();//获取输入的业主名
                // Marks the next result to replace the list. The request starts again from page 1.
                replaceOnLoad = 0;
                pageIndex = 1;
                // This request starts while the layout is idle, so its answer takes the replace
                // branch keyed on replaceOnLoad rather than the refresh or load-more branches.
                if (AppPrefs.getInstance(RegistrationListActivity.this).getCommunityItem() != null) {
                    //加载网络数据
                    presenter.loadOwnerInfos(AppPrefs.getInstance(RegistrationListActivity.this).getToken(), keyword, AppPrefs.getInstance(RegistrationListActivity.this).getCommunityItem().getId(), pageIndex, pageSize);
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entities"), RegistrationListActivity.this);
                }
            }
        });

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // 先隐藏键盘
                        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden only when the input method is active; flag 0 adds
                        // no extra hide options.
                        if (inputMethodManager.isActive()) {
                            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }

                        // Repeats the search with the keyword the text watcher already stored; the
                        // text is not read again here.
                        replaceOnLoad = 0;
                        pageIndex = 1;
                        if (AppPrefs.getInstance(RegistrationListActivity.this).getCommunityItem() != null) {
                            //加载网络数据
                            presenter.loadOwnerInfos(AppPrefs.getInstance(RegistrationListActivity.this).getToken(), keyword, AppPrefs.getInstance(RegistrationListActivity.this).getCommunityItem().getId(), pageIndex, pageSize);
                        } else {
                            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "GetCurrentCommunity()"), RegistrationListActivity.this);
                        }

                        // Returning true consumes the search action; any other action returns
                        // false and gets default handling.
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }



}
