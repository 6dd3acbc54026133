/*
 * Receives WeChat payment results: onCreate and onNewIntent hand the intent to the shared WeChat
 * API object, which calls onResp. For a pay response, success, communication error or user cancel
 * is posted as an EventBusPayModel with its success flag, then a
 * RechargeActivity.PaymentFinishedEvent is posted and the activity finishes. Responses of other
 * types post nothing and leave the activity open. The CancelOrderView callbacks do nothing here.
 */
package com.veldedor.ailinli.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.payment.model.EventBusPayModel;
import com.veldedor.ailinli.payment.view.RechargeActivity;
import com.veldedor.ailinli.payment.view2.CancelOrderView;
import com.veldedor.ailinli.utils.ShareUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调页面
 *
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, CancelOrderView {
    public static String lastOrderId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no shared API object the intent is not handled and the activity stays open.
        if (ShareUtils.getWxApi() != null)
            ShareUtils.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Passing intent directly is equivalent to getIntent here, since setIntent has just stored
        // it.
        if (ShareUtils.getWxApi() != null)
            ShareUtils.getWxApi().handleIntent(intent, this);
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq req) {
    }

    // 发送到微信请求的响应结果
    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled; for any other type the activity neither posts nor
        // finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBusPayModel eventBusPayModel;
            // Error codes other than these three post no EventBusPayModel but still reach the
            // finished event below, so its subscribers cannot assume a result model was posted.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_COMM:
                    eventBusPayModel = new EventBusPayModel();
                    eventBusPayModel.sucess = false;
                    EventBus.getDefault().post(eventBusPayModel);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    eventBusPayModel = new EventBusPayModel();
                    eventBusPayModel.sucess = false;
                    EventBus.getDefault().post(eventBusPayModel);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    eventBusPayModel = new EventBusPayModel();
                    eventBusPayModel.sucess = true;
                    EventBus.getDefault().post(eventBusPayModel);
                    break;
                default:
                    break;
            }
            // Sent for every pay response whatever its code, after any EventBusPayModel from the
            // switch.
            EventBus.getDefault().post(new RechargeActivity.PaymentFinishedEvent());
            finish();
        }
    }

    @Override
    public void onResult2(String result) {
    }

    @Override
    public void onCancelOrderResult(Response<Boolean> result) {
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // An empty array, so the base activity has no presenters to release for this screen.
        return new ActivityPresenter[]{};
    }

}
