/*
 * Shows the current community's repair requests as a paged list with pull-to-refresh, and opens a
 * details screen for a tapped request. The refresh and load-more listeners set the shared page
 * counter and ask RepairPresenter for 20 items. The presenter answers through onRepairListLoaded
 * or through onResult2. onRepairListLoaded replaces the rows on page 1 and appends on later pages,
 * while onResult2 only closes the spinner and steps the page back. onCreateView must bind the
 * views before onActivityCreated wires them, and onResume starts a refresh every time the fragment
 * comes back to the front.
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
import com.veldedor.ailinli.propertyChecker.adapter.RepairCheckerAdapter;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.propertyChecker.model.RepairItemModel;
import com.veldedor.ailinli.propertyChecker.presenter.RepairPresenter;
import com.veldedor.ailinli.propertyChecker.view.DetailsActivity;
import com.veldedor.ailinli.propertyChecker.view2.RepairListView;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RepairTodoFragment extends PhotoFragment implements RepairListView {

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

    RepairPresenter presenter;
    private RepairCheckerAdapter adapter;

    /**
     * Rows the adapter shows, changed only by onRepairListLoaded; item clicks read from it by
     * adapter position, so it must change only together with notifyDataSetChanged.
     */
    private ArrayList<RepairItemModel> repairItems = new ArrayList<>();

    /**
     * Last page requested. It starts at 0, the refresh that onResume triggers sets it to 1 before
     * sending its request, and load-more adds one to it.
     */
    private int page = 0;

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    public void onRepairListLoaded(Response<ResponsePage<RepairItemModel>> response) {
        // Both spinners are closed because the callback does not say whether a refresh or a
        // load-more issued the request.
        mWaitCheckerSmart.finishLoadMore();
        mWaitCheckerSmart.finishRefresh();
        // On success getData() is read without a null check, so a successful response must carry a
        // page object; only its entity list may be null.
        if (response.getSuccess()) {
            List<RepairItemModel> items = response.getData().getEntities();
            // Page 1 replaces the whole list and decides the empty view: a null or empty first
            // page shows it, and any item hides it.
            if (page == 1) {
                repairItems.clear();
                adapter.notifyDataSetChanged();
                if (items != null && items.size() > 0) {
                    mLayoutEmpty.setVisibility(View.GONE);
                    repairItems.addAll(items);
                    adapter.notifyDataSetChanged();
                } else {
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages only append; a null or empty page leaves both the rows and the empty
                // view as they were.
                if (items != null) {
                    repairItems.addAll(items);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // A failed later page is given back so the next load-more asks for it again: page 3
            // fails, page drops to 2, and the next load-more requests 3. Page 1 is never lowered.
            if (page > 1) {
                page -= 1;
            }
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here, after onCreateView has bound the views the callbacks update;
        // getReleasables reports this instance.
        presenter = new RepairPresenter(getActivity(), this);

        // repairItems is handed to the adapter and is later changed in place by the load callbacks
        // before each notifyDataSetChanged.
        adapter = new RepairCheckerAdapter(getActivity(), R.layout.fragment_wait_checker_item2, repairItems);
        mWaitCheckerRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mWaitCheckerRecycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mWaitCheckerRecycler.setLayoutManager(linearLayoutManager);
        mWaitCheckerRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(), 12.0F), 1, "#00e5e5e5"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the sections DetailsActivity shows for the tapped request: owner,
                // contact, repair type with description, and photos when there are any.
                ArrayList<DetailsViewModel> models = new ArrayList<>();
                RepairItemModel item = repairItems.get(position);

                DetailsViewModel model0 = new DetailsViewModel();
                model0.setItemType(0);
                model0.setSpacing(true);
                model0.setView(true);
                model0.setTitle("业主信息");
                model0.setTv1(item.getUserName());
                // The creation time is formatted to the second with the given pattern; the
                // LinkedHashMap keeps the address row before the time row.
                String time = DateUtils.formatTimestamp(item.getGmtCreate(), "yyyy-MM-dd HH:mm:ss");
                LinkedHashMap<String, String> maps = new LinkedHashMap<>();
                maps.put("【住址】", item.getHouseInfo());
                maps.put("【报修时间】", time);
                model0.setContentMap(maps);
                model0.setTv2("");
                model0.setStrRes(repairItems.get(position).getHeadUrl());
                model0.setState(repairItems.get(position).getStatus());
                model0.setType(0);
                // The extra carries the request id and a type tag; the third section's extra below
                // has the tag but no id.
                JSONObject object0 = new JSONObject();
                object0.put("id", repairItems.get(position).getId());
                object0.put("type", "报修");
                model0.setExtra(object0);
                models.add(model0);

                DetailsViewModel model1 = new DetailsViewModel();
                model1.setItemType(2);
                model1.setSpacing(true);
                model1.setView(true);
                model1.setTitle("联系方式");
                model1.setTv1("电话号码：");
                model1.setContent1(item.getPhone());
                model1.setState(3);
                model1.setType(2);
                JSONObject object1 = new JSONObject();
                object1.put("id", repairItems.get(position).getId());
                object1.put("type", "报修");
                model1.setExtra(object1);
                models.add(model1);

                DetailsViewModel model2 = new DetailsViewModel();
                model2.setItemType(2);
                model2.setSpacing(true);
                model2.setView(true);
                model2.setTitle("报修类型");
                model2.setTv1("报修类型：");
                model2.setContent1(repairItems.get(position).getRepairType());
                model2.setTv2("报修描述：");
                model2.setContent2(repairItems.get(position).getDescription());
                model2.setState(3);
                model2.setType(2);
                JSONObject object2 = new JSONObject();
                object2.put("type", "报修");
                model2.setExtra(object2);
                models.add(model2);

                // The photo section is added only for a non-null, non-empty url list, and each url
                // becomes its own DetailsViewModel holding just that string.
                if (repairItems.get(position).getUrls() != null && repairItems.get(position).getUrls().size() > 0) {
                    DetailsViewModel model3 = new DetailsViewModel();
                    model3.setItemType(1);
                    model3.setSpacing(true);
                    model3.setView(true);
                    model3.setTitle("照片");

                    ArrayList<DetailsViewModel> photoModels = new ArrayList<>();
                    for (int i = 0; i < repairItems.get(position).getUrls().size(); i++) {
                        DetailsViewModel model4 = new DetailsViewModel();
                        model4.setStrRes(repairItems.get(position).getUrls().get(i));
                        photoModels.add(model4);
                    }
                    model3.setDatas(photoModels);
                    models.add(model3);
                }

                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                // An ArrayList selects putExtra's Serializable overload, so DetailsViewModel and
                // everything it holds must serialize.
                intent.putExtra("Model", models);
                startActivity(intent);
            }
        });

        mWaitCheckerSmart.setEnableRefresh(true);
        mWaitCheckerSmart.setEnableLoadMore(true);
        // Load-more can still fire when the rows do not fill the screen, so a short first page can
        // be followed by the next.
        mWaitCheckerSmart.setEnableLoadMoreWhenContentNotFull(true);
        // 刷新
        mWaitCheckerSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Tells the header to close after 8000 ms so the spinner stops even if no callback
                // arrives; a callback closes it sooner.
                mWaitCheckerSmart.finishRefresh(8000);

                // Every refresh restarts from page 1, which makes onRepairListLoaded replace
                // rather than append; each request asks for 20 items.
                page = 1;

                // With no stored community item, no request is sent, and the toast text includes a
                // class and method name read from the current stack trace.
                if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                    presenter.loadRepairList(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), 2, "repair", page, 20, AppPrefs.getInstance(getActivity()).getName());
                } else {
                    // The toast uses the front activity held in MyApplication.currentActivity rather
                    // than getActivity().
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "GetCurrentCommunity()"), MyApplication.currentActivity.get());
                }
            }
        });
        // 加载更多
        mWaitCheckerSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // This is the same 8000 ms fallback close, applied to the load-more footer.
                mWaitCheckerSmart.finishLoadMore(8000);

                // page is raised before the request so the answer is treated as a later page and
                // appended.
                page += 1;

                if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                    presenter.loadRepairList(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), 2, "repair", page, 20, AppPrefs.getInstance(getActivity()).getName());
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
        // Inflates the list layout and binds the @BindView fields; the Unbinder it returns is
        // released in onDestroyView.
        rootView = inflater.inflate(R.layout.fragment_wait_checker, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null; they stay unusable until onCreateView
        // binds a new view.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name matches the one given to onPageStart in onResume, so the two analytics
        // calls pair up.
        MobclickAgent.onPageEnd("RepairTodoFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RepairTodoFragment");
        // Each resume reloads page 1 through the refresh listener, so returning from
        // DetailsActivity shows current data.
        mWaitCheckerSmart.autoRefresh();
    }

    @Override
    public void onResult2(String msg) {
        // During a refresh the empty view is set from the rows already held, since this call
        // brings no new rows.
        if (mWaitCheckerSmart.getState() == RefreshState.Refreshing) {
            mWaitCheckerSmart.finishRefresh();
            if (repairItems.size() == 0) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
            } else {
                mLayoutEmpty.setVisibility(View.GONE);
            }
        } else {
            // A load-more that ends here gives its page back, never below 1, like the failure
            // branch of onRepairListLoaded.
            mWaitCheckerSmart.finishLoadMore();
            if (page > 1) {
                page -= 1;
            }
        }
    }
}
