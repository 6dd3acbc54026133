/*
 * Searches the merchandise of one shop by keyword and shows the hits as a paged list with
 * pull-to-refresh and load-more. Text typed into the search field is stored in keyword; when it is
 * non-empty it triggers autoRefresh, whose listener resets page to 1 and asks
 * MerchandisePresenter.loadMerchandise for 20 items, while load-more raises page and asks for the
 * next 20. The presenter answers through showMerchandise, which replaces or extends the shared
 * merchandises list, or through onResult2, which stops the spinner. Three sort controls rewrite
 * sortType and sortModels, and every later request reuses them. Each request needs a community
 * item from AppPrefs; when it is missing, a toast is shown and nothing is requested.
 */
package com.veldedor.ailinli.merchant.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;
import com.veldedor.ailinli.merchant.presenter.MerchandisePresenter;
import com.veldedor.ailinli.merchant.view2.MerchandiseListView;
import com.veldedor.ailinli.merchant.model.SortModel;
import com.veldedor.ailinli.order.adapter.MerchandiseGridAdapter;
import com.veldedor.ailinli.utils.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Implements MerchandiseListView so the presenter created in onCreate can call showMerchandise and
 * onResult2 back on this activity.
 */
public class ShopSearchActivity extends BaseActivity implements MerchandiseListView {


