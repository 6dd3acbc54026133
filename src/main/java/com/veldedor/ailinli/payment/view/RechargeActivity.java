/*
 * Shows an amount to pay, lets the user pick WeChat Pay or Alipay, and starts payment for a car
 * bill, a living bill, a group-buy order or an account recharge, chosen by the intent's type
 * extra. A confirm tap goes through startPayment to VehiclePresenter or PayPresenter. The
 * callbacks onParkingLotPay, onWxPay and onAlipay take the server's reply and either hand a signed
 * request to the WeChat SDK or run Alipay's PayTask on a background thread. Alipay results end in
 * endPayment, which posts PaymentFinishedEvent so that EventBusHandler finishes the screen on the
 * main thread. On destroy, an order model passed in the intent opens its detail screen.
 */
package com.veldedor.ailinli.payment.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group_buy.model.OrderModel;
import com.veldedor.ailinli.online_retailers.view.RetailerDetailActivity;
import com.veldedor.ailinli.payment.model.EventBusPayModel;
import com.veldedor.ailinli.payment.presenter.CancelOrderPresenter;
import com.veldedor.ailinli.payment.presenter.PayPresenter;
import com.veldedor.ailinli.payment.view2.CancelOrderView;
import com.veldedor.ailinli.payment.view2.PayResultView;
import com.veldedor.ailinli.utils.ShareUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.vehicle.presenter.VehiclePresenter;
import com.veldedor.ailinli.vehicle.view.ParkingLotPayView;
import com.veldedor.ailinli.vehicle_manage.model.ParkingLotPayModel;
import com.veldedor.ailinli.wxapi.Alipay_Model;
import com.veldedor.ailinli.wxapi.AlipayResult;
import com.veldedor.ailinli.wxapi.WXPayEntryActivity;
import com.veldedor.ailinli.wxapi.Wx_Model;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值和支付
 */
public class RechargeActivity extends BaseActivity implements PayResultView, CancelOrderView, ParkingLotPayView {
    //充值presenter
    PayPresenter payPresenter;
    //取消订单presenter
    CancelOrderPresenter orderPresenter;
    //车主临停支付
    private VehiclePresenter vehiclePresenter;

