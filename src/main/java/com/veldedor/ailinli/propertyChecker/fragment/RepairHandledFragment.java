/*
 * Shows a paged, pull-to-refresh list of repair items and, when a row is tapped, fetches that
 * item's apply results and opens a details screen built from them. Each refresh or load-more sends
 * mPageIndex to RepairPresenter, and its answer arrives in onRepairListLoaded, which appends
 * entities to mItems (clearing first on page 1) and toggles the empty layout. A tap stores the row
 * in mSelectedItem and asks ApplyResultPresenter for results; onApplyResultsLoaded combines that
 * row with the first result into a list of DetailsViewModel cards. onResult2 closes whichever
 * refresh or load-more is running and undoes the page increment of a load-more. Views are bound in
 * onCreateView, so onActivityCreated depends on it having run first.
 */
package com.veldedor.ailinli.propertyChecker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.propertyChecker.adapter.RepairCheckerAdapter;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.propertyChecker.model.RepairItemModel;
import com.veldedor.ailinli.propertyChecker.view.DetailsActivity;
import com.veldedor.ailinli.repair.model.ListAllModel;
import com.veldedor.ailinli.propertyChecker.view2.RepairListView;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.repair.view3.ApplyResultView;
import com.veldedor.ailinli.repair.presenter2.ApplyResultPresenter;
import com.veldedor.ailinli.propertyChecker.presenter.RepairPresenter;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The fragment is the view for both presenters: RepairListView receives list pages and
 * ApplyResultView receives the per-item results.
 */
public class RepairHandledFragment  extends PhotoFragment implements RepairListView, ApplyResultView {

    @BindView(R.id.wait_checker_recycler)
    RecyclerView mWaitCheckerRecycler;

    @BindView(R.id.wait_checker_smart)
    SmartRefreshLayout mWaitCheckerSmart;

    /**
     * Made visible whenever mItems is empty after a successful page or after onResult2 ends a
     * refresh.
     */
    @BindView(R.id.credit_loan_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.layout_empty_img)
    ImageView mLayoutEmptyImg;
    @BindView(R.id.layout_empty_msg)
    TextView mLayoutEmptyMsg;

    Unbinder mUnbinder;
    private View mRootView;

    private RepairCheckerAdapter mAdapter;
    /**
     * Passed to the adapter's constructor and only changed in place, with each change followed by
     * notifyDataSetChanged.
     */
    private ArrayList<RepairItemModel> mItems = new ArrayList<>();

    RepairPresenter mRepairListPresenter;
    ApplyResultPresenter mDetailsPresenter;

