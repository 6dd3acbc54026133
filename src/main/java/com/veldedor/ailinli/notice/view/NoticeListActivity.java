/*
 * Shows a paged list of notices for the current community, reloading from page one on every resume
 * and appending further pages as the user scrolls. The SmartRefreshLayout refresh and load-more
 * callbacks call the presenter's loadNoticePage or searchNoticePage, depending on the type extra,
 * and pass the token and community id from AppPrefs. Both presenter callbacks end in
 * onNewNoticeSearchLoaded, which stops the indicators, commits the requested page, replaces or
 * extends noticeList and toggles the empty view. Item taps mark the notice read, record a push
 * notice id and type in MyApplication for matching links, and open the link.
 */
package com.veldedor.ailinli.notice.view;

import android.os.Bundle;
import android.util.Log;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.notice.adapter.NewNoticeAdapter;
import com.veldedor.ailinli.notice.contract.NewNoticePageView;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;
import com.veldedor.ailinli.notice.presenter.NoticeItemPresenter;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;

public class NoticeListActivity extends BaseActivity implements NewNoticePageView {

    /**
     * Built in initViews over noticeList itself, so changes to that list appear once
     * notifyDataSetChanged runs.
     */
    private NewNoticeAdapter adapter;

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.notice_index_recycler)
    RecyclerView mNoticeIndexRecycler;
    @BindView(R.id.notice_index_smart)
    SmartRefreshLayout mNoticeIndexSmart;
    @BindView(R.id.notice_list_empty)
    LinearLayout mNoticeListEmpty;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place and never
     * reassigned, so the adapter keeps seeing the same instance.
     */
    private ArrayList<NewNoticeItemModel> noticeList = new ArrayList<>();

    /**
     * Last page that actually loaded. Example: with page 2 shown, load-more sets requestedPage to
     * 3; success makes pageIndex 3, while a failure leaves it at 2, so the next load-more asks for
     * 3 again.
     */
    private int pageIndex = 1;
    /**
     * The page the latest request asked for. pageIndex takes this value only when that page loads.
     */
    private int requestedPage = 1;
    /**
     * Sent unchanged with every request, refresh and load-more alike.
     */
    private int pageSize = 20;
    private NoticeItemPresenter presenter;
    /**
     * The type extra from the launching intent, null when absent; it sets the title and picks
     * which presenter call is made.
     */
    private String msgType;

    @Override
    public ActivityPresenter[] getReleasables() {
        // Exposes the presenter created in onCreate; the array element is null if read before
        // onCreate runs.
        return new ActivityPresenter[]{presenter};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        // Binding needs the content view set first, and the views and presenter are used only
        // after this line.
        ButterKnife.bind(this);
        presenter = new NoticeItemPresenter(this, this);

        // Read before initViews, which needs it both for the title and for choosing between the
        // two presenter calls.
        msgType = getIntent().getStringExtra("type");
        initViews();

    }

    private void initViews() {

        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("通知公告");
        // The default title stays only when the intent carries no type extra.
        if (msgType != null) mToolbarAllTitle.setText(getIntent().getStringExtra("type"));
        adapter = new NewNoticeAdapter(R.layout.activity_msg_index_item, noticeList);
        mNoticeIndexRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mNoticeIndexRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mNoticeIndexRecycler.setLayoutManager(manager);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets the read flag on the model in noticeList, which is the same list the
                // adapter draws from.
                noticeList.get(position).setIsRead(true);
                Log.e("yyyyyyy", "yyyyyy=" + noticeList.get(position).getLink());
                if (noticeList.get(position).getLink() != null && !noticeList.get(position).getLink().isEmpty()) {
                    // Whitespace is stripped only for this check; openLink below still receives
                    // the link as stored.
                    String link = noticeList.get(position).getLink().replaceAll("\\s*", "");
                    // For a push-module link that has a query string, the notice id (as a string)
                    // and its type go into MyApplication's static fields before the link opens.
                    if (link.contains("LX://push/PushModuleVC") && link.contains("?")) {
                        MyApplication.pushNoticeId = (noticeList.get(position).getId() + "");
                        MyApplication.pushNoticeType = (noticeList.get(position).getType());
                    }
                }
                // Runs on every tap, whether or not the link check above matched.
                MyApplication.openLink(noticeList.get(position).getLink());
            }
        });


        // 刷新控件设置
        mNoticeIndexSmart.setEnableRefresh(true);
        mNoticeIndexSmart.setEnableLoadMore(true);
        // Lets load-more fire even when the first page does not fill the screen.
        mNoticeIndexSmart.setEnableLoadMoreWhenContentNotFull(true);
        //刷新回调
        mNoticeIndexSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the indicator to stop after 8 seconds in case no callback arrives; a
                // response stops it sooner.
                mNoticeIndexSmart.finishRefresh(8 * 1000);
                // Both counters reset, so the response is committed as page 1 and replaces the
                // list.
                pageIndex = 1;
                requestedPage = 1;
                // Without a community item no request goes out; a toast instead names a class and
                // method taken from the current thread's stack trace.
                if (AppPrefs.getInstance(NoticeListActivity.this).getCommunityItem() != null) {
                    // The equals check is reached only for a non-null msgType; any other or
                    // missing type uses searchNoticePage.
                    if (msgType != null && msgType.equals("物业消息")) {
                        presenter.loadNoticePage(AppPrefs.getInstance(NoticeListActivity.this).getToken(), "" + AppPrefs.getInstance(NoticeListActivity.this).getCommunityItem().getId(), pageIndex, pageSize);
                    } else presenter.searchNoticePage(AppPrefs.getInstance(NoticeListActivity.this).getToken(), "" + AppPrefs.getInstance(NoticeListActivity.this).getCommunityItem().getId(), pageIndex, pageSize);
                } else ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), NoticeListActivity.this);
            }
        });

        //加载回调
        mNoticeIndexSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mNoticeIndexSmart.finishLoadMore(8 * 1000);
                // The next page is requested. pageIndex moves only once that page has loaded.
                requestedPage = pageIndex + 1;
                if (AppPrefs.getInstance(NoticeListActivity.this).getCommunityItem() != null) {
                    if (msgType != null && msgType.equals("物业消息")) {
                        presenter.loadNoticePage(AppPrefs.getInstance(NoticeListActivity.this).getToken(), "" + AppPrefs.getInstance(NoticeListActivity.this).getCommunityItem().getId(), requestedPage, pageSize);
                    } else presenter.searchNoticePage(AppPrefs.getInstance(NoticeListActivity.this).getToken(), "" + AppPrefs.getInstance(NoticeListActivity.this).getCommunityItem().getId(), requestedPage, pageSize);
                } else ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), NoticeListActivity.this);
            }
        });
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onNewNoticePageLoaded(Response<ResponsePage<NewNoticeItemModel>> data) {
        // Both presenter paths share one handler, so the page bookkeeping is the same for either
        // endpoint.
        onNewNoticeSearchLoaded(data);
    }

    @Override
    public void onNewNoticeSearchLoaded(Response<ResponsePage<NewNoticeItemModel>> data) {
        // Both indicators are stopped because this handler serves refresh and load-more alike.
        mNoticeIndexSmart.finishRefresh();
        mNoticeIndexSmart.finishLoadMore();
        if (data.getSuccess() && data.getData() != null) {
            // Only a successful response with data commits the requested page.
            pageIndex = requestedPage;
            // Page 1 means a refresh, so old rows are dropped before the new ones are added.
            if (pageIndex == 1) noticeList.clear();
            ResponsePage<NewNoticeItemModel> responsePage = data.getData();
            // A null entity list adds nothing, but the page still counts as loaded.
            if (responsePage.getEntities() != null) {
                noticeList.addAll(responsePage.getEntities());
            }
            if (noticeList != null && noticeList.size() > 0) {
                mNoticeListEmpty.setVisibility(View.GONE);
                mNoticeIndexRecycler.setVisibility(View.VISIBLE);
            } else {
                mNoticeListEmpty.setVisibility(View.VISIBLE);
                mNoticeIndexRecycler.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else {
            // On failure the list and pageIndex stay as they were, and the visibility below
            // reflects the existing rows.
            ToastHelper.showMessage(data.getMsg(), this);
            if (noticeList != null && noticeList.size() > 0) {
                mNoticeListEmpty.setVisibility(View.GONE);
                mNoticeIndexRecycler.setVisibility(View.VISIBLE);
            } else {
                mNoticeListEmpty.setVisibility(View.VISIBLE);
                mNoticeIndexRecycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResult2(String msg) {
        // Stops only the indicator that is running; pageIndex is untouched, so the next load-more
        // asks for pageIndex + 1 again.
        if (mNoticeIndexSmart.getState() == RefreshState.Refreshing) mNoticeIndexSmart.finishRefresh();
        else if (mNoticeIndexSmart.getState() == RefreshState.Loading) mNoticeIndexSmart.finishLoadMore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Triggers onRefresh, so the list reloads from page 1 each time the screen returns to the
        // front, including its first start.
        mNoticeIndexSmart.autoRefresh();
    }
}
