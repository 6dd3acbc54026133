/*
 * Drives a resident's house, family, tenant, vehicle and parking jobs through the app's screens
 * under Robolectric and checks both what the screens show and what the server then holds. A test
 * may first seed server state with operator calls. It then signs in through fromMe, walks forms
 * and dialogs by tapping views by id, and reads bindings back through stored or direct operator
 * queries. The rows helper turns a recycler list into one text list per column. Its indices line
 * up with adapter positions, so indexOf on one column can pick the same row in another.
 */
package com.veldedor.ailinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.veldedor.ailinli.index.view.RootActivity;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.me.view.CameraActivity;
import com.veldedor.ailinli.relation.fragment.MyFamilyFragment;
import com.veldedor.ailinli.relation.fragment.MyTenantFragment;
import com.veldedor.ailinli.relation.view.AddFamilyActivity;
import com.veldedor.ailinli.relation.view.AddTenantActivity;
import com.veldedor.ailinli.relation.view.MessageManageActivity;
import com.veldedor.ailinli.relation.view.RelationIndexActivity;
import com.veldedor.ailinli.myHouse.view.AddAddressActivity;
import com.veldedor.ailinli.payment.view.RechargeActivity;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.vehicle_manage.fragment.MyParkingLotFragment;
import com.veldedor.ailinli.vehicle_manage.fragment.MyVehicleFragment;
import com.veldedor.ailinli.vehicle_manage.view.AddVehicleActivity;
import com.veldedor.ailinli.vehicle_manage.view.VehicleManageActivity;
import com.veldedor.ailinli.myHouse.view.AuthenticationActivity;
import com.veldedor.ailinli.myHouse.view.MyHouseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.Server;

/** House, family and vehicle jobs of a resident. */
public class HouseTest extends AppTest {

    /** Signs the resident in, opens the 我的 tab and taps the entry with the given id. */
    private static <T extends Activity> T fromMe(int entry) throws Exception {
        // Signs in with account type C, the type LoginTest sees stored when the resident (owner)
        // side is chosen.
        RootActivity root = signIn("C");
        prefs().setMainFirstDone(); // the resident has been through the first-use guide before
        idle(0);
        // getNextStartedActivity removes each intent it returns, so this empty loop drains every
        // start queued so far. Only starts caused by the entry tap are then left for next(root).
        while (shadowOf(root).getNextStartedActivity() != null) {
            // the home tab's own starts are not part of these jobs
        }
        TabLayout tabs = root.findViewById(R.id.fragment_main2_tablayout);
        // Tab 3 is the fourth tab, 我的 in the resident's tab order 首页, 邻里知, 邻里圈, 我的.
        tap(tabs.getTabAt(3).getCustomView());
        tap(root.findViewById(entry));
        // The generic return type lets each test assign the screen to the activity class it
        // expects. A different screen fails with ClassCastException at that assignment.
        return next(root);
    }

    /** Taps the row at position of the recycler view with the given id in a dialog or screen. */
    private static void pick(View root, int list, int position) {
        tap(row(root.findViewById(list), position));
    }

    /** Picks building, unit and room (by position) on the address screens the form opened. */
    private static void pickHouse(Activity form, int... positions) throws Exception {
        // Each address level is its own screen; level starts as the first one the form opened.
        Activity level = next(form);
        for (int p : positions) {
            idle(0);
            pick(level.getWindow().getDecorView(), R.id.add_address_recycler, p);
            // peekNextStartedActivity looks at the queue without consuming it, so next(level) can
            // still take the same intent.
            Intent started = shadowOf(level).peekNextStartedActivity();
            // A pick that opened another address screen moves level one step down. A pick that
            // opened nothing new leaves level as it is, so the choice goes back to the form. With
            // positions 0, 0, 1 that is the first building, first unit and second room, which the
            // owner test reads back as 云栖苑1栋1单元102.
            if (started != null && started.getComponent().getClassName().equals(AddAddressActivity.class.getName())) level = next(level);
        }
    }

