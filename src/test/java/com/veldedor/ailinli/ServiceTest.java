package com.veldedor.ailinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.index.view.RootActivity;
import com.veldedor.ailinli.payment.view.PaymentActivity;
import com.veldedor.ailinli.payment.view.RechargeActivity;
import com.veldedor.ailinli.praise_complaint.view.ComplaintPraiseActivity;
import com.veldedor.ailinli.repair.view.RepairActivity;
import com.veldedor.ailinli.repair.view.RepairListActivity;
import com.veldedor.ailinli.visit.api.VisitorApi;
import com.veldedor.ailinli.visitor.model.VisitorListModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Resident property services: repairs, complaints and praise, bills and payments, utilities, doors, visitors, party building, questionnaires. */
public class ServiceTest extends AppTest {

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** D1: house preset, type chosen, description typed, a photo added; the record list opens with it. */
    @Test
    public void residentReportsARepairWithPhoto() throws Exception {
        RepairActivity form = tapModule(signedInResident(), "LXRepairVC");
        RecyclerView rows = form.findViewById(R.id.property_repair_recycler);
        tap(row(rows, 1));
        choose("水电维修");
        type((EditText) row(rows, 2).findViewById(R.id.repair_item_edit), "厨房水管漏水");
        addPhoto(form, row(rows, 3).findViewById(R.id.repair_item_title_grid));
        tap(form.findViewById(R.id.repair_apply));
        RepairListActivity list = next(form);
        idle(0);
        View first = row(list.findViewById(R.id.repair_list_recycler), 0);
        assertEquals("水电维修", shown(first, R.id.notice_list_item_title));
        assertEquals("待处理", shown(first, R.id.notice_list_item_state));
        JSONObject stored = operator("GET", "/pms/api/v1/applies/companyFindPageForAdmain?pageNo=1&pageSize=20", null)
                .getJSONObject("data").getJSONArray("entities").getJSONObject(0);
        assertEquals("厨房水管漏水", stored.getString("description"));
        assertEquals("202", stored.getString("houseId"));
        assertEquals(1, stored.getJSONArray("urls").size());
    }

    /** D2: the office takes the repair on; the resident's record shows it in progress, with the handler's note. */
    @Test
    public void residentFollowsARepair() throws Exception {
        RepairActivity form = tapModule(signedInResident(), "LXRepairVC");
        RecyclerView rows = form.findViewById(R.id.property_repair_recycler);
        tap(row(rows, 1));
        choose("门窗维修");
        type((EditText) row(rows, 2).findViewById(R.id.repair_item_edit), "窗户关不上");
        tap(form.findViewById(R.id.repair_apply));
        String id = operator("GET", "/pms/api/v1/applies/companyFindPageForAdmain?pageNo=1&pageSize=20", null)
                .getJSONObject("data").getJSONArray("entities").getJSONObject(0).getString("id");
        operator("PUT", "/pms/api/v1/applies", "{\"id\":" + id + ",\"status\":2}");
        operator("POST", "/pms/api/v1/applyResults", "{\"applyId\":" + id + ",\"status\":2,\"remark\":\"师傅下午上门\",\"executor\":\"李师傅\",\"phone\":\"13900000001\"}");

        tap(form.findViewById(R.id.toolbar_all_tv)); // 报修记录
        RepairListActivity list = next(form);
        idle(0);
        View first = row(list.findViewById(R.id.repair_list_recycler), 0);
        assertEquals("处理中", shown(first, R.id.notice_list_item_state));
        tap(first);
        Activity details = next(list);
        RecyclerView sections = details.findViewById(R.id.details_recycler);
        View log = row(sections, sections.getAdapter().getItemCount() - 1);
        assertEquals("受理中", shown(log, R.id.repair_item_title));
        assertEquals("师傅下午上门", shown(log, R.id.repair_item_content));
    }

