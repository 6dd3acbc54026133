/*
 * Starts an Alipay app payment from a single button with a fixed order string. payV2 runs PayTask
 * on a new thread and posts the SDK's result map to payHandler, which wraps it in an AlipayResult
 * on the main thread. The rest are small helpers: alerts, toasts, an SDK version query and a
 * bundle dump.
 */
package com.veldedor.ailinli.index.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.wxapi.AlipayResult;

import java.util.Map;

public class PayDemoActivity extends BaseActivity {

    public static final String PARTNER_ID = "";
    public static final String SELLER_ID = "";
    public static final String RSA_PRIVATE_KEY = "";
    public static final String RSA_PUBLIC_KEY = "";
    public static final String APP_ID = "";

    Button payButton;

    /**
     * Sets msg.what on the message payV2 posts, so payHandler can tell payment results apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    payResult.getResultStatus();
                    break;
                }
                default:
                    break;
            }
        };
    };

    private static void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_main);

        // Turns off BaseActivity's clickGuardEnabled flag for this screen.
        clickGuardEnabled = false;

        findViewById(R.id.payV2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payV2(v);
            }
        });


    }

    /**
     * 支付宝支付业务
     */
    public void payV2(View v) {
        // PayTask.payV2 blocks until the payment flow returns, so it runs on a new thread. The
        // result goes back through payHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // A ready-made order string passed to the SDK as it is; nothing in this class
                // builds or changes it.
                String orderInfo = "alipay_sdk=alipay-sdk-java-3.1.0&app_id=YOUR_APP_ID&biz_content=%7B%22out_trade_no%22%3A%22202007221141091723%22%2C%22passback_params%22%3A%22order_type%253Dshop%252Cmerchant_id%253DSYSTEM%252Csite_id%253D73536A04368B4BB1B395775FE01E345E%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%2C%22subject%22%3A%22%E5%85%B6%E4%BB%96%22%2C%22total_amount%22%3A%220.01%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=https%3A%2F%2Ftest.backend.example%2Fpms%2Fapi%2Fv1%2FpropertyPayment%2FalipayAsynchNotifyForShop&sign=YOUR_SIGN&sign_type=RSA2&timestamp=2020-07-22+11%3A41%3A09&version=1.0";
                PayTask alipay = new PayTask(PayDemoActivity.this);
                // Returns only when the payment flow ends; the map is logged under the "msp" tag
                // and then posted to the handler.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                // The handler matches on what, so this must stay SDK_PAY_FLAG for the result to
                // reach the AlipayResult branch.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝账户授权业务
     */
    public void authV2(View v) {

    }


    /**
     * 获取支付宝SDK版本号
     */
    public void showSdkVersion(View v) {
        PayTask payTask = new PayTask(PayDemoActivity.this);
        payTask.getVersion();
    }


    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * onDismiss may be null, as the two-argument overload passes; the positive button has no
     * listener of its own and only closes the dialog.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    /**
     * Writes each key on its own line as key=>value; a bundle {code: 9000} gives "code=>9000\n",
     * and a null bundle gives the literal "null".
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key);
            sb.append("=>");
            sb.append(bundle.get(key));
            sb.append("\n");
        }
        return sb.toString();
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // An empty array: this screen creates no presenter.
        return new ActivityPresenter[0];
    }
}
