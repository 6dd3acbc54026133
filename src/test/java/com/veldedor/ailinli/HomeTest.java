/*
 * Robolectric tests that drive the home and community screens against a server, whose base URL
 * comes from the ailinli.server system property, and check on-screen text, started activities,
 * dialogs and what the server stores afterwards. Each test swaps RxJava's computation scheduler
 * for a virtual TestScheduler, so a throttled button only takes a second tap after waitTwoSeconds
 * moves that clock. Several tests change server state (module arrangement, current community, an
 * owner request, an order) and put the shared state back at the end, because later tests expect
 * the starting community and arrangement. Small helpers find rows by name, walk view trees and
 * query the server.
 */
package com.veldedor.ailinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldedor.ailinli.add_community.view.CommunityListOwnerActivity;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.index.model.MainFragmentModle.CommunityFunctionModularListVOBean;
import com.veldedor.ailinli.index.view.GroupInfoActivity;
import com.veldedor.ailinli.index.view.MoreModelActivity;
import com.veldedor.ailinli.index.view.RootActivity;
import com.veldedor.ailinli.myHouse.view.GuidAuthenticationActivity;
import com.veldedor.ailinli.global.View.GuidCompleteActivity;
import com.veldedor.ailinli.repair.view.RepairActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Home and community jobs: the resident and staff home pages, opening a module, arranging modules,
 * switching and searching communities, the guided first setup, the community profile.
 */
public class HomeTest extends AppTest {
    /**
     * Virtual time that moves only when advanceTimeBy is called, so taps on a throttled view are
     * spaced only as far as a test chooses.
     */
    private final TestScheduler clock = new TestScheduler();

    /** A new process also starts without the home data the last one kept in memory; the clock of throttled buttons is the test's. */
    @Before
    public void freshHomeData() throws Exception {
        // Every request for RxJava's computation scheduler now gets the test clock; this runs
        // before any test builds screens, so their throttles pick up the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void realClock() {
        // Null removes the handler, so code outside this class gets the real computation scheduler
        // again instead of this test's frozen clock.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /** The user waits before tapping a button that takes one tap in two seconds. */
    private void waitTwoSeconds() {
        // Two seconds is the throttle window, so after this the next tap on the same button is
        // accepted instead of dropped.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
    }

    /** The names shown in a module grid. */
    private static List<String> names(GridView grid) {
        ListAdapter adapter = grid.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each grid item is cast to CommunityFunctionModularListVOBean, so a grid holding
            // another item type fails with ClassCastException rather than an assertion.
            names.add(((CommunityFunctionModularListVOBean) adapter.getItem(i)).getName());
        }
        return names;
    }