    @BindView(R.id.shop_search_edit)
    EditText mShopSearchEdit;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mMoodSmart;
    @BindView(R.id.shop_search_delete_edit)
    ImageView mShopSearchDeleteEdit;
    @BindView(R.id.recycler)
    RecyclerView mMoodRecycler;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.textView34)
    TextView jiage;
    @BindView(R.id.jiage)
    LinearLayout jiageclick;
    @BindView(R.id.xiaoliang)
    TextView xiaoliang;
    @BindView(R.id.tuijian)
    TextView tuijian;
    @BindView(R.id.imageView16)
    ImageView jiantou;
    @BindView(R.id.empty_txt)
    TextView mEmptyTxt;


    /**
     * Read from the "shopId" intent extra in onCreate and passed as the third argument of every
     * load request; it stays null if the extra is absent.
     */
    String shopId;

    private MerchandiseGridAdapter adapter;
    MerchandisePresenter presenter;
    /**
     * The adapter is built over this same list object, so changing it and then calling
     * notifyDataSetChanged is what updates the screen, and item clicks index straight into it.
     */
    private ArrayList<MerchandiseModel> merchandises = new ArrayList();

    @Override
    public void showMerchandise(Response<ResponsePage<MerchandiseModel>> response) {
        // Both spinners are stopped first, whichever gesture started the request, so they also
        // stop when the response reports failure.
        mMoodSmart.finishLoadMore();
        mMoodSmart.finishRefresh();

        if (response.getSuccess()) {
            if (response.getData() != null && response.getData().getEntities() != null) {
                // Page 1 means a new search, sort or refresh, so old results are dropped; on page
                // 2 with 20 entries the list grows from 20 to 40 instead.
                if (page == 1) {
                    merchandises.clear();
                }
                merchandises.addAll(response.getData().getEntities());
                adapter.notifyDataSetChanged();

                // The empty view depends on the combined list, so a later page that adds nothing
                // keeps the earlier results visible.
                if (merchandises.size() == 0) {
                    mMoodRecycler.setVisibility(View.GONE);
                    mEmpty.setVisibility(View.VISIBLE);
                } else {
                    mMoodRecycler.setVisibility(View.VISIBLE);
                    mEmpty.setVisibility(View.GONE);
                }

            } else {
                // Missing data or entities clear the list only for page 1; for a later page the
                // current list is left as it is.
                if (page == 1) {
                    merchandises.clear();
                    adapter.notifyDataSetChanged();
                    if (merchandises.size() == 0) {
                        mMoodRecycler.setVisibility(View.GONE);
                        mEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mMoodRecycler.setVisibility(View.VISIBLE);
                        mEmpty.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            // Rolls back the page that failed so the next load-more asks for it again: page 3
            // fails, page becomes 2, and the next load-more requests 3 once more; page 1 is never
            // lowered.
            if (page > 1) {
                page -= 1;
            }
            ToastHelper.showMessage(response.getMsg(), this);
        }


    }

    @Override
    public void onResult2(String result) {
        // The result string is not read; the layout's current state tells which request was in
        // flight, and only a failed load-more moves page back.
        if (mMoodSmart.getState() == RefreshState.Refreshing) mMoodSmart.finishRefresh();
        else if (mMoodSmart.getState() == RefreshState.Loading) {
            if (page > 1) page--;
            mMoodSmart.finishLoadMore();
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }


    /**
     * sortType 3 sends an empty sortModels and "1" as the fifth request argument. Clearing the
     * jiage tag makes the next tap on jiageclick start with descending price.
     */
    public void sortByRecommend() {
        sortType = 3;
        sortModels.clear();
        jiage.setTag(null);
        xiaoliang.setTextColor(Color.parseColor("#777777"));
        tuijian.setTextColor(Color.parseColor("#2294FF"));
        jiage.setTextColor(Color.parseColor("#777777"));
        // All three sort methods share this check: a non-empty keyword without a community item
        // gives a toast built from a stack frame's class and method names, a non-empty keyword
        // with a community item reloads page 1, and an empty keyword stops the refresh spinner and
        // asks for input.
        if(!keyword.isEmpty() && AppPrefs.getInstance(this).getCommunityItem() == null) {
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "GetCurrentCommunity"), this);
        } else if(!keyword.isEmpty()) {
            page = 1;
            presenter.loadMerchandise(AppPrefs.getInstance(this).getToken(), AppPrefs.getInstance(this).getCommunityItem().getId() + "", shopId, keyword, "1", sortModels, page + "", "20");
        }else{
            mMoodSmart.finishRefresh();
            ToastHelper.showMessage("请输入搜索内容",this);
        }

    }

    /**
     * Each call flips the price direction through the jiage tag: with no tag it sets 1, shows the
     * xiaojiantou arrow and sorts descending; with a tag it clears it, shows xiaojiantou2 and
     * sorts ascending. The other sort methods clear the tag, so switching back to price always
     * starts descending.
     */
    public void sortByPrice() {
        sortType = 1;
        xiaoliang.setTextColor(Color.parseColor("#777777"));
        tuijian.setTextColor(Color.parseColor("#777777"));
        jiage.setTextColor(Color.parseColor("#2294FF"));
        sortModels.clear();
        SortModel sortModel = new SortModel();
        sortModel.setProperty("price");
        // The tag on the price label toggles between descending and ascending order
        if (jiage.getTag() == null) {
            jiage.setTag(1);
            jiantou.setImageResource(R.mipmap.xiaojiantou);
            sortModel.setDesc(true);
        } else {
            jiage.setTag(null);
            jiantou.setImageResource(R.mipmap.xiaojiantou2);
            sortModel.setDesc(false);
        }
        sortModels.add(sortModel);
        if(!keyword.isEmpty() && AppPrefs.getInstance(this).getCommunityItem() == null) {
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "GetCurrentCommunity"), this);
        } else if(!keyword.isEmpty()) {
            page = 1;
            presenter.loadMerchandise(AppPrefs.getInstance(this).getToken(), AppPrefs.getInstance(this).getCommunityItem().getId() + "",shopId, keyword, null, sortModels, page + "", "20");
        }else{
            mMoodSmart.finishRefresh();
            ToastHelper.showMessage("请输入搜索内容",this);
        }

    }

    /**
     * Sales order is always descending, and there is no toggle, unlike price.
     */
    public void sortBySales() {
        sortType = 2;
        sortModels.clear();
        SortModel sortModel = new SortModel();
        sortModel.setProperty("sales");
        sortModel.setDesc(true);
        sortModels.add(sortModel);
        jiage.setTag(null);
        xiaoliang.setTextColor(Color.parseColor("#2294FF"));
        tuijian.setTextColor(Color.parseColor("#777777"));
        jiage.setTextColor(Color.parseColor("#777777"));
        if(!keyword.isEmpty() && AppPrefs.getInstance(this).getCommunityItem() == null) {
            ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "GetCurrentCommunity"), this);
        } else if(!keyword.isEmpty()) {
            page = 1;
            presenter.loadMerchandise(AppPrefs.getInstance(this).getToken(), AppPrefs.getInstance(this).getCommunityItem().getId() + "",shopId, keyword, null, sortModels, page + "", "20");

        }else{
            mMoodSmart.finishRefresh();
            ToastHelper.showMessage("请输入搜索内容",this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);
        ButterKnife.bind(this);
        // The extra is read before the presenter and the listeners are created, so every request
        // path sees it.
        shopId =getIntent().getStringExtra("shopId");
        presenter = new MerchandisePresenter(this, this);
        mShopSearchEdit.addTextChangedListener(searchWatcher);
        adapter = new MerchandiseGridAdapter(R.layout.activity_search_shop_item, merchandises, this);
        mMoodRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mMoodRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mMoodRecycler.setLayoutManager(manager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyApplication.openLink(merchandises.get(position).getLink());
            }
        });
        mMoodSmart.setEnableRefresh(true);
        mMoodSmart.setEnableLoadMore(true);
        // Load-more stays available when a short first page does not fill the screen, so further
        // pages can still be requested.
        mMoodSmart.setEnableLoadMoreWhenContentNotFull(true);
        mMoodSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the refresh to finish after 3000 ms so the spinner stops even if no
                // answer arrives; showMerchandise and onResult2 stop it sooner.
                mMoodSmart.finishRefresh(3000);
                if (AppPrefs.getInstance(ShopSearchActivity.this).getCommunityItem() != null) {
                    if (!keyword.isEmpty()) {
                        page = 1;
                        // Only sortType 3 passes "1" as the fifth argument; 0, which is the value
                        // before any sort is chosen, and 1 and 2 pass null.
                        if (sortType == 3) {
                            presenter.loadMerchandise(AppPrefs.getInstance(ShopSearchActivity.this).getToken(), AppPrefs.getInstance(ShopSearchActivity.this).getCommunityItem().getId() + "",shopId, keyword, "1", sortModels, page + "", "20");
                        } else {
                            presenter.loadMerchandise(AppPrefs.getInstance(ShopSearchActivity.this).getToken(), AppPrefs.getInstance(ShopSearchActivity.this).getCommunityItem().getId() + "",shopId, keyword, null, sortModels, page + "", "20");
                        }
                    } else {
                        mMoodSmart.finishRefresh();
                        ToastHelper.showMessage("请输入搜索内容", ShopSearchActivity.this);
                    }
                } else {
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "GetCurrentCommunity"), ShopSearchActivity.this);
                }


            }
        });
        mMoodSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same 3000 ms delayed finish as the refresh path, for load-more.
                mMoodSmart.finishLoadMore(3000);
                if (AppPrefs.getInstance(ShopSearchActivity.this).getCommunityItem() != null) {
                    if (!keyword.isEmpty()) {
                        // The page is advanced before the request; showMerchandise or onResult2
                        // moves it back if the request fails.
                        page += 1;
                        if (sortType == 3) {
                            presenter.loadMerchandise(AppPrefs.getInstance(ShopSearchActivity.this).getToken(), AppPrefs.getInstance(ShopSearchActivity.this).getCommunityItem().getId() + "",shopId, keyword, "1", sortModels, page + "", "20");
                        } else {
                            presenter.loadMerchandise(AppPrefs.getInstance(ShopSearchActivity.this).getToken(), AppPrefs.getInstance(ShopSearchActivity.this).getCommunityItem().getId() + "",shopId, keyword, null, sortModels, page + "", "20");

                        }
                    } else {
                        mMoodSmart.finishLoadMore();
                        ToastHelper.showMessage("请输入搜索内容", ShopSearchActivity.this);
                    }
                } else {
                    ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "GetCurrentCommunity"), ShopSearchActivity.this);
                }


            }
        });
        mEmptyTxt.setText("暂无数据");
        mShopSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action starts a page-1 search using only the community
                // check, without the keyword check made by the other paths. Returning true
                // consumes the action, and any other action returns false so the default handling
                // still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    page = 1;
                    if (AppPrefs.getInstance(ShopSearchActivity.this).getCommunityItem() == null) {
                        ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "GetCurrentCommunity"), ShopSearchActivity.this);
                    } else if (sortType == 3) {
                        presenter.loadMerchandise(AppPrefs.getInstance(ShopSearchActivity.this).getToken(), AppPrefs.getInstance(ShopSearchActivity.this).getCommunityItem().getId() + "",shopId, keyword, "1", sortModels, page + "", "20");
                    } else {
                        presenter.loadMerchandise(AppPrefs.getInstance(ShopSearchActivity.this).getToken(), AppPrefs.getInstance(ShopSearchActivity.this).getCommunityItem().getId() + "",shopId, keyword, null, sortModels, page + "", "20");
                    }

                    return true;
                }
                return false;
            }
        });
        jiageclick.callOnClick();
        // Sets the first visibility with the same size rule that showMerchandise uses afterwards.
        if (merchandises.size() == 0) {
            mMoodRecycler.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mMoodRecycler.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
        }
        // throttleFirst lets the first click through and drops any others within the next second,
        // so a quick double tap cannot flip the price direction twice or send two requests.
        RxView.clicks(jiageclick).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sortByPrice();
            }
        });
        RxView.clicks(xiaoliang).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sortBySales();
            }
        });
        RxView.clicks(tuijian).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                sortByRecommend();
            }
        });
    }

    /**
     * One-based page number, sent as a string and shared by every request path and by the failure
     * rollbacks.
     */
    int page = 1;
    /**
     * Starts empty and is updated only by searchWatcher; it is the query text sent with every
     * request.
     */
    String keyword = "";

    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit updates keyword, but only non-empty text shows the delete button and
            // calls autoRefresh, which runs the refresh listener and requests page 1; typing "ab"
            // therefore sends two requests. Clearing the field leaves the last results on screen.
            keyword = s.toString();
            if (!keyword.isEmpty()) {
                mShopSearchDeleteEdit.setVisibility(View.VISIBLE);
                mMoodSmart.autoRefresh();
            }
        }
    };

    /**
     * 0 until a sort is chosen, then 1 for price, 2 for sales and 3 for recommend; only 3 changes
     * the request arguments.
     */
    int sortType = 0;
    /**
     * Each sort method rebuilds this list, and refresh and load-more reuse it so that paging keeps
     * the chosen order.
     */
    ArrayList<SortModel> sortModels = new ArrayList<>();

    @OnClick({R.id.shop_search_back, R.id.shop_search_delete_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_search_back:
                finish();
                break;
            case R.id.shop_search_delete_edit:
                // Clearing the text runs searchWatcher with an empty keyword, which neither
                // refreshes nor hides the button, so the button is hidden here.
                mShopSearchEdit.setText("");
                mShopSearchDeleteEdit.setVisibility(View.GONE);
                break;
        }
    }

}
