/*
 * Shows a property-fee bill list and starts payment for it. onCreate binds the views, creates the
 * PaymentPresenter and calls initViews, whose refresh listener asks the presenter for the order
 * list of the community stored in AppPrefs. The answer arrives in onOrderList, which flattens
 * houses, bills, dates and fee lines into the shared items list shown by PaymentChoiceAdapter, and
 * fills orderIds and totalAmount. Tapping a bill row moves its date and fee rows out of items or
 * back in through collapseItems and expandItems. The pay button joins orderIds and passes them
 * with totalAmount to RechargeActivity, and a successful EventBusPayModel triggers a reload.
 */
package com.veldedor.ailinli.payment.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.payment.model.BillDataModel;
import com.veldedor.ailinli.payment.model.BillItemModel;
import com.veldedor.ailinli.payment.model.BillModel;
import com.veldedor.ailinli.payment.model.EventBusPayModel;
import com.veldedor.ailinli.payment.model.HouseModel;
import com.veldedor.ailinli.payment.model.OrderListModel;
import com.veldedor.ailinli.payment.model.ShowListBean;
import com.veldedor.ailinli.payment.model.SuperModel;
import com.veldedor.ailinli.payment.presenter.PaymentPresenter;
import com.veldedor.ailinli.payment.view2.OrderListView;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物业缴费账单界面
 * */
public class PaymentActivity extends BaseActivity implements OrderListView {

