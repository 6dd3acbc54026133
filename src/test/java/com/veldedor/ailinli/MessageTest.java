/*
 * Robolectric tests that drive the resident's message screens against a running server, checking
 * what each list shows and where a tap leads. Each test first creates server records with the
 * inherited operator call (the HTTP verb, an API path and a JSON body), then opens a screen and
 * reads its rows through list, texts and row, which walk the adapter by position rather than the
 * views on screen. Server records outlive a test, so a test that creates state later tests must
 * not see removes it again, as the read-mark cleanup at the end of the first test does. Rows are
 * found by their title text, so assertions hold whatever order the server returns.
 */
package com.veldedor.ailinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.View.WebActivity;
import com.veldedor.ailinli.group_buy.view.LeaveCommentActivity;
import com.veldedor.ailinli.index.view.RootActivity;
import com.veldedor.ailinli.notice.view.GroupMessageListActivity;
import com.veldedor.ailinli.notice.view.MessageListActivity;
import com.veldedor.ailinli.notice.view.NoticeListActivity;
import com.veldedor.ailinli.notice.view.PayMessageListActivity;
import com.veldedor.ailinli.notice.view.ServiceMessageListActivity;
import com.veldedor.ailinli.notice.view.YeZhuZiZhiActivity;
import com.veldedor.ailinli.notice.view.YewhActivity;
import com.veldedor.ailinli.online_retailers.view.RetailerDetailActivity;
import com.veldedor.ailinli.payment.view.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Messages and notices: message centre, notices, service, trade and circle messages, owner notices, read marks. */
public class MessageTest extends AppTest {

