/*
 * Lists the current community's authentication items in pages of 20 with pull-to-refresh and
 * load-more, and opens DetailsActivity with two sections for a tapped item. The listeners set the
 * shared page counter and call AuthenticPresenter. Results come back to onAuthenticItemsLoaded,
 * which clears the rows for page 1, appends any entities, then sets the empty view from the whole
 * list. onResult2 closes whichever spinner is active. onCreateView must bind the views before
 * onActivityCreated configures them, and every onResume triggers a refresh.
 */
package com.veldedor.ailinli.propertyChecker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.propertyChecker.adapter.AuthenticItemAdapter;
import com.veldedor.ailinli.propertyChecker.model.AuthenticItemModel;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.propertyChecker.presenter.AuthenticPresenter;
import com.veldedor.ailinli.propertyChecker.view.DetailsActivity;
import com.veldedor.ailinli.propertyChecker.view2.AuthenticView;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class WaitCheckerFragment extends PhotoFragment implements AuthenticView {

    private View rootView;

    @BindView(R.id.wait_checker_recycler)
    RecyclerView mWaitCheckerRecycler;
    @BindView(R.id.wait_checker_smart)
    SmartRefreshLayout mWaitCheckerSmart;

    @BindView(R.id.layout_empty_img)
    ImageView mLayoutEmptyImg;
    @BindView(R.id.layout_empty_msg)
    TextView mLayoutEmptyMsg;
    @BindView(R.id.credit_loan_empty)
    LinearLayout mLayoutEmpty;

    Unbinder unbinder;

    AuthenticPresenter presenter;

    private AuthenticItemAdapter adapter;

    /**
     * Rows the adapter shows; item clicks read from it by position, so it must change only
     * together with notifyDataSetChanged.
     */
    private ArrayList<AuthenticItemModel> authenticItems = new ArrayList<>();

    /**
     * Last page requested. It starts at 1, refresh resets it to 1, and load-more adds one before
     * sending.
     */
    private int page = 1;

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created after onCreateView has bound the views that the presenter's callbacks update.
        presenter = new AuthenticPresenter(getActivity(), this);

        // authenticItems is handed to the adapter and is later changed in place by
        // onAuthenticItemsLoaded.
        adapter = new AuthenticItemAdapter(getActivity(), true, R.layout.fragment_wait_checker_item, authenticItems);
        mWaitCheckerRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mWaitCheckerRecycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mWaitCheckerRecycler.setLayoutManager(linearLayoutManager);
        mWaitCheckerRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(), 12.0F), 1, "#00e5e5e5"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds two sections for DetailsActivity: an authentication header with owner,
                // picture, status and address rows, then a personal-info section with name and
                // phone.
                ArrayList<DetailsViewModel> models = new ArrayList<>();

                DetailsViewModel model0 = new DetailsViewModel();
                model0.setItemType(0);
                model0.setSpacing(true);
                model0.setView(true);
                model0.setTitle("房产认证");
                model0.setTv1(authenticItems.get(position).getOwnerName());
                model0.setTv2("");
                model0.setStrRes(authenticItems.get(position).getOwnerPic());
                model0.setState(authenticItems.get(position).getStatus());
                model0.setType(1);
                LinkedHashMap<String, String> maps = new LinkedHashMap<>();
                // The building row joins address and house name with no separator, so address "A"
                // and house "101" give "A101"; the next row repeats the house name alone.
                maps.put("【楼栋】", authenticItems.get(position).getAddress() + authenticItems.get(position).getHouseName());
                maps.put("【住户】", authenticItems.get(position).getHouseName());
                model0.setContentMap(maps);

                // Only the header's extra carries the id and a type tag; the second section sets
                // no extra.
                JSONObject object0 = new JSONObject();
                object0.put("id", authenticItems.get(position).getId());
                object0.put("type", "认证");
                model0.setExtra(object0);
                models.add(model0);

                DetailsViewModel model1 = new DetailsViewModel();
                model1.setItemType(2);
                model1.setSpacing(true);
                model1.setView(true);
                model1.setTitle("个人信息");
                model1.setTv1("姓名：");
                model1.setContent1(authenticItems.get(position).getOwnerName());
                model1.setTv2("手机号：");
                model1.setContent2(authenticItems.get(position).getOwnerPhone());
                model1.setState(3);
                model1.setType(1);
                models.add(model1);

                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                // An ArrayList selects putExtra's Serializable overload, so every model in it must
                // serialize.
                intent.putExtra("Model", models);
                startActivity(intent);
            }
        });

        mWaitCheckerSmart.setEnableRefresh(true);
        mWaitCheckerSmart.setEnableLoadMore(true);
        // Load-more stays available when the first page does not fill the screen.
        mWaitCheckerSmart.setEnableLoadMoreWhenContentNotFull(true);
        // 刷新
        mWaitCheckerSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes on its own after 8000 ms if no callback ends the refresh
                // first.
                mWaitCheckerSmart.finishRefresh(8000);

                // Page 1 makes onAuthenticItemsLoaded clear the rows before adding the new
                // entities.
                page = 1;

                if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                    presenter.loadAuthenticItems(AppPrefs.getInstance(getActivity()).getToken(), 1, AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), page, 20);
                } else {
                    // With no community item, no request is sent, and the toast text carries a
                    // class and method name read from the current stack trace.
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "GetCurrentCommunity()"), MyApplication.currentActivity.get());
                }
            }
        });
        // 加载更多
        mWaitCheckerSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mWaitCheckerSmart.finishLoadMore(8000);

                // Raised before the request so the answer is appended as a later page.
                page += 1;

                if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                    presenter.loadAuthenticItems(AppPrefs.getInstance(getActivity()).getToken(), 1, AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), page, 20);
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "GetCurrentCommunity()"), MyApplication.currentActivity.get());
                    // No callback follows this attempt, so the footer is told to close after 5000
                    // ms.
                    mWaitCheckerSmart.finishLoadMore(5000);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wait_checker, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; onCreateView binds them again for a new view.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name matches the one in onResume, so the analytics start and end calls pair up.
        MobclickAgent.onPageEnd("WaitCheckerFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WaitCheckerFragment");
        // Each resume reloads page 1 through the refresh listener.
        mWaitCheckerSmart.autoRefresh();
    }

    @Override
    public void onAuthenticItemsLoaded(Response<ResponsePage<AuthenticItemModel>> response) {
        // Both spinners close because the response does not say which gesture asked for it.
        mWaitCheckerSmart.finishLoadMore();
        mWaitCheckerSmart.finishRefresh();
        if (response.getSuccess()) {
            // A first page clears the old rows, so an empty first page leaves the list empty.
            if (page == 1) {
                authenticItems.clear();
                adapter.notifyDataSetChanged();
            }
            // Entities are appended only when the data, its list and at least one entity are
            // present; a null part counts as an empty page.
            if (response.getData() != null && response.getData().getEntities() != null && response.getData().getEntities().size() > 0) {
                authenticItems.addAll(response.getData().getEntities());
                adapter.notifyDataSetChanged();
            }
            // The empty view follows the total list, so an empty later page keeps it hidden while
            // earlier rows remain.
            if (authenticItems.size() == 0) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
            } else {
                mLayoutEmpty.setVisibility(View.GONE);
            }
        } else {
            // A failed later page is given back so load-more retries it; page 1 stays 1.
            if (page > 1) {
                page -= 1;
            }
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
    }

    @Override
    public void onResult2(String msg) {
        if (mWaitCheckerSmart.getState() == RefreshState.Refreshing) {
            // The empty view is set from the rows already held, since this call brings none.
            mWaitCheckerSmart.finishRefresh();
            if (authenticItems.size() == 0) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
            } else {
                mLayoutEmpty.setVisibility(View.GONE);
            }
        } else {
            mWaitCheckerSmart.finishLoadMore();
            // A load-more that ends here gives its page back so the next load-more asks for it
            // again: page 3 becomes 2, and the next request is for 3.
            page -= 1;
        }
    }
}