    /**
     * One-based number of the page last requested. It starts at 0, and the refresh listener sets
     * it to 1 before any request is sent.
     */
    private int mPageIndex = 0;

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[] {mRepairListPresenter};
    }

    @Override
    public void onRepairListLoaded(Response<ResponsePage<RepairItemModel>> listResponse) {
        // Both finish calls run before the success check, so the header or footer stops whichever
        // of refresh or load-more sent the request.
        mWaitCheckerSmart.finishLoadMore();
        mWaitCheckerSmart.finishRefresh();

        if (listResponse.getSuccess()){
            // Page 1 comes from a refresh, so old rows are dropped before the new page is
            // appended, while later pages only append. Example: a refresh loads page 1 and its 20
            // rows replace the list; a load-more then asks for page 2 and adds up to 20 more.
            if (mPageIndex == 1){
                mItems.clear();
                mAdapter.notifyDataSetChanged();
            }
            // Missing data or an empty entity list adds nothing but still counts as success, so
            // the empty-layout check below still runs.
            if (listResponse.getData() != null)
            if (listResponse.getData().getEntities() != null && listResponse.getData().getEntities().size() > 0){
                mItems.addAll(listResponse.getData().getEntities());

                mAdapter.notifyDataSetChanged();
            }
            if (mItems.size() == 0){
                mLayoutEmpty.setVisibility(View.VISIBLE);
            }else {
                mLayoutEmpty.setVisibility(View.GONE);
            }
        }else {
            // A failed load-more gives back its increment, so the next load-more asks for the same
            // page again. Example: page 3 fails, the index drops to 2, and the next load-more
            // requests 3. Page 1 is left alone because a refresh sets it to 1 anyway.
            if (mPageIndex > 1){
                mPageIndex--;
            }
            ToastHelper.showMessage(listResponse.getMsg(), getActivity());
        }
    }

    /**
     * Index into mItems of the last tapped row. onApplyResultsLoaded reads the row saved in
     * mSelectedItem, so a refresh before the result arrives does not change it.
     */
    private int mSelectedPosition;
    /**
     * Set on each tap and read by onApplyResultsLoaded to fill the owner, contact, type and photo
     * cards.
     */
    private RepairItemModel mSelectedItem;

    /**
     * Runs after onCreateView has bound the views, so the recycler and refresh-layout fields are
     * non-null here. It creates both presenters, the adapter and the two refresh listeners.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRepairListPresenter = new RepairPresenter(getActivity(), this);
        mDetailsPresenter = new ApplyResultPresenter(getActivity(), this);

        mAdapter = new RepairCheckerAdapter(getActivity(), R.layout.fragment_wait_checker_item2, mItems);

        mWaitCheckerRecycler.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mWaitCheckerRecycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mWaitCheckerRecycler.setLayoutManager(linearLayoutManager);
        // Adds 12dp of spacing between rows, converted to pixels for the screen density.
        mWaitCheckerRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(), 12.0F), 1, "#00e5e5e5"));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mItems directly, because the adapter was built on that
                // list.
                mSelectedPosition = position;

                RepairItemModel itemModel = mItems.get(position);
                mSelectedItem = itemModel;

                // The result arrives later in onApplyResultsLoaded, which is why the row is kept
                // in a field and not passed along. The id is sent as a string through
                // concatenation.
                mDetailsPresenter.loadApplyResults(AppPrefs.getInstance(getActivity()).getToken(),
                        "" + itemModel.getId());


            }
        });

        mWaitCheckerSmart.setEnableRefresh(true);
        mWaitCheckerSmart.setEnableLoadMore(true);
        // Load-more stays enabled even when the rows do not fill the screen, so a short first page
        // can still be extended.
        mWaitCheckerSmart.setEnableLoadMoreWhenContentNotFull(true);
        mWaitCheckerSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Caps the refresh animation at 8000 ms in case no response arrives;
                // onRepairListLoaded or onResult2 normally finishes it sooner.
                mWaitCheckerSmart.finishRefresh(8000);
                mPageIndex = 1;

                // The community item's id scopes the request, so without that item no request is
                // sent.
                if (AppPrefs.getInstance(getActivity()).getCommunityItem()!=null) {
                    // Requests page mPageIndex with a page size of 20 for the "repair" category.
                    // The 3 and the user name are passed to the presenter unchanged.
                    mRepairListPresenter.loadRepairList(AppPrefs.getInstance(getActivity()).getToken(),
                            AppPrefs.getInstance(getActivity()).getCommunityItem().getId(),
                            3, "repair", mPageIndex, 20,AppPrefs.getInstance(getActivity()).getName());
                }else {
                    // No request goes out here, so the header closes only when the 8000 ms finish
                    // set above fires. The message includes a class and method name read from
                    // stack frame 2 of the current thread.
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                            Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(),
                            "entitiesBean"), getActivity());
                }
            }
        });
        mWaitCheckerSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mWaitCheckerSmart.finishLoadMore(8000);
                // The page is advanced before the request; onRepairListLoaded and onResult2 step
                // it back if the load fails.
                mPageIndex++;

                if (AppPrefs.getInstance(getActivity()).getCommunityItem()!=null) {
                    mRepairListPresenter.loadRepairList(AppPrefs.getInstance(getActivity()).getToken(),
                            AppPrefs.getInstance(getActivity()).getCommunityItem().getId(),
                            3, "repair", mPageIndex, 20,AppPrefs.getInstance(getActivity()).getName());
                }else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                            Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(),
                            "entitiesBean"), getActivity());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        mRootView = inflater.inflate(R.layout.fragment_wait_checker, container, false);
        // Fills the @BindView fields from the inflated layout and keeps the Unbinder for
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields stay null until onCreateView runs again.
        mUnbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Ends the analytics page that onResume started, using the same page name.
        MobclickAgent.onPageEnd("RepairHandledFragment");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fires the refresh listener on every resume, which reloads page 1, so the list is current
        // when the user returns from the details screen.
        mWaitCheckerSmart.autoRefresh();

        MobclickAgent.onPageStart("RepairHandledFragment");
    }

    /**
     * Builds the card list for the tapped row and opens DetailsActivity with it. A failed response
     * opens nothing.
     */
    @Override
    public void onApplyResultsLoaded(Response<List<ListAllModel>> listResponse) {
        if (listResponse.getSuccess()){
            List<ListAllModel> listAllModels = listResponse.getData();
            // Non-empty results produce the full set of cards; an empty or missing list produces a
            // single result card with a fixed message.
            if (listAllModels != null && listAllModels.size() > 0){
                // Only the first result is used, even if more come back.
                ListAllModel listAllModel = listAllModels.get(0);

                ArrayList<DetailsViewModel> models = new ArrayList<>();

                RepairItemModel itemModel = mSelectedItem;

                DetailsViewModel detailsViewModel = new DetailsViewModel();
                // The item types used in this method are 0 for the owner card, 2 for text cards
                // and 1 for photo grids.
                detailsViewModel.setItemType(0);
                detailsViewModel.setSpacing(true);
                detailsViewModel.setView(true);
                detailsViewModel.setTitle("业主信息");//标题
                detailsViewModel.setTv1(itemModel.getUserName());//业主姓名

                // Turns the row's creation timestamp into text in the form yyyy-MM-dd HH:mm:ss.
                String gmtCreate = DateUtils.formatTimestamp(itemModel.getGmtCreate(),
                        "yyyy-MM-dd HH:mm:ss");


                // LinkedHashMap keeps insertion order, so the address line is shown before the
                // time line.
                LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
                hashMap.put("【住址】", itemModel.getHouseInfo());
                hashMap.put("【报修时间】", gmtCreate);
                detailsViewModel.setContentMap(hashMap);
                detailsViewModel.setTv2("");
                detailsViewModel.setStrRes(itemModel.getHeadUrl());
                detailsViewModel.setState(itemModel.getStatus());
                detailsViewModel.setType(0);
                JSONObject jsonObject = new JSONObject();
                // The extra carries the item id as a Long together with a type label.
                jsonObject.put("id", Long.valueOf(itemModel.getId()));
                jsonObject.put("type", "报修");
                detailsViewModel.setExtra(jsonObject);
                models.add(detailsViewModel);

                DetailsViewModel phoneItem = new DetailsViewModel();
                phoneItem.setItemType(2);
                phoneItem.setSpacing(true);
                phoneItem.setView(true);
                phoneItem.setTitle("联系方式");//标题
                phoneItem.setTv1("电话号码：");
                phoneItem.setContent1(itemModel.getPhone());

                phoneItem.setState(3);
                phoneItem.setType(2);
                JSONObject jsonObjectP = new JSONObject();
                jsonObjectP.put("id", Long.valueOf(itemModel.getId()));
                jsonObjectP.put("type", "报修");
                phoneItem.setExtra(jsonObjectP);
                models.add(phoneItem);

                DetailsViewModel qaViewModel = new DetailsViewModel();
                qaViewModel.setItemType(2);
                qaViewModel.setSpacing(true);
                qaViewModel.setView(true);
                qaViewModel.setTitle("报修类型");//标题
                qaViewModel.setTv1("报修类型：");
                qaViewModel.setContent1(itemModel.getRepairType());

                qaViewModel.setTv2("报修描述：");
                qaViewModel.setContent2(itemModel.getDescription());

                qaViewModel.setState(3);
                qaViewModel.setType(2);
                // Unlike the owner and phone cards, this extra carries only the type and no id.
                JSONObject jsonQa = new JSONObject();
                jsonQa.put("type", "报修");
                qaViewModel.setExtra(jsonQa);
                models.add(qaViewModel);

                // A photo card is added only when the row has URLs; each URL becomes a child model
                // holding it in strRes.
                if (itemModel.getUrls() != null
                        && itemModel.getUrls().size() > 0){
                    DetailsViewModel picViewModel = new DetailsViewModel();
                    picViewModel.setItemType(1);
                    picViewModel.setSpacing(true);
                    picViewModel.setView(true);
                    picViewModel.setTitle("照片");

                    ArrayList<DetailsViewModel> photos = new ArrayList<>();
                    for (int i = 0; i < itemModel.getUrls().size(); i++) {
                        DetailsViewModel model = new DetailsViewModel();
                        model.setStrRes(  itemModel.getUrls().get(i));

                        photos.add(model);
                    }
                    picViewModel.setDatas(photos);
                    models.add(picViewModel);
                }

                DetailsViewModel itemContent = new DetailsViewModel();
                itemContent.setItemType(2);
                itemContent.setSpacing(true);
                itemContent.setView(true);
                itemContent.setTitle("受理结果内容");
                // The text of this card comes from the first result's description.
                itemContent.setContent1(listAllModel.getDescribe());
                itemContent.setState(3);
                itemContent.setType(2);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("type", "物业报修");
                itemContent.setExtra(jsonObject1);
                models.add(itemContent);

                // The result's images come as one comma-separated string. For example,
                // "a.jpg,b.jpg" yields two child photo models in a second photo card.
                String imgUrl = listAllModel.getImgUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    String[] imgs = imgUrl.split(",");
                    if (imgs.length > 0) {
                        DetailsViewModel picViewModel = new DetailsViewModel();
                        picViewModel.setItemType(1);
                        picViewModel.setSpacing(true);
                        picViewModel.setView(true);
                        picViewModel.setTitle("照片");

                        ArrayList<DetailsViewModel> photos = new ArrayList<>();
                        for (int i = 0; i < imgs.length; i++) {
                            DetailsViewModel model = new DetailsViewModel();
                            model.setStrRes(imgs[i]);

                            photos.add(model);
                        }
                        picViewModel.setDatas(photos);
                        models.add(picViewModel);
                    }
                }

                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                // The card list is sent under "Model" with a "hide" flag set. This branch sets no
                // "title" extra, unlike the fallback below.
                intent.putExtra("Model", models);
                intent.putExtra("hide", true);

                startActivity(intent);
            }else{
                // Reached when the call succeeds but returns no results. Only a fixed result card
                // is shown, and a "title" extra is added.
                ArrayList<DetailsViewModel> models = new ArrayList<>();

                DetailsViewModel itemContent = new DetailsViewModel();
                itemContent.setItemType(2);
                itemContent.setSpacing(true);
                itemContent.setView(true);
                itemContent.setTitle("受理结果内容");
                itemContent.setContent1("您提交的问题我们已解决！，感谢您的支持！");
                itemContent.setState(3);
                itemContent.setType(2);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("type", "物业报修");
                itemContent.setExtra(jsonObject1);
                models.add(itemContent);

                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                intent.putExtra("Model", models);
                intent.putExtra("hide", true);
                intent.putExtra("title", "受理结果");

                startActivity(intent);
            }
        }
    }

    /**
     * Finishes whichever animation is active, judged by the refresh layout's state; msg is not
     * used.
     */
    @Override
    public void onResult2(String msg) {
        RefreshState state = mWaitCheckerSmart.getState();
        if (state == RefreshState.Refreshing){
            mWaitCheckerSmart.finishRefresh();
            // After a refresh ends, the empty layout follows the current item count.
            mLayoutEmpty.setVisibility(mItems.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            if (state == RefreshState.Loading) {
                // A load-more that ends here gives back its page increment. Example: page 2 was
                // requested, so the index returns to 1.
                mPageIndex--;
            }
            mWaitCheckerSmart.finishLoadMore();
        }
    }
}
