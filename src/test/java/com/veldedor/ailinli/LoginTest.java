/*
 * Walks the sign-in side of the app, from the agreement dialog to the signed-in home screen and
 * back out, checking stored preferences, tab sets and server replies. chooseRole accepts the
 * agreement and picks resident or staff, which stores account type C or B. A resident then proves
 * a phone by SMS code, directly or after WeChat, while staff send an account and password; both
 * end on RootActivity, whose tabs depend on the role. newerVersionOffersUpdate publishes an app
 * version on the server and removes it again in a finally block.
 */
package com.veldedor.ailinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.index.view.RootActivity;
import com.veldedor.ailinli.login.view.AcountLoginActivity;
import com.veldedor.ailinli.login.view.LoginActivity;
import com.veldedor.ailinli.login.view.OwnersActivity;
import com.veldedor.ailinli.me.view.SetActivity;
import com.veldedor.ailinli.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Server;

/** Login jobs: agreement and role, SMS, password and WeChat login, forced re-login, update check, log out. */
public class LoginTest extends AppTest {
    /**
     * The bottom tabs a resident sees after login; staff see only the first and last of them.
     */
    private static final List<String> RESIDENT_TABS = Arrays.asList("首页", "邻里知", "邻里圈", "我的");
    private static final List<String> STAFF_TABS = Arrays.asList("首页", "我的");

    private static List<String> tabs(Activity root) {
        TabLayout tabs = root.findViewById(R.id.fragment_main2_tablayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each title comes from the text view inside the tab's custom view.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.main_tablayout_item_tv)).getText().toString());
        }
        return titles;
    }

    /** The login screen with the agreement accepted and the given role tapped. */
    private static OwnersActivity chooseRole(int role) throws Exception {
        // A fresh LoginActivity shows the agreement dialog until the user has agreed;
        // acceptAgreementAndChooseRole shows that a second build does not ask again.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        tap(agreement.findViewById(R.id.dialog_all_button2)); // 同意
        assertFalse(agreement.isShowing());
        tap(login.findViewById(role));
        return next(login);
    }

    /** Asks for a code, types it as the SMS brought it and taps the login/bind button. */
    private static Activity enterSmsCode(AcountLoginActivity form) throws Exception {
        type(form, R.id.activity_login_phone, PHONE);
        tap(form.findViewById(R.id.get));
        // The send must succeed before the code is read back through Server.lastCode.
        assertEquals("短信发送成功", text(form, R.id.mbMessage));
        type(form, R.id.activity_login_password, Server.lastCode(PHONE));
        tap(form.findViewById(R.id.activity_login_login));
        return next(form);
    }

    /** The staff login form, reached from the login screen. */
    private static AcountLoginActivity staffForm() throws Exception {
        OwnersActivity owners = chooseRole(R.id.activity_login_wuye);
        // On the staff screen the msm button leads to account-and-password login, as its 账号密码登录
        // label shows.
        tap(owners.findViewById(R.id.msm));
        return next(owners);
    }

    private static void submit(AcountLoginActivity form, String account, String password) {
        type(form, R.id.activity_login_phone, account);
        type(form, R.id.activity_login_password, password);
        tap(form.findViewById(R.id.activity_login_login));
    }