    /**
     * These fields are filled by PaymentActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and set back to null on unbind, so they can't be used before binding.
     */
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.member_choice_recycle)
    RecyclerView mMemberChoiceRecycle;
    @BindView(R.id.member_choice_smart)
    SmartRefreshLayout mMemberChoiceSmart;
    @BindView(R.id.toolbar_all_left_tv)
    TextView mToolbarAllLeftTv;
    @BindView(R.id.toolbar_all_tv)
    TextView mToolbarAllTv;
    @BindView(R.id.toolbar_all_right_img)
    ImageView mToolbarAllRightImg;
    @BindView(R.id.member_choice_list)
    TextView mMemberChoiceList;
    @BindView(R.id.member_choice_ok)
    TextView mMemberChoiceOk;
    /**
     * Hidden together with the list whenever a load has no bills, and shown again when it has
     * some.
     */
    @BindView(R.id.oklinear)
    LinearLayout oklinear;
    /**
     * Placeholder shown instead of the list and bottom bar when there are no bills.
     */
    @BindView(R.id.repair_list_empty)
    LinearLayout mRepairListEmpty;

    private PaymentChoiceAdapter adapter;

    PaymentPresenter presenter;
    /**
     * Flat row list shared with the adapter: type 0 house rows, type 1 bill rows, type 2 date rows
     * and type 3 fee rows, with each expanded bill followed by its date and fee rows. Every change
     * to it is followed by adapter.notifyDataSetChanged().
     */
    public ArrayList<SuperModel> items = new ArrayList<>();

    /**
     * Sum of needPrice over the houses handled so far in onOrderList, reset to zero before each
     * online-payable response is summed; totalAmount below is set to it after each house.
     */
    private BigDecimal runningTotal = new BigDecimal("0");
    //应缴金额
    private BigDecimal totalAmount = new BigDecimal("0");

    /**
     * Order id of every bill row added by the last rebuild, in row order; the pay button goes on
     * only when this holds at least one id. Collapsing a bill does not remove its id.
     */
    private List<Long> orderIds = new ArrayList<>();
    /**
     * Starts true and becomes false once the server reports onlyOffline other than 0, after which
     * the pay button shows a dialog instead of opening RechargeActivity.
     */
    private boolean payable = true;


    /**
     * Must run after ButterKnife.bind and after presenter is created, because the refresh listener
     * it installs calls presenter.
     */
    private void initViews() {
        adapter = new PaymentChoiceAdapter(items,this);
        mMemberChoiceRecycle.setAdapter(adapter);
        adapter.bindToRecyclerView(mMemberChoiceRecycle);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mMemberChoiceRecycle.setLayoutManager(manager);
        // Zero-dp divider in #e5e5e5 between the rows.
        mMemberChoiceRecycle.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(PaymentActivity.this, 0.0F), LinearLayoutManager.VERTICAL, "#e5e5e5"));

        //条目的点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only bill rows (type 1) toggle; clicks on other row types do nothing.
                if(items.get(position).getItemType()==1){
                    ArrayList<SuperModel> models = ((BillModel)PaymentActivity.this.items.get(position)).getItems();
                    // An empty stored list means the bill is expanded, so collapseItems moves the
                    // date and fee rows that follow it into models; a non-empty list holds rows
                    // collapsed earlier, which expandItems puts back right after the bill.
                    if (models.size() == 0) {
                        collapseItems(position + 1, models);
                    } else {
                        expandItems(position + 1, models);
                    }
                    // Rows were inserted or removed, so the whole list is redrawn.
                    PaymentActivity.this.adapter.notifyDataSetChanged();
                }

            }
        });


        //加载更多，刷新相关逻辑
        mMemberChoiceSmart.setEnableRefresh(false);
        mMemberChoiceSmart.setEnableLoadMore(true);
        mMemberChoiceSmart.setEnableLoadMoreWhenContentNotFull(true);
        mMemberChoiceSmart.autoRefresh();
        mMemberChoiceSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // finishRefresh(8000) ends the spinner after eight seconds at the latest;
                // onOrderList calls finishRefresh() as soon as a response arrives.
                mMemberChoiceSmart.finishRefresh(8000);
                // Without a stored community no request is made, and the message names the calling
                // class and method taken from stack frame 2.
                CommunityItem entitiesBean = AppPrefs.getInstance(PaymentActivity.this).getCommunityItem();
                if (entitiesBean != null) {
                    // Uses the stored token and the community id narrowed to int; the reply comes
                    // back through onOrderList.
                    presenter.loadOrderList(AppPrefs.getInstance(PaymentActivity.this).getToken(), (int) entitiesBean.getId());
                } else
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "entitiesBean"), PaymentActivity.this);
            }
        }); //刷新
    }


    /**
     * 接收EventBus消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(EventBusPayModel event) {
        // A successful payment reloads the list so it shows the server's current bills.
        if(event.sucess){
            mMemberChoiceSmart.autoRefresh();
        }
    }

    /**
     * Inserts each model at the same index, so every insert pushes the earlier ones down:
     * collapseItems stores removed rows A, B, C as C, B, A, and inserting C, B, A at p leaves A,
     * B, C. The list is cleared afterwards, so the next click on this bill collapses it.
     */
    public void expandItems(int position, ArrayList<SuperModel> models) {
        for (int i = 0; i < models.size(); i++) {
            items.add(position, models.get(i));
        }
        models.clear();
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }

    //物业欠费账单
    @Override
    public void onOrderList(Response<OrderListModel> result) {
        // Stops the refresh spinner whether the call succeeded or not.
        mMemberChoiceSmart.finishRefresh();
        if (result.getSuccess()) {

            List<ShowListBean> showList = result.getData().getShowList();
            // onlyOffline 0 means online payment is offered; any other value marks the page as
            // offline-only and leaves the current rows as they are.
            if (result.getData().getOnlyOffline() == 0) {
                payable = true;
                runningTotal = new BigDecimal("0");
                mMemberChoiceOk.setBackgroundResource(R.drawable.jiaofei_background);
                if (showList != null) {
                    //每次刷新的时候，先旧的置空
                    items.clear();
                    orderIds.clear();
                    //这里进行判断，如果有账单，显示账单，如果无账单，显示空白
                    if (result.getData().getShowList().size() == 0) {
                        mRepairListEmpty.setVisibility(View.VISIBLE);
                        oklinear.setVisibility(View.GONE);
                        mMemberChoiceRecycle.setVisibility(View.GONE);
                    } else {
                        mRepairListEmpty.setVisibility(View.GONE);
                        mMemberChoiceRecycle.setVisibility(View.VISIBLE);
                        oklinear.setVisibility(View.VISIBLE);
                    }

                    // Builds the rows depth-first: a house row, then for each of its orders a bill
                    // row, that bill's date rows and each date's fee rows, e.g. H, B, D, F, F, D,
                    // F, B, D, F.
                    if (showList != null && showList.size() > 0) {
                        for (int i = 0; i < showList.size(); i++) {
                            // Amounts due are summed as BigDecimal: needPrice 120.50 and 80.00
                            // give 200.50, shown below as ¥200.50.
                            runningTotal = showList.get(i).getNeedPrice().add(runningTotal);
                            totalAmount = runningTotal;

                            HouseModel houseModel = new HouseModel();
                            houseModel.setBuildAdress(showList.get(i).getHouseInfo());
                            houseModel.setItemType(0);
                            houseModel.setImg("");
                            houseModel.setYijiao(showList.get(i).getHandPrice() + "");
                            houseModel.setYingjiao(showList.get(i).getNeedPrice() + "");
                            houseModel.setZhangdan(showList.get(i).getBillPrice() + "");
                            houseModel.setName(showList.get(i).getOwnerName());
                            items.add(houseModel);

                            for (int j = 0; j < showList.get(i).getOrderList().size(); j++) {
                                BillModel billModel = new BillModel();
                                billModel.setTitle(showList.get(i).getOrderList().get(j).getBillName());
                                billModel.setInfo(showList.get(i).getOrderList().get(j).getPropertyName());
                                billModel.setPrice(showList.get(i).getOrderList().get(j).getBillPrice());
                                billModel.setOrderId(showList.get(i).getOrderList().get(j).getOrderId());
                                billModel.setItemType(1);
                                // Every bill starts selected and its id is added to orderIds, so a
                                // payment by default covers all listed bills.
                                billModel.setSelect(true);
                                items.add(billModel);

                                orderIds.add(showList.get(i).getOrderList().get(j).getOrderId());


                                for (int k = 0; k < showList.get(i).getOrderList().get(j).getDetailList().size(); k++) {
                                    BillDataModel dataModel = new BillDataModel();
                                    dataModel.setData(showList.get(i).getOrderList().get(j).getDetailList().get(k).getOrderDetailDate());
                                    dataModel.setItemType(2);
                                    items.add(dataModel);

                                    for (int l = 0; l < showList.get(i).getOrderList().get(j).getDetailList().get(k).getDetailList().size(); l++) {
                                        BillItemModel itemModel = new BillItemModel();
                                        itemModel.setPrice(showList.get(i).getOrderList().get(j).getDetailList().get(k).getDetailList().get(l).getFeePrice() + "");
                                        itemModel.setItemType(3);
                                        itemModel.setTitle(showList.get(i).getOrderList().get(j).getDetailList().get(k).getDetailList().get(l).getFeeName());

                                        items.add(itemModel);
                                    }
                                }
                            }
                        }
                        // One redraw after the whole list is rebuilt.
                        adapter.notifyDataSetChanged();
                        //页面总价
                        mMemberChoiceList.setText("¥" + totalAmount);

                    }
                } else {
                    // A null showList is treated like an empty one: only the placeholder is shown.
                    mRepairListEmpty.setVisibility(View.VISIBLE);
                    mMemberChoiceRecycle.setVisibility(View.GONE);
                    oklinear.setVisibility(View.GONE);
                }
            } else {
                // The rows of the previous load stay on screen; only the pay button's background
                // and the payable flag change.
                payable = false;
                mMemberChoiceOk.setBackgroundResource(R.drawable.jiaofei_background2);

            }


        } else ToastHelper.showMessage(result.getMsg(), PaymentActivity.this);

    }

    @Override
    public void onResult2(String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_choice);
        // Views must be bound before any of them is touched below.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so EventBusHandler receives payment
        // events only while this activity exists.
        EventBus.getDefault().register(this); // 注册eventBus

        // The placeholder starts hidden until onOrderList decides whether there are bills.
        mRepairListEmpty.setVisibility(View.GONE);
        // Created before initViews because the refresh listener calls it.
        presenter = new PaymentPresenter(this, this);
        mToolbarAllTitle.setTextColor(Color.parseColor("#000000"));
        mToolbarAllTitle.setText("物业缴费");
        mToolbarAllTitle.setTextSize(16);
        mToolbarAllTv.setTextSize(14);
        mToolbarAllTv.setTextColor(Color.parseColor("#2294FF"));
        mToolbarAllTv.setText("缴费记录");
        mToolbarAllImg.setImageResource(R.mipmap.back_black);

        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv, R.id.member_choice_ok, R.id.all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:     //返回
                finish();
                break;
            case R.id.toolbar_all_tv:       //缴费记录
                startActivity(new Intent(PaymentActivity.this, PaymentRecordsActivity.class));
                break;
            //在线支付按钮
            case R.id.member_choice_ok:
                // When the server said offline only, an explanatory dialog is shown instead.
                if (payable) {
                    if (orderIds.size() > 0) {
                        String ids = "";
                        // Joins the ids with commas and no trailing comma, e.g. [3, 7, 9] gives
                        // "3,7,9".
                        for (int i = 0; i < orderIds.size(); i++) {
                            if (i == orderIds.size() - 1) {
                                ids = ids + String.valueOf(orderIds.get(i));
                            } else {
                                ids = ids + String.valueOf(orderIds.get(i)) + ",";
                            }
                        }
                        Intent intent = new Intent(PaymentActivity.this, RechargeActivity.class);
                        // totalAmount is the needPrice sum of all houses, whatever rows are
                        // collapsed, and travels as a Serializable BigDecimal.
                        intent.putExtra("amount", totalAmount);
                        intent.putExtra("orderId", ids);

                        startActivity(intent);
                    } else ToastHelper.showMessage("请勾选需要缴费的账单", PaymentActivity.this);

                }
                else{
                    DialogUtil.showDialog(PaymentActivity.this,"温馨提醒","您所在的物业公司，暂未开通线上支付业务，请进行线下缴费","确定","#5485F2",null);
                }
                break;
        }
    }

    /**
     * Looks only at the next row. A house or bill has children when a following row exists and is
     * not a house (type 0), a fee row (type 3) counts as having children when a date row (type 2)
     * follows, and the last row and date rows have none.
     */
    public boolean hasChildItems(int index) {
        if (items.get(index).getItemType() == 0) {
            if (items.size() - 1 >= index + 1) {
                //如果为楼栋时，判断后面是否还有楼栋，如果有，楼栋没有子项，如果没有，则有子项
                if (items.get(index + 1).getItemType() == 0) return false;
                else return true;
            } else return false;
        } else if (items.get(index).getItemType() == 1) {
            //如果为账单时，那么判断后面是否还有选项
            if (items.size() - 1 >= index + 1) {
                //如果不是楼栋，则有子项
                if (items.get(index + 1).getItemType() != 0) return true;
                else return false;
            } else return false;

        } else if (items.get(index).getItemType() == 3) {
            //如果为数据信息状态，后面是否有数据列表
            if (items.size() - 1 >= index + 1) {
                //如果数据信息状态后面接的是数据项，那么有子项
                if (items.get(index + 1).getItemType() == 2) {
                    return true;
                } else return false;
            } else return false;
        }
        return false;
    }

    //当点击有子项的条目时，触发该方法进行相应的折叠操作
    public void collapseItems(int index, ArrayList<SuperModel> adds) {
        // Removes consecutive date and fee rows starting at index and stops at the first other row
        // or at the end of the list. Each removed row goes to the front of adds, so A, B, C are
        // stored as C, B, A, which expandItems turns back. The recursion depth equals the number
        // of rows removed.
        if(index<=(items.size()-1)){
            if (items.get(index).getItemType() == 3 || items.get(index).getItemType() == 2) {
                adds.add(0, items.get(index));
                items.remove(index);
                collapseItems(index, adds);
            }
        }
    }
}
