/*
 * Drives the staff side of the app end to end. Each test seeds a record through the pms/api/v1
 * endpoints with operator, signs in a staff account, walks the screens by tapping rows and
 * buttons, and reads the record back from the same endpoints to check what was stored. Rows are
 * found by the text they show, so a test picks its record by resident name and not by position.
 * choose and pickColleague work on whatever the last tap opened, a list dialog or an activity
 * started for a result, so each must follow the tap that opens it.
 */
package com.veldedor.ailinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.add_community.view.CommunityListOwnerActivity;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.index.view.RootActivity;
import com.veldedor.ailinli.login.view.AcountLoginActivity;
import com.veldedor.ailinli.propertyChecker.view.ContactsAddMemberActivity;
import com.veldedor.ailinli.utils.QRCodeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Property-staff work: reviews, repairs, dispatch, grid managers, repairs for residents, owner register, visitors. */
public class StaffTest extends AppTest {

    /** Signs in through the staff login form with another seeded staff account. */
    private static RootActivity signInAs(String account) throws Exception {
        // The prefs are set before the login form is built. Account type B matches the signIn("B")
        // the other staff tests use.
        prefs().setFirstLaunchDone();
        prefs().setAgreed();
        prefs().setAccType("B");
        // The form is launched with extra type 2, and the password typed below is the same for any
        // account this helper signs in.
        AcountLoginActivity form = Robolectric.buildActivity(AcountLoginActivity.class, new Intent().putExtra("type", 2)).setup().get();
        type(form, R.id.activity_login_phone, account);
        type(form, R.id.activity_login_password, "123456");
        tap(form.findViewById(R.id.activity_login_login));
        // Returns the activity the login tap started, which callers treat as the staff home
        // screen.
        return next(form);
    }

    /** The list of the tab the user tapped. */
    private static RecyclerView tab(Activity host, int index) {
        // Taps the tab so the pager shows that page before its list is looked up.
        tapTab(host, R.id.checker_authentication_tab_layout, index);
        ViewPager pager = host.findViewById(R.id.checker_authentication_view_pager);
        // The list is looked up inside the page fragment's own view, because each tab's page has
        // its own wait_checker_recycler.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.wait_checker_recycler);
    }