    @Test
    public void authenticateAsOwner() throws Exception {
        MyHouseActivity houses = fromMe(R.id.me_my_house);
        tap(houses.findViewById(R.id.toolbar_all_tv)); // 添加房产
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_recycle, 0); // 业主认证
        AuthenticationActivity form = next(houses);
        assertEquals("业主认证", text(form, R.id.toolbar_all_title));
        tap(form.findViewById(R.id.authentication_house));
        pickHouse(form, 0, 0, 1);
        assertEquals("云栖苑1栋1单元102", text(form, R.id.authentication_house));
        type(form, R.id.authentication_name, "张三");
        tap(form.findViewById(R.id.add_family_sex));
        GridView sexes = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_grid);
        tapItem(sexes, 0);
        tap(form.findViewById(R.id.authentication_get_code));
        // Server.lastCode gives the code the server issued to PHONE after the get-code tap.
        type(form, R.id.authentication_code, Server.lastCode(PHONE));
        tap(form.findViewById(R.id.authentication_apply));
        Activity done = next(form);
        assertEquals("房产认证已提交", text(done, R.id.complete_title));
        // Reads only the first binding for house 203. Status 1 is the state the relation list
        // shows as 待审核 for a tenant, so the application is stored but not yet approved.
        JSONObject stored = operator("GET", "pms/api/v1/houseOwners/examineOwner?houseId=203", null)
                .getJSONObject("data").getJSONArray("entities").getJSONObject(0);
        assertEquals(1, stored.getIntValue("status"));
        assertEquals("张三", stored.getString("ownerName"));
    }

    @Test
    public void tenantAuthenticationWithAWrongCodeShowsTheServersMessage() throws Exception {
        MyHouseActivity houses = fromMe(R.id.me_my_house);
        tap(houses.findViewById(R.id.toolbar_all_tv));
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_recycle, 1); // 租户认证
        AuthenticationActivity form = next(houses);
        // The title reads 租客认证 although the dialog entry was 租户认证; the test keeps both as the app
        // shows them.
        assertEquals("租客认证", text(form, R.id.toolbar_all_title));
        tap(form.findViewById(R.id.authentication_house));
        pickHouse(form, 1, 0, 0);
        type(form, R.id.authentication_name, "张三");
        tap(form.findViewById(R.id.add_family_sex));
        tapItem((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_grid), 0);
        tap(form.findViewById(R.id.authentication_get_code));
        // A code the server did not issue, so once the form's own checks pass the submit fails on
        // the code.
        type(form, R.id.authentication_code, "000000");
        tap(form.findViewById(R.id.authentication_apply));
        assertEquals("请输入业主姓名", text(form, R.id.mbMessage)); // a tenant names the owner
        type(form, R.id.authentication_owner_name, "王房东");
        type(form, R.id.authentication_owner_phone, "13800000099");
        // 2100 ms clears the two-second window with 100 ms to spare; a tap inside the window would
        // be ignored.
        Thread.sleep(2100); // the button takes one tap in two seconds
        tap(form.findViewById(R.id.authentication_apply));
        // With the owner fields filled, the message now comes from the server's reply, not from
        // the form's own check.
        assertEquals("验证码错误", text(form, R.id.mbMessage));
        // The rejected code must leave no binding of 张三 to house 212 on the server.
        assertTrue(stored("张三").stream().noneMatch(o -> ((JSONObject) o).getIntValue("houseId") == 212));
    }

    @Test
    public void listMyHouses() throws Exception {
        MyHouseActivity houses = fromMe(R.id.me_my_house);
        RecyclerView list = houses.findViewById(R.id.my_house_recycler);
        // indexOf gives -1 when the seeded address is missing, and get(-1) then throws
        // IndexOutOfBoundsException, so a missing row still fails the test.
        int seeded = rows(list, R.id.my_house_address).indexOf("云栖苑1栋1单元");
        assertEquals("房主", rows(list, R.id.my_house_type).get(seeded));
        // The list shows the phone with its middle four digits masked.
        assertEquals("138****0000", rows(list, R.id.my_house_phone).get(seeded));
    }

    @Test
    public void unbindAHouse() throws Exception {
        // Binds the resident to house 212 through the server first, so the list gains a row to
        // unbind. The returned data carries the new binding's id.
        JSONObject bound = operator("POST", "pms/api/v1/houseOwners", "{\"communityId\":100,\"houseId\":212,\"ownerType\":1,"
                + "\"ownerName\":\"张三\",\"ownerPhone\":\"" + PHONE + "\"}").getJSONObject("data");
        MyHouseActivity houses = fromMe(R.id.me_my_house);
        RecyclerView list = houses.findViewById(R.id.my_house_recycler);
        pick(houses.getWindow().getDecorView(), R.id.my_house_recycler, rows(list, R.id.my_house_address).indexOf("云栖苑2栋1单元"));
        Activity detail = next(houses);
        assertEquals("房产详情", text(detail, R.id.toolbar_all_title));
        tap(detail.findViewById(R.id.message_manage_left)); // 解绑房产
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_all_button2)); // 确认
        assertEquals("已解绑", text(detail, R.id.mbMessage));
        // The detail screen finishes itself once the unbind succeeds.
        assertTrue(detail.isFinishing());
        // entityCount 0 for house 212 shows the binding is gone on the server, not only from the
        // list.
        assertEquals(0, operator("GET", "pms/api/v1/houseOwners/examineOwner?houseId=212", null)
                .getJSONObject("data").getIntValue("entityCount"));
        // Only checks that the seeding call returned a saved record with a positive id.
        assertTrue(bound.getLongValue("id") > 0);
    }

    /** A family member (ownerType 3) or tenant (2) bound by the property office to the resident's house 101. */
    private static JSONObject relative(int ownerType, String name, String phone, int status, int sex) throws Exception {
        // The JSON is built by concatenation, so name and phone must not contain quotes or
        // backslashes. Status 2 seeds an accepted relation and status 1 a pending one, which
        // approveATenantApplication sees as 待审核. Sex 2 is listed as 女, and sex 1 is what the 男
        // pick stores.
        return operator("POST", "pms/api/v1/houseOwners", "{\"communityId\":100,\"houseId\":202,\"ownerType\":" + ownerType
                + ",\"ownerName\":\"" + name + "\",\"ownerPhone\":\"" + phone + "\",\"proprietorName\":\"张三\",\"proprietorPhone\":\""
                + PHONE + "\",\"proprietorRelation\":1,\"sex\":" + sex + ",\"status\":" + status + "}").getJSONObject("data");
    }

    /** The list of the family (page 0) or tenant (page 1) page of 我的家属/我的租客, its tab tapped. */
    private static RecyclerView relationPage(RelationIndexActivity screen, int page) {
        // The tab is tapped before the lookup so the wanted page is the one on screen.
        tapTab(screen, R.id.relation_index_tab_layout, page);
        // Page 0 maps to the family fragment; any other page maps to the tenant fragment.
        Class<?> type = page == 0 ? MyFamilyFragment.class : MyTenantFragment.class;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Both pages use the same family_recycler id. The search therefore goes through the
            // fragment's own view rather than the activity's, where findViewById would return the
            // first match.
            if (type.isInstance(f)) return f.getView().findViewById(R.id.family_recycler);
        }
        // Reached when no attached fragment is of the wanted type.
        throw new AssertionError("no page " + page);
    }

    /** Opens the row whose name is given on a relation page. */
    private static <T extends Activity> T openRelative(RelationIndexActivity screen, int page, String name) throws Exception {
        RecyclerView list = relationPage(screen, page);
        List<String> names = rows(list, R.id.my_family_item_name);
        // The name must be listed; indexOf gives -1 otherwise.
        tap(row(list, names.indexOf(name)));
        return next(screen);
    }

    /** The house bindings the server holds for this person's name. */
    private static JSONArray stored(String name) throws Exception {
        // The name is URL-encoded as UTF-8 so Chinese characters survive in the query. An empty
        // entities array means the server holds no binding under that name, which the delete tests
        // check with isEmpty.
        return operator("GET", "pms/api/v1/houseOwners/examineOwner?ownerName=" + URLEncoder.encode(name, StandardCharsets.UTF_8), null).getJSONObject("data").getJSONArray("entities");
    }

    @Test
    public void seeFamilyAndTenants() throws Exception {
        // Seeds one accepted family member and one accepted tenant, both under the resident as
        // proprietor.
        relative(3, "李四", "13800000011", 2, 2);
        relative(2, "王五", "13800000012", 2, 1);
        RelationIndexActivity relations = fromMe(R.id.me_my_relation);
        assertEquals("家属租客", text(relations, R.id.toolbar_all_title));
        RecyclerView family = relationPage(relations, 0);
        int row = rows(family, R.id.my_family_item_name).indexOf("李四");
        assertEquals("女", rows(family, R.id.my_family_item_sex).get(row));
        assertEquals("138****0011", rows(family, R.id.my_family_item_phone).get(row));
        RecyclerView tenants = relationPage(relations, 1);
        row = rows(tenants, R.id.my_family_item_name).indexOf("王五");
        // The tenant row's other column shows the house address down to the unit.
        assertEquals("云栖苑1栋1单元", rows(tenants, R.id.my_family_item_other).get(row));
    }

    @Test
    public void addAFamilyMemberWithFacePhoto() throws Exception {
        RelationIndexActivity relations = fromMe(R.id.me_my_relation);
        RecyclerView family = relationPage(relations, 0);
        tap(row(family, 0).findViewById(R.id.add)); // 添加家属: allowed once the resident has a house here
        AddFamilyActivity form = next(relations);
        assertEquals("添加家属", text(form, R.id.toolbar_all_title));
        type(form, R.id.add_family_name, "赵六");
        type(form, R.id.add_family_phone, "13800000021");
        tap(form.findViewById(R.id.vcode));
        // The code goes to the new member's phone, not the resident's, so it is read for that
        // number.
        type(form, R.id.code, Server.lastCode("13800000021"));
        tap(form.findViewById(R.id.add_family_sex));
        tapItem((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_grid), 0); // 男
        tap(form.findViewById(R.id.add_family_relation));
        // Position 1 in the relation grid; afterwards only the stored ownerType and sex are
        // checked, not the relation.
        tapItem((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_grid), 1);
        // The camera permission is granted beforehand so the face tap starts the camera screen
        // instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(form.findViewById(R.id.add_family_face));
        // Takes the camera intent the face tap started.
        Intent photo = shadowOf(form).getNextStartedActivity();
        // Robolectric does not run activities that are only started, so the test builds
        // CameraActivity from that intent itself.
        Activity camera = Robolectric.buildActivity(CameraActivity.class, photo).setup().get();
        tap(camera.findViewById(R.id.capturePicture));
        // Hands the camera's result code and data back to the form, as a return from
        // startActivityForResult with the same intent would.
        shadowOf(form).receiveResult(photo, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle(0);
        assertEquals("已录入(点击重新录入)", text(form, R.id.add_family_face));
        tap(form.findViewById(R.id.add_family_ok));
        assertTrue(form.isFinishing());
        JSONObject member = stored("赵六").getJSONObject(0);
        assertEquals(3, member.getIntValue("ownerType"));
        assertEquals(1, member.getIntValue("sex"));
        // The photo was uploaded, so the stored image URL lies under the server's uploads path.
        assertTrue(member.getString("userImageUrl").contains("/file/uploads/"));
    }

    @Test
    public void deleteAFamilyMember() throws Exception {
        relative(3, "孙七", "13800000031", 2, 1);
        RelationIndexActivity relations = fromMe(R.id.me_my_relation);
        AddFamilyActivity detail = openRelative(relations, 0, "孙七");
        assertEquals("家属详情", text(detail, R.id.toolbar_all_title));
        // The detail shows the full phone, unlike the masked number in the list.
        assertEquals("13800000031", text(detail, R.id.add_family_phone));
        tap(detail.findViewById(R.id.toolbar_all_tv)); // 删除
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_all_button2)); // 确认
        assertTrue(detail.isFinishing());
        assertTrue(stored("孙七").isEmpty());
    }

    @Test
    public void quickAddAFamilyMemberWithoutAPhone() throws Exception {
        RelationIndexActivity relations = fromMe(R.id.me_my_relation);
        // getChildAt(0) is the first laid-out row, which holds the add button, as row(family, 0)
        // does in addAFamilyMember.
        tap(relationPage(relations, 0).getChildAt(0).findViewById(R.id.add));
        AddFamilyActivity form = next(relations);
        tap(form.findViewById(R.id.quick)); // 快速添加
        Activity quick = next(form);
        type(quick, R.id.add_family_name, "钱十");
        tap(quick.findViewById(R.id.add_family_sex));
        tapItem((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_grid), 1); // 女
        tap(quick.findViewById(R.id.add_family_relation));
        // Position 2 in the relation grid.
        tapItem((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_grid), 2);
        tap(quick.findViewById(R.id.add_family_ok));
        assertTrue(quick.isFinishing());
        // fromMe signs in again and opens a fresh relation screen, so the list includes the member
        // just added.
        AddFamilyActivity detail = openRelative(fromMe(R.id.me_my_relation), 0, "钱十");
        // A member added without a phone shows 暂无 in the detail screen.
        assertEquals("暂无", text(detail, R.id.add_family_phone));
        tap(detail.findViewById(R.id.add_family_ok)); // 保存 keeps the phone, not the shown 暂无
        assertNotEquals("暂无", stored("钱十").getJSONObject(0).getString("ownerPhone"));
        detail = openRelative(fromMe(R.id.me_my_relation), 0, "钱十");
        tap(detail.findViewById(R.id.toolbar_all_tv)); // 删除
        confirm();
        assertTrue(stored("钱十").isEmpty());
        assertTrue(stored("张三").stream().anyMatch(o -> ((JSONObject) o).getIntValue("id") == 300)); // the resident's own house stays his
    }

    @Test
    public void viewAndDeleteATenant() throws Exception {
        relative(2, "周八", "13800000041", 2, 1);
        RelationIndexActivity relations = fromMe(R.id.me_my_relation);
        AddTenantActivity tenant = openRelative(relations, 1, "周八");
        assertEquals("租客信息", text(tenant, R.id.toolbar_all_title));
        assertEquals("云栖苑1栋1单元", text(tenant, R.id.add_tenant_house));
        tap(tenant.findViewById(R.id.add_family_ok)); // 删除租客
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_all_button2)); // 确认
        assertEquals("已删除", text(tenant, R.id.mbMessage));
        assertTrue(stored("周八").isEmpty());
    }

    @Test
    public void approveATenantApplication() throws Exception {
        JSONObject application = relative(2, "吴九", "13800000051", 1, 1); // filed by the tenant, naming the resident as owner
        RelationIndexActivity relations = fromMe(R.id.me_my_relation);
        // The pending application (status 1) shows 待审核. The name and state columns come from the
        // same page, so their indices line up.
        assertEquals("待审核", rows(relationPage(relations, 1), R.id.my_family_item_state)
                .get(rows(relationPage(relations, 1), R.id.my_family_item_name).indexOf("吴九")));
        MessageManageActivity review = openRelative(relations, 1, "吴九");
        assertEquals("租客", text(review, R.id.message_manage_tenant_state));
        tap(review.findViewById(R.id.message_manage_left)); // 同意加入
        assertEquals("已同意", text(review, R.id.mbMessage));
        // Approval moves the record from status 1 to 2. The matching id shows the same record was
        // updated rather than replaced.
        assertEquals(2, stored("吴九").getJSONObject(0).getIntValue("status"));
        assertEquals(application.getLongValue("id"), stored("吴九").getJSONObject(0).getLongValue("id"));
    }

    /** The root view of the page of the given type on a screen of pages. */
    private static View page(androidx.fragment.app.FragmentActivity screen, Class<? extends Fragment> type) {
        // Runs idle(0) before looking, so the page fragments can be attached when the manager is
        // searched.
        idle(0);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Returns the view of the first attached fragment of that type, which holds the page's
            // list.
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void addViewAndDeleteAVehicle() throws Exception {
        VehicleManageActivity manage = fromMe(R.id.car_manager);
        View cars = page(manage, MyVehicleFragment.class);
        tap(cars.findViewById(R.id.add)); // 添加车辆, on the empty list
        AddVehicleActivity form = next(manage);
        type(form, R.id.num, "浙A88888");
        type(form, R.id.name, "张三");
        type(form, R.id.type, "小型轿车");
        type(form, R.id.code, "LSVAB1234567890");
        type(form, R.id.xingzhi, "非营运");
        tap(form.findViewById(R.id.save));
        // Saving opens a completion screen rather than going straight back to the list.
        Activity done = next(form);
        assertEquals("添加成功", text(done, R.id.complete_title));
        tap(done.findViewById(R.id.loan_complete_next)); // back to the list, which reloads
        // cars is the fragment view captured before the add, so its list is the one that reloaded.
        RecyclerView list = cars.findViewById(R.id.vehicle_recycler);
        int row = rows(list, R.id.title).indexOf("浙A88888");
        assertEquals("审核中", rows(list, R.id.status).get(row));
        tap(row(list, row).findViewById(R.id.main));
        Activity detail = next(manage);
        assertEquals("小型轿车", text(detail, R.id.type));
        // The delete button sits in the same row, so deletion is reached from the list after the
        // detail was opened.
        tap(row(list, row).findViewById(R.id.delet));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_all_button2)); // 删除
        idle(0);
        // With the only vehicle gone, the list's empty view shows again.
        assertEquals(View.VISIBLE, cars.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void renewAParkingSpace() throws Exception {
        VehicleManageActivity manage = fromMe(R.id.car_manager);
        tapTab(manage, R.id.slidingTabLayout, 1); // 我的车位
        RecyclerView spaces = page(manage, MyParkingLotFragment.class).findViewById(R.id.vehicle_recycler);
        int row = rows(spaces, R.id.title).indexOf("云栖苑地下车库B-001");
        assertEquals("出售", rows(spaces, R.id.day).get(row));
        tap(row(spaces, row).findViewById(R.id.textView20)); // 续费
        RechargeActivity pay = next(manage);
        assertEquals("账单详情", text(pay, R.id.toolbar_all_title));
        // The price is shown with the ¥ sign and one decimal place.
        assertEquals("¥3.0", text(pay, R.id.price));
        tap(pay.findViewById(R.id.text_confirm));
        awaitClosed(pay);
        // No Alipay is available in the test run, so the payment ends cancelled with this toast.
        assertEquals("Alipay is not available: payment cancelled", toast(pay));
        // Reads back the bill for vehicle owner 995 to see what the cancelled renewal left on the
        // server.
        JSONObject bill = operator("GET", "pms/api/v1/carBills?vehicleOwnerId=995", null).getJSONArray("data").getJSONObject(0);
        assertEquals(1, bill.getIntValue("paymentType")); // Alipay, still unpaid
        assertEquals(0, bill.getIntValue("status"));
    }

    @Test
    public void seeParkingBillsAndADetail() throws Exception {
        // Seeds a bill with status 1, unlike the 0 that the cancelled renewal leaves, and with
        // billPrice 30000. The times are epoch milliseconds.
        operator("POST", "pms/api/v1/carBills", "{\"userId\":2,\"communityId\":100,\"vehicleOwnerId\":995,\"carPayName\":\"车位月租\",\"billPrice\":30000,"
                + "\"unit\":\"month\",\"number\":1,\"begainTime\":1764518400000,\"endTime\":1767196800000,\"carCard\":\"浙A12345\","
                + "\"carportCode\":\"B-001\",\"status\":1}");
        VehicleManageActivity manage = fromMe(R.id.car_manager);
        tapTab(manage, R.id.slidingTabLayout, 1); // 我的车位, with the records entry
        // On the parking page the toolbar's right text becomes 缴费记录.
        assertEquals("缴费记录", text(manage, R.id.toolbar_all_tv));
        tap(manage.findViewById(R.id.toolbar_all_tv));
        Activity bills = next(manage);
        idle(0);
        RecyclerView list = bills.findViewById(R.id.bill_recycler);
        int row = rows(list, R.id.title).indexOf("车位月租");
        // billPrice 30000 is shown as 300.0元, the price divided by 100.
        assertEquals("300.0元", rows(list, R.id.money).get(row));
        tap(row(list, row));
        Activity detail = next(bills);
        // The detail shows the same amount as a signed outflow, -300.0.
        assertEquals("-300.0", text(detail, R.id.money));
        assertEquals("车位月租", text(detail, R.id.title));
    }

    /** The texts of the view with the given id in each row of the list, scrolled through. */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Walks every adapter position through row, not only the children on screen, so items not
        // yet laid out are read too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView t = row(list, i).findViewById(id);
            // A row without that view adds null. This keeps every index equal to its adapter
            // position, so indexOf on one column can select the same row in another.
            out.add(t == null ? null : t.getText().toString());
        }
        return out;
    }
}