    //返回按钮
    @BindView(R.id.toolbar_all_img)
    ImageView back;
    //微信
    @BindView(R.id.wp_state)
    ImageView wpState;
    //支付宝
    @BindView(R.id.alp_state)
    ImageView alpState;
    //充值金额
    BigDecimal amount = new BigDecimal("0");
    //标题
    @BindView(R.id.toolbar_all_title)
    TextView toolbar_all_title;
    @BindView(R.id.title)
    TextView title;
    //订单信息
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.paytime)
    TextView paytime;
    //确认按钮
    @BindView(R.id.text_confirm)
    TextView confirm;

    /**
     * Order or bill id from the intent. startPayment refuses to pay when it is null or empty, and
     * the Alipay cancel and error paths cancel this id.
     */
    String orderId = "";
    //当前订单
    public static OrderModel currentOrder;

    /**
     * Read from the type extra with 0 as the default, so an intent without it takes the recharge
     * path.
     */
    private int bizType = 0;//1汽车账单，2生活账单，3团购订单，其他为充值

    /**
     * 支付流程结束后，此EventBus对象通知关闭本界面
     */
    public static class PaymentFinishedEvent {

    }

    public static class RechargeCloseEvent {

    }

    /**
     * 接收eventBus数据，关闭界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(RechargeActivity.PaymentFinishedEvent event) {
        // Runs on the main thread even though endPayment posts from the Alipay worker thread, so
        // finish is called on the UI thread.
        finish();
    }

    /**
     * 销毁presenter
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{payPresenter, orderPresenter};
    }

    /**
     * The two selection fields are always set together, in onCreate and onViewClicked, with
     * opposite codes. payChannel picks the PayPresenter call. paymentMethod is the value sent for
     * car and living bills and the branch taken in onParkingLotPay.
     */
    int payChannel = 0;//支付渠道，1:微信，2:支付宝
    private int paymentMethod = 0;//支付方式，1:支付宝，2:微信

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // Registration lets EventBusHandler receive PaymentFinishedEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // This static flag on BaseActivity stays off while this screen lives and is set back to
        // true in onDestroy.
        BaseActivity.clickGuardEnabled = false;
        back.setImageResource(R.drawable.back_black);
        toolbar_all_title.setTextSize(16);
        //获取充值金额
        Intent intent = getIntent();
        // The amount is only displayed; the payment calls send orderId, not this value.
        amount = (BigDecimal) intent.getSerializableExtra("amount");

        orderId = intent.getStringExtra("orderId");
        // currentOrder is static, so it is reset here to drop an order left by an earlier
        // instance; it stays null when the orderModel extra is absent.
        currentOrder = null;
        currentOrder = (OrderModel) intent.getSerializableExtra("orderModel");
        // 支付业务类型
        bizType = intent.getIntExtra("type", 0);
        String toolbarTitle = intent.getStringExtra("title");
        if (toolbarTitle == null) {
            toolbar_all_title.setText("支付订单");
        } else {
            toolbar_all_title.setText(toolbarTitle);
        }
        String amountTitle = intent.getStringExtra("title2");
        if (amountTitle == null) {
            title.setText("支付金额");
        } else {
            title.setText(amountTitle);
        }
        // The info extra fills the paytime line; a missing extra leaves it blank.
        String info = intent.getStringExtra("info");
        if (info == null) {
            paytime.setText("");
        } else {
            paytime.setText(info);
        }
        // Publishes the order id in a static field of WXPayEntryActivity, shared state that
        // outlives this screen.
        WXPayEntryActivity.lastOrderId = orderId;
        price.setText("¥" + amount);
        //充值presenter
        payPresenter = new PayPresenter(this, this);
        //取消订单presenter
        orderPresenter = new CancelOrderPresenter(this, this);
        //车场缴费
        vehiclePresenter = new VehiclePresenter(this, this);
        // Alipay is preselected: its indicator gets the clicked oval, and both selection fields
        // are set to their Alipay codes.
        wpState.setBackgroundResource(R.drawable.oval);
        alpState.setBackgroundResource(R.drawable.oval_click);
        payChannel = 2;
        paymentMethod = 1;
        // throttleFirst passes the first tap and drops taps for the next 2 seconds, so a quick
        // double tap sends one payment request, not two.
        RxView.clicks(confirm).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MobclickAgent.onEvent(RechargeActivity.this, "merchandise_sure_order");
                startPayment();
            }
        });
    }

    /**
     * 支付方法
     */
    private void startPayment() {
        // Dispatches on bizType. Only the group-buy and recharge branches look at payChannel; car
        // and living bills send paymentMethod inside the JSON body.
        if (!TextUtils.isEmpty(orderId)) {
            if (bizType == 1) {// 1汽车账单缴费
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("carBillId", orderId);
                // Sent as a number here, but as a string under payType for living bills.
                jsonObject.put("paymentType", paymentMethod);
                vehiclePresenter.payRenew(AppPrefs.getInstance(this).getToken(), jsonObject);
            } else if (bizType == 2) {// 2生活账单缴费
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("buzzObjectIds", orderId);
                jsonObject.put("payType", paymentMethod + "");
                vehiclePresenter.payLife(AppPrefs.getInstance(this).getToken(), jsonObject);
            } else if (bizType == 3) {// 3团购订单支付
                if (payChannel == 1) {
                    // Needs currentOrder and the stored community item to be non-null; the
                    // community and shop ids are sent as strings.
                    payPresenter.wxPayForShop(AppPrefs.getInstance(this).getToken(), orderId, AppPrefs.getInstance(this).getCommunityItem().getId() + "", currentOrder.getShopId() + "");
                } else if (payChannel == 2) {
                    payPresenter.aliPayForShop(AppPrefs.getInstance(this).getToken(), orderId, AppPrefs.getInstance(this).getCommunityItem().getId() + "", currentOrder.getShopId() + "");
                } else {
                    ToastHelper.showMessage("请选择支付渠道", this);
                }
            } else {// 充值
                if (payChannel == 1) {
                    payPresenter.wxPay(AppPrefs.getInstance(this).getToken(), orderId);
                } else if (payChannel == 2) {
                    payPresenter.aliPay(AppPrefs.getInstance(this).getToken(), orderId);
                } else {
                    ToastHelper.showMessage("请选择支付渠道", this);
                }
            }
        } else {
            ToastHelper.showMessage("无订单信息", this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        BaseActivity.clickGuardEnabled = true;
        // When the intent carried an order model, leaving this screen by any path, paid or not,
        // opens RetailerDetailActivity for that order.
        if (currentOrder != null) {
            Intent intent = new Intent(RechargeActivity.this, RetailerDetailActivity.class);
            intent.putExtra("orderId", currentOrder.getId() + "");
            startActivity(intent);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.wp, R.id.alp, R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        // Choosing WeChat sets payChannel 1 and paymentMethod 2; choosing Alipay sets 2 and 1. The
        // oval drawables mark the chosen channel.
        switch (view.getId()) {
            case R.id.wp:
                wpState.setBackgroundResource(R.drawable.oval_click);
                alpState.setBackgroundResource(R.drawable.oval);
                payChannel = 1;
                paymentMethod = 2;
                break;
            case R.id.alp:
                wpState.setBackgroundResource(R.drawable.oval);
                alpState.setBackgroundResource(R.drawable.oval_click);
                payChannel = 2;
                paymentMethod = 1;
                break;
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }

    /**
     * 微信支付结果返回
     */
    @Override
    public void onWxPay(Response<Wx_Model> response) {
        // On success the reply's fields are copied into a PayReq whose packageValue is the fixed
        // string the WeChat SDK uses for app payments. Nothing is sent when the shared WeChat API
        // is null or the reply has no data.
        if (response.getSuccess()) {
            //微信支付
            Wx_Model responseData = response.getData();
            if (responseData != null) {
                PayReq req = new PayReq();
                req.appId = responseData.getAppId();
                req.partnerId = responseData.getPartnerId();
                req.prepayId = responseData.getPrepayId();
                req.nonceStr = responseData.getNonceStr();
                req.timeStamp = responseData.getTimeStamp();
                req.packageValue = "Sign=WXPay";
                req.sign = responseData.getSign();
                if (ShareUtils.getWxApi() != null) {
                    ShareUtils.getWxApi().sendReq(req);
                }
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), RechargeActivity.this);
        }

    }

    /**
     * 有关支付宝的支付
     */
    @Override
    public void onAlipay(Response<Alipay_Model> response) {
        // PayTask.payV2 blocks until the user leaves the Alipay screen, so it runs on a new
        // thread. Everything in the runnable, including the EventBus posts and endPayment,
        // therefore runs off the main thread.
        if (response.getSuccess()) {
            if (response.getData() != null) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(RechargeActivity.this);
                        Map<String, String> result = alipay.payV2(response.getData().getOrderStr(), true);
                        Log.e("msppppppppppppp", result.toString());
                        AlipayResult payResult = new AlipayResult(result);
                        String resultStatus = payResult.getResultStatus();
                        // Two status codes post a successful EventBusPayModel. The cancel and
                        // error codes post a failed one and also cancel orderId on the server. Any
                        // other status posts nothing here.
                        if (TextUtils.equals(resultStatus, "9000")
                                || TextUtils.equals(resultStatus, "8000")) {
                            //判断resultStatus 为9000则代表支付成功
                            EventBusPayModel eventBusModel = new EventBusPayModel();
                            eventBusModel.sucess = true;
                            EventBus.getDefault().post(eventBusModel);
                        } else if (TextUtils.equals(resultStatus, "6001")) {//支付取消
                            EventBusPayModel eventBusModel = new EventBusPayModel();
                            eventBusModel.sucess = false;
                            EventBus.getDefault().post(eventBusModel);
                            orderPresenter.cancelOrder(AppPrefs.getInstance(RechargeActivity.this).getToken(), orderId);
                        } else if (TextUtils.equals(resultStatus, "4000")) {//订单支付错误
                            EventBusPayModel eventBusModel = new EventBusPayModel();
                            eventBusModel.sucess = false;
                            EventBus.getDefault().post(eventBusModel);
                            orderPresenter.cancelOrder(AppPrefs.getInstance(RechargeActivity.this).getToken(), orderId);
                        }
                        // Reached for every status, so the screen closes whether or not the
                        // payment succeeded.
                        endPayment(payResult);
                    }
                };


                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), RechargeActivity.this);
        }
    }

    /**
     * Shows Alipay's memo and closes this screen, whatever the status; runs on the pay thread.
     */
    private void endPayment(AlipayResult payResult) {
        // The memo is Alipay's message for the result. It is shown only when non-empty, and
        // through runOnUiThread because this method runs on the pay thread.
        final String memo = payResult.getMemo();
        if (!TextUtils.isEmpty(memo)) {
            RechargeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.showMessage(memo, RechargeActivity.this);
                }
            });
        }
        // The 500 ms pause before the close event gives the toast time to appear before finish. An
        // interrupted sleep is ignored, and the event is still posted.
        try {
            // 延迟关闭支付界面
            Thread.sleep(500);
        } catch (Exception e) {

        }
        // Delivered on the main thread to EventBusHandler, which finishes this activity.
        EventBus.getDefault().post(new PaymentFinishedEvent());
    }

    /**
     * 车场缴费回调
     */
    @Override
    public void onParkingLotPay(Response<ParkingLotPayModel> parkingLotPayModelResponse) {
        if (parkingLotPayModelResponse.getSuccess()) {
            ParkingLotPayModel responseData = parkingLotPayModelResponse.getData();
            if (responseData != null) {
                // Branches on paymentMethod (1 Alipay, 2 WeChat), the code startPayment sent to
                // the server, and reads the matching payload from the reply.
                if (paymentMethod == 1) {//支付宝
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(RechargeActivity.this);
                            // Without an Alipay payload nothing runs and the screen stays open.
                            // Unlike onAlipay, this path posts no EventBusPayModel and cancels no
                            // order; it only calls endPayment.
                            if (responseData.getAlipayVO() != null) {
                                String orderStr = responseData.getAlipayVO().getOrderStr();
                                Map<String, String> result = alipay.payV2(orderStr, true);
                                Log.e("msp", result.toString());
                                endPayment(new AlipayResult(result));
                            }
                        }
                    };
                    new Thread(payRunnable).start();
                } else if (paymentMethod == 2) {//微信
                    // Builds the same PayReq as onWxPay, from the WeChat trade payload in the
                    // parking reply.
                    Wx_Model wechatPayTradeVO = responseData.getWechatPayTradeVO();
                    if (wechatPayTradeVO != null) {
                        PayReq req = new PayReq();
                        req.appId = wechatPayTradeVO.getAppId();
                        req.partnerId = wechatPayTradeVO.getPartnerId();
                        req.prepayId = wechatPayTradeVO.getPrepayId();
                        req.nonceStr = wechatPayTradeVO.getNonceStr();
                        req.timeStamp = wechatPayTradeVO.getTimeStamp();
                        req.packageValue = "Sign=WXPay";
                        req.sign = wechatPayTradeVO.getSign();
                        if (ShareUtils.getWxApi() != null) {
                            ShareUtils.getWxApi().sendReq(req);
                        }
                    }
                }
            }
        } else {
            ToastHelper.showMessage(parkingLotPayModelResponse.getMsg(), RechargeActivity.this);
        }
    }

    /**
     * 取消订单结果
     */
    @Override
    public void onCancelOrderResult(Response<Boolean> cancelOrderResult) {

    }

    @Override
    public void onResult2(String result) {

    }
}
