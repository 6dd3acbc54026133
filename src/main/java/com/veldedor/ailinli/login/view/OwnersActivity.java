/*
 * Login screen reached from LoginActivity that offers WeChat authorization or a switch to
 * AcountLoginActivity, depending on the account type stored in AppPrefs. onCreate asks
 * WechatLoginPresenter for the WeChat app id and registers on the default EventBus. Tapping wx
 * sends a SendAuth request. A LoginEvent posted on the bus is handed to the presenter, whose
 * answer arrives in onWechatLoggedIn. A verified user's session fields are saved to AppPrefs and
 * RootActivity replaces the task; an unverified user goes on to AcountLoginActivity with the union
 * id.
 */
package com.veldedor.ailinli.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.index.view.RootActivity;
import com.veldedor.ailinli.login.callback.WechatLoginView;
import com.veldedor.ailinli.login.model.LoginEvent;
import com.veldedor.ailinli.login.model.LoginModel;
import com.veldedor.ailinli.login.presenter.WechatLoginPresenter;
import com.veldedor.ailinli.utils.ShareUtils;
import com.veldedor.ailinli.utils.ToastHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OwnersActivity extends BaseActivity implements WechatLoginView {

    private static final int exitInterval = 2000;
    @BindView(R.id.toolbar_all_img)
    ImageView back;
    @BindView(R.id.msm)
    TextView msm;

    /**
     * Constructed in onCreate with this activity as its WechatLoginView, and exposed through
     * getReleasables.
     */
    WechatLoginPresenter loginPresenter;

    @Override
    public void onAppIdLoaded(Response<String> response) {
        // On success, a non-null, non-empty app id is stored with setWxId and an empty one is
        // ignored. A failure shows the server message instead.
        if (response.getSuccess()) {
            String wxAppId = response.getData();
            if (wxAppId != null && !wxAppId.isEmpty()) {
                AppPrefs.getInstance(this).setWxId(wxAppId);
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(LoginEvent event) {
        // Unregistering first means only the first LoginEvent starts a login; later events are not
        // delivered here.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        loginPresenter.loginWithWechat(event.password, event.account);
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{loginPresenter};
    }

    @Override
    public void onWechatLoggedIn(Response<LoginModel> response) {
        // Needs both a success flag and data; anything else shows the response message.
        if (response.getSuccess() && response.getData() != null) {
            LoginModel loginModel = response.getData();
            // Verified: the push alias is bound to the user id. The dimission flag, phone, id,
            // name, token, avatar path and refresh token are then saved before RootActivity starts
            // with the task cleared, so back cannot return to the login screens.
            if (loginModel.isVerified()) {
                JPushInterface.setAlias(getApplicationContext(), 1231, loginModel.getUserVO().getId());
                Log.e("ttttt", "ttttttttt=" + loginModel.getUserVO().getId());
                AppPrefs.getInstance(this).setDimission(loginModel.isDimission());
                AppPrefs.getInstance(this).setPhone(loginModel.getUserVO().getPhone());
                AppPrefs.getInstance(this).setId(loginModel.getUserVO().getId());
                AppPrefs.getInstance(this).setName(loginModel.getUserVO().getName());

                AppPrefs.getInstance(this).setToken(loginModel.getJwtTokenDTO().getToken());
                AppPrefs.getInstance(this).setImgPath(loginModel.getUserVO().getAvatar());
                AppPrefs.getInstance(this).setRefreshToken(loginModel.getJwtTokenDTO().getRefreshToken());

                Intent intent = new Intent(this, RootActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                // Unverified: AcountLoginActivity opens with type 0 and the union id, and this
                // screen stays underneath.
                Intent intent = new Intent(this, AcountLoginActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("unionId",loginModel.getUnionId());
                startActivity(intent);
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }


    }

    @Override
    public void onResult2(String response) {

    }

    /*******************************************
     *  退出程序相关
     *******************************************/
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Same two-press exit rule as LoginActivity: a press more than exitInterval after the
        // previous one only shows the toast.
        if (lastBackPressTime + exitInterval > currentTime)
            super.onBackPressed();
        else {
            ToastHelper.showMessage("再按一次退出", this);
            lastBackPressTime = currentTime;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owners_login);
        ButterKnife.bind(this);
        back.setImageResource(R.drawable.back_black);
        loginPresenter = new WechatLoginPresenter(this, this);
        loginPresenter.requestAppId(AppPrefs.platform);
        // Registering here lets EventBusHandler receive LoginEvent on the main thread; the
        // activity stays registered until the first event or onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Only "B" and "C" change the label; any other type keeps the layout's text.
        if (AppPrefs.getInstance(this).getAccType().equals("B")) {
            msm.setText("账号密码登录");
        }else if (AppPrefs.getInstance(this).getAccType().equals("C")) {
            msm.setText("验证码登录");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscription when no LoginEvent arrived before the screen closed.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.toolbar_all_img, R.id.msm, R.id.wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.msm:
                // The type extra passed on is 2 for "B" and 1 for "C"; other account types open
                // nothing.
                if (AppPrefs.getInstance(this).getAccType().equals("B")) {
                    Intent intent = new Intent(this, AcountLoginActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }else if (AppPrefs.getInstance(this).getAccType().equals("C")) {
                    Intent intent = new Intent(this, AcountLoginActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            case R.id.wx:
                // Nothing happens when ShareUtils has no API instance, and without an installed
                // client only a toast appears. Otherwise an authorization request with scope
                // snsapi_userinfo and a fixed state string is sent.
                if (ShareUtils.getWxApi() != null) {
                    if (!ShareUtils.getWxApi().isWXAppInstalled()) {
                        ToastHelper.showMessage("您的设备未安装微信客户端", this);
                    } else {
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "ailinli_android";
                        ShareUtils.getWxApi().sendReq(req);
                    }
                }
                break;
        }
    }
}
