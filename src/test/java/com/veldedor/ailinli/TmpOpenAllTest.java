package com.veldedor.ailinli;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.index.model.MainFragmentModle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

/** THROWAWAY: opens every screen. */
public class TmpOpenAllTest extends AppTest {

    static final List<String> rxErrors = new ArrayList<>();

    static String http(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("ailinli.server") + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("deviceType", "android");
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString("UTF-8");
        }
    }

    JSONObject login(String type) throws Exception {
        String answer;
        if (type.equals("C")) {
            http("POST", "user/api/v1/login/sendCode?phone=13800000000", null);
            String code = server.Server.lastCode("13800000000");
            answer = http("POST", "pms/api/v1/login/code", "{\"code\":\"" + code + "\",\"phone\":\"13800000000\",\"terminalType\":\"C\"}");
        } else {
            answer = http("POST", "user/api/v1/login/password", "{\"userName\":\"wuye\",\"password\":\"123456\",\"terminalType\":\"B\"}");
        }
        return JSON.parseObject(answer).getJSONObject("data");
    }

    void apply(JSONObject d, String type, MainFragmentModle main) {
        AppPrefs p = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        p.setFirstLaunchDone();
        p.setAgreed();
        p.setAccType(type);
        p.setDimission(d.getBooleanValue("dimission"));
        p.setPhone(d.getJSONObject("userVO").getString("phone"));
        p.setId(d.getJSONObject("userVO").getString("id"));
        p.setName(d.getJSONObject("userVO").getString("name"));
        p.setToken(d.getJSONObject("jwtTokenDTO").getString("token"));
        p.setImgPath(d.getJSONObject("userVO").getString("avatar"));
        p.setRefreshToken(d.getJSONObject("jwtTokenDTO").getString("refreshToken"));
        if (main != null) p.setMainModel(main);
    }

    static List<String> screens() throws Exception {
        String m = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
        Matcher x = Pattern.compile("<activity[^>]*android:name=\"([^\"]+)\"").matcher(m);
        List<String> out = new ArrayList<>();
        while (x.find()) {
            String n = x.group(1);
            out.add(n.startsWith(".") ? "com.veldedor.ailinli" + n : n);
        }
        return out;
    }

    static String describe(Throwable t) {
        StringBuilder s = new StringBuilder();
        Throwable c = t;
        while (c != null) {
            s.append(c.getClass().getName()).append(": ").append(c.getMessage()).append(" @ ");
            for (StackTraceElement e : c.getStackTrace()) {
                if (e.getClassName().startsWith("com.veldedor") || e.getClassName().startsWith("butterknife")
                        || e.getClassName().startsWith("com.scwang") || e.getClassName().startsWith("com.chad")) {
                    s.append(e).append(" ; ");
                }
            }
            s.append("\n      ");
            if (c.getCause() == c) break;
            c = c.getCause();
        }
        return s.toString();
    }

    static void walkPagers(View v, List<ViewPager> into) {
        if (v instanceof ViewPager) into.add((ViewPager) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walkPagers(g.getChildAt(i), into);
        }
    }

    static final Map<String, Function<Intent, Intent>> EXTRAS = new LinkedHashMap<>();

    static {
        // filled as callers build them
    }

    String open(String name) {
        ShadowLog.clear();
        rxErrors.clear();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (Throwable t) {
            return "NOT IN BUILD: " + t;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        String simple = cls.getSimpleName();
        if (EXTRAS.containsKey(simple)) intent = EXTRAS.get(simple).apply(intent);
        StringBuilder err = new StringBuilder();
        ActivityController<? extends Activity> ctl = null;
        try {
            ctl = Robolectric.buildActivity(cls, intent).setup();
            idle(300);
            for (int round = 0; round < 3; round++) {
                List<ViewPager> pagers = new ArrayList<>();
                walkPagers(ctl.get().getWindow().getDecorView(), pagers);
                for (ViewPager vp : pagers) {
                    if (vp.getAdapter() == null) continue;
                    for (int i = 0; i < vp.getAdapter().getCount(); i++) {
                        vp.setCurrentItem(i);
                        idle(200);
                    }
                }
            }
        } catch (Throwable t) {
            err.append("EXCEPTION ").append(describe(t));
        }
        if (ctl != null) {
            try {
                ctl.pause().stop().destroy();
                idle(1000);
            } catch (Throwable t) {
                err.append("EXCEPTION after ").append(describe(t));
            }
        }
        for (ShadowLog.LogItem li : ShadowLog.getLogs()) {
            if ("netErro".equals(li.tag)) err.append("\n    NETERR ").append(li.msg);
            if ("ailinli".equals(li.tag) && (li.msg.contains("Exception") || li.msg.contains("Error"))) err.append("\n    TOASTERR ").append(li.msg);
        }
        for (String r : rxErrors) err.append("\n    RX ").append(r);
        return err.toString();
    }

    void runAll(String type) throws Exception {
        RxJavaPlugins.setOnObservableSubscribe((obs, observer) -> new Observer<Object>() {
            @SuppressWarnings("unchecked") final Observer<Object> o = (Observer<Object>) observer;
            public void onSubscribe(Disposable d) { o.onSubscribe(d); }
            public void onNext(Object v) { o.onNext(v); }
            public void onError(Throwable e) {
                if (!(e instanceof java.io.IOException) && !(e instanceof retrofit2.HttpException) && !rxErrors.contains(describe(e))) rxErrors.add(describe(e));
                o.onError(e);
            }
            public void onComplete() { o.onComplete(); }
        });
        JSONObject d = login(type);
        apply(d, type, null);
        String root = open("com.veldedor.ailinli.index.view.RootActivity");

        MainFragmentModle main = AppPrefs.getInstance(RuntimeEnvironment.getApplication()).getMainModel();
        StringBuilder report = new StringBuilder("=== " + type + " root: " + root + " main=" + main + "\n");
        int ok = 0, all = 0;
        List<String> bad = new ArrayList<>();
        for (String s : screens()) {
            if (s.matches(".*\\.(CommunityListActivity|SelectCommunityActivity|MeSetActivity|ProspectiveCustomersOptionActivity|CommodityDetailsActivity)")) continue;
            if (!s.startsWith("com.veldedor.ailinli") && !new java.io.File("stubs/" + s.replace('.', '/') + ".java").exists()) continue;
            apply(d, type, main);
            String e = open(s);
            all++;
            if (e.isEmpty()) ok++;
            else bad.add(s.replace("com.veldedor.ailinli.", "") + ": " + e);
        }
        report.append("OK ").append(ok).append(" / ").append(all).append("\n");
        for (String b : bad) report.append("  ").append(b).append("\n");
        Files.write(Paths.get("/tmp/h-openall-" + type + ".txt"), report.toString().getBytes(StandardCharsets.UTF_8));
        RxJavaPlugins.setOnObservableSubscribe(null);
    }

    @Test
    public void resident() throws Exception {
        runAll("C");
    }

    @Test
    public void staff() throws Exception {
        runAll("B");
    }
}