    /** Taps the community of that name in the community list. */
    private static void pick(Activity list, String name) {
        RecyclerView rows = list.findViewById(R.id.community_list_recycler);
        // Searches the adapter's data rather than the row views, then fetches the row view at the
        // matching position to tap it.
        List<?> items = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (((CommunityItem) items.get(i)).getName().equals(name)) {
                tap(row(rows, i));
                return;
            }
        }
        // A missing name fails the test here instead of silently tapping nothing.
        throw new AssertionError(name + " not listed");
    }

    /** The resident's home page, with the guided first setup it opens on the first visit set aside. */
    private static RootActivity residentHome() throws Exception {
        RootActivity root = signIn("C");
        // Removes the guided-setup start from the queue, so a later next(root) returns the screen
        // the test itself opened.
        shadowOf(root).getNextStartedActivity();
        return root;
    }

    @Test
    public void residentHomeShowsCommunityModulesNoticesAndWeather() throws Exception {
        // Stored before sign-in so the home page's weather request can use it;
        // noWeatherWithoutALocation covers the case where it stays unset.
        prefs().setCity("杭州市"); // where the phone found itself
        RootActivity root = residentHome();
        assertEquals("云栖苑", text(root, R.id.fragment_mian2_title));
        assertEquals("26℃", text(root, R.id.weather));
        List<String> modules = names(root.findViewById(R.id.fragment_main2_grid_control));
        // Eight cells: seven modules, then the 查看更多 cell last, matching the limit of seven that
        // hiddenModuleStaysHiddenInTheNextSession runs into.
        assertEquals(8, modules.size());
        assertEquals("报修", modules.get(0));
        assertEquals("查看更多", modules.get(7));
        ViewFlipper ticker = root.findViewById(R.id.fragment_drawer_main_top_viewflipper);
        List<String> notices = new ArrayList<>();
        // Reads every flipper child, not just the one showing, so the check does not depend on how
        // far the ticker has moved.
        for (int i = 0; i < ticker.getChildCount(); i++) {
            notices.add(((TextView) ticker.getChildAt(i).findViewById(R.id.noty)).getText().toString());
        }
        // The list itself is the failure message, so a failure shows which notices did appear.
        assertTrue(notices.toString(), notices.contains("关于小区停水的通知"));
    }

    /** A phone that found no place asks for the app's default city, which the server holds no weather for: none shows. */
    @Test
    public void noWeatherWithoutALocation() throws Exception {
        // GONE rather than INVISIBLE: the weather view takes no room at all.
        assertEquals(android.view.View.GONE, residentHome().findViewById(R.id.weather).getVisibility());
    }

    @Test
    public void homeModuleOpensItsScreen() throws Exception {
        RootActivity root = residentHome();
        // Position 0 is 报修, as residentHomeShowsCommunityModulesNoticesAndWeather asserts, so the
        // screen started must be RepairActivity.
        tapItem(root.findViewById(R.id.fragment_main2_grid_control), 0);
        Activity repair = next(root);
        assertEquals(RepairActivity.class, repair.getClass());
    }

    @Test
    public void staffHomeShowsTheWorkbench() throws Exception {
        RootActivity root = signIn("B");
        assertEquals("云栖苑", text(root, R.id.fragment_mian2_title));
        List<String> modules = names(root.findViewById(R.id.fragment_main2_grid_control));
        assertEquals("认证审核", modules.get(0));
        // The staff grid has seven cells, one fewer than the resident's eight.
        assertEquals(7, modules.size());
    }

    @Test
    public void hiddenModuleStaysHiddenInTheNextSession() throws Exception {
        RootActivity root = residentHome();
        tapItem(root.findViewById(R.id.fragment_main2_grid_control), 7); // 查看更多
        MoreModelActivity more = next(root);
        tap(more.findViewById(R.id.toolbar_all_tv)); // 编辑
        // In edit mode a tap on a shown module moves it to the hidden grid instead of opening it.
        tapItem(more.findViewById(R.id.fragment_main2_grid_control), 7); // 业主自治 to the hidden ones
        // The toolbar button was tapped moments ago to enter edit mode; without this wait the
        // second tap would fall inside the throttle window and be dropped.
        waitTwoSeconds();
        tap(more.findViewById(R.id.toolbar_all_tv)); // 完成
        assertEquals("保存成功", text(more, R.id.mbMessage));
        // Checked on the server directly: all eight entries are stored and the eighth now has show
        // false.
        JSONArray stored = operator("GET", "pms/api/v1/userFunctionModulars", null).getJSONArray("data");
        assertEquals(8, stored.size());
        assertEquals(457, stored.getJSONObject(7).getIntValue("functionModularId"));
        assertEquals(false, stored.getJSONObject(7).getBooleanValue("show"));

        // Dropping the singleton makes the next sign-in build AppPrefs again, so the second
        // session cannot lean on what the first left in memory.
        AppPrefs.instance = null;
        root = residentHome();
        tapItem(root.findViewById(R.id.fragment_main2_grid_control), 7);
        more = next(root);
        GridView hidden = more.findViewById(R.id.fragment_main2_grid_control_all);
        assertEquals(Arrays.asList("业主自治"), names(hidden));
        // with seven shown, it cannot come back without another going
        waitTwoSeconds();
        tap(more.findViewById(R.id.toolbar_all_tv));
        tapItem(hidden, 0);
        // With seven modules shown, tapping the hidden one is refused with the limit message and
        // the hidden grid keeps it.
        assertEquals("首页应用（最多7个）", text(more, R.id.mbMessage));
        assertEquals(Arrays.asList("业主自治"), names(hidden));
        // the office resets the arrangement, for the tests after this one
        List<Object> ids = new ArrayList<>();
        // Collects each stored entry's id; the DELETE body is those ids as one JSON array.
        for (int i = 0; i < stored.size(); i++) ids.add(stored.getJSONObject(i).get("id"));
        operator("DELETE", "pms/api/v1/userFunctionModulars", JSONArray.toJSONString(ids));
    }

    @Test
    public void switchingCommunityReloadsTheHomePage() throws Exception {
        RootActivity root = residentHome();
        tap(root.findViewById(R.id.fragment_mian2_title));
        CommunityListOwnerActivity list = next(root);
        // idle(0) lets the list finish loading, so pick finds rows in the adapter.
        idle(0);
        pick(list, "枫林苑");
        // Choosing a community closes the list; the next idle lets the home page reload with the
        // new community before its title is read.
        assertTrue(list.isFinishing());
        idle(0);
        assertEquals("枫林苑", text(root, R.id.fragment_mian2_title));
        // and back, for the tests after this one, by the switch beside the title
        tap(homeView(root, R.id.swch));
        list = next(root);
        idle(0);
        pick(list, "云栖苑");
        idle(0);
        assertEquals("云栖苑", text(root, R.id.fragment_mian2_title));
    }

    @Test
    public void communitySearchListsMatchingNamesOrSaysNone() throws Exception {
        RootActivity root = residentHome();
        tap(homeView(root, R.id.saomiao2)); // the location mark beside the title
        CommunityListOwnerActivity list = next(root);
        idle(0);
        type(list, R.id.select_community_edit, "花园");
        idle(0);
        // This list reference is read again after the second search, so the size check of zero
        // applies to this same list object.
        List<?> shown = ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.community_list_recycler)).getAdapter()).getData();
        assertEquals(1, shown.size());
        assertEquals("滨江花园", ((CommunityItem) shown.get(0)).getName());
        type(list, R.id.select_community_edit, "梧桐");
        idle(0);
        // No match yields the 暂无数据 message and an empty list, not an unchanged one.
        assertEquals("暂无数据", text(list, R.id.mbMessage));
        assertEquals(0, shown.size());
    }

    @Test
    public void communityProfileDialsTheOffice() throws Exception {
        RootActivity root = residentHome();
        tap(root.findViewById(R.id.group_info_info));
        GroupInfoActivity info = next(root);
        assertEquals("小区地址：浙江省杭州市西湖区文三路1号", text(info, R.id.address));
        assertEquals("物业公司：青禾物业服务有限公司", text(info, R.id.name));
        assertEquals("居委会：文三社区居委会", text(info, R.id.committee_name));
        assertEquals("居委会电话：057100000010", text(info, R.id.committee_phone));
        // The phone entry first opens a confirmation dialog; its second button confirms and the
        // screen starts a dial intent.
        tap(info.findViewById(R.id.phone));
        Dialog dial = ShadowDialog.getLatestDialog();
        tap(dial.findViewById(R.id.dialog_all_button2));
        Intent dialer = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        // The number dialled differs from the committee number shown above, so this button dials
        // another number.
        assertEquals("tel:057100000000", dialer.getDataString());
    }

    /** Taps the row of that name in a list. */
    private static void tapRow(Activity screen, int list, int label, String name) {
        RecyclerView rows = screen.findViewById(list);
        // Unlike pick, this matches on the text of a label inside each row view, so it works on
        // any list whose rows carry that label id.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (((TextView) row(rows, i).findViewById(label)).getText().toString().equals(name)) {
                tap(row(rows, i));
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The resident's first sign-in, and the guided setup's first step it opens: the community. */
    private static CommunityListOwnerActivity firstVisit() throws Exception {
        RootActivity root = signIn("C");
        // Unlike residentHome, the guided setup's first screen is kept rather than discarded.
        CommunityListOwnerActivity community = next(root);
        idle(0);
        return community;
    }

    @Test
    public void firstVisitGuidesThroughCommunityHouseAndAuthentication() throws Exception {
        CommunityListOwnerActivity community = firstVisit();
        assertEquals("1/5", text(community, R.id.toolbar_all_tv));
        pick(community, "云栖苑");
        Activity building = next(community);
        idle(0);
        assertEquals("2/5", text(building, R.id.toolbar_all_tv));
        tapRow(building, R.id.add_address_recycler, R.id.add_address_item_title, "1栋");
        Activity unit = next(building);
        idle(0);
        tapRow(unit, R.id.add_address_recycler, R.id.add_address_item_title, "1单元");
        Activity room = next(unit);
        idle(0);
        assertEquals("4/5", text(room, R.id.toolbar_all_tv));
        tapRow(room, R.id.add_address_recycler, R.id.add_address_item_title, "102");
        GuidAuthenticationActivity form = next(room);
        assertEquals("5/5", text(form, R.id.toolbar_all_tv));
        type(form, R.id.authentication_name, "张三");
        tap(form.findViewById(R.id.add_family_sex));
        // The sex chooser is a dialog holding a grid; its first item is picked.
        GridView sexes = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_grid);
        tapItem(sexes, 0);
        tap(form.findViewById(R.id.authentication_apply));
        assertEquals(GuidCompleteActivity.class, next(form).getClass());
        // The submitted request is read back from the server to check it carries the typed name
        // and status 1.
        JSONObject request = operator("GET", "pms/api/v1/houseOwners/examineOwner?pageNo=1&pageSize=10&houseId=203", null)
                .getJSONObject("data").getJSONArray("entities").getJSONObject(0);
        assertEquals("张三", request.getString("ownerName"));
        assertEquals(1, request.getIntValue("status"));
        // Removing the request lets later first-visit tests file one again for the same room.
        operator("DELETE", "pms/api/v1/houseOwners/deleteProprietor/" + request.getString("id"), null); // for the tests after this one
    }

    @Test
    public void newResidentFindsACommunityByCity() throws Exception {
        CommunityListOwnerActivity guide = firstVisit();
        // In the guide the toolbar text, which shows the step count, also opens the list of every
        // community by city.
        tap(guide.findViewById(R.id.toolbar_all_tv)); // 1/5: every community, by city
        Activity all = next(guide);
        idle(0);
        assertEquals("青岛市", text(all, R.id.select_community_city)); // no location: the app's fallback
        tap(all.findViewById(R.id.select_community_city_img)); // the mark beside the city
        ListView cities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int hangzhou = 0;
        while (!"杭州".equals(cities.getAdapter().getItem(hangzhou))) hangzhou++;
        tapItem(cities, hangzhou);
        // The dialog entry is 杭州 but the field then shows 杭州市.
        assertEquals("杭州市", text(all, R.id.select_community_city));
        tapRow(all, R.id.select_community_are, R.id.add_are_title, "西湖区");
        tapRow(all, R.id.select_community_recycler, R.id.add_address_item_title, "云栖苑");
        // Choosing a community from the city list closes that screen.
        assertTrue(all.isFinishing());
    }

    @Test
    public void bookAHomeService() throws Exception {
        RootActivity root = residentHome();
        // The second cell of the living grid opens a dialog of its services, and the first of
        // those opens the booking form.
        tapItem(root.findViewById(R.id.fragment_main2_grid_living), 1); // 家政保洁
        tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.fragment_main2_grid_living), 0);
        Activity form = next(root);
        RecyclerView rows = form.findViewById(R.id.recycler);
        // Form rows are found by position: 4 is the needed service, 5 the time, 7 the code, 8 the
        // details, 9 the agreement.
        touchChild(rows, 4, R.id.item_edit); // 所需服务
        touchChild(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle), 0, R.id.layout_dialog_item_lin);
        touchChild(rows, 5, R.id.item_edit); // 服务时间
        // The time dialog is confirmed through the first Button found depth-first in its window's
        // view tree.
        tap(button(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        touchChild(rows, 7, R.id.send);
        // The code entered is the one the server last issued for PHONE.
        type((EditText) row(rows, 7).findViewById(R.id.item_edit), server.Server.lastCode(PHONE));
        type((EditText) row(rows, 8).findViewById(R.id.item_edit), "打扫厨房");
        // The agreement starts ticked, so touching it here unticks it and makes the first submit
        // fail.
        touchChild(rows, 9, R.id.read); // the agreement, unticked
        tap(form.findViewById(R.id.subscribe));
        assertEquals("未阅读服务协议", toast(form));
        // Lets a second of main-thread time pass before the agreement is ticked again.
        idle(1000); // the user reads the message
        touchChild(rows, 9, R.id.read); // and ticked again
        // Subscribe is throttled and was tapped once already, so the clock must move before the
        // second submit.
        waitTwoSeconds();
        tap(form.findViewById(R.id.subscribe));
        assertEquals(com.veldedor.ailinli.global.View.CompleteActivity.class, next(form).getClass());
        // The new order is expected as the first entity of the user's first page.
        JSONObject order = mine("pms/api/v1/serviceOrders/userGetOrderPage?communityId=100&pageNo=1&pageSize=10")
                .getJSONObject("data").getJSONArray("entities").getJSONObject(0);
        assertEquals("日常保洁", order.getString("lifeServiceName"));
        assertEquals("打扫厨房", order.getString("detailedNeed"));
    }

    private static void touchChild(RecyclerView list, int position, int id) {
        touch(list, row(list, position).findViewById(id));
    }

    private static android.widget.Button button(android.view.View view) {
        // Depth-first search in child order returns the first Button met, or null when the tree
        // has none.
        if (view instanceof android.widget.Button) return (android.widget.Button) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.Button found = button(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The signed-in user's own call to the server, and its answer. */
    private static JSONObject mine(String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("ailinli.server") + path).openConnection();
        // The request carries the signed-in session's token, so the answer is that user's own
        // data.
        c.setRequestProperty("token", prefs().getToken());
        // HttpURLConnection throws from getInputStream on a status of 400 or above, which fails
        // the test; otherwise the body is read as UTF-8 and parsed as JSON.
        try (java.io.InputStream in = c.getInputStream()) {
            return JSONObject.parseObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }
}
