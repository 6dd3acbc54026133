/*
 * Lists the participants of one market entry, with a search box, pull-to-refresh and load-more,
 * and a confirm dialog that opens the phone dialer for a participant. onCreateView binds the
 * views, and onActivityCreated reads the entry from the "meMarketModel" argument, creates
 * ParticipantPresenter and calls initView. initView wires the listeners and starts the first load
 * through autoRefresh. Every request goes through loadParticipants with the token, entry id,
 * current keyword, page and page size, and results return through showParticipants or onResult2.
 * The page field and the participants list are shared by all these paths: page 1 replaces the
 * list, and higher pages append.
 */
package com.veldedor.ailinli.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter2.ParticipantAdapter;
import com.veldedor.ailinli.presenter.ParticipantPresenter;
import com.veldedor.ailinli.fans.view.ParticipantView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.particModel;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;
import com.veldedor.ailinli.global.session.AppPrefs;

import java.util.ArrayList;

public class ParticipationListFragment extends PhotoFragment implements ParticipantView {
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.textView10)
    EditText textView10; @BindView(R.id.recycler)
    RecyclerView mMoodRecycler;
    @BindView(R.id.imageView29)
    ImageView mImageView29;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mMoodSmart;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.count)
    TextView count;
    private ArrayList<particModel> participants = new ArrayList<>();
    private ParticipantAdapter adapter;
    /**
     * Stays null until the search field first changes, so the first loads send a null keyword.
     */
    private String keyword;
    private MarketDetailActivityBean marketBean;
    private ParticipantPresenter presenter;
    private int pageSize = 20;
    /**
     * page is the 1-based page last requested. The failure paths step it back when it is above 1.
     */
    private int page = 1;
    private void initView(){
        mMoodSmart.setEnableRefresh(true);
        mMoodSmart.setEnableLoadMore(true);
        mMoodSmart.setEnableLoadMoreWhenContentNotFull(true);

        adapter = new ParticipantAdapter(R.layout.fragment_participation_item,participants,getActivity());
        mMoodRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mMoodRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mMoodRecycler.setLayoutManager(manager);
        mMoodRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(),10.0F), 1,"#00e5e5e5"));
        //下拉刷新、上拉加载
        mMoodSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(8000) schedules the spinner to stop after 8000 ms at the latest. A
                // response reaching showParticipants stops it sooner.
                mMoodSmart.finishRefresh(8000);
                page = 1;
                presenter.loadParticipants(AppPrefs.getInstance(getActivity()).getToken(),marketBean.getId()+"",keyword,page+"",pageSize+"");
            }
        });
        mMoodSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mMoodSmart.finishLoadMore(8000);
                // Moves to the next page, e.g. from 1 to 2, so showParticipants appends instead of
                // clearing.
                page = ++page;
                presenter.loadParticipants(AppPrefs.getInstance(getActivity()).getToken(),marketBean.getId()+"",keyword,page+"",pageSize+"");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case  R.id.phone:
                        DialogUtil.showDialog(getActivity(), "拨打电话", participants.get(position).getPhone(), "取消", "拨打", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL with a tel: URI opens the dialer with the number
                                // filled in. This code does not place the call itself.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + participants.get(position).getPhone()));
                                startActivity(intent);
                            }
                        });
                        break;
                }
            }
        });
        // Triggers the refresh listener set above, which loads page 1.
        mMoodSmart.autoRefresh();
        textView10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each typed character, reloads page 1 with the trimmed
                // text, so showParticipants replaces the list with the filtered result.
                keyword = textView10.getText().toString().trim();
                page=1;
                presenter.loadParticipants(AppPrefs.getInstance(getActivity()).getToken(),marketBean.getId()+"",keyword,page+"",pageSize+"");
            }
        });
        textView10.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // The search key hides the soft keyboard and reloads page 1. keyword already holds
                // the text from the watcher, so this repeats the current query.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) tv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(tv.getApplicationWindowToken(), 0);
                    }
                    page = 1;
                    presenter.loadParticipants(AppPrefs.getInstance(getActivity()).getToken(),marketBean.getId()+"",keyword,page+"",pageSize+"");
                    return true;
                }
                return false;
            }
        });
        // Shows the entry's signed-up count over its capacity, read once from the argument bean,
        // e.g. 3 and 10 give "已报名3/10".
        count.setText("已报名"+marketBean.getParticipatedPeopleNumber()+"/"+marketBean.getPeopleNumber());

    }



    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter=new ParticipantPresenter(getActivity(),this);
        Bundle bundle = getArguments();
        // The "meMarketModel" argument must hold the entry bean, because initView reads its id and
        // counts.
        marketBean = (MarketDetailActivityBean) bundle.getSerializable("meMarketModel");
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_partic, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showParticipants(Response<ResponsePage<particModel>> response) {
        // Both finish calls run first, so whichever indicator is active stops.
        mMoodSmart.finishRefresh();
        mMoodSmart.finishLoadMore();
        if (response.getSuccess()) {
            if (page == 1)
                participants.clear();
            if (response.getData() != null && response.getData().getEntities() != null) {
                participants.addAll(response.getData().getEntities());
                adapter.notifyDataSetChanged();
            }
            if (participants.size() != 0) {
                mMoodRecycler.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
            } else {
                mMoodRecycler.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the list and empty view stay as they were.
            if (page > 1)
                page--;
            // The server message is shown. page was already stepped back, e.g. from 3 to 2, so the
            // next load-more asks for 3 again.
            ToastHelper.showMessage(response.getMsg(),getActivity());
        }
    }

    @Override
    public void onResult2(String errMsg) {
        // An error hides the list only when no rows are loaded. Only the call that matches the current refresh state follows.
        if (page > 1)
            page--;
        // By here page has been stepped back when it was above 1. Refresh and search both set it
        // to 1, so this undoes a load-more step, e.g. from 2 back to 1.
        if (participants.isEmpty()) {
            mMoodRecycler.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        }

        if(mMoodSmart.getState() == RefreshState.Refreshing)
            mMoodSmart.finishRefresh();

        else if(mMoodSmart.getState() == RefreshState.Loading)
            mMoodSmart.finishLoadMore();
    }
}