    /** Waits for an event handed over from another thread to reach the main thread. */
    private static void awaitToast() throws InterruptedException {
        // Polls up to 200 times, sleeping 10 ms and running idle(10) each time. It gives up after
        // about two seconds and leaves the caller's assertion to report a missing toast.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    @Test
    public void acceptAgreementAndChooseRole() throws Exception {
        OwnersActivity staff = chooseRole(R.id.activity_login_wuye);
        assertTrue(prefs().isAgreed());
        // The staff role is stored as account type B.
        assertEquals("B", prefs().getAccType());
        assertEquals("账号密码登录", text(staff, R.id.msm));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // agreed once, not asked again
        tap(again.findViewById(R.id.activity_login_yezhu));
        OwnersActivity resident = next(again);
        // Picking the resident afterwards overwrites the account type with C.
        assertEquals("C", prefs().getAccType());
        assertEquals("验证码登录", text(resident, R.id.msm));
    }

    @Test
    public void residentLogsInWithSmsCode() throws Exception {
        OwnersActivity owners = chooseRole(R.id.activity_login_yezhu);
        tap(owners.findViewById(R.id.msm));
        AcountLoginActivity form = next(owners);
        assertEquals("业主登录", text(form, R.id.title2));
        type(form, R.id.activity_login_phone, PHONE);
        tap(form.findViewById(R.id.get));
        type(form, R.id.activity_login_password, "000000");
        tap(form.findViewById(R.id.activity_login_login));
        assertEquals("验证码错误", text(form, R.id.mbMessage));
        // A rejected code stores no token, leaving the empty string.
        assertEquals("", prefs().getToken());

        // 1100 ms is just past the one-second window, so the second tap counts.
        Thread.sleep(1100); // the button takes one tap a second
        type(form, R.id.activity_login_password, Server.lastCode(PHONE));
        tap(form.findViewById(R.id.activity_login_login));
        Activity root = next(form);
        assertEquals(RootActivity.class, root.getClass());
        assertEquals(RESIDENT_TABS, tabs(root));
        assertEquals(PHONE, prefs().getPhone());
    }

    @Test
    public void staffLogsInWithPassword() throws Exception {
        AcountLoginActivity form = staffForm();
        assertEquals("物业登录", text(form, R.id.title2));
        submit(form, "wuye", "654321");
        // A wrong password is reported on the form and the user stays on it.
        assertEquals("账号或密码错误", text(form, R.id.mbMessage));

        Thread.sleep(1100); // the button takes one tap a second
        submit(form, "wuye", "123456");
        Activity root = next(form);
        assertEquals(RootActivity.class, root.getClass());
        assertEquals(STAFF_TABS, tabs(root));
        // The display name stored after login comes from the server's reply.
        assertEquals("物业管理员", prefs().getName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get(); // signed in, the owner side opens at once
        tap(login.findViewById(R.id.activity_login_yezhu));
        assertEquals(RESIDENT_TABS, tabs(next(login)));
    }

    @Test
    public void wechatLoginBindsAPhone() throws Exception {
        OwnersActivity owners = chooseRole(R.id.activity_login_yezhu);
        tap(owners.findViewById(R.id.wx));
        // Without the WeChat client installed, the login tap only shows this message; WeChat's
        // answer is then fed in directly below.
        assertEquals("您的设备未安装微信客户端", text(owners, R.id.mbMessage));

        // What WeChat hands back after the user allowed the login there, as the SDK delivers it.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the WeChat SDK's success code.
        resp.errCode = 0;
        resp.code = "wx-auth-code-1";
        resp.state = "ailinli_android";
        pause();
        entry.onResp(resp);
        idle(0);
        // The entry screen finishes after handing the response on.
        assertTrue(entry.isFinishing());

        AcountLoginActivity bind = next(owners); // this WeChat account has no phone yet
        assertEquals("绑定手机号", text(bind, R.id.title2));
        Activity root = enterSmsCode(bind);
        assertEquals(RootActivity.class, root.getClass());
        assertEquals(RESIDENT_TABS, tabs(root));
        assertEquals(PHONE, prefs().getPhone());
    }

    @Test
    public void expiredTokenLeadsBackToLogin() throws Exception {
        // A resident session from an earlier run whose token the server no longer holds.
        prefs().setFirstLaunchDone();
        prefs().setAgreed();
        prefs().setAccType("C");
        prefs().setPhone(PHONE);
        prefs().setToken("a-token-the-server-dropped");
        // Opening RootActivity with that token brings the expiry toast and clears the stored
        // token.
        Robolectric.buildActivity(RootActivity.class).setup();
        awaitToast();
        assertEquals("您的登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getToken());
        Intent started;
        // Drains started activities until the login screen turns up; started ends as null if it
        // never opened.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && !started.getComponent().getClassName().equals(LoginActivity.class.getName()));
        assertTrue("login screen opened", started != null);
    }

    @Test
    public void newerVersionOffersUpdate() throws Exception {
        // Publishes version 2.4.0 for android. The id in the reply forms the resource path that
        // the finally block deletes.
        String published = "admin/api/v1/appVersions/" + operator("POST", "admin/api/v1/appVersions",
                "{\"type\":\"android\",\"version\":\"2.4.0\",\"build\":\"240\",\"isForce\":false,\"isPublish\":true,\"newLog\":\"门禁二维码\","
                        + "\"downloadUrl\":\"" + System.getProperty("ailinli.server") + "file/uploads/app-2.4.0.apk\"}").getJSONObject("data").getString("id");
        try {
            AcountLoginActivity form = staffForm();
            submit(form, "wuye", "123456");
            next(form);
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            // The dialog shows the version's newLog after 新增功能： and a line break.
            assertEquals("新增功能：\n门禁二维码", ((TextView) update.findViewById(R.id.tv_description)).getText().toString());

            // Package installs are allowed, so a missing install permission cannot be what keeps
            // the install from starting.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            tap(update.findViewById(R.id.btn_upgrade)); // the package is not on the server
            Dialog progress = ShadowDialog.getLatestDialog();
            // Same polling as awaitToast, waiting up to about two seconds for the progress dialog
            // to close after the download fails.
            for (int i = 0; i < 200 && progress.isShowing(); i++) {
                Thread.sleep(10);
                idle(10);
            }
            assertFalse(progress.isShowing());
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // No started activity may be a package install, since no package was downloaded.
                assertNotEquals("android.intent.action.INSTALL_PACKAGE", started.getAction());
            }
        } finally {
            operator("DELETE", published, null); // later tests meet the current version again
        }
    }

    @Test
    public void logOutFromSettings() throws Exception {
        AcountLoginActivity form = staffForm();
        submit(form, "wuye", "123456");
        RootActivity root = next(form);
        String token = prefs().getToken();
        // Staff have two tabs, so 我的 is index 1 here, not 3 as for residents.
        tap(((TabLayout) root.findViewById(R.id.fragment_main2_tablayout)).getTabAt(1).getCustomView()); // 我的
        tap(root.findViewById(R.id.me_set));
        SetActivity settings = next(root);
        tap(settings.findViewById(R.id.activity_set_quit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_all_button2)); // 确认
        assertEquals(LoginActivity.class, next(settings).getClass());
        assertEquals("", prefs().getToken());
        // The token saved before logging out is sent to logout directly; 401 shows the server no
        // longer accepts it.
        assertEquals(401, ApiClient.getInstance().create2(com.veldedor.ailinli.network.api2.LoginApi.class) // the old token is void
                .logout(token, AppPrefs.platform).blockingFirst().getCode());
    }
}