    /**
     * Each message screen tested here reuses the recycler id notice_index_recycler; on a screen
     * without it this returns null and the callers fail with a NullPointerException.
     */
    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.notice_index_recycler);
    }

    /** The texts of the view with the given id in each row of the list, scrolled through. */
    private static List<String> texts(Activity screen, int id) {
        // Counts the adapter's items, not the attached children, so rows that are off screen are
        // read too; row(RecyclerView, int) is relied on to bring each position into view.
        List<String> out = new ArrayList<>();
        // The list is looked up again on every pass, and every row must hold a TextView with the
        // given id, otherwise the cast or the getText call throws.
        for (int i = 0; i < list(screen).getAdapter().getItemCount(); i++) out.add(((TextView) row(list(screen), i).findViewById(id)).getText().toString());
        return out;
    }

    private static View row(Activity screen, int id, String text) {
        // indexOf takes the first match, so when two rows share a text the upper row is returned.
        int i = texts(screen, id).indexOf(text);
        // The failure message lists every text in that column, so a failed lookup shows what the
        // screen did hold.
        if (i < 0) throw new AssertionError("no row " + text + " in " + texts(screen, id));
        return row(list(screen), i);
    }

    /** A message the property office sends to the seeded resident (user 2). */
    private static String sendMessage(String type, String title, String link) throws Exception {
        // The JSON is built by joining strings, so type, title and link must contain no quote or
        // backslash; simpleContent is the title with 内容 appended, and the returned value is
        // data.id of the new record.
        return operator("POST", "pms/api/v1/messageCenters", "{\"type\":\"" + type + "\",\"title\":\"" + title
                + "\",\"simpleContent\":\"" + title + "内容\",\"userId\":2,\"communityId\":100,\"link\":\"" + link + "\"}")
                .getJSONObject("data").getString("id");
    }

    @Test
    public void messageCentreListsAndMarksAllRead() throws Exception {
        // Creates an unread bill, so the centre has at least one row whose read view, the unread
        // marker, is visible before everything is marked read.
        sendMessage("bill", "2025年物业费账单", "");
        MessageListActivity centre = messageCentre(signedInResident());
        List<String> titles = texts(centre, R.id.notice_index_item_title);
        assertTrue(titles.toString(), titles.contains("2025年物业费账单"));
        assertTrue(titles.toString(), titles.contains("关于小区停水的通知"));
        assertEquals(View.VISIBLE, row(centre, R.id.notice_index_item_title, "2025年物业费账单").findViewById(R.id.read).getVisibility());
        // The mas_num3 view must be shown before marking, so that its GONE state afterwards proves
        // the marking cleared it.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.mas_num3).getVisibility());

        // The toolbar action marks every message read at once; the rest of the test checks the
        // confirmation text, both views that go to GONE and the bill row's marker.
        tap(centre.findViewById(R.id.toolbar_all_tv)); // 全部已读
        assertEquals("全部已读", text(centre, R.id.mbMessage));
        assertEquals(View.GONE, centre.findViewById(R.id.mas_num).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.mas_num3).getVisibility());
        assertEquals(View.GONE, row(centre, R.id.notice_index_item_title, "2025年物业费账单").findViewById(R.id.read).getVisibility());
        // the read marks go again, for the tests after this one
        JSONArray marks = operator("GET", "pms/api/v1/messageReads?createUserId=2", null).getJSONArray("data");
        // Collects the ids of every read record of user 2 and deletes them in one call whose body
        // is a JSON array; without this, openedMessageIsMarkedRead would find its bill already
        // read and fail on its first marker check.
        List<Object> ids = new ArrayList<>();
        for (int i = 0; i < marks.size(); i++) ids.add(marks.getJSONObject(i).get("id"));
        operator("DELETE", "pms/api/v1/messageReads", JSONArray.toJSONString(ids));
    }

    @Test
    public void readNoticesAndPropertyMessages() throws Exception {
        // A repair-type message must show under property messages and not under notices, while the
        // water-cut notice must do the opposite; the two lists are checked against each other.
        sendMessage("repair", "报修已受理", "");
        RootActivity root = signedInResident();
        tap(homeView(root, R.id.info));
        NoticeListActivity notices = next(root);
        idle(0);
        assertEquals("通知公告", text(notices, R.id.toolbar_all_title));
        List<String> titles = texts(notices, R.id.notice_index_item_title);
        assertTrue(titles.toString(), titles.contains("关于小区停水的通知"));
        assertTrue(titles.toString(), !titles.contains("报修已受理"));
        tap(row(notices, R.id.notice_index_item_title, "关于小区停水的通知"));
        WebActivity notice = next(notices);
        String url = notice.getIntent().getStringExtra("url");
        // The notice screen is a WebActivity whose url extra points at the notice page for id 490.
        assertTrue(url, url.endsWith("/pms/api/v1/notices/page/490"));
        // Rebuilds the address on the configured server by taking the url's path without its
        // leading slash: "/pms/api/v1/notices/page/490" becomes the ailinli.server value followed
        // by "pms/api/v1/notices/page/490", so the property must end with a slash.
        try (InputStream page = new URL(System.getProperty("ailinli.server") + new URL(url).getPath().substring(1)).openStream()) {
            // The page body is decoded as UTF-8 and must contain text from the notice, which
            // proves the page is served and not just named.
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("因管道检修"));
        }

        MessageListActivity centre = messageCentre(root);
        // The wuye view opens the same NoticeListActivity as the home notices, filtered here to
        // property messages.
        tap(centre.findViewById(R.id.wuye));
        NoticeListActivity property = next(centre);
        idle(0);
        assertEquals("物业消息", text(property, R.id.toolbar_all_title));
        titles = texts(property, R.id.notice_index_item_title);
        assertTrue(titles.toString(), titles.contains("报修已受理"));
        assertTrue(titles.toString(), !titles.contains("关于小区停水的通知"));
    }

    @Test
    public void readServiceMessages() throws Exception {
        sendMessage("service", "家政预约成功", "");
        MessageListActivity centre = messageCentre(signedInResident());
        tap(centre.findViewById(R.id.fuwu));
        ServiceMessageListActivity service = next(centre);
        idle(0);
        assertEquals("服务消息", text(service, R.id.toolbar_all_title));
        // The empty-state view being GONE shows the list has rows before the title is searched
        // for.
        assertEquals(View.GONE, service.findViewById(R.id.notice_list_empty).getVisibility());
        assertTrue(texts(service, R.id.notice_index_item_title).contains("家政预约成功"));
    }

    @Test
    public void tradeMessageLeadsToReview() throws Exception {
        // An order with status 3 appears in trade messages as completed and not yet reviewed;
        // reviewedOrderOpensItsDetail uses status 4 for the reviewed case, which leads elsewhere.
        operator("POST", "shop/api/v1/shopOrders", "{\"userId\":2,\"communityId\":100,\"shopId\":500,\"shopName\":\"青禾便利店\",\"payment\":3,\"status\":3,"
                + "\"totalPrice\":2,\"orderMerchandiseVOList\":[{\"merchandiseId\":600,\"tradeName\":\"矿泉水\",\"imgUrl\":\"\",\"unitPrice\":2,\"merchandiseNum\":1}]}");
        MessageListActivity centre = messageCentre(signedInResident());
        tap(centre.findViewById(R.id.jiaoyi));
        PayMessageListActivity trade = next(centre);
        idle(0);
        assertEquals("交易消息", text(trade, R.id.toolbar_all_title));
        // Order rows are found by merchandise name, so the title column carries the goods and not
        // the shop.
        View order = row(trade, R.id.notice_index_item_title, "矿泉水");
        assertEquals("订单已完成，去评价", ((TextView) order.findViewById(R.id.textView60)).getText().toString());
        tap(order);
        // getNextStartedActivity only reads the intent the tap sent, so the review screen is
        // checked by class name and extras without being built.
        Intent review = shadowOf(trade).getNextStartedActivity();
        assertEquals(LeaveCommentActivity.class.getName(), review.getComponent().getClassName());
        // The review screen receives the whole order as a serializable extra.
        assertNotNull(review.getSerializableExtra("order"));
    }

    @Test
    public void circleInteractionMessages() throws Exception {
        // A neighbour comments on the resident's post.
        operator("POST", "pms/api/v1/comments", "{\"subjectType\":\"moments\",\"subjectId\":900,\"content\":\"花真好看\",\"userName\":\"李四\"}");
        MessageListActivity centre = messageCentre(signedInResident());
        // Circle interactions are reached through a row titled 邻里圈互动 in the centre's list, not
        // through a fixed view like the other categories.
        tap(row(centre, R.id.notice_index_item_title, "邻里圈互动"));
        GroupMessageListActivity circle = next(centre);
        idle(0);
        // On this screen the comment's content is shown in the item_time view, so that column is
        // searched for the comment text.
        List<String> said = texts(circle, R.id.item_time);
        assertTrue(said.toString(), said.contains("花真好看"));
    }

    /** A push link from outside the app (lx://push/…) reaches the home screen, which opens the screen it names. */
    @Test
    public void pushLinkOpensItsScreen() throws Exception {
        signedInResident();
        // A browsable ACTION_VIEW intent with the lx scheme, as another app or a browser would
        // send it; pushvc names the screen and groupreportid the post.
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("lx://push/PushModuleVC?pushvc=LXGroupMessageVC&groupreportid=900"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY resolves only activities whose filter also carries CATEGORY_DEFAULT,
        // as an implicit start from outside requires.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(push, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        assertEquals(RootActivity.class.getName(), target.name);
        // The resolved home screen must be exported, or apps outside this one could not start it.
        assertTrue(target.exported);
        pause();
        // A new home screen is built from the push intent made explicit to the resolved component,
        // so its create, start and resume pass sees the link's data.
        RootActivity root = Robolectric.buildActivity(RootActivity.class, push.setClassName(target.packageName, target.name)).setup().get();
        // The link's pushvc value, LXGroupMessageVC, must lead the home screen to open the circle
        // message list.
        assertEquals(GroupMessageListActivity.class, next(root).getClass());
    }

    @Test
    public void ownerSelfGovernanceNoticesAndCommittee() throws Exception {
        RootActivity root = signedInResident();
        YeZhuZiZhiActivity governance = tapModule(root, "LXOwnerGovernanceVC");
        assertEquals("业主自治", text(governance, R.id.toolbar_all_title));
        List<String> titles = texts(governance, R.id.item_title);
        // With no filter chosen, the committee list comes first among all governance items.
        assertEquals("2020年云栖苑业主委员会名单", titles.get(0));
        assertTrue(titles.toString(), titles.contains("业主大会会议公告"));

        // The announcement filter keeps the general meeting notice and drops the ordinary
        // water-cut notice.
        tap(governance.findViewById(R.id.announcement));
        idle(0);
        titles = texts(governance, R.id.item_title);
        assertTrue(titles.toString(), titles.contains("业主大会会议公告"));
        assertTrue(titles.toString(), !titles.contains("关于小区停水的通知"));

        // The gonggao filter leaves the committee list as its only item, compared through the
        // list's string form, so any extra row fails.
        tap(governance.findViewById(R.id.gonggao));
        titles = texts(governance, R.id.item_title);
        assertEquals("[2020年云栖苑业主委员会名单]", titles.toString());
        // The first and only row opens the committee detail, whose first member's name and post
        // are checked.
        tap(row(list(governance), 0));
        YewhActivity committee = next(governance);
        idle(0);
        assertEquals("业委会详情", text(committee, R.id.toolbar_all_title));
        assertEquals("王五", texts(committee, R.id.name).get(0));
        assertEquals("主任", texts(committee, R.id.zhiwu).get(0));
    }

    @Test
    public void openedMessageIsMarkedRead() throws Exception {
        // An announcement notice linking to the governance module; it shows in the centre with an
        // unread marker like the bill does.
        operator("POST", "pms/api/v1/notices", "{\"communityId\":100,\"type\":\"announcement\",\"title\":\"电梯年检公告\",\"simpleContent\":\"下周一电梯年检。\","
                + "\"link\":\"LX://push/PushModuleVC?title=业主自治&pushVC=LXOwnerGovernanceVC\"}");
        MessageListActivity centre = messageCentre(signedInResident());
        // This bill title already exists on the server and differs from the one the first test
        // creates; its marker must still be visible, which depends on the first test's cleanup.
        View message = row(centre, R.id.notice_index_item_title, "2025年物业费账单已生成");
        assertEquals(View.VISIBLE, message.findViewById(R.id.read).getVisibility());
        tap(message);
        // Opening the bill message leads to the payment screen.
        PaymentActivity opened = next(centre);
        idle(0);
        // Once the message has been opened, no message type remains pending on the application.
        assertNull(MyApplication.pendingMessageType);
        // Signing in again yields a fresh centre, so the next row is read from a newly loaded
        // list.
        centre = messageCentre(signedInResident());
        tap(row(centre, R.id.notice_index_item_title, "电梯年检公告")); // an announcement, kept with the notices
        next(centre);

        // A third centre, loaded after both messages were opened, shows both markers gone, so the
        // read state came from the server and not from the earlier screens.
        MessageListActivity again = messageCentre(signedInResident());
        assertEquals(View.GONE, row(again, R.id.notice_index_item_title, "2025年物业费账单已生成").findViewById(R.id.read).getVisibility());
        assertEquals(View.GONE, row(again, R.id.notice_index_item_title, "电梯年检公告").findViewById(R.id.read).getVisibility());
    }

    @Test
    public void reviewedOrderOpensItsDetail() throws Exception {
        // A reviewed order with status 4; its id is kept to compare with the extra the detail
        // screen receives.
        String id = operator("POST", "shop/api/v1/shopOrders", "{\"userId\":2,\"communityId\":100,\"shopId\":501,\"shopName\":\"鲜果坊\",\"payment\":3,\"status\":4,"
                + "\"totalPrice\":8,\"orderMerchandiseVOList\":[{\"merchandiseId\":602,\"tradeName\":\"苹果\",\"imgUrl\":\"\",\"unitPrice\":8,\"merchandiseNum\":1}]}")
                .getJSONObject("data").getString("id");
        MessageListActivity centre = messageCentre(signedInResident());
        tap(centre.findViewById(R.id.jiaoyi));
        PayMessageListActivity trade = next(centre);
        idle(0);
        View order = row(trade, R.id.notice_index_item_title, "苹果");
        // Without the review prompt the status line reads only 订单已完成, and a tap opens the order
        // detail instead of the review form.
        assertEquals("订单已完成", ((TextView) order.findViewById(R.id.textView60)).getText().toString());
        tap(order);
        Intent detail = shadowOf(trade).getNextStartedActivity();
        assertEquals(RetailerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is given the order id as a string extra.
        assertEquals(id, detail.getStringExtra("orderId"));
    }

    @Test
    public void readingADiscussionMarksItRead() throws Exception {
        // A discussion notice with an empty link; it starts unread in the centre.
        operator("POST", "pms/api/v1/notices", "{\"communityId\":100,\"type\":\"discuss\",\"title\":\"关于增设充电桩的讨论\",\"simpleContent\":\"欢迎各位业主发表意见。\",\"link\":\"\"}");
        RootActivity root = signedInResident();
        MessageListActivity centre = messageCentre(root);
        assertEquals(View.VISIBLE, row(centre, R.id.notice_index_item_title, "关于增设充电桩的讨论").findViewById(R.id.read).getVisibility());

        YeZhuZiZhiActivity governance = tapModule(root, "LXOwnerGovernanceVC");
        // The discuss filter shows exactly this one notice, and tapping it counts as reading it,
        // though the tap happens in the governance screen and not in the centre.
        tap(governance.findViewById(R.id.discuss));
        assertEquals("[关于增设充电桩的讨论]", texts(governance, R.id.item_title).toString());
        tap(row(list(governance), 0));

        // The centre is reopened from the same home screen, and the discussion's marker is now
        // GONE.
        MessageListActivity again = messageCentre(root);
        assertEquals(View.GONE, row(again, R.id.notice_index_item_title, "关于增设充电桩的讨论").findViewById(R.id.read).getVisibility());
    }
}
