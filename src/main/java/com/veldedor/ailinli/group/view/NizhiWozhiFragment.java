/*
 * Shows a horizontal strip of category types above a paged list of items for the selected type,
 * inside a pull-to-refresh layout, and acts as the view that NizhiPresenter reports to. A refresh
 * with no type selected first loads the types; showNizhiTypes then selects the first type and
 * requests its items, and showNizhiItems replaces or extends the list depending on page. The
 * fields page, selectedType and items are shared between the gesture listeners and these
 * callbacks. onCreateView binds the views, onActivityCreated then creates the presenter and the
 * listeners, and the first resume after each view creation starts a refresh.
 */
package com.veldedor.ailinli.group.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter2.NizhiAdapter;
import com.veldedor.ailinli.presenter.NizhiPresenter;
import com.veldedor.ailinli.fans.view.NizhiView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.MoodRefreshBean;
import com.veldedor.ailinli.group.model.NizhiItemBean;
import com.veldedor.ailinli.group.model.NizhiTypeBean;
import com.veldedor.ailinli.login.view.NizhiTypeAdapter;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NizhiWozhiFragment extends PhotoFragment implements NizhiView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.toolbar_all_title)
    TextView title;
    @BindView(R.id.shops)
    RecyclerView recyclerView_Shops;

    /**
     * Created in onActivityCreated; every listener set up in setupViews calls it, so no request is
     * possible before that point.
     */
    NizhiPresenter presenter;
    Unbinder unbinder;
    NizhiAdapter recyclerAdapter;
    private NizhiTypeAdapter typeAdapter;
    private View rootView;

    /**
     * pageSize goes with every items request; page is 1-based and is set back to 1 whenever the
     * list should be replaced instead of extended.
     */
    private int pageSize = 20;
    private int page = 1;
    /**
     * List handed to recyclerAdapter and read by position in the item click handler;
     * showNizhiItems clears it for page 1 and appends to it for later pages.
     */
    List<NizhiItemBean> items = new ArrayList<>();
    private ArrayList<NizhiTypeBean> types = new ArrayList<>();
    /**
     * Null until types arrive; the refresh listener uses null to choose between loading types and
     * loading items, and load more does nothing while it is null.
     */
    NizhiTypeBean selectedType;

    /**
     * Needs the bound views and the presenter, so it runs from onActivityCreated and not from
     * onCreateView.
     */
    private void setupViews() {

        typeAdapter = new NizhiTypeAdapter(R.layout.niwo_item, types, getActivity());
        recyclerView_Shops.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Choosing a type restarts paging; the old rows stay on screen until
                // showNizhiItems sees page 1 and clears them.
                page = 1;
                selectedType = types.get(position);
                typeAdapter.setSelectedPosition(position);
                presenter.loadNizhiItems(AppPrefs.getInstance(getActivity()).getToken(),
                        selectedType.getId(), page, pageSize);
            }
        });

        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setEnableLoadMoreWhenContentNotFull(true);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The 8000 ms delay ends the refresh animation after eight seconds even if no
                // response arrives; showNizhiItems and onResult2 end it sooner.
                smart_refresh.finishRefresh(8000);
                page = 1;
                // With no type there is nothing to page yet, so the types are fetched first and
                // showNizhiTypes chains the item request.
                if (selectedType == null) {

                    presenter.loadNizhiTypes(AppPrefs.getInstance(getActivity()).getToken());
                } else {
                    presenter.loadNizhiItems(AppPrefs.getInstance(getActivity()).getToken(),
                            selectedType.getId(), page, pageSize);
                }
            }
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smart_refresh.finishLoadMore(8000);
                // Advanced before the request; a failure steps it back, e.g. a failed page 3
                // returns page to 2, so the next load more asks for page 3 again.
                page++;
                if (selectedType != null) {
                    presenter.loadNizhiItems(AppPrefs.getInstance(getActivity()).getToken(),
                            selectedType.getId(), page, pageSize);
                } else {
                    // No type to page yet, so the load-more indicator is closed at once instead of
                    // waiting the eight seconds.
                    smart_refresh.finishLoadMore();
                }
            }
        });


        recyclerAdapter = new NizhiAdapter(getActivity(), R.layout.nizhi_item_new, items);
        recycler.setAdapter(recyclerAdapter);
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerAdapter.bindToRecyclerView(recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        recycler.setLayoutManager(manager);
        recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Rows whose link is null or empty do nothing; any other row opens its link,
                // raises its browse count by one locally and is redrawn.
                if (items.get(position).getLink() == null || items.get(position).getLink().isEmpty()) {
                } else {
                    items.get(position).setBrowseNum(items.get(position).getBrowseNum() + 1);
                    MyApplication.openLink(items.get(position).getLink());
                    recyclerAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * False until the first resume after a view is created; onDestroyView resets it, so a
     * recreated view refreshes again.
     */
    boolean loaded = false;

    /**
     * A MoodRefreshBean posted on the default bus triggers a refresh on the main thread, but only
     * between the register in onCreateView and the unregister in onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(MoodRefreshBean callBackBean) {
        refresh();
    }


    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    public void refresh() {
        // autoRefresh shows the animation and fires the OnRefreshListener from setupViews, so
        // every reload runs through that listener.
        smart_refresh.autoRefresh();
    }

    public void refreshIfEmpty() {
        // Reloads only when the list is empty and a token is stored; otherwise nothing happens.
        if (items.size() == 0 && AppPrefs.getInstance(getActivity()).getToken() != null) {
            refresh();
        }
    }

    @Override
    public void showNizhiTypes(Response<ArrayList<NizhiTypeBean>> response) {
        // On a failed response the types, selection and list are left as they were.
        if (response.getSuccess()) {
            types.clear();
            types.addAll(response.getData());
            typeAdapter.notifyDataSetChanged();
            // Each successful load selects the first type again, even if another was chosen
            // before; with an empty list the earlier selection is kept and its items are still
            // requested.
            if (types.size() != 0) {
                selectedType = types.get(0);
                typeAdapter.setSelectedPosition(0);
            }
            if (selectedType != null) {
                presenter.loadNizhiItems(AppPrefs.getInstance(getActivity()).getToken(),
                        selectedType.getId(), page, pageSize);
            }


        }

    }

    @Override
    public void showNizhiItems(Response<ResponsePage<NizhiItemBean>> response) {
        // Ends both indicators, whichever gesture started the request.
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        if (response.getSuccess()) {
            ResponsePage<NizhiItemBean> data = response.getData();
            // Page 1 replaces the list and later pages append: page 1 with 20 entries and then
            // page 2 with 5 leave 25 items.
            if (page == 1) {
                items.clear();
            }
            if (data != null && data.getEntities() != null) {
                items.addAll(data.getEntities());
            }

            // The empty view appears only when the whole list is empty, so an empty later page
            // keeps the earlier rows visible.
            if (items.size() > 0) {
                mEmpty.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                recyclerAdapter.notifyDataSetChanged();
            } else {
                mEmpty.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
            }


        } else {
            // Undoes the load-more increment so the same page is asked for next time; page 1 is
            // never lowered.
            if (page > 1) {
                page--;
            }
            ToastHelper.showMessage(response.getMsg(), getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before setupViews, whose listeners call the presenter.
        presenter = new NizhiPresenter(getActivity(), this);
        setupViews();
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ni_wo_fragment, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView, so bus events arrive only while the bound
        // views exist.
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The type strip scrolls sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_Shops.setLayoutManager(manager);

        title.setText("邻里知");

        // Size the status bar placeholder to the system status bar height
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension; the placeholder then
        // keeps its height from the layout.
        if (resourceId > 0) {
            int height = getResources().getDimensionPixelSize(resourceId);
            View statusBarView = rootView.findViewById(R.id.statusBarView);
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = height;
        }
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are null from here on.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        loaded = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name, so each visible stretch is
        // tracked as one page view.
        MobclickAgent.onPageEnd("MarketFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MarketFragment");
        if (!loaded) {
            refresh();
            loaded = true;
        }
    }

    /**
     * Shows the empty state whatever message holds, then ends whichever refresh or load is
     * running.
     */
    @Override
    public void onResult2(String message) {
        mEmpty.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.GONE);
        if (smart_refresh.getState() == RefreshState.Refreshing) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.getState() == RefreshState.Loading) {
            // Only a failed load more steps the page back, so the next load more asks for the same
            // page again; page 1 is left as it is.
            if (page > 1) {
                page--;
            }
            smart_refresh.finishLoadMore();
        }
    }
}