    /** Fills the complaint/praise form: the kind from the type dialog and the text. */
    private static ComplaintPraiseActivity feedback(RootActivity root, String kind, String text) throws Exception {
        ComplaintPraiseActivity form = tapModule(root, "LXComplaintPraiseVC");
        RecyclerView rows = form.findViewById(R.id.complaint_praise_recycler);
        tap(row(rows, 1));
        choose(kind);
        assertEquals(kind, shown(row(rows, 1), R.id.repair_item_context));
        type((EditText) row(rows, 2).findViewById(R.id.repair_item_edit), text);
        tap(form.findViewById(R.id.complaint_praise_ok));
        return form;
    }

    private static int count(String path) throws Exception {
        return operator("GET", path + "?pageNo=1&pageSize=1000", null).getJSONObject("data").getJSONArray("entities").size();
    }

    private static JSONObject latest(String path) throws Exception {
        return operator("GET", path + (path.contains("?") ? "&" : "?") + "pageNo=1&pageSize=50", null)
                .getJSONObject("data").getJSONArray("entities").getJSONObject(0);
    }

    /** D3: a praise for the resident's house is stored and the form closes. */
    @Test
    public void residentPraisesTheOffice() throws Exception {
        ComplaintPraiseActivity form = feedback(signedInResident(), "我要表扬", "保安师傅很负责");
        assertTrue(form.isFinishing());
        JSONObject stored = latest("/pms/api/v1/applies/companyFindPraisePage");
        assertEquals("praise", stored.getString("type"));
        assertEquals("保安师傅很负责", stored.getString("description"));
        assertEquals("202", stored.getString("houseId"));
    }

    /** D4: the resident's complaint shows among the open ones, and its detail names it a complaint. */
    @Test
    public void residentFollowsAComplaint() throws Exception {
        RootActivity root = signedInResident();
        feedback(root, "我要投诉", "楼道灯坏了一周");
        ComplaintPraiseActivity form = tapModule(root, "LXComplaintPraiseVC");
        tap(form.findViewById(R.id.toolbar_all_tv)); // 记录
        Activity records = next(form);
        idle(0);
        assertEquals("投诉表扬", text(records, R.id.toolbar_all_title));
        tap(row(records.findViewById(R.id.wait_checker_recycler), 0));
        Activity details = next(records);
        View content = row(details.findViewById(R.id.details_recycler), 2);
        assertEquals("投诉", shown(content, R.id.item_content1));
        assertEquals("楼道灯坏了一周", shown(content, R.id.item_content2));
    }

    /** D5 and D13: the bills due add up; the pay screen shows the sum, and Alipay left unpaid cancels the order and leaves the bill due. */
    @Test
    public void unpaidAlipayCancelsThePropertyFeeOrder() throws Exception {
        PaymentActivity bills = tapModule(signedInResident(), "LXPaymentVC");
        assertEquals("¥1200.0", text(bills, R.id.member_choice_list));
        tap(bills.findViewById(R.id.member_choice_ok));
        RechargeActivity pay = next(bills);
        assertEquals("¥1200.0", text(pay, R.id.price));
        tap(pay.findViewById(R.id.text_confirm));
        awaitClosed(pay);
        assertEquals("2", latest("/pms/api/v1/propertyPayments").getString("status")); // cancelled
        assertEquals("998", latest("/pms/api/v1/propertyPayments").getString("buzzObjectIds"));
        assertEquals("¥1200.0", text(bills, R.id.member_choice_list));
    }

