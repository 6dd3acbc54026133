package com.veldedor.ailinli.global;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veldedor.ailinli.global.Model.TokenErroToast;
import com.veldedor.ailinli.index.model.LifeEvent;
import com.veldedor.ailinli.utils.LoginRedirector;
import com.veldedor.ailinli.utils.ToastUtils;
import com.veldedor.ailinli.utils.UrlParser;

import com.alibaba.fastjson.util.TypeUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The application: keeps itself for static access and keeps the activity in front (created or
 * resumed last) in weak references, which toasts, dialogs and shares use.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * The activity in front.
     */
    public static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * Id and type of the message opened through a link, which the opened screen marks read
     * (BaseActivity.onCreate) and clears.
     */
    public static String pendingMessageId;
    public static String pendingMessageType;

    /**
     * Id and type of the message or notice opened last from a list.
     */
    public static String pushMsgId;
    public static String pushMsgType;
    public static String pushNoticeId;
    public static String pushNoticeType;

    /**
     * Screens that links open, by the pushVC name of an LX://push/PushModuleVC?pushVC=NAME&... link.
     * Each entry is the screen's class under the app package, then the extras it reads as numbers
     * (key:int or key:long) or as a model made of the query parameters (key:.package.Model); the
     * other query parameters are handed on as text.
     */
    private static final Map<String, String[]> ROUTES = new HashMap<>();
    private static final Gson GSON = new Gson();

    static {
        ROUTES.put("LXShowMoreOptionVC", new String[]{".index.view.MoreModelActivity"});
        ROUTES.put("LXRepairVC", new String[]{".repair.view.RepairActivity"});
        ROUTES.put("LXComplaintPraiseVC", new String[]{".praise_complaint.view.ComplaintPraiseActivity"});
        ROUTES.put("LXPaymentVC", new String[]{".payment.view.PaymentActivity"});
        ROUTES.put("LXLivingExpensesVC", new String[]{".livingExpenses.view.LivingExpensesActivity"});
        ROUTES.put("LXDoorVC", new String[]{".door.view.DoorListManagerActivity"});
        ROUTES.put("LXVisitorVC", new String[]{".visitor.view.VisitorActivity"});
        ROUTES.put("LXVisitorSearchVC", new String[]{".visitor.view.VisitorSearchActivity"});
        ROUTES.put("LXPartyBuildingVC", new String[]{".gruop_build.view.GroupBuildActivity"});
        ROUTES.put("LXSurveyVC", new String[]{".survey.view.SurveyActivity"});
        ROUTES.put("LXOwnerGovernanceVC", new String[]{".notice.view.YeZhuZiZhiActivity"});
        ROUTES.put("LXGroupMessageVC", new String[]{".notice.view.GroupMessageListActivity"});
        ROUTES.put("LXPeripheryShopVC", new String[]{".merchant.view.PeripheryShopActivity"});
        ROUTES.put("LXShopVC", new String[]{".group_buy.view.GroupShopActivity"});
        ROUTES.put("LXCommodityDetailVC", new String[]{".online_retailers.view.CommodityDetailsActivity"});
        ROUTES.put("LXArticleVC", new String[]{".group.view.NizhiDetailActivity", "article:.group.model.NizhiItemBean"});
        ROUTES.put("LXMoodDetailVC", new String[]{".group.view.MoodDetailsActivity", "data:long"});
        ROUTES.put("LXTopicVC", new String[]{".group.view.TopicActivity"});
        ROUTES.put("LXPublishVC", new String[]{".group.view.PublishActivity", "type:int"});
        ROUTES.put("LXMarketDetailsVC", new String[]{".group.view.MarketDetailsActivity", "type:int"});
        ROUTES.put("LXMarketDetailAddVC", new String[]{".group.view.MarketDetailAddActivity"});
        ROUTES.put("LXCheckerVC", new String[]{".propertyChecker.view.CheckerAuthenticationActivity", "type:int"});
        ROUTES.put("LXFixManagerVC", new String[]{".propertyChecker.view.FixManagerActivity"});
        ROUTES.put("LXGridManagerVC", new String[]{".gridMan.view.GridManagerActivity"});
        ROUTES.put("LXRegistrationVC", new String[]{".registration.view.RegistrationActivity"});
    }

    /**
     * Opens a link from the server: an LX push link opens the screen registered under its pushVC,
     * any other link opens in WebActivity. Links with an unknown pushVC, and empty links, open
     * nothing.
     */
    public static void openLink(String link) {
        if (link == null || link.trim().isEmpty()) return;
        Activity activity = currentActivity.get();
        Context context = activity != null ? activity : instance;
        Intent intent = new Intent();
        if (link.startsWith("LX://")) {
            UrlParser.ParsedUrl parsed = UrlParser.parseUrl(link);
            Map<String, String> params = parsed.params != null ? parsed.params : new HashMap<>();
            // The life-service link opens the home page's service dialog (MainFragment) instead of a screen.
            if ("LXLifeServiceVC".equals(params.get("pushVC"))) {
                EventBus.getDefault().post(new LifeEvent());
                return;
            }
            String[] route = ROUTES.get(params.get("pushVC"));
            if (route == null) return;
            // The message or notice opened from a list is marked read by the screen that opens.
            if (pushMsgId != null || pushNoticeId != null) {
                pendingMessageId = pushMsgId != null ? pushMsgId : pushNoticeId;
                pendingMessageType = pushMsgId != null ? pushMsgType : pushNoticeType;
                pushMsgId = pushNoticeId = null;
            }
            intent.setClassName(context, context.getPackageName() + route[0]);
            for (Map.Entry<String, String> param : params.entrySet()) {
                intent.putExtra(param.getKey(), param.getValue());
            }
            for (int i = 1; i < route.length; i++) {
                String[] extra = route[i].split(":");
                String value = params.get(extra[0]);
                if (extra[1].startsWith(".")) intent.putExtra(extra[0], (Serializable) GSON.fromJson(GSON.toJson(params), TypeUtils.loadClass(context.getPackageName() + extra[1])));
                else if (value == null) continue;
                else if (extra[1].equals("int")) intent.putExtra(extra[0], Integer.parseInt(value));
                else intent.putExtra(extra[0], Long.parseLong(value));
            }
        } else {
            intent.setClassName(context, context.getPackageName() + ".global.View.WebActivity");
            intent.putExtra("showType", "url");
            intent.putExtra("url", link);
        }
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EventBus.getDefault().register(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The server no longer takes the token: the session is already cleared, so the message is
     * shown and the login screen opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenError(TokenErroToast event) {
        ToastUtils.show(event.msg, this);
        LoginRedirector.redirectToLogin();
    }

    private static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }
}
