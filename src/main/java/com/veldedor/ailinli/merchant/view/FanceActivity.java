/*
 * Shows a searchable, paged list of the users who follow one account, with pull-to-refresh,
 * load-more and a follow toggle on each row. Refresh, load-more, each text edit and the keyboard
 * search key all call FansPresenter.loadFans with the shared mPage and mKeyword, and replies come
 * back through showFans or onResult2. A tap on a row's follow button saves that row in mPosition
 * and calls AttentionPresenter.followUser, whose reply in onChatResult flips that row's attention
 * flag. onCreate must bind views and build both presenters before initView, because initView
 * starts the first refresh.
 */
package com.veldedor.ailinli.merchant.view;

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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter2.FansAdapter;
import com.veldedor.ailinli.fans.view.ChatView;
import com.veldedor.ailinli.fans.view.FansView;
import com.veldedor.ailinli.presenter.AttentionPresenter;
import com.veldedor.ailinli.presenter.FansPresenter;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.FancBean;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * Implements both FansView and ChatView, so each presenter calls back into this same activity.
 */
public class FanceActivity extends BaseActivity implements FansView, ChatView {

    @BindView(R.id.recycler)
    RecyclerView mMoodRecycler;
    @BindView(R.id.imageView29)
    ImageView mImageView29;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mMoodSmart;
    private FansPresenter mFansPresenter;
    /**
     * Backing list shared with FansAdapter; it is cleared and refilled in place, so the adapter
     * always reads the same list object.
     */
    private ArrayList<FancBean> mFans = new ArrayList<>();
    /**
     * One-based page for loadFans: refresh and search reset it to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int mPage = 1;
    private FansAdapter mAdapter;
    /**
     * Account whose fans are listed, read from the "id" intent extra and passed to every loadFans
     * call.
     */
    private String mUserId;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.search_edit)
    EditText mSearchEdit;
    @BindView(R.id.toolbar_all_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_title;
    /**
     * Trimmed search text; it stays null until the box is first edited, and it is sent with every
     * page request.
     */
    private String mKeyword;

    private AttentionPresenter mAttentionPresenter;

    private void initView() {
        toolbar_title.setText("粉丝");
        toolbar_title.setTextColor(Color.parseColor("#FF484848"));
        toolbar_img.setImageResource(R.mipmap.back_black);
        mMoodSmart.setEnableRefresh(true);
        mMoodSmart.setEnableLoadMore(true);
        mMoodSmart.setEnableLoadMoreWhenContentNotFull(true);
        mAdapter = new FansAdapter(R.layout.fragment_follow_item, mFans, this);
        mMoodRecycler.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mMoodRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mMoodRecycler.setLayoutManager(layoutManager);
        mMoodRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 10.0F), 1, "#00e5e5e5"));

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow button reacts; the position is saved because the follow reply
                // handled in onChatResult does not carry it.
                if (view.getId() == R.id.gz) {
                    mPosition = position;
                    mAttentionPresenter.followUser(AppPrefs.getInstance(FanceActivity.this).getToken(), "" + mFans.get(position).getUserId());
                }
            }
        });

        mMoodSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The 3000 ms delay closes the spinner even if no reply arrives; showFans closes
                // it sooner when data comes back.
                mMoodSmart.finishRefresh(3000);
                mPage = 1;
                mFansPresenter.loadFans(AppPrefs.getInstance(FanceActivity.this).getToken(), mKeyword, mUserId, mPage, 20);
            }
        });
        mMoodSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so from page 2 a load-more asks for
                // page 3; showFans or onResult2 step it back if that load fails.
                mMoodSmart.finishLoadMore(3000);
                mPage++;
                mFansPresenter.loadFans(AppPrefs.getInstance(FanceActivity.this).getToken(), mKeyword, mUserId, mPage, 20);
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
            public void afterTextChanged(Editable s) {
                // Every edit restarts at page 1 with the new keyword, so typing "ab" sends two
                // requests, first for "a" and then for "ab".
                mKeyword = (mSearchEdit.getText() + "").trim();
                mPage=1;
                mFansPresenter.loadFans(AppPrefs.getInstance(FanceActivity.this).getToken(), mKeyword, mUserId, mPage, 20);
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key reuses the mKeyword already set by afterTextChanged and requests
                // page 1 again; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    mPage=1;
                    mFansPresenter.loadFans(AppPrefs.getInstance(FanceActivity.this).getToken(), mKeyword, mUserId, mPage, 20);
                    return true;
                }
                return false;
            }
        });
        mMoodSmart.autoRefresh();
    }

    @Override
    public void showFans(Response<ResponsePage<FancBean>> response) {
        mMoodSmart.finishRefresh();
        mMoodSmart.finishLoadMore();
        // Page 1 replaces the list, and later pages append to it.
        if (response.getSuccess()) {
            if (mPage == 1) {
                mFans.clear();
                mAdapter.notifyDataSetChanged();
            }
            if (response.getData() != null && response.getData().getEntities() != null) {
                mFans.addAll(response.getData().getEntities());
                mAdapter.notifyDataSetChanged();
            }
            // The empty view depends on the whole list, not on this page, so an empty later page
            // keeps the rows already shown.
            if (mFans.size() == 0) {
                mMoodRecycler.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            } else {
                mMoodRecycler.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            }
        } else {
            // Undoes the load-more increment so the same page is retried: a failed request for
            // page 3 leaves mPage at 2, and the next load-more asks for 3 again.
            if (mPage > 1) {
                mPage--;
            }
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onResult2(String msg) {
        // Stops whichever indicator is running; only a load-more rolls mPage back, since a refresh
        // already sits on page 1.
        if (mMoodSmart.getState() == RefreshState.Refreshing) mMoodSmart.finishRefresh();
        else if (mMoodSmart.getState() == RefreshState.Loading) {
            if (mPage > 1) mPage--;
            mMoodSmart.finishLoadMore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fance);
        ButterKnife.bind(this);
        mUserId = getIntent().getStringExtra("id");
        mFansPresenter = new FansPresenter(this, this);
        mAttentionPresenter = new AttentionPresenter(this, this);
        initView();

    }

    @OnClick({R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{mFansPresenter};
    }

    /**
     * Row index of the last follow tap, set by the item-child listener and read in onChatResult;
     * it is 0 until the first tap.
     */
    int mPosition = 0;

    @Override
    public void onChatResult(Response responseBody) {
        // Flips the local attention flag instead of reloading, then redraws only that row.
        if (responseBody.getSuccess()) {
            if (mFans.get(mPosition).isIsAttention()) {
                mFans.get(mPosition).setIsAttention(false);
            } else {
                mFans.get(mPosition).setIsAttention(true);
            }
            mAdapter.notifyItemChanged(mPosition);
        }
    }
}