    /** D6: the payment records list the paid fee; its detail shows the amount and order number. */
    @Test
    public void residentSeesPaymentRecords() throws Exception {
        PaymentActivity bills = tapModule(signedInResident(), "LXPaymentVC");
        tap(bills.findViewById(R.id.toolbar_all_tv)); // 缴费记录
        Activity records = next(bills);
        idle(0);
        RecyclerView list = records.findViewById(R.id.notice_index_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2024年物业费", shown(row(list, 0), R.id.notice_index_item_title));
        tap(row(list, 0));
        Activity detail = next(records);
        assertEquals("-1200", text(detail, R.id.value));
    }

    /** The electricity bill of the resident's house, reached through the utility and house choice. */
    private static Activity electricity() throws Exception {
        Activity utilities = tapModule(signedInResident(), "LXLivingExpensesVC");
        android.widget.GridView kinds = utilities.findViewById(R.id.fragment_main2_grid_control);
        assertEquals(2, kinds.getAdapter().getCount()); // gas is not in use
        int electricity = 0;
        while (!"电费".equals(((com.veldedor.ailinli.livingExpenses.model.CategoryLiving) kinds.getAdapter().getItem(electricity)).getName())) electricity++;
        tapItem(kinds, electricity);
        Activity houses = next(utilities);
        idle(0);
        RecyclerView list = houses.findViewById(R.id.community_list_recycler);
        touch(list, row(list, 0));
        Activity bill = next(houses);
        idle(0);
        return bill;
    }

    /** D7: electricity for the resident's house shows what is due, and paying it orders the bill by Alipay. */
    @Test
    public void residentPaysTheElectricityBill() throws Exception {
        Activity bill = electricity();
        assertEquals("电费缴纳", text(bill, R.id.dd));
        assertEquals("¥48", text(bill, R.id.heji));
        tap(bill.findViewById(R.id.go));
        RechargeActivity pay = next(bill);
        tap(pay.findViewById(R.id.text_confirm));
        JSONObject order = latest("/pms/api/v1/lifePayments");
        assertEquals("1010", order.getString("buzzObjectIds"));
        assertEquals("1", order.getString("payType")); // Alipay
        assertEquals(48, order.getDoubleValue("totalPrice"), 0); // what the bill asks
    }

    /** D9: the doors of the community are listed by kind; tapping one opens it. */
    @Test
    public void residentOpensTheSouthGate() throws Exception {
        Activity doors = tapModule(signedInResident(), "LXDoorVC");
        RecyclerView list = doors.findViewById(R.id.door_recycler);
        assertEquals(4, list.getAdapter().getItemCount()); // 单元门, 1栋1单元, 社区大门, 南门
        tap(row(list, 3));
        Activity gate = next(doors);
        idle(2000);
        assertEquals("已开启(会有短暂延迟)", text(gate, R.id.title));
        JSONObject control = latest("/pms/api/v1/doorControls");
        assertEquals("南门", control.getString("deviceName"));
        assertEquals("2", control.getString("controlType"));
    }

    /** D11: the party-building news of the community is listed below the header; an article opens as a web page. */
    @Test
    public void residentReadsPartyBuildingNews() throws Exception {
        Activity party = tapModule(signedInResident(), "LXPartyBuildingVC");
        RecyclerView list = party.findViewById(R.id.scrll);
        View first = row(list, 1); // row 0 is the header
        assertEquals("党建学习专题", shown(first, R.id.title));
        tap(first);
        Intent web = shadowOf(party).getNextStartedActivity();
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("detail?id=985&"));
    }

    /** D8: the utility payment records list the resident's earlier electricity payment. */
    @Test
    public void residentSeesUtilityRecords() throws Exception {
        Activity bill = electricity();
        tap(bill.findViewById(R.id.toolbar_all_tv));
        Activity records = next(bill);
        idle(0);
        RecyclerView list = records.findViewById(R.id.notice_index_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("-36", shown(row(list, 0), R.id.amout));
        tap(row(list, 0));
        android.view.ViewGroup details = next(records).findViewById(R.id.parent);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < details.getChildCount(); i++) lines.add(shown(details.getChildAt(i), R.id.key) + shown(details.getChildAt(i), R.id.value));
        assertTrue(lines.toString(), lines.contains("付款方式支付宝"));
    }

    /** The visitor form filled in, with the pass ending the given number of years from now. */
    private static Activity inviteForm(Activity visitors, int years) throws Exception {
        tap(visitors.findViewById(R.id.visitor_add));
        Activity invite = next(visitors);
        type(invite, R.id.edit_name, "李四");
        type(invite, R.id.edit_phone, "13700000000");
        tap(invite.findViewById(R.id.tv_number));
        choose("2人");
        tap(invite.findViewById(R.id.tv_cause));
        choose("访亲");
        pickDate(invite.findViewById(R.id.tv_period), years);
        tap(invite.findViewById(R.id.toolbar_all_tv)); // 确定
        return invite;
    }

