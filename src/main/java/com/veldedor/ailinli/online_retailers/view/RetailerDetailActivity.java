/*
 * Shows one pickup order and lets the user act on it according to its status code. onResume, a
 * published-comment event and the end of the countdown each ask orderDetailPresenter for the order
 * by the id in the intent. showOrderDetail stores the result, and showOrder redraws the screen for
 * statuses 0 to 4. Click handlers read the labels showOrder set to choose between paying,
 * confirming pickup, calling the shop or commenting. They edit the status locally before calling
 * orderActionPresenter, and showUpdateResult redraws. For unpaid orders, a Timer posts mm:ss
 * strings every second to a main-thread Handler.
 */
package com.veldedor.ailinli.online_retailers.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group_buy.model.OrderModel;
import com.veldedor.ailinli.group_buy.view.LeaveCommentActivity;
import com.veldedor.ailinli.order.adapter.OrderItemAdapter;
import com.veldedor.ailinli.payment.view.RechargeActivity;
import com.veldedor.ailinli.presenter3.OrderDetailPresenter;
import com.veldedor.ailinli.presenter3.OrderListPresenter;
import com.veldedor.ailinli.view.OrderDetailView;
import com.veldedor.ailinli.view.OrderListView;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RetailerDetailActivity extends BaseActivity implements OrderListView, OrderDetailView {
    /**
     * The running countdown job. startCountdown replaces it and cancelCountdown clears it.
     */
    TimerTask countdownTask;
    /**
     * ButterKnife.bind in onCreate fills these fields from the layout, so they cannot be private.
     */
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.recycler)
    RecyclerView mMoodRecycler;

    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.myaddress)
    TextView myaddress;
    @BindView(R.id.shop)
    TextView shopname;
    @BindView(R.id.shangpinzongjia)
    TextView shangpinzongjia;
    @BindView(R.id.tihuoren)
    TextView tihuoren;
    @BindView(R.id.yuyueshijian)
    TextView yuyueshijian;
    @BindView(R.id.quhuodidian)
    TextView quhuodidian;
    @BindView(R.id.time2)
    TextView zongfukuan;
    @BindView(R.id.orderId)
    TextView orderId;
    @BindView(R.id.ordertime)
    TextView ordertime;
    @BindView(R.id.textView52)
    TextView status;
    @BindView(R.id.lianxishangjia)
    LinearLayout lianxishangjia;
    @BindView(R.id.view14)
    View view14;
    @BindView(R.id.textView53)
    TextView lianxishangjiatitle;
    @BindView(R.id.xia)
    LinearLayout xia;
    @BindView(R.id.view13)
    View view13;
    @BindView(R.id.quxiaodingdan)
    LinearLayout quxiaodingdan;
    @BindView(R.id.address)
    //顶部信息
            TextView address;
    @BindView(R.id.textView55)
    //倒计时
            TextView daojishhi;
    @BindView(R.id.cancel_layout)
    LinearLayout cancel_layout;
    @BindView(R.id.cancel)
    //按钮
            TextView cancel;
    @BindView(R.id.callphone)
    //电话图标
            ImageView callphone;
    @BindView(R.id.fukuanjine)
    //付款金额
            TextView fukuanjine;
    @BindView(R.id.jian)
    //减的金额
            TextView jian;
    @BindView(R.id.manjianlinearlayout22)
    LinearLayout manjianlinearlayout;
    /**
     * Set only by showOrderDetail. It is null until the first successful load, and showOrder draws
     * nothing while it is null.
     */
    private OrderModel order;

    /**
     * For cancel and lianxishangjia, the action depends on the label text showOrder last set. The
     * strings compared here must match those in showOrder exactly.
     */
    @OnClick({R.id.toolbar_all_img, R.id.cancel, R.id.lianxishangjia, R.id.quxiaodingdan, R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.cancel:
//                cancel的立刻支付
                if (cancel.getText().equals("立即支付")) {
                    // The payment screen receives type 3, the discounted total as the amount, the
                    // id as a string, and the whole order.
                    Intent intent_wait =
                            new Intent(RetailerDetailActivity.this, RechargeActivity.class);
                    intent_wait.putExtra("type", 3);
                    intent_wait.putExtra("amount", order.getDiscountTotalPrice());
                    intent_wait.putExtra("orderId", order.getId() + "");
                    intent_wait.putExtra("orderModel", order);
                    startActivity(intent_wait);
                } else if (cancel.getText().equals("确认取货")) {
                    DialogUtil.showDialog(this, "温馨提醒", "确认已收货？", "取消", "确认", "#FF484848", "#FF6384DF",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The status is set to 3 before the request, so the redraw
                                    // from showUpdateResult shows the completed state.
                                    order.setStatus(3);
                                    orderActionPresenter.confirmReceipt(
                                            AppPrefs.getInstance(RetailerDetailActivity.this).getToken(),
                                            "" + order.getId());
                                }
                            });
                }
                break;
            case R.id.lianxishangjia:
                if (lianxishangjiatitle.getText().toString().equals("联系商家")) {
                    // A null or empty shop phone shows a toast instead of the dial dialog.
                    if (order.getShopPhone() == null || order.getShopPhone().isEmpty()) {
                        ToastHelper.showMessage("暂无联系方式", this);
                    } else {
                        DialogUtil.showDialog(this, "拨打电话", order.getShopPhone(), "取消", "拨打", "#FF484848", "#FF6384DF", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only opens the dialer with the number filled in; it
                                // does not place the call.
                                Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.getShopPhone()));
                                startActivity(call);
                            }
                        });
                    }
                } else if (lianxishangjiatitle.getText().toString().equals("去评价")) {
                    Intent intent = new Intent(RetailerDetailActivity.this, LeaveCommentActivity.class);
                    intent.putExtra("order", order);
                    startActivity(intent);
                }
                break;
            case R.id.quxiaodingdan:
                DialogUtil.showDialog(this,"温馨提醒","确认取消这笔订单？","取消","确认","#FF484848","#FF6384DF",
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling needs the selected community's id. Without one, a toast shows
                        // instead, naming the caller's class and method from stack frame index 2.
                        if (AppPrefs.getInstance(RetailerDetailActivity.this).getCommunityItem() != null) {
                            // Status 1 is set locally so the redraw after the request shows the
                            // cancelled layout.
                            order.setStatus(1);
                            orderActionPresenter.cancelOrder(
                                    AppPrefs.getInstance(RetailerDetailActivity.this).getToken(),
                                    "" + order.getId(),
                                    "" + AppPrefs.getInstance(RetailerDetailActivity.this).getCommunityItem().getId());
                        } else {
                            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null",
                                    Thread.currentThread().getStackTrace()[2].getClassName(),
                                    Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), RetailerDetailActivity.this);
                        }
                    }
                });
                break;
            case R.id.copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number to the clipboard as plain text.
                ClipData mClipData = ClipData.newPlainText("Label", "" + order.getOrderNo());
                cm.setPrimaryClip(mClipData);
                ToastHelper.showMessage("复制成功", this);
                break;
        }
    }

    /**
     * Created by startCountdown and started by the schedule call in showOrder.
     */
    Timer countdownTimer;
    //根据倒计时的时间来更改ui界面
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            daojishhi.setText("" + msg.obj);
            if (msg.obj.equals("00:00")) {
                cancelCountdown();
                if (orderIdString != null && !orderIdString.isEmpty()) {
                    orderDetailPresenter.loadOrderDetail(AppPrefs.getInstance(RetailerDetailActivity.this).getToken(), orderIdString);
                }
            }
        }

    };
    private OrderListPresenter orderActionPresenter;
    private OrderDetailPresenter orderDetailPresenter;
    /**
     * Holds the "orderId" intent extra and is refreshed in onNewIntent. It is null when the extra
     * is absent, so every use checks both null and empty.
     */
    private String orderIdString = "";

    /**
     * Rebuilds the whole screen from order. It runs after every load and after every local status
     * update, so each step must be repeatable.
     */
    private void showOrder() {
        if (order == null) {
            return;
        }
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("订单详情");
        // A new adapter is built on each call, replacing the previous item list.
        OrderItemAdapter adapter = new OrderItemAdapter(R.layout.activity_confirm_order_item2, order.getOrderMerchandiseVOList(), this);
        mMoodRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mMoodRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mMoodRecycler.setLayoutManager(layoutManager);
        shopname.setText(order.getShopName());
        myaddress.setText("自提");
        shangpinzongjia.setText("¥" + order.getTotalPrice());
        // The reduction equals the total minus the discounted total. With 50.00 and 45.00 it is
        // 5.00, so the row shows "5.00". compareTo is used because a difference of 0.00 compares
        // equal to ZERO, while equals would also check scale and return false.
        if ((order.getTotalPrice().subtract(order.getDiscountTotalPrice())).compareTo(BigDecimal.ZERO) == 0) {
//            如果没有满减直接把那一块给隐藏掉
            manjianlinearlayout.setVisibility(View.GONE);
        } else {
            manjianlinearlayout.setVisibility(View.VISIBLE);
            jian.setText((order.getTotalPrice().subtract(order.getDiscountTotalPrice())).toString());
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tihuoren.setText(order.getAppointmentPeople() + "  " + order.getAppointmentPhone());
        // scheduledTime and gmtCreate hold epoch milliseconds as strings. parseLong throws
        // NumberFormatException if either is not numeric.
        Date date = new Date(Long.parseLong(order.getScheduledTime()));
        yuyueshijian.setText(sdf.format(date));
        quhuodidian.setText(order.getShopName());
        zongfukuan.setText(order.getDiscountTotalPrice() + "");
        orderId.setText(order.getOrderNo());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date2 = new Date(Long.parseLong(order.getGmtCreate()));
        ordertime.setText(sdf2.format(date2));
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
//        0立即购买，订单等待支付，15分钟未支付取消（cancel）
        switch (order.getStatus()) {
            case 0:
                // showOrder can run many times, so any earlier timer is stopped first. Otherwise
                // several timers would feed the same handler.
                cancelCountdown();
                // outDate is the payment deadline in epoch milliseconds. Only a future deadline
                // starts ticking. A past deadline shows 00:00 directly, and no reload is
                // triggered.
                if (Long.parseLong(order.getOutDate()) > System.currentTimeMillis()) {
                    startCountdown();
                    // startCountdown must run first because it creates both the timer and the
                    // task. The task then runs immediately and every 1000 ms after that.
                    countdownTimer.schedule(countdownTask, 0, 1000);
                } else {
                    daojishhi.setText("00:00");
                }
                address.setText("您已下单，超过15分钟未支付订单将被取消");
                address.setTextColor(Color.parseColor("#FA5051"));
                address.setSelected(true);
                status.setText("等待支付，剩余 ");
                daojishhi.setVisibility(View.VISIBLE);
                xia.setVisibility(View.VISIBLE);
                view13.setVisibility(View.VISIBLE);
                quxiaodingdan.setVisibility(View.VISIBLE);
                lianxishangjia.setVisibility(View.VISIBLE);
                lianxishangjiatitle.setText("联系商家");
                callphone.setImageResource(R.mipmap.lianxi);
                view14.setVisibility(View.VISIBLE);
                cancel_layout.setVisibility(View.VISIBLE);
                cancel.setText("立即支付");
                fukuanjine.setText("合计");
                break;
            case 1:
                address.setText("您已取消订单，如需购买请重新下单 ");
                address.setTextColor(Color.parseColor("#9C9C9C"));
                address.setSelected(true);
                status.setText("订单已取消");
                daojishhi.setVisibility(View.GONE);
                daojishhi.setText("14:51");
                xia.setVisibility(View.GONE);
                view13.setVisibility(View.GONE);
                quxiaodingdan.setVisibility(View.VISIBLE);
                lianxishangjia.setVisibility(View.VISIBLE);
                lianxishangjiatitle.setText("联系商家");
                callphone.setImageResource(R.mipmap.lianxi);
                view14.setVisibility(View.VISIBLE);
                cancel_layout.setVisibility(View.GONE);
                cancel.setText("立即支付");
                fukuanjine.setText("合计");
                break;
            case 2:
                // For paid orders, outDate is formatted as the time by which to pick up the goods.
                address.setText("您已下单并付款，请在" + sdf3.format(new Date(Long.parseLong(order.getOutDate()))) + " 自取商品");
                address.setTextColor(Color.parseColor("#2294FF"));
                address.setSelected(true);
                status.setText("买家已付款");
                xia.setVisibility(View.VISIBLE);
                view13.setVisibility(View.VISIBLE);
                daojishhi.setVisibility(View.GONE);
                quxiaodingdan.setVisibility(View.GONE);
                lianxishangjia.setVisibility(View.VISIBLE);
                lianxishangjiatitle.setText("联系商家");
                callphone.setImageResource(R.mipmap.lianxi);
                view14.setVisibility(View.GONE);
                cancel_layout.setVisibility(View.VISIBLE);
                cancel.setText("确认取货");
                fukuanjine.setText("实付款");
                break;
            case 3:
                address.setText("您的订单已完成，快去评价吧！");
                address.setTextColor(Color.parseColor("#2294FF"));
                address.setSelected(true);
                status.setText("订单已完成");
                xia.setVisibility(View.VISIBLE);
                view13.setVisibility(View.VISIBLE);
                daojishhi.setVisibility(View.GONE);
                quxiaodingdan.setVisibility(View.GONE);
                lianxishangjia.setVisibility(View.VISIBLE);
                lianxishangjiatitle.setText("去评价");
                callphone.setImageResource(R.mipmap.pingjia);
                view14.setVisibility(View.GONE);
                cancel_layout.setVisibility(View.GONE);
                cancel.setText("立即支付");
                fukuanjine.setText("实付款");
                break;
            case 4:
                //                        4.已付款已评价：
                address.setText("您的订单已完成并且已评价！");
                address.setTextColor(Color.parseColor("#2294FF"));
                address.setSelected(true);
                status.setText("订单已完成");
                xia.setVisibility(View.VISIBLE);
                view13.setVisibility(View.VISIBLE);
                daojishhi.setVisibility(View.GONE);
                quxiaodingdan.setVisibility(View.GONE);
                lianxishangjia.setVisibility(View.VISIBLE);
                lianxishangjiatitle.setText("去评价");
                callphone.setImageResource(R.mipmap.pingjia);
                view14.setVisibility(View.GONE);
                // These override the VISIBLE settings earlier in this case, so a status 4 order
                // ends with xia and view13 hidden.
                xia.setVisibility(View.GONE);
                view13.setVisibility(View.GONE);
                cancel_layout.setVisibility(View.GONE);
                cancel.setText("立即支付");
                fukuanjine.setText("实付款");
                break;
            default:
                break;
        }

    }

    /**
     * EventBus delivers the publish event from LeaveCommentActivity on the main thread. The reload
     * moves the screen to the commented state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CommentHandler(LeaveCommentActivity.PublishSuccessEvent event) {

        if (orderIdString != null && !orderIdString.isEmpty()) {
            orderDetailPresenter.loadOrderDetail(AppPrefs.getInstance(this).getToken(), orderIdString);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_detail);
        ButterKnife.bind(this);
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        orderActionPresenter = new OrderListPresenter(this, this);
        orderDetailPresenter = new OrderDetailPresenter(this, this);
        orderIdString = getIntent().getStringExtra("orderId");
        Log.e("wwwwwww", "wwwwwwwwwwwwwww=" + orderIdString);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps it from posting to the handler after the activity is gone.
        EventBus.getDefault().unregister(this);
        cancelCountdown();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets later getIntent calls see the new intent. onResume then runs and loads
        // the new id.
        setIntent(intent);
        orderIdString = intent.getStringExtra("orderId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("ccccccccc", "cccccccccccc=" + orderIdString);
        // The order reloads each time the screen returns to the foreground, for example after the
        // payment or comment screens.
        if (orderIdString != null && !orderIdString.isEmpty()) {
            orderDetailPresenter.loadOrderDetail(AppPrefs.getInstance(this).getToken(), orderIdString);
        }

    }

    @Override
    public void showOrderPage(Response<ResponsePage<OrderModel>> response) {

    }

    @Override
    public void showUpdateResult(Response response) {
        // Redraws from the locally edited order without fetching it again.
        showOrder();
    }

    @Override
    public void showConfirmResult(Response response) {

    }

    @Override
    public void showOrderDetail(Response<OrderModel> response) {
        // On failure, the server's message is shown and the previously drawn order stays on
        // screen.
        if (response.getSuccess() && response.getData() != null) {
            this.order = response.getData();
            showOrder();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onResult2(String message) {

    }


    @Override
    public ActivityPresenter[] getReleasables() {
        // Lists the two presenters created in onCreate.
        return new ActivityPresenter[]{orderActionPresenter, orderDetailPresenter};
    }

    /***
     * 取消计时器
     */
    public void cancelCountdown() {
        // Repeated calls are harmless. Clearing both fields makes the next startCountdown build a
        // fresh timer and task.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /***
     * 开启计时器
     */
    public void startCountdown() {
        // Runs on the Timer's background thread. It only computes the text and posts it, leaving
        // the view update to countdownHandler.
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // Remaining time is the deadline minus now. For example, 125400 ms gives second
                // 125, then minute 2 and second 5, and posts "2:5" without zero padding. Only the
                // exact "00:00" from the else branch makes the handler stop and reload.
                long time = (Long.parseLong(order.getOutDate())) - System.currentTimeMillis();
                if (time > 0) {
                    long second = time / 1000;
                    long minute = second / 60;
                    second = second % 60;
                    Message message = new Message();
                    message.obj = minute + ":" + second;
                    countdownHandler.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.obj = "00:00";
                    countdownHandler.sendMessage(message);
                }
            }
        };
        // A cancelled Timer cannot be scheduled again, so a new one is created each time. The
        // caller schedules the task on it.
        countdownTimer = new Timer();
    }


}
