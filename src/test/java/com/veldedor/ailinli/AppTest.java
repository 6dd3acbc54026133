package com.veldedor.ailinli;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.index.model.MainFragmentModle.CommunityFunctionModularListVOBean;
import com.veldedor.ailinli.index.view.MainFragment;
import com.veldedor.ailinli.index.view.RootActivity;
import com.veldedor.ailinli.login.view.AcountLoginActivity;
import com.veldedor.ailinli.notice.view.MessageListActivity;
import com.veldedor.ailinli.utils.CustomToast;
import com.veldedor.ailinli.utils.DataStore;
import com.veldedor.ailinli.utils.DialogUtil;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import server.Server;

/**
 * Base of the app's tests: one stand-in server on a free loopback port for the whole run, which
 * the app finds through the ailinli.server setting; network work runs on the test's thread and
 * its answers reach the screens through the main looper, as on a device; each test starts as a new
 * process would, with the app's stores empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded resident's phone; staff sign in as wuye / 123456. */
    protected static final String PHONE = "13800000000";
    private static Server server;

    @Before
    public void newProcess() throws Exception {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("ailinli.server", server.baseUrl());
        }
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        reset(DataStore.class, "instance", null);
        reset(AppPrefs.class, "instance", null);
        reset(DialogUtil.class, "dialog", null);
        reset(DebouncingOnClickListener.class, "enabled", true);
        // Glide keeps the screen size it read first, which another test's screen may have had
        reset(Class.forName("com.bumptech.glide.request.target.ViewTarget$SizeDeterminer"), "maxDisplayLength", null);
        BaseActivity.clickGuardEnabled = true;
        CustomToast.resetInstance();
        pause();
    }

    /** The process ends: the next test's app starts with a new event bus, without this test's screens on it. */
    @After
    public void endProcess() throws Exception {
        reset(EventBus.class, "defaultInstance", null);
    }

    private static void reset(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    protected static AppPrefs prefs() {
        return AppPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Lets the main looper run for the given time. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The user takes more than a second before the next step (a screen takes one launch a second). */
    protected static void pause() {
        for (Stage stage : Stage.values()) {
            for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (screen instanceof BaseActivity) ((BaseActivity) screen).lastClickTime = 0;
            }
        }
    }

    /** A tap after the user's pause, and the main thread's work that follows it. */
    protected static void tap(View view) {
        reachable(view);
        pause();
        view.performClick();
        idle(0);
    }

    /** Waits for the pay screen, closed from Alipay's thread, to finish. */
    protected static void awaitClosed(Activity pay) throws InterruptedException {
        for (int i = 0; i < 300 && !pay.isFinishing(); i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertTrue(pay.isFinishing());
    }

    /**
     * The view, once a finger could reach it on the phone's screen: laid out in its window, scrolled to by
     * the scrolling containers around it, shown, with a width and a height, and at least partly inside the window.
     */
    protected static <V extends View> V reachable(V view) {
        if (view == null) throw new AssertionError("the view to tap is not on the screen");
        idle(0); // the window lays itself out and draws a frame, in which what slides (a page, a list) moves on
        view.getRootView().draw(new Canvas());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(0);
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown()) throw new AssertionError(name + " is not shown");
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError(name + " has no size: " + view.getWidth() + "x" + view.getHeight() + " px");
        }
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen) || seen.isEmpty()) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            throw new AssertionError(name + " lies outside its window: at " + at[0] + "," + at[1] + " in a window of "
                    + view.getRootView().getWidth() + "x" + view.getRootView().getHeight() + " px");
        }
        return view;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        type((EditText) screen.findViewById(id), text);
    }

    /** Types into a box a finger can reach. */
    protected static void type(EditText box, String text) {
        reachable(box).setText(text);
    }

    /** Types the text into the screen's comment box and sends it with the keyboard's send key. */
    protected static void send(Activity screen, String text) {
        EditText box = screen.findViewById(R.id.details_ok);
        type(box, text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle(100);
    }

    /** The app's own toast text on the screen, or null before one showed. */
    protected static String toast(Activity screen) {
        return screen.findViewById(R.id.mbMessage) == null ? null : text(screen, R.id.mbMessage);
    }

    /** The first view of the given kind in a view tree. */
    protected static <V extends View> V find(View root, Class<V> kind) {
        if (kind.isInstance(root)) return kind.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), kind);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a date field, and in the date picker it opens, turns the year on by the given number and taps OK. */
    protected static void pickDate(View field, int years) {
        tap(field);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = find(picker, NumberPicker.class);
        year.setValue(year.getValue() + years);
        tap(find(picker, Button.class));
    }

    /** Taps the entry with the given text in the open bottom list dialog. */
    protected static void choose(String entry) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.dialog_recycle);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = row(list, i);
            if (entry.equals(((TextView) item.findViewById(R.id.layout_dialog_item_tv)).getText().toString())) {
                tap(item.findViewById(R.id.layout_dialog_item_lin));
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** Adds a photo to a form's photo grid: the add cell, the album, and a picture picked there. */
    protected static void addPhoto(Activity form, AdapterView<?> grid) throws Exception {
        tapItem(grid, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        choose("相册选择");
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        ImagePickerActivity gallery = Robolectric.buildActivity(ImagePickerActivity.class, picker).setup().get();
        Intent offer = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertArrayEquals(new String[]{"image/*", "video/*"}, // pictures, and videos as the form lets in
                offer.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leak.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(gallery).receiveResult(offer, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(form).receiveResult(picker, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        idle(0);
    }

    /** Taps the confirming button of the app's dialog on screen. */
    protected static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_all_button2));
    }

    /** Row n of a list, scrolled to as a finger would. */
    protected static View row(RecyclerView list, int n) {
        idle(0);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(n);
        if (row == null) {
            list.scrollToPosition(n);
            idle(0);
            row = list.findViewHolderForAdapterPosition(n);
        }
        if (row == null) throw new AssertionError("row " + n + " of " + list.getResources().getResourceEntryName(list.getId()) + " is not laid out");
        return reachable(row.itemView);
    }

    /** Taps entry n of a grid or list of entries, scrolled to as a finger would. */
    protected static void tapItem(AdapterView<?> list, int n) {
        idle(0);
        if (n < list.getFirstVisiblePosition() || n > list.getLastVisiblePosition()) {
            list.setSelection(n);
            idle(0);
        }
        View item = reachable(list.getChildAt(n - list.getFirstVisiblePosition()));
        pause();
        list.performItemClick(item, n, list.getItemIdAtPosition(n));
        idle(0);
    }

    /** Taps tab i of a sliding tab bar, and waits while its page slides in. */
    protected static void tapTab(Activity screen, int tabBar, int i) {
        tap((View) ((SlidingTabLayout) screen.findViewById(tabBar)).getTitleView(i).getParent());
        idle(1000);
    }

    /** A finger tap on a view in a list that watches touches (a row, or a view in a row). */
    protected static void touch(RecyclerView list, View target) {
        reachable(target);
        Rect at = new Rect();
        target.getGlobalVisibleRect(at);
        int[] origin = new int[2];
        list.getLocationInWindow(origin);
        pause();
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, action == MotionEvent.ACTION_DOWN ? t : t + 50, action,
                    at.centerX(), at.centerY(), 0);
            e.offsetLocation(-origin[0], -origin[1]); // raw coordinates stay on the screen, x and y in the list
            list.dispatchTouchEvent(e);
        }
        idle(0);
    }

    /** The first shown view under root with exactly this text, or null. */
    protected static View shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The entry that shows the text on the screen, where a finger taps it: the grid cell, list row or button around the text. */
    protected static View entry(Activity screen, String text) {
        View v = shown(screen.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("\"" + text + "\" not shown on " + screen.getClass().getSimpleName());
        while (!(v.getParent() instanceof AdapterView) && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    /** Taps the entry that shows the text (a home module, notice, message or list row). */
    protected static void tapEntry(Activity screen, String text) {
        View v = entry(screen, text);
        if (v.getParent() instanceof AdapterView) tapItem((AdapterView<?>) v.getParent(), ((AdapterView<?>) v.getParent()).getPositionForView(v));
        else tap(v);
    }

    /** A button of the home tab (its rows, other tabs and the guide overlay reuse some ids). */
    protected static View homeView(RootActivity root, int id) {
        for (Fragment f : root.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) return button(f.getView(), id);
        }
        throw new AssertionError("no home tab");
    }

    private static View button(View view, int id) {
        if (view.getId() == id && view.hasOnClickListeners()) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The screen that a button of the home tab opens. */
    protected static <T extends Activity> T fromHome(RootActivity root, int id) throws Exception {
        tap(homeView(root, id));
        T screen = next(root);
        idle(0);
        return screen;
    }

    /** The message centre, opened from the home tab. */
    protected static MessageListActivity messageCentre(RootActivity root) throws Exception {
        return fromHome(root, R.id.message);
    }

    /**
     * Taps the home module whose link names the given pushVC (with its parameters) on the home tab, or in the
     * 查看更多 screen where it is not among the first seven, and returns the screen it opens.
     */
    protected static <T extends Activity> T tapModule(RootActivity root, String pushVC) throws Exception {
        Activity on = root;
        AdapterView<?> grid = root.findViewById(R.id.fragment_main2_grid_control);
        int n = module(grid, pushVC);
        if (n < 0) {
            tapItem(grid, module(grid, "LXShowMoreOptionVC"));
            on = next(root);
            grid = on.findViewById(R.id.fragment_main2_grid_control);
            n = module(grid, pushVC);
        }
        if (n < 0) throw new AssertionError("no home module opens " + pushVC);
        tapItem(grid, n);
        T screen = next(on);
        idle(0);
        return screen;
    }

    /** The position of the module whose link names the pushVC, or -1. */
    private static int module(AdapterView<?> grid, String pushVC) {
        for (int i = 0; i < grid.getCount(); i++) {
            if ((((CommunityFunctionModularListVOBean) grid.getItemAtPosition(i)).getPushVC() + "&").contains("pushVC=" + pushVC + "&")) return i;
        }
        return -1;
    }

    /** The screen that the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Signs in through the app's login form, as the seeded resident (accType C, SMS code) or the
     * seeded staff member (accType B, password), and returns the home screen it opens.
     */
    protected static RootActivity signIn(String accType) throws Exception {
        prefs().setFirstLaunchDone();
        prefs().setAgreed();
        prefs().setAccType(accType);
        boolean resident = accType.equals("C");
        AcountLoginActivity form = Robolectric.buildActivity(AcountLoginActivity.class,
                new Intent().putExtra("type", resident ? 1 : 2)).setup().get();
        type(form, R.id.activity_login_phone, resident ? PHONE : "wuye");
        if (resident) tap(form.findViewById(R.id.get));
        type(form, R.id.activity_login_password, resident ? Server.lastCode(PHONE) : "123456");
        tap(form.findViewById(R.id.activity_login_login));
        return next(form);
    }

    /** The seeded resident, signed in, who has been through the first-use guide before. */
    protected static RootActivity signedInResident() throws Exception {
        prefs().setMainFirstDone();
        return signIn("C");
    }

    /** An operator's call to the server (what the property office does in its own tools), and its answer. */
    protected static JSONObject operator(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(System.getProperty("ailinli.server")), path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject answer = JSONObject.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(answer.getString("msg"), answer.getBooleanValue("success"));
            return answer;
        }
    }
}