    /** The row of the list that shows the given text, or null. */
    private static View rowWith(RecyclerView list, String shown) {
        // Walks the adapter positions in order and returns the first row whose view tree shows the
        // exact text. Any later row with the same text is ignored.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = row(list, i);
            if (shows(item, shown)) return item;
        }
        return null;
    }

    /**
     * Searches the view tree depth first for a TextView whose whole text equals shown. A partial
     * match does not count, so "王五" does not match a row reading "王五五".
     */
    private static boolean shows(View view, String shown) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(shown)) return true;
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), shown)) return true;
        return false;
    }

    /** Taps the given entry of the list dialog on screen. */
    private static void choose(int position) {
        // Uses the latest dialog shown, so it must run after the tap that opens the list. position
        // is an adapter position in dialog_recycle.
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle), position));
    }

    /** In the contact picker the host opened for a result, picks the named colleague and brings the choice back. */
    private static void pickColleague(Activity host, String name) {
        // Takes the next activity the host started for a result and builds the picker from that
        // same intent, so the tap that opens the picker must come just before this call.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(ContactsAddMemberActivity.class, request.intent).setup().get();
        // Runs pending work so the member list is filled before it is searched.
        idle(0);
        RecyclerView list = picker.findViewById(R.id.activity_member_list_rv);
        tap(rowWith(list, name));
        tap(picker.findViewById(R.id.ok));
        // Hands the picker's result code and data back to the host as if the picker had returned.
        // The request intent lets the shadow match the original request.
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(0);
    }

    private static JSONObject get(String path) throws Exception {
        return operator("GET", path, null);
    }

    /** A repair as the resident's repair screen files it, with the given state and handler's user id. */
    private static long repair(String resident, int status, String executorId) throws Exception {
        // Community 100 and house 202 are fixed. status and executorId let a test start the repair
        // at any stage. For example, repair("郑一", 2, "3") creates one already handed to executor
        // 3.
        JSONObject apply = new JSONObject();
        apply.put("communityId", 100);
        apply.put("houseId", 202);
        apply.put("type", "repair");
        apply.put("repairType", "水电维修");
        apply.put("description", "厨房水管漏水");
        apply.put("phone", PHONE);
        apply.put("userName", resident);
        apply.put("status", status);
        // With no executor the key is left out entirely rather than sent as null.
        if (executorId != null) apply.put("executorId", executorId);
        // Returns data.id from the POST response, which the tests use to read the record back
        // later.
        return operator("POST", "pms/api/v1/applies", apply.toJSONString()).getJSONObject("data").getLongValue("id");
    }

    private static JSONObject apply(long id) throws Exception {
        return get("pms/api/v1/applies/" + id).getJSONObject("data");
    }

    /** A request to be recognised as owner of 1-1-102, as the resident's authentication form files it. */
    private static long ownerRequest(String name, String phone) throws Exception {
        // The JSON is built as a raw string, so name and phone must need no escaping. The approve
        // test expects house 203 to be shown as 云栖苑1栋1单元102.
        return operator("POST", "pms/api/v1/houseOwners", "{\"communityId\":100,\"houseId\":203,\"ownerType\":1,\"ownerName\":\"" + name
                + "\",\"ownerPhone\":\"" + phone + "\"}").getJSONObject("data").getLongValue("id");
    }

    /** The staff member opens the waiting requests and the named requester's details. */
    private static Activity reviewDetails(String name) throws Exception {
        // Module key type=1 opens the review list, which is checked by its toolbar title. Each
        // test files under its own name, so the first matching row is the one that test filed.
        Activity review = tapModule(signIn("B"), "LXCheckerVC&type=1");
        assertEquals("认证审核", text(review, R.id.toolbar_all_title));
        tap(rowWith(review.findViewById(R.id.wait_checker_recycler), name));
        return next(review);
    }

    @Test
    public void approveAnOwnerRequest() throws Exception {
        long id = ownerRequest("王五", "13800000009");
        Activity details = reviewDetails("王五");
        assertNotNull(rowWith(details.findViewById(R.id.details_recycler), "云栖苑1栋1单元102")); // 【楼栋】: the address and the room
        // The dial button asks for confirmation before it starts a tel: intent with the
        // requester's phone.
        tap(rowWith(details.findViewById(R.id.details_recycler), "个人信息").findViewById(R.id.item_call)); // 拨打
        confirm();
        assertEquals("tel:13800000009", shadowOf(details).getNextStartedActivity().getDataString());
        tap(details.findViewById(R.id.details_ok_lin));
        confirm();
        assertEquals("已通过", toast(details));
        // The status is read back from the server, so the check covers the request the screen
        // sent, not only the toast.
        assertEquals(2, get("pms/api/v1/houseOwners/" + id).getJSONObject("data").getIntValue("status"));
    }

    @Test
    public void refuseAnOwnerRequest() throws Exception {
        long id = ownerRequest("吴十", "13800000010");
        Activity details = reviewDetails("吴十");
        tap(details.findViewById(R.id.details_no_lin));
        confirm();
        assertEquals("已拒绝", toast(details));
        // Refusal stores status 3, where approval stores 2.
        assertEquals(3, get("pms/api/v1/houseOwners/" + id).getJSONObject("data").getIntValue("status"));
    }

    @Test
    public void approvingAWithdrawnRequestShowsTheRefusal() throws Exception {
        long id = ownerRequest("卫五", "13800000011");
        Activity details = reviewDetails("卫五");
        // Deleting the record after the details screen has opened makes the approve call hit a
        // missing record.
        operator("DELETE", "pms/api/v1/houseOwners/deleteProprietor/" + id, null); // the resident withdraws meanwhile
        tap(details.findViewById(R.id.details_ok_lin));
        confirm();
        assertEquals("记录不存在", toast(details));
        // After this error the screen stays open, while a successful dispatch finishes its screen.
        assertEquals(false, details.isFinishing());
    }

    @Test
    public void technicianCompletesAnAssignedRepair() throws Exception {
        // Status 2 with executor 3 puts the repair in the weixiu account's first tab. Executor 1
        // keeps it out, as the next test checks.
        long id = repair("郑一", 2, "3");
        Activity mine = tapModule(signInAs("weixiu"), "LXCheckerVC&type=2");
        tap(rowWith(tab(mine, 0), "郑一"));
        Activity details = next(mine);
        assertEquals("点此确认已处理", text(details, R.id.details_ok));
        tap(details.findViewById(R.id.details_ok_lin));
        confirm();
        // Confirming opens a result form whose second row (index 1) holds a photo grid.
        Activity result = next(details);
        RecyclerView rows = result.findViewById(R.id.property_repair_recycler);
        addPhoto(result, row(rows, 1).findViewById(R.id.repair_item_title_grid));
        GridView photos = row(rows, 1).findViewById(R.id.repair_item_title_grid);
        tapItem(photos, 0); // the photo just added
        // The first grid cell is the photo just added. Tapping it opens a choice, and 预览 is
        // expected to start PhotoViewActivity.
        choose("预览");
        assertEquals(2, photos.getAdapter().getCount()); // the photo stays, before the add cell
        assertEquals(PhotoViewActivity.class, next(result).getClass());
        tap(result.findViewById(R.id.repair_apply));
        confirm();
        assertEquals("已提交", toast(result));
        // Submitting moves the status from 2 to 3. Since no text was typed, the first result log
        // entry must carry this fixed message.
        assertEquals(3, apply(id).getIntValue("status"));
        JSONArray log = get("pms/api/v1/applyResults/listAll?applyId=" + id).getJSONArray("data");
        assertEquals("您提交的问题我们已解决！感谢您的支持！", log.getJSONObject(0).getString("describe"));
    }

    @Test
    public void technicianSeesOnlyRepairsAssignedToThem() throws Exception {
        repair("周九", 2, "1");
        Activity mine = tapModule(signInAs("weixiu"), "LXCheckerVC&type=2");
        // rowWith returns null when no row shows the name, and that is what this test asserts.
        assertNull(rowWith(tab(mine, 0), "周九"));
    }

    @Test
    public void managerDispatchesARepair() throws Exception {
        // A repair at status 1 with no executor is expected in the manager's first tab.
        long id = repair("冯二", 1, null);
        Activity manage = tapModule(signIn("B"), "LXFixManagerVC");
        tap(rowWith(tab(manage, 0), "冯二"));
        Activity details = next(manage);
        RecyclerView rows = details.findViewById(R.id.details_recycler);
        // Taps whichever rows carry an ry view, without needing their positions. pickColleague
        // then takes the picker that this tap started for a result.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View ry = row(rows, i).findViewById(R.id.ry);
            if (ry != null) tap(ry);
        }
        pickColleague(details, "李师傅");
        tap(details.findViewById(R.id.details_ok_lin));
        confirm();
        // A successful dispatch finishes the screen and stores status 2 with the picked name as
        // executor.
        assertEquals(true, details.isFinishing());
        JSONObject stored = apply(id);
        assertEquals(2, stored.getIntValue("status"));
        assertEquals("李师傅", stored.getString("executor"));
    }

    @Test
    public void dispatchWithoutAColleagueIsRefused() throws Exception {
        long id = repair("陈三", 1, null);
        Activity manage = tapModule(signIn("B"), "LXFixManagerVC");
        tap(rowWith(tab(manage, 0), "陈三"));
        Activity details = next(manage);
        // With no colleague picked there is no confirm step: the toast appears at once and the
        // status stays at 1.
        tap(details.findViewById(R.id.details_ok_lin));
        assertEquals("请选择派工人员", toast(details));
        assertEquals(1, apply(id).getIntValue("status"));
    }

    @Test
    public void gridManagerConfirmsARepairDone() throws Exception {
        long id = repair("褚四", 2, "3");
        // The repair is filed at status 2 and is looked for in the grid manager's second tab
        // (index 1).
        Activity grid = tapModule(signIn("B"), "LXGridManagerVC");
        assertEquals("网格员信息", text(grid, R.id.toolbar_all_title));
        tap(rowWith(tab(grid, 1), "褚四"));
        Activity details = next(grid);
        assertEquals("确认完成", text(details, R.id.details_ok));
        tap(details.findViewById(R.id.details_ok_lin));
        confirm();
        // The grid manager's confirm reaches status 3, the same end state as the technician's
        // submission.
        assertEquals(3, apply(id).getIntValue("status"));
    }

    @Test
    public void fileARepairForAResident() throws Exception {
        Activity manage = tapModule(signIn("B"), "LXFixManagerVC");
        // The toolbar's right image opens the form for filing on a resident's behalf.
        tap(manage.findViewById(R.id.toolbar_all_right_img));
        Activity form = next(manage);
        RecyclerView rows = form.findViewById(R.id.property_repair_recycler);
        // Rows by position: 0 holds the address text, 1 opens the repair type dialog, 2 opens the
        // colleague picker, and 3 holds the description.
        type((EditText) row(rows, 0).findViewById(R.id.repair_item_title3), "1栋1单元101");
        tap(row(rows, 1));
        // Lets the type dialog appear before choose reads the latest dialog.
        idle(0);
        choose(1); // 门窗维修
        tap(row(rows, 2));
        pickColleague(form, "李师傅");
        type((EditText) row(rows, 3).findViewById(R.id.repair_item_edit), "单元门关不上");
        tap(form.findViewById(R.id.repair_apply));
        assertEquals("报修已提交", toast(form));
        // The filed repair is taken as the only entry of a one-item page of status 2 repairs,
        // which relies on the newest entry coming first.
        JSONObject filed = get("pms/api/v1/applies/companyFindPageForAdmain?communityId=100&status=2&type=repair&pageSize=1").getJSONObject("data")
                .getJSONArray("entities").getJSONObject(0); // the newest
        assertEquals("门窗维修", filed.getString("repairType"));
        assertEquals("单元门关不上", filed.getString("description"));
        assertEquals("李师傅", filed.getString("executor"));
    }

    @Test
    public void registerAnOwnerAndFindThemInTheRegister() throws Exception {
        Activity form = tapModule(signIn("B"), "LXRegistrationVC");
        type(form, R.id.comy, "赵六");
        type(form, R.id.phone, "13900000008");
        // Sex and use are each picked as entry 0 of a list dialog.
        tap(form.findViewById(R.id.sex));
        choose(0);
        tap(form.findViewById(R.id.yongtu));
        choose(0);
        tap(form.findViewById(R.id.zhuhu));
        // The address is picked by walking three nested pickers in turn, taking the first row of
        // each.
        Activity building = next(form);
        tap(row(building.findViewById(R.id.add_address_recycler), 0));
        Activity unit = next(building);
        tap(row(unit.findViewById(R.id.add_address_recycler), 0));
        Activity room = next(unit);
        tap(row(room.findViewById(R.id.add_address_recycler), 0));
        // The three first rows combine into this one address in the form's field.
        assertEquals("云栖苑1栋1单元101", text(form, R.id.zhuhu));
        tap(form.findViewById(R.id.up));
        Activity register = next(form);
        // Pending work runs before typing and after it, so the search sees the loaded register and
        // then the filtered list.
        idle(0);
        type(register, R.id.textView10, "赵六");
        idle(0);
        RecyclerView owners = register.findViewById(R.id.activity_peerglss_listview);
        assertEquals(1, owners.getAdapter().getItemCount());
        assertNotNull(rowWith(owners, "赵六"));
    }

    @Test
    public void registerRefusesAWrongPhoneNumber() throws Exception {
        Activity form = tapModule(signIn("B"), "LXRegistrationVC");
        type(form, R.id.comy, "钱八");
        // The phone has ten digits, which the form refuses with a toast.
        type(form, R.id.phone, "1390000000");
        tap(form.findViewById(R.id.up));
        assertEquals("请填写正确的手机号", toast(form));
        // An entityCount of 0 confirms that the refused form stored no owner record.
        assertEquals(0, get("pms/api/v1/ownerInfos/pageForB?communityId=100&name=%E9%92%B1%E5%85%AB").getJSONObject("data").getIntValue("entityCount"));
    }

    /** A visitor as a resident's invitation files them. */
    private static long visitor(String name, String phone) throws Exception {
        // Built as a raw JSON string like ownerRequest, so name and phone must need no escaping.
        return operator("POST", "pms/api/v1/visitors", "{\"communityId\":100,\"name\":\"" + name + "\",\"phone\":\"" + phone
                + "\",\"num\":\"2\",\"visitReason\":\"探亲\",\"sex\":1,\"haveCar\":false,\"validPeriod\":\"2030-01-01 10:00:00\"}")
                .getJSONObject("data").getLongValue("id");
    }

    @Test
    public void letAVisitorInByPhone() throws Exception {
        long id = visitor("孙七", "13700000007");
        Activity search = tapModule(signIn("B"), "LXVisitorSearchVC");
        EditText phone = search.findViewById(R.id.edit_phone);
        type(phone, "13700000007");
        pause();
        // The search runs on the keyboard's send action, so the action is fired on the field
        // directly.
        phone.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        idle(0);
        Activity pass = next(search);
        // The pass masks the visitor: the name keeps its first character, and 13700000007 is shown
        // as 137 **** 0007.
        assertEquals("孙**", text(pass, R.id.tv_name));
        assertEquals("云栖苑", text(pass, R.id.tv_address));
        assertEquals("137 **** 0007", text(pass, R.id.tv_phone));
        tap(pass.findViewById(R.id.tv_ok));
        assertEquals("到访成功", toast(pass));
        // Letting the visitor in stores status 2. A second search for the same phone then opens no
        // pass screen.
        assertEquals(2, get("pms/api/v1/visitors/" + id).getJSONObject("data").getIntValue("status"));
        pause();
        phone.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND); // the same phone again: the visitor is in already
        idle(0);
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void scanAVisitorsPass() throws Exception {
        long id = visitor("钱十一", "13700000011");
        Activity search = tapModule(signIn("B"), "LXVisitorSearchVC");
        // Camera permission is granted first so that the search button starts the scanner for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(search.findViewById(R.id.search));
        ShadowActivity.IntentForResult scan = shadowOf(search).getNextStartedActivityForResult();
        // the camera is on top
        assertEquals(QRCodeUtils.SCAN_REQUEST, scan.requestCode);
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", scan.intent.getComponent().getClassName());
        pause(); // the user points the camera at the pass
        // The scanner's result is fed back as a share link whose visitorId parameter carries the
        // record id.
        shadowOf(search).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(QRCodeUtils.RESULT, "https://app.example/share/index.html?visitorId=" + id));
        idle(0);
        Activity pass = next(search);
        assertEquals("钱**", text(pass, R.id.tv_name));
    }

    @Test
    public void locationMarkOpensTheCommunityList() throws Exception {
        RootActivity root = signIn("B");
        // The saomiao2 mark on the staff home screen opens the community list.
        tap(root.findViewById(R.id.saomiao2));
        assertEquals(CommunityListOwnerActivity.class, next(root).getClass());
    }
}
