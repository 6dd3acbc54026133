/*
 * Shows one status tab of repair requests as a paged list and opens a details screen when a record
 * is tapped. onCreateView inflates and binds the views, and onActivityCreated then reads the
 * "type" argument, creates the presenter and wires the adapter and listeners. Each onResume
 * triggers a pull-to-refresh, and the refresh and load-more listeners both request pages of 20
 * through the presenter. Results come back through onRepairDetailsLoaded or onResult2, which
 * update the shared repairList and pageNum. A tap converts the tapped RepairDetailsModel into an
 * ordered list of DetailsViewModel sections for ManageDetailsActivity.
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
import com.veldedor.ailinli.propertyChecker.adapter.RepairDetailsAdapter2;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.propertyChecker.presenter.RepairPresenter;
import com.veldedor.ailinli.propertyChecker.view.ManageDetailsActivity;
import com.veldedor.ailinli.propertyChecker.view2.RepairDetailsView;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;
import com.veldedor.ailinli.repair.model.RepairHandleModel;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

//报修管理
public class ManageRepairFragment extends PhotoFragment implements RepairDetailsView {
    @BindView(R.id.wait_checker_smart)
    SmartRefreshLayout mWaitCheckerSmart;
    @BindView(R.id.wait_checker_recycler)
    RecyclerView mWaitCheckerRecycler;
    @BindView(R.id.layout_empty_img)
    ImageView mLayoutEmptyImg;
    @BindView(R.id.layout_empty_msg)
    TextView mLayoutEmptyMsg;
    /**
     * Container shown when repairList is empty after a load, and hidden once it has entries.
     */
    @BindView(R.id.credit_loan_empty)
    LinearLayout mLayoutEmpty;
    private View rootView;
    private RepairDetailsAdapter2 adapter;
    RepairPresenter presenter;  //获取报修记录presenter
   /**
    * Backing list handed to the adapter; the fragment changes it directly and then calls
    * notifyDataSetChanged.
    */
   private ArrayList<RepairDetailsModel> repairList = new ArrayList<>();
    /**
     * Page last requested. Refresh sets it to 1, load-more adds one, and failed loads roll it back
     * so the same page is asked for again.
     */
    private int pageNum = 0;
    /**
     * Status label taken from the "type" argument. It picks the status code sent to the server and
     * is also shown as the current state on the details screen.
     */
    private String listType;
    Unbinder unbinder;

    /**
     * Hands the presenter to the base fragment so it is included with the objects this fragment
     * releases.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the labels "待处理", "处理中" and "已处理" lead to a request. Any other value makes both
        // listeners do nothing, and a null value throws on equals.
        listType = (String) getArguments().get("type");

        // The presenter gets this fragment as its view and reports back through
        // onRepairDetailsLoaded and onResult2.
        presenter = new RepairPresenter(getActivity(), this);

        adapter = new RepairDetailsAdapter2(getActivity(), R.layout.fragment_wait_checker_item2, repairList);
        mWaitCheckerRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mWaitCheckerRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mWaitCheckerRecycler.setLayoutManager(layoutManager);
        // Adds 12 dp of spacing between rows, converted to pixels for the current screen density.
        mWaitCheckerRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(), 12.0F), 1, "#00e5e5e5"));
        // Builds the details screen's sections in a fixed order: basic info, current state, repair
        // type and description, photos when there are any, handler, a process header, and then one
        // entry per handling log. Item types 6, 6, 2, 1, 7, 5 and 4 select each section's layout
        // in the details adapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<DetailsViewModel> models = new ArrayList<>();

                DetailsViewModel model = new DetailsViewModel();
                model.setItemType(6);
                model.setSpacing(true);
                model.setView(true);
                model.setTitle("基础信息");
                model.setTv1("【报修房间】");
                model.setContent1(repairList.get(position).getHouseInfo());
                model.setTv2("【报修人员】");
                model.setContent2(repairList.get(position).getUserName());
                model.setTv3("【联系电话】");
                model.setContent3(repairList.get(position).getPhone());
                model.setTv4("【报修时间】");
                // The modified timestamp is turned into a String by concatenating it with ""
                // before formatting it as year-month-day hour:minute:second.
                model.setContent4(DateUtils.formatTimestamp(repairList.get(position).getGmtModified() + "", "yyyy-MM-dd HH:mm:ss"));
                models.add(model);

                DetailsViewModel model0 = new DetailsViewModel();
                model0.setItemType(6);
                model0.setSpacing(true);
                model0.setView(true);
                model0.setTitle("当前状态");
                // The current-state section shows the tab's own label, not a status read from the
                // record.
                model0.setTv1(listType);
                model0.setState(3);
                model0.setType(2);
                models.add(model0);

                DetailsViewModel model5 = new DetailsViewModel();
                model5.setItemType(2);
                model5.setSpacing(true);
                model5.setView(true);
                model5.setTitle("报修类型");
                model5.setTv1("报修类型：");
                model5.setContent1(repairList.get(position).getRepairType());
                model5.setTv2("报修描述：");
                model5.setContent2(repairList.get(position).getDescription());
                model5.setState(3);
                model5.setType(2);
                models.add(model5);

                // The photo section is added only for a non-null, non-empty URL list. Each URL
                // becomes one child model carried in setDatas.
                if (repairList.get(position).getUrls() != null && repairList.get(position).getUrls().size() > 0) {
                    DetailsViewModel model1 = new DetailsViewModel();
                    model1.setItemType(1);
                    model1.setSpacing(true);
                    model1.setView(true);
                    model1.setTitle("照片");
                    ArrayList<DetailsViewModel> models1 = new ArrayList<>();
                    for (int j = 0; j < repairList.get(position).getUrls().size(); j++) {
                        DetailsViewModel models3 = new DetailsViewModel();
                        models3.setStrRes(repairList.get(position).getUrls().get(j));
                        models1.add(models3);
                    }
                    model1.setDatas(models1);
                    models.add(model1);
                }

                DetailsViewModel model6 = new DetailsViewModel();
                model6.setItemType(7);
                model6.setHandlerDes(repairList.get(position).getRemark());
                model6.setHandlerName(repairList.get(position).getExecutor());
                model6.setHandlerId(repairList.get(position).getExecutorId());
                models.add(model6);

                DetailsViewModel model2 = new DetailsViewModel();
                model2.setItemType(5);
                model2.setSpacing(true);
                model2.setView(true);
                model2.setTitle("受理过程");
                model2.setState(3);
                model2.setType(2);
                models.add(model2);

                // With a null or empty log list, the process header is added with no entries under
                // it.
                List<RepairHandleModel> handleModelList = repairList.get(position).getLogList();
                if (handleModelList != null && handleModelList.size() > 0) {
                    for (int i = 0; i < handleModelList.size(); i++) {
                        DetailsViewModel model3 = new DetailsViewModel();
                        model3.setItemType(4);
                        model3.setSpacing(true);
                        model3.setView(true);

                        RepairHandleModel handleModel = handleModelList.get(i);
                        // Status 1, 2 and 3 map to notice, in progress and finished titles. Any
                        // other status leaves the title unset.
                        if (handleModel.getStatus() == 1) {
                            model3.setTitle("受理通知");
                        } else if (handleModel.getStatus() == 2) {
                            model3.setTitle("受理中");
                        } else if (handleModel.getStatus() == 3) {
                            model3.setTitle("已完成");
                        }
                        model3.setContent2(DateUtils.formatTimestamp(handleModel.getGmtCreate() + "", "yyyy-MM-dd HH:mm:ss"));
                        model3.setContent1(handleModel.getRemark());
                        model3.setTv1(handleModel.getExecutor());
                        model3.setTv2(handleModel.getPhone());

                        // Sets the top and bottom flags so only inner entries get both. For three
                        // logs the pairs are (false,true), (true,true), (true,false), and a single
                        // log gets (false,false).
                        if (handleModelList.size() == 1) {
                            model3.setTop(false);
                            model3.setBottom(false);
                        } else {
                            if (i == 0) {
                                model3.setTop(false);
                                model3.setBottom(true);
                            } else if (i == handleModelList.size() - 1) {
                                model3.setTop(true);
                                model3.setBottom(false);
                            } else {
                                model3.setTop(true);
                                model3.setBottom(true);
                            }
                        }

                        // The last log is drawn in darker colours and earlier ones are greyed.
                        // When the last log has status 3, its remark from above is replaced by a
                        // fixed prompt in blue.
                        if (i == handleModelList.size() - 1) {
                            model3.setTitleColour("#FF333333");
                            model3.setContent2Colour("#FF999999");
                            model3.setContent1Colour("#FF666666");
                            model3.setTv1Colour("#FF666666");
                            if (handleModel.getStatus() == 3) {//已完成
                                model3.setContent1("点此查看结果");
                                model3.setContent1Colour("#FF2294FF");
                            }
                        } else {
                            model3.setTitleColour("#FF999999");
                            model3.setContent2Colour("#FFAAAAAA");
                            model3.setContent1Colour("#FF999999");
                            model3.setTv1Colour("#FF999999");
                        }
                        model3.setState(3);
                        model3.setType(2);
                        models.add(model3);
                    }
                }

                Intent intent = new Intent(getActivity(), ManageDetailsActivity.class);
                // The list is sent as a Serializable extra, so every DetailsViewModel in it must
                // be serializable for the intent to be delivered.
                intent.putExtra("Model", models);
                // The record id is passed as a String.
                intent.putExtra("id", repairList.get(position).getId() + "");
                startActivity(intent);
            }
        });

        mWaitCheckerSmart.setEnableRefresh(true);
        mWaitCheckerSmart.setEnableLoadMore(true);
        // Lets load-more fire even when the rows do not fill the screen, so a short first page can
        // still be extended.
        mWaitCheckerSmart.setEnableLoadMoreWhenContentNotFull(true);
        //下拉刷新
        mWaitCheckerSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Makes the refresh header close after 8 seconds if no result arrives. Both result
                // callbacks close it sooner.
                mWaitCheckerSmart.finishRefresh(8000);
                // Page 1 tells onRepairDetailsLoaded to clear the old rows before adding the new
                // ones.
                pageNum = 1;
                // The selected community's id is required. Without it a toast is shown and no
                // request is sent.
                if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                    if (listType.equals("待处理")) {
                        // Status codes 1, 2 and 3 follow the three tab labels. The list kind is
                        // "repair" and the page size is 20.
                        presenter.loadRepairDetails(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), 1, "repair", pageNum, 20);
                    } else if (listType.equals("处理中")) {
                        presenter.loadRepairDetails(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), 2, "repair", pageNum, 20);
                    } else if (listType.equals("已处理")) {
                        presenter.loadRepairDetails(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), 3, "repair", pageNum, 20);
                    }
                } else {
                    // Builds the error text from the class and method names at stack index 2 and
                    // shows it in the activity held by MyApplication.currentActivity.
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                            Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(),
                            "GetCurrentCommunity()"), MyApplication.currentActivity.get());

                }
            }
        });
        //上拉加载
        mWaitCheckerSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mWaitCheckerSmart.finishLoadMore(8000);
                // Moves to the next page. The response is appended, because only page 1 clears the
                // list.
                pageNum += 1;
                if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                    if (listType.equals("待处理")) {
                        presenter.loadRepairDetails(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), 1, "repair", pageNum, 20);
                    } else if (listType.equals("处理中")) {
                        presenter.loadRepairDetails(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), 2, "repair", pageNum, 20);
                    } else if (listType.equals("已处理")) {
                        presenter.loadRepairDetails(AppPrefs.getInstance(getActivity()).getToken(), AppPrefs.getInstance(getActivity()).getCommunityItem().getId(), 3, "repair", pageNum, 20);
                    }
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                            Thread.currentThread().getStackTrace()[2].getClassName(),
                            Thread.currentThread().getStackTrace()[2].getMethodName(),
                            "GetCurrentCommunity()"), MyApplication.currentActivity.get());
                    mWaitCheckerSmart.finishLoadMore(5000);
                }
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_wait_checker, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Calling it a second time throws, as the binding class
        // shows.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page record that onResume starts under the same name.
        MobclickAgent.onPageEnd("ManageRepairFragment");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the refresh header, which calls the onRefresh listener and reloads page 1 every
        // time the fragment resumes.
        mWaitCheckerSmart.autoRefresh();
        MobclickAgent.onPageStart("ManageRepairFragment");

    }

    /**
     * Handles a successful network result for either refresh or load-more.
     */
    @Override
    public void onRepairDetailsLoaded(Response<ResponsePage<RepairDetailsModel>> responsePageResponse) {
        // Closes both indicators, because the same callback serves both gestures.
        mWaitCheckerSmart.finishLoadMore();
        mWaitCheckerSmart.finishRefresh();
        if (responsePageResponse.getSuccess()) {
            // A first-page result replaces the list instead of adding to it.
            if (pageNum == 1) {
                repairList.clear();
                adapter.notifyDataSetChanged();
            }
            // A null page or an empty entity list leaves the rows as they were, so the empty check
            // below decides the view.
            if (responsePageResponse.getData() != null && responsePageResponse.getData().getEntities() != null && responsePageResponse.getData().getEntities().size() > 0) {
                repairList.addAll(responsePageResponse.getData().getEntities());
                adapter.notifyDataSetChanged();
            }

            if (repairList.size() == 0) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
            } else {
                mLayoutEmpty.setVisibility(View.GONE);
            }
        } else {
            // Moves back one page on a server failure so that the next load-more asks again. For
            // example, a failed page 3 sets pageNum to 2, and the next load-more requests 3 again.
            // Page 1 is left as it is.
            if (pageNum > 1) {
                pageNum -= 1;
            }
            ToastHelper.showMessage(responsePageResponse.getMsg(), getActivity());
        }
    }

    /**
     * Handles a failed request. The refresh layout's current state shows whether it came from a
     * refresh or a load-more.
     */
    @Override
    public void onResult2(String message) {
        if(mWaitCheckerSmart.getState() == RefreshState.Refreshing){
            mWaitCheckerSmart.finishRefresh();
            // Shows the empty view after a failed refresh only when there are no rows already
            // loaded.
            mLayoutEmpty.setVisibility(View.VISIBLE);
            if (repairList.size() > 0) {
                mLayoutEmpty.setVisibility(View.GONE);
            }
        }else {
            mWaitCheckerSmart.finishLoadMore();
            // A failed load-more rolls back the page increment made in onLoadMore.
            pageNum -= 1;
        }
    }
}
