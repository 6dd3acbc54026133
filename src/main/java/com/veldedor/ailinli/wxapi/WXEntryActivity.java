/*
 * Receives the result of a WeChat sign-in request: onCreate and onNewIntent pass the launching
 * intent to the shared WeChat API object, which calls back into onResp. A successful response of
 * the expected type becomes a LoginEvent carrying state and code, posted on the default EventBus
 * at most once per instance, and any response then closes the activity.
 */
package com.veldedor.ailinli.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.veldedor.ailinli.login.model.LoginEvent;
import com.veldedor.ailinli.utils.ShareUtils;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public int expectedRespType = ConstantsAPI.COMMAND_SENDAUTH;
    /**
     * Set on the first successful response so that a second delivery to this instance, such as
     * through onNewIntent, posts no second LoginEvent.
     */
    boolean authHandled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With no shared API object the intent is not handled, onResp never runs and the activity
        // stays open.
        if (ShareUtils.getWxApi() != null)
            ShareUtils.getWxApi().handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which the next line hands to the API.
        setIntent(intent);
        if (ShareUtils.getWxApi() != null)
            ShareUtils.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        resp.getType();
        if (resp.getType() == expectedRespType) {
            switch (resp.errCode) {
                // A denied or cancelled sign-in posts nothing; the activity still finishes below.
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    if (authHandled) {
                        break;
                    }
                    authHandled = true;
                    // This cast holds as long as expectedRespType stays COMMAND_SENDAUTH.
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    final String code = authResp.code;
                    final String state = authResp.state;
                    LoginEvent loginEvent = new LoginEvent(state, code);
                    EventBus.getDefault().post(loginEvent);
                    break;
            }
        }
        // Runs for every response, including those of other types and failed ones.
        this.finish();
    }
}
