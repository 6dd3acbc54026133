/*
 * Shows a paged list of orders of one type, taken from the "type" argument, and lets each row
 * cancel, delete, pay for, confirm receipt of or comment on its order. Pull-to-refresh and
 * load-more call OrderListPresenter.updateOrderStatus with a page number and a page size of 20,
 * and the presenter answers through the OrderListView callbacks showOrderPage or onResult2. Row
 * actions store their target in currentOrder, ordersToDelete or pendingPayOrder, so the matching
 * callback or EventBus event can patch that order in place and redraw. orderPresenter and
 * orderType must be set before setupList wires the listeners, and the first load starts on the
 * first onResume.
 */
package com.veldedor.ailinli.online_retailers.view;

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
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group_buy.model.OrderModel;
import com.veldedor.ailinli.group_buy.view.LeaveCommentActivity;
import com.veldedor.ailinli.order.adapter.OrderListAdapter;
import com.veldedor.ailinli.presenter3.OrderListPresenter;
import com.veldedor.ailinli.payment.view.RechargeActivity;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.view.OrderListView;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends PhotoFragment implements OrderListView {

  @BindView(R.id.recycler)
  RecyclerView mMoodRecycler;
  @BindView(R.id.imageView29)
  ImageView mImageView29;
  @BindView(R.id.smart_refresh)
  SmartRefreshLayout mMoodSmart;
  @BindView(R.id.empty)
  LinearLayout mEmpty;
  /**
   * Returned by ButterKnife.bind in onCreateView; onDestroyView calls it to null the four bound
   * view fields.
   */
  Unbinder unbinder;

  private View rootView;
  private OrderListPresenter orderPresenter;
  private OrderListAdapter adapter;

  private ArrayList<OrderModel> orders = new ArrayList<>();

  /**
   * Order targeted by the last cancel or confirm request; showUpdateResult reads actionType to
   * decide which status to give it.
   */
  private OrderModel currentOrder;
  // 0: confirm receipt, 1: cancel order
  private int actionType = 0;
  /**
   * 1-based page last requested; refresh resets it to 1, each load-more adds 1, and showOrderPage
   * clears the list only when it is 1.
   */
  private int page = 1;

  /**
   * True while a load-more request is pending, so a failed response can step page back.
   */
  private boolean loadingMore = false;

  /**
   * Set after the first load in onResume and cleared in onDestroyView, so a rebuilt view loads
   * again but a plain resume does not.
   */
  boolean loaded = false;

  /**
   * Order last sent to RechargeActivity; EventBusHandler sets its status to 2 when that activity
   * reports closing.
   */
  OrderModel pendingPayOrder = null;

  /**
   * Wires the adapter and the click and pull listeners; the listeners read orderPresenter and
   * orderType, so both must already be set.
   */
  private void setupList(){
    mMoodSmart.setEnableRefresh(true);
    mMoodSmart.setEnableLoadMore(true);
    // Lets load-more fire even when a short first page does not fill the screen.
    mMoodSmart.setEnableLoadMoreWhenContentNotFull(true);
    adapter =  new OrderListAdapter(R.layout.activity_order_item, orders, getActivity());
    mMoodRecycler.setAdapter(adapter);
    adapter.bindToRecyclerView(mMoodRecycler);
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    mMoodRecycler.setLayoutManager(manager);
    // A zero-dp divider whose colour has alpha 00, so rows are drawn with no visible gap.
    mMoodRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(getActivity(), 0.0F),1,"#00e5e5e5"));
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // The same button ids serve several actions, so the action is chosen by comparing the
        // button's current text against fixed labels; text that matches no label falls through to
        // break.
        switch (view.getId()){
          case R.id.hui:
            TextView grayTv = (TextView) view;
            if(grayTv.getText().equals("取消订单")){
              DialogUtil.showDialog(getActivity(), "温馨提醒", "确认取消这笔订单？", "取消", "确认", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Cancelling needs the stored community item's id; without it no request is
                  // sent, and the toast embeds class and method names taken from the current
                  // stack.
                  if(AppPrefs.getInstance(getActivity()).getCommunityItem()!=null){
                    // Recording the order and actionType before the request tells showUpdateResult
                    // which order to change and which status to give it (1 here).
                    currentOrder = orders.get(position);
                    actionType = 1;
                    orderPresenter.cancelOrder(AppPrefs.getInstance(getActivity()).getToken(),""+currentOrder.getId(),""+AppPrefs.getInstance(getActivity()).getCommunityItem().getId());
                  }else{
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                          Thread.currentThread().getStackTrace()[2].getClassName(),Thread.currentThread().getStackTrace()[2].getMethodName(),"CommunityBean.EntitiesBean"),getActivity());
                  }
                }
              });
            }else if(grayTv.getText().equals("删除订单")){
              DialogUtil.showDialog(getActivity(), "温馨提醒", "确认要删除该笔订单？", "取消", "确认", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // The order is queued and the whole queue is sent; on success showConfirmResult
                  // removes the queued orders from the list and empties the queue.
                  ordersToDelete.add(orders.get(position));
                  orderPresenter.deleteOrders(AppPrefs.getInstance(getActivity()).getToken(), ordersToDelete);
                }
              });
            }else if(grayTv.getText().equals("申请退款")){

            }
          break;

          case R.id.lan:
            TextView blueTv = (TextView) view;
            if(blueTv.getText().equals("立即支付")){
              // Kept so the recharge-close event can update this order's row without reloading the
              // list.
              pendingPayOrder = orders.get(position);
              Intent intent = new Intent(getActivity(), RechargeActivity.class);
              intent.putExtra("type", 3);
              intent.putExtra("amount", pendingPayOrder.getDiscountTotalPrice());
              intent.putExtra("orderId", ""+pendingPayOrder.getId());
              intent.putExtra("orderModel", pendingPayOrder);
              startActivity(intent);
            }else if(blueTv.getText().equals("加入购物车")){

            }else if(blueTv.getText().equals("确认取货")){
              DialogUtil.showDialog(getActivity(), "温馨提醒", "确认已收货？", "取消", "确认", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // actionType 0 makes showUpdateResult set this order's status to 3 on success.
                  currentOrder = orders.get(position);
                  actionType = 0;
                  orderPresenter.confirmReceipt(AppPrefs.getInstance(getActivity()).getToken(),""+currentOrder.getId());
                }
              });
            }else if(blueTv.getText().equals("评价")){
              Intent intent = new Intent(getActivity(), LeaveCommentActivity.class);
              // The cast selects the Serializable overload of putExtra.
              intent.putExtra("order", (Serializable)orders.get(position));
              startActivity(intent);
            }
            break;
          }
        }
      });
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row outside its buttons opens the detail screen, passing the order id as a
        // string.
        Intent intent = new Intent(getActivity(), RetailerDetailActivity.class);
        intent.putExtra("orderId", ""+orders.get(position).getId());
        startActivity(intent);
      }
    });
    mMoodSmart.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The 3000 ms delay ends the spinner even if no reply arrives; showOrderPage ends it
        // sooner when a reply comes.
        mMoodSmart.finishRefresh(3000);
        if(AppPrefs.getInstance(getActivity()).getCommunityItem()!=null){
          // Resetting both makes showOrderPage replace the list instead of appending, and keeps a
          // failed refresh from moving page below 1.
          page = 1;
          loadingMore = false;
          orderPresenter.updateOrderStatus(AppPrefs.getInstance(getActivity()).getToken(),""+page,"20",orderType);
        }else{
          ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                  Thread.currentThread().getStackTrace()[2].getClassName(),Thread.currentThread().getStackTrace()[2].getMethodName(),"CommunityBean.EntitiesBean"),getActivity());
        }
      }
    });
    mMoodSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same fallback as refresh, with a longer 8000 ms delay.
        mMoodSmart.finishLoadMore(8000);
        if(AppPrefs.getInstance(getActivity()).getCommunityItem()!=null){
          // Example: with pages 1 and 2 loaded, page becomes 3; if that request fails,
          // showOrderPage or onResult2 steps it back to 2, so the next pull asks for page 3 again.
          page++;
          loadingMore = true;
          orderPresenter.updateOrderStatus(AppPrefs.getInstance(getActivity()).getToken(),""+page,"20",orderType);
        }else{
          ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                  Thread.currentThread().getStackTrace()[2].getClassName(),Thread.currentThread().getStackTrace()[2].getMethodName(),"CommunityBean.EntitiesBean"),getActivity());
        }
      }
    });
  }

  String orderType;
  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_order, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    // Registered here and unregistered in onDestroyView, so events arrive only while the view
    // exists.
    EventBus.getDefault().register(this);
    return rootView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // getArguments() must not be null here; both values have to exist before setupList runs.
    orderPresenter = new OrderListPresenter(getActivity(), this);
    orderType = getArguments().getString("type");
    setupList();

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void EventBusHandler(RechargeActivity.RechargeCloseEvent event){
    // Null until a pay button has been tapped; the status change is local and the list is not
    // reloaded.
    if(pendingPayOrder!=null){
      pendingPayOrder.setStatus(2);
      adapter.notifyDataSetChanged();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void CommentHandler(LeaveCommentActivity.PublishSuccessEvent event){
    // Only the list of type "3" reloads after a comment is published, through the same path as a
    // pull.
    if("3".equals(orderType)){
      refreshData();
    }
  }


  @Override
  public ActivityPresenter[] getReleasables() {
    // Holds null if called before onActivityCreated has created the presenter.
    return new ActivityPresenter[]{orderPresenter};
  }

  /**
   * Orders sent in the last delete request, kept so the reply handler knows which rows to drop.
   */
  ArrayList<OrderModel> ordersToDelete = new ArrayList<>();
  @Override
  public void showConfirmResult(Response response) {
    if(response.getSuccess()){
      for(int i=0; i<ordersToDelete.size(); i++){
        orders.remove(ordersToDelete.get(i));
      }
      ordersToDelete.clear();
      adapter.notifyDataSetChanged();
    }else{
      ToastHelper.showMessage(response.getMsg(), getActivity());
    }
  }

  @Override
  public void showUpdateResult(Response response) {
    if(response.getSuccess()){
      if(actionType==0){
        currentOrder.setStatus(3);
      }else if(actionType==1){
        currentOrder.setStatus(1);
      }
      adapter.notifyDataSetChanged();
    }else{
      ToastHelper.showMessage(response.getMsg(), getActivity());
    }
  }

  /**
   * autoRefresh shows the spinner and fires the onRefresh listener, which loads page 1; it is
   * skipped once the views are unbound.
   */
  public void refreshData(){
    if(mMoodSmart!=null){
      mMoodSmart.autoRefresh();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    // Nulls the bound views. Later callbacks see null fields, which is why showOrderPage and
    // onResult2 check for null.
    unbinder.unbind();
    loaded = false;
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("MeMoodFragment");
  }

  @Override
  public void onResume() {
    super.onResume();
    if(!loaded){
      refreshData();
      loaded = true;
    }
  }

  @Override
  public void showOrderPage(Response<ResponsePage<OrderModel>> response) {
    if(mMoodSmart!=null){
      mMoodSmart.finishRefresh();
      mMoodSmart.finishLoadMore();
    }
    // Only a failed load-more steps page back; a failed refresh leaves page at 1.
    if(!response.getSuccess() && loadingMore){
      page--;
    }
    loadingMore = false;
    if(response.getSuccess()){
      if(response.getData()!=null && response.getData().getEntities() != null){
        // Page 1 replaces the list and later pages append; a successful reply with no data or no
        // entities leaves the list as it was.
        if(page==1){
          orders.clear();
        }
        orders.addAll(response.getData().getEntities());
        adapter.notifyDataSetChanged();
      }
    }else{
      ToastHelper.showMessage(response.getMsg(), getActivity());
    }

    // Decided from the list after the update, so a failed refresh keeps the earlier orders on
    // screen instead of showing the empty view.
    if(orders.size()==0){
      if(mMoodRecycler!=null){
        mMoodRecycler.setVisibility(View.GONE);
      }
      if(mEmpty!=null){
        mEmpty.setVisibility(View.VISIBLE);
      }
    }else{
      if(mMoodRecycler!=null){
        mMoodRecycler.setVisibility(View.VISIBLE);
      }
      if(mEmpty!=null){
        mEmpty.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onResult2(String errorMessage) {
    if(loadingMore){
      page--;
      loadingMore = false;
    }
    if(mMoodRecycler!=null){
      mMoodRecycler.setVisibility(View.GONE);
    }
    if(mEmpty!=null){
      mEmpty.setVisibility(View.VISIBLE);
    }
    if(mMoodSmart!=null){
      mMoodSmart.finishRefresh();
      mMoodSmart.finishLoadMore();
    }
  }
}