    /** The signed-in resident's visitors as the server keeps them, newest first. */
    private static List<VisitorListModel> visitors() {
        return ApiClient.getInstance().create2(VisitorApi.class).listVisitors(prefs().getToken(), "100", 1, 1000)
                .blockingFirst().getData().getEntities();
    }

    /** A pass that ends now is refused before anything is sent. */
    @Test
    public void visitorPassMustEndLater() throws Exception {
        Activity visitors = tapModule(signedInResident(), "LXVisitorVC");
        int before = visitors().size();
        Activity invite = inviteForm(visitors, 0);
        assertEquals("当前选择的时间已过期", text(invite, R.id.mbMessage));
        assertEquals(before, visitors().size());
    }

    /** D10: the resident invites a visitor with a pass a year on; the pass shows, and the visitor is listed. */
    @Test
    public void residentInvitesAVisitor() throws Exception {
        RootActivity root = signedInResident();
        Activity visitors = tapModule(root, "LXVisitorVC");
        Activity invite = inviteForm(visitors, 1);
        Activity pass = next(invite);
        assertEquals("李四", text(pass, R.id.tv_name));
        assertEquals("云栖苑", text(pass, R.id.tv_address));
        VisitorListModel stored = visitors().get(0);
        assertEquals("访亲", stored.getVisitReason());
        assertEquals("2人", stored.getNum());

        Activity again = tapModule(root, "LXVisitorVC");
        RecyclerView list = again.findViewById(R.id.recycler);
        assertEquals("李四", shown(row(list, 0), R.id.item_name));
    }

    /** D12: the questionnaire's notice opens the community's questionnaires, and is read from then on; a questionnaire opens its page. */
    @Test
    public void residentSeesQuestionnaires() throws Exception {
        RootActivity root = signedInResident();
        Activity notices = fromHome(root, R.id.info);
        assertEquals(View.VISIBLE, entry(notices, "物业服务满意度调查").findViewById(R.id.read).getVisibility());
        tapEntry(notices, "物业服务满意度调查");
        Activity surveys = next(notices);
        idle(0);
        RecyclerView list = surveys.findViewById(R.id.community_list_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("物业服务满意度调查", shown(row(list, 0), R.id.title));
        tap(row(list, 0));
        assertTrue(next(surveys).getIntent().getStringExtra("url").endsWith("/pms/api/v1/questionnaires/page/988"));
        assertEquals(View.GONE, entry(fromHome(root, R.id.info), "物业服务满意度调查").findViewById(R.id.read).getVisibility());
    }

    /** D4 for staff: the office answers an open complaint, which closes it with the answer. */
    @Test
    public void staffAnswersAComplaint() throws Exception {
        feedback(signedInResident(), "我要投诉", "垃圾没有及时清运");
        String id = latest("/pms/api/v1/applies/companyFindPraisePage").getString("id");
        Activity records = tapModule(signIn("B"), "LXCheckerVC&type=3");
        tap(row(records.findViewById(R.id.wait_checker_recycler), 0));
        Activity details = next(records);
        send(details, "已安排保洁清运");
        JSONObject stored = latest("/pms/api/v1/applies/companyFindPraisePage?id=" + id);
        assertEquals("3", stored.getString("status"));
        assertEquals("已安排保洁清运", stored.getString("remark"));
    }

    /** The repair form refuses a request without a type, and sends nothing. */
    @Test
    public void repairNeedsAType() throws Exception {
        RepairActivity form = tapModule(signedInResident(), "LXRepairVC");
        int before = count("/pms/api/v1/applies/companyFindPageForAdmain");
        type((EditText) row(form.findViewById(R.id.property_repair_recycler), 2).findViewById(R.id.repair_item_edit), "门锁坏了");
        tap(form.findViewById(R.id.repair_apply));
        assertEquals("请选择报修类型", text(form, R.id.mbMessage));
        assertEquals(before, count("/pms/api/v1/applies/companyFindPageForAdmain"));
    }
}
