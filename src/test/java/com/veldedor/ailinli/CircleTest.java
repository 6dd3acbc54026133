/*
 * Robolectric tests drive the resident app's 邻里圈 tab and the screens it opens, end to end against
 * a test server. Each test signs in through the base test, taps through real screens, then checks
 * visible texts, toasts, dialogs and the records the server returns through operator calls. The
 * helpers find views by the text they show, and climb from that text to its list row, so tests
 * rarely depend on row positions. Publishing goes through the tab's banner, and sending polls
 * because photos upload on a worker thread. Tests that add posts or items delete some of them
 * again so that later tests still see the seeded state.
 */
package com.veldedor.ailinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.group.view.GroupFragment;
import com.veldedor.ailinli.group.view.GroupMeActivity;
import com.veldedor.ailinli.group.view.MarketDetailActivity;
import com.veldedor.ailinli.group.view.MoodDetailsActivity;
import com.veldedor.ailinli.group.view.PublishActivity;
import com.veldedor.ailinli.group.view.TopicActivity;
import com.veldedor.ailinli.index.model.MainFragmentModle.BannerListVOBean;
import com.veldedor.ailinli.index.view.RootActivity;
import com.veldedor.ailinli.notice.view.MessageListActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.Server;

/** Neighbourhood circle jobs: posts, topics, follows, likes, comments, activities and the flea market. */
public class CircleTest extends AppTest {
    /**
     * Text of a post the tests expect the server to hold already in the resident's community; it
     * locates that post's row, topic and author head in several tests.
     */
    private static final String POST = "今天小区的花开了，大家去看看吧。";

    /** The resident's home screen with the 邻里圈 tab tapped. */
    private static RootActivity circle() throws Exception {
        // Account "C" is the resident; tab index 2 is the 邻里圈 tab, and the short idle lets its
        // content load before callers read it.
        RootActivity root = signIn("C");
        TabLayout tabs = root.findViewById(R.id.fragment_main2_tablayout);
        tap(tabs.getTabAt(2).getCustomView());
        idle(100);
        return root;
    }

    /** The 邻里圈 tab's view. */
    private static View tab(RootActivity root) {
        // The tab's view comes from whichever attached fragment is a GroupFragment, so this fails
        // loudly if the tab was never opened.
        for (androidx.fragment.app.Fragment f : root.getSupportFragmentManager().getFragments()) {
            if (f instanceof GroupFragment) return f.getView();
        }
        throw new AssertionError("no circle tab");
    }

    /** The texts shown in a view tree (visible views only). */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view ends the walk for its whole subtree, so texts under a GONE or INVISIBLE
        // parent never count even if the children are visible themselves.
        if (view.getVisibility() != View.VISIBLE) return out;
        // EditText is a TextView, so typed input counts as shown text too.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Children are walked depth first in child order, so the list follows the on-screen
            // tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /**
     * Searches only the activity's own window, not a dialog on top of it, and throws through find
     * when the text is absent.
     */
    private static View shown(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    private static View find(View root, String text) {
        // The one-argument lookup on a view may return null; turning that into an AssertionError
        // that lists every visible text makes a failed test show what the screen held instead.
        View v = shown(root, text);
        if (v == null) throw new AssertionError("\"" + text + "\" not shown in " + texts(root));
        return v;
    }

    /** The list row that shows the text. */
    private static View row(View screen, String text) {
        // Climbs from the matched view until its parent is a RecyclerView, so the result is the
        // whole row item; e.g. a TextView inside a LinearLayout row yields that LinearLayout.
        // Outside any list it climbs to the topmost view.
        View v = find(screen, text);
        while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The view with the given id in the list row that shows the text. */
    private static View inRow(View screen, String text, int id) {
        // The id is searched only inside that row, so the same id in other rows of the list cannot
        // match.
        return row(screen, text).findViewById(id);
    }

    /** A link followed by hand: a staff account is shown no circle post or circle message (no circle tab, no message centre). */
    private static void open(String link) {
        // The base test's pause runs before the link opens its screen; the caller then takes that
        // screen with next().
        pause();
        MyApplication.openLink(link);
    }

    /** The user turns the circle tab's banner to the one with the given picture and taps it. */
    private static void tapBanner(RootActivity root, String picture) {
        // Steps forward one page at a time without animation, at most getRealCount times, until
        // the current picture path ends with the wanted name; e.g. with three banners and the
        // wanted one two pages ahead, two steps.
        Banner<?, ?> banner = tab(root).findViewById(R.id.main_fragment_xbanner);
        for (int i = 0; i < banner.getRealCount() && !picture(banner).endsWith(picture); i++) {
            banner.setCurrentItem(banner.getCurrentItem() + 1, false);
            idle(0);
        }
        // The message shows the picture actually reached, should the loop run out without a match.
        assertTrue(picture(banner), picture(banner).endsWith(picture));
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so the holder at
        // the banner's current position is the visible page to tap.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        tap(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
    }

    private static String picture(Banner<?, ?> banner) {
        // getRealData maps the banner's current position to its bean, and getBanner gives that
        // bean's picture path.
        return ((BannerListVOBean) banner.getAdapter().getRealData(banner.getCurrentItem())).getBanner();
    }

    /** The flea-market item a neighbour commented on, opened from the comment among the resident's circle messages. */
    private static Activity commentedItem(String comment) throws Exception {
        // The comment is reached the way a user would: message centre, the 邻里圈互动 entry, then the
        // comment itself; the idles let each list load before it is searched.
        MessageListActivity centre = messageCentre(signedInResident());
        tapEntry(centre, "邻里圈互动");
        Activity messages = next(centre);
        idle(100);
        tapEntry(messages, comment);
        Activity detail = next(messages);
        idle(100);
        return detail;
    }

    private static JSONObject get(String path) throws Exception {
        // A plain GET through the operator API, with no body.
        return operator("GET", path, null);
    }

    @Test
    public void browsePosts() throws Exception {
        // A post by another user in community 101; the test checks that the resident's tab does
        // not show it.
        operator("POST", "pms/api/v1/moments", "{\"communityId\":101,\"content\":\"枫林苑业主群通知\",\"displayScope\":0,\"imgUrl\":\"\",\"createUserId\":3,\"userName\":\"李师傅\"}");
        RootActivity root = circle(); // the nearby posts
        assertTrue(texts(tab(root)).toString(), texts(tab(root)).contains(POST));
        assertFalse(texts(tab(root)).toString(), texts(tab(root)).contains("枫林苑业主群通知")); // kept to its own community
    }

    @Test
    public void publishPost() throws Exception {
        RootActivity root = circle();
        // Each pass opens a fresh publish screen from the banner, so the second post also proves a
        // new screen sends correctly after the first has finished.
        for (String post : new String[]{"楼下的桂花香了", "傍晚一起散步吧"}) { // the second through a new publish screen
            tapBanner(root, "fabu-dongtai.png");
            PublishActivity publish = next(root);
            idle(100);
            type((EditText) publish.findViewById(R.id.editText), post);
            tap(publish.findViewById(R.id.toolbar_all_tv));
            confirm();
            assertEquals("发布成功", toast(publish));
            assertTrue(publish.isFinishing());
            assertTrue(get("pms/api/v1/moments/selectPageByLabel?pageNo=1&pageSize=50").toJSONString().contains(post));
        }
        // Both posts are deleted by matching their content, so later tests see only the seeded
        // posts.
        for (Object post : get("pms/api/v1/moments").getJSONArray("data")) { // taken down, for the tests after this one
            if (((JSONObject) post).getString("content").matches("楼下的桂花香了|傍晚一起散步吧")) operator("DELETE", "pms/api/v1/moments/" + ((JSONObject) post).getString("id"), null);
        }
    }

    @Test
    public void aPostSentAgainCarriesItsPhotoOnce() throws Exception {
        RootActivity root = circle();
        tapBanner(root, "fabu-dongtai.png");
        PublishActivity publish = next(root);
        idle(100);
        RecyclerView rows = publish.findViewById(R.id.publish_recycler);
        // Rows of the publish list by position: text, photo grid, hot labels, then the 仅本小区可见
        // switch.
        type((EditText) row(rows, 0).findViewById(R.id.editText), "桂花糕分享");
        addPhoto(publish, row(rows, 1).findViewById(R.id.item_grid));
        tap(((ViewGroup) row(rows, 2).findViewById(R.id.id_flowlayout)).getChildAt(0)); // a hot label
        tap(row(rows, 3).findViewById(R.id.item_switch)); // 仅本小区可见, which a label does not allow
        // The first send must be refused with this message while a label and the community-only
        // switch are both on.
        send(publish, "选择热门标签，不允许仅本小区可见");
        tap(row(rows, 3).findViewById(R.id.item_switch)); // the user turns it off and sends again
        send(publish, "发布成功");
        // The post is found by its content and deleted before the check, so it is gone from the
        // server even if the assertion fails.
        JSONObject post = (JSONObject) get("pms/api/v1/moments").getJSONArray("data").stream()
                .filter(x -> "桂花糕分享".equals(((JSONObject) x).getString("content"))).findFirst().get();
        operator("DELETE", "pms/api/v1/moments/" + post.getString("id"), null);
        // imgUrl holds photo paths joined by commas, so no comma means the refused first send did
        // not leave its photo to be added a second time.
        assertFalse(post.toJSONString(), post.getString("imgUrl").contains(","));
    }

    /** Taps 发布 and confirms; the photo is packed and sent on a worker thread before the answer shows. */
    private static void send(PublishActivity publish, String answer) throws Exception {
        tap(publish.findViewById(R.id.toolbar_all_tv));
        confirm();
        // Polls up to 100 times, sleeping 50 ms and idling 10 ms each, so the upload thread has at
        // least five seconds before the final assertion reports the toast actually shown.
        for (int i = 0; i < 100 && !answer.equals(toast(publish)); i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertEquals(answer, toast(publish));
    }

    @Test
    public void anEmptyPostIsNotSent() throws Exception {
        RootActivity root = circle();
        // The count before the attempt lets the last assertion prove that nothing reached the
        // server.
        int before = get("pms/api/v1/moments").getJSONArray("data").size();
        tapBanner(root, "fabu-dongtai.png");
        PublishActivity publish = next(root);
        tap(publish.findViewById(R.id.toolbar_all_tv));
        confirm();
        assertEquals("请输入内容", toast(publish));
        assertEquals(before, get("pms/api/v1/moments").getJSONArray("data").size());
    }

    @Test
    public void commentAndLikeAPost() throws Exception {
        RootActivity root = circle();
        // The seeded post's text opens its detail screen.
        tap(find(tab(root), POST));
        MoodDetailsActivity detail = next(root);
        idle(100);
        send(detail, "真好看");
        assertEquals("回复成功", toast(detail));
        assertTrue(texts(detail).toString(), texts(detail).contains("真好看"));
        // After one tap the zan view shows the like count, 1.
        tap(((View) detail.findViewById(R.id.zan)));
        idle(100);
        assertEquals("1", text(detail, R.id.zan));
    }

    @Test
    public void followATopic() throws Exception {
        RootActivity root = circle();
        // The first child of the post's flow layout is its topic tag.
        tap(((ViewGroup) inRow(tab(root), POST, R.id.id_flowlayout)).getChildAt(0)); // the post's topic, 邻里互助
        TopicActivity topic = next(root);
        idle(100);
        assertTrue(texts(topic).toString(), texts(topic).contains(POST));
        tap(topic.findViewById(R.id.clickguan));
        // The label name is URL-encoded because it is Chinese text in a query string; one follow
        // raises fansNum to 1.
        assertEquals(1, get("pms/api/v1/hotLabels/selectByName?labelName=" + java.net.URLEncoder.encode("邻里互助", "UTF-8")).getJSONObject("data").getIntValue("fansNum"));
    }

    @Test
    public void neighbourPage() throws Exception {
        RootActivity root = circle();
        // The author's head opens the author's page, where the same post must be listed.
        tap(inRow(tab(root), POST, R.id.head));
        GroupMeActivity page = next(root);
        idle(100);
        assertTrue(texts(page).toString(), texts(page).contains(POST));
        tap(inRow(page.getWindow().getDecorView(), POST, R.id.msgloayou)); // 评论 on the post
        assertEquals(MoodDetailsActivity.class, next(page).getClass());
    }

    @Test
    public void browseActivities() throws Exception {
        RootActivity root = circle();
        // The title sits inside a tab view that takes the tap, so its parent is tapped rather than
        // the text.
        tap((View) find(tab(root), "活动").getParent()); // the tab around the title
        idle(100);
        assertTrue(texts(tab(root)).toString(), texts(tab(root)).contains("中秋游园会"));
    }

    /** The sign-up form of the seeded activity, reached from its row in the circle's activity list, filled in but for the code. */
    private static Activity signUpForm() throws Exception {
        RootActivity root = circle();
        tap((View) find(tab(root), "活动").getParent()); // the tab around the title
        idle(100);
        tap(row(tab(root), "中秋游园会"));
        MarketDetailActivity detail = next(root);
        idle(100);
        assertTrue(texts(detail).toString(), texts(detail).contains("中秋游园会"));
        tap(detail.findViewById(R.id.textView47)); // 报名
        Activity form = next(detail);
        // Filled with name, party size and PHONE from the base test; the code is left for the
        // caller to type.
        type(form, R.id.textView79, "张三");
        type(form, R.id.num, "2");
        type(form, R.id.textView81, PHONE);
        // Asks the test server to issue a code for PHONE, which Server.lastCode reads back later.
        tap(form.findViewById(R.id.textView64)); // 获取验证码
        return form;
    }

    @Test
    public void signUpForAnActivity() throws Exception {
        int before = signUps();
        Activity form = signUpForm();
        // The code the server issued for this phone, so the sign-up must succeed.
        type(form, R.id.textView84, Server.lastCode(PHONE));
        tap(form.findViewById(R.id.baoming));
        assertEquals("提交成功", toast(form));
        assertEquals(before + 1, signUps());
    }

    @Test
    public void signUpWithAWrongCodeIsRefused() throws Exception {
        int before = signUps();
        Activity form = signUpForm();
        // Picks a code that cannot equal the issued one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(form, R.id.textView84, "000000".equals(Server.lastCode(PHONE)) ? "111111" : "000000");
        tap(form.findViewById(R.id.baoming));
        assertEquals("验证码错误", toast(form));
        assertEquals(before, signUps());
    }

    private static int signUps() throws Exception {
        // entityCount is the total sign-ups the server holds for event 950, which the sign-up
        // tests compare before and after.
        return get("pms/api/v1/eventSignUps?eventBazaarId=950&pageNo=1").getJSONObject("data").getIntValue("entityCount");
    }

    /** The resident's own page, opened from the head on his own post. */
    private static GroupMeActivity myPage(RootActivity root) throws Exception {
        tap(inRow(tab(root), POST, R.id.head));
        GroupMeActivity page = next(root);
        idle(100);
        return page;
    }

    @Test
    public void followTheOrganiserAndSeeWhomIFollow() throws Exception {
        RootActivity root = circle();
        tap((View) find(tab(root), "活动").getParent());
        idle(100);
        // gz in the activity row follows that activity's organiser.
        tap(inRow(tab(root), "中秋游园会", R.id.gz));
        tap((View) find(tab(root), "心情").getParent());
        // A longer idle lets the tab pager finish sliding back before the post row is searched.
        idle(1000); // the page slides back
        GroupMeActivity page = myPage(root);
        tap(page.findViewById(R.id.follow));
        Activity following = next(page);
        idle(100);
        assertTrue(texts(following).toString(), texts(following).contains("物业管理员"));
    }

    @Test
    public void seeCommentsToMe() throws Exception {
        // Staff account "B" has no circle tab, so it reaches post 900 by its push link.
        RootActivity staff = signIn("B");
        open("LX://push/PushModuleVC?title=心情&pushVC=LXMoodDetailVC&data=900");
        MoodDetailsActivity post = next(staff);
        idle(100);
        send(post, "物业已经安排修剪");
        RootActivity root = circle();
        GroupMeActivity page = myPage(root);
        tap(page.findViewById(R.id.toolbar_all_right_img));
        Activity replies = next(page);
        // 评论我的 is a tab label inside the replies screen; its parent takes the tap.
        tap((View) shown(replies, "评论我的").getParent());
        idle(100);
        assertTrue(texts(replies).toString(), texts(replies).contains("物业已经安排修剪"));

        // The resident answers the comment: the answer stays under it, and reaches its author.
        tap(find(tab(root), POST));
        MoodDetailsActivity mine = next(root);
        idle(100);
        androidx.recyclerview.widget.RecyclerView talk = mine.findViewById(R.id.details_recycler);
        // Row 0 of the detail list is the post itself, so row 1 is the newest comment.
        View comment = row(talk, 1); // the newest comment, below the post
        assertTrue(texts(comment).toString(), texts(comment).contains("物业已经安排修剪"));
        // Touching the comment row targets the next message as a reply to that comment.
        touch(talk, comment);
        send(mine, "谢谢物业");
        staff = signIn("B");
        open("LX://push/PushModuleVC?title=心情&pushVC=LXMoodDetailVC&data=900");
        post = next(staff);
        idle(100);
        // The resident's reply is drawn as its own row right below the comment it answers, hence
        // row 2.
        View reply = row((androidx.recyclerview.widget.RecyclerView) post.findViewById(R.id.details_recycler), 2); // under the comment
        assertTrue(texts(reply).toString(), texts(reply).contains("回复@物业管理员:谢谢物业"));
        // The staff account's interaction messages must also carry the reply.
        open("LX://push/PushModuleVC?title=互动消息&pushVC=LXGroupMessageVC");
        Activity news = next(post);
        idle(100);
        assertTrue(texts(news).toString(), texts(news).contains("谢谢物业"));
    }

    @Test
    public void commentOnAnActivity() throws Exception {
        RootActivity root = circle();
        tap((View) find(tab(root), "活动").getParent());
        idle(100);
        tap(row(tab(root), "中秋游园会"));
        MarketDetailActivity detail = next(root);
        idle(100);
        tap(detail.findViewById(R.id.pinglun));
        send(detail, "几点开始？");
        assertEquals("回复成功", toast(detail));
        assertTrue(texts(detail).toString(), texts(detail).contains("几点开始？"));
        // The share dialog's 微信好友 entry fails with this toast when WeChat is not installed, as
        // under Robolectric.
        tap(detail.findViewById(R.id.toolbar_all_right_img)); // share
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.wx)); // 微信好友
        assertEquals("请先安装微信应用", toast(detail));
    }

    /** The user's own flea-market item, opened from a neighbour's comment on it, with the entry of its menu tapped. */
    private static Activity myItemMenu(String id, String entry) throws Exception {
        // Appending the item id makes each comment unique, so tapEntry finds this call's message
        // and not an earlier one.
        String comment = "还在吗？" + id;
        operator("POST", "pms/api/v1/comments", "{\"subjectType\":\"fleaMarket\",\"subjectId\":" + id + ",\"content\":\"" + comment + "\",\"userName\":\"李四\"}");
        Activity detail = commentedItem(comment);
        tap(detail.findViewById(R.id.toolbar_all_right_img));
        // The menu dialog's entries are list rows found by their text, such as 删除 or 编辑.
        tap(row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry));
        return detail;
    }

    @Test
    public void deleteMyFleaMarketItem() throws Exception {
        // The item is created as user 2, whose items the menu treats as the user's own.
        String id = operator("POST", "pms/api/v1/fleaMarkets", "{\"communityId\":100,\"createUserId\":2,\"userId\":2,\"title\":\"旧书架\",\"content\":\"实木书架，自提\",\"amount\":50,\"telephone\":\"13800000000\",\"imgUrl\":\"\"}")
                .getJSONObject("data").getString("id");
        Activity detail = myItemMenu(id, "删除");
        confirm();
        assertEquals("已删除", toast(detail));
        // Checks that the deleted id is absent from the first 100 stored items.
        assertTrue(get("pms/api/v1/fleaMarkets?pageNo=1&pageSize=100").getJSONObject("data").getJSONArray("entities").stream()
                .noneMatch(x -> ((JSONObject) x).getString("id").equals(id)));
    }

    @Test
    public void viewAndCommentOnAFleaMarketItem() throws Exception {
        operator("POST", "pms/api/v1/comments", "{\"subjectType\":\"fleaMarket\",\"subjectId\":960,\"content\":\"自行车能便宜点吗？\",\"userName\":\"李四\"}");
        Activity detail = commentedItem("自行车能便宜点吗？");
        // The seeded item 960 shows its title, description and price.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(java.util.Arrays.asList("自行车", "九成新自行车，200元。", "200")));
        tap(detail.findViewById(R.id.details_want)); // 我想要: the seller's phone
        // 我想要 opens a dialog that shows the seller's phone, PHONE.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(PHONE));
        send(detail, "还在吗？");
        assertEquals("回复成功", toast(detail));
        assertTrue(texts(detail).toString(), texts(detail).contains("还在吗？"));
    }

    @Test
    public void seeWhoSignedUpForMyActivity() throws Exception {
        // Builds an activity by user 2 with start, end and sign-up times all as epoch
        // milliseconds, plus one sign-up for three people.
        String id = operator("POST", "pms/api/v1/eventBazaars", "{\"communityId\":100,\"name\":\"读书会\",\"status\":2,\"peopleNumber\":10,\"createUserId\":2,\"createUserName\":\"张三\","
                + "\"eventLocation\":\"活动室\",\"imgUrl\":\"\",\"startTime\":1893456000000,\"endTime\":1893470400000,\"signUpTime\":1893369600000,"
                + "\"eventBazaarDetailsAddDTO\":{\"title\":\"读书会\",\"content\":\"一起读书\",\"imgUrl\":\"\"}}").getJSONObject("data").getString("id");
        operator("POST", "pms/api/v1/eventSignUps", "{\"eventBazaarId\":" + id + ",\"name\":\"李四\",\"phone\":\"13800000001\",\"peopleNumber\":3}");
        GroupMeActivity page = myPage(circle());
        tap(page.findViewById(R.id.huodong));
        tap((View) shown(page, "我发布的").getParent());
        idle(100);
        // textView69 in the activity's row opens its management screen.
        tap(inRow(page.getWindow().getDecorView(), "读书会", R.id.textView69));
        Activity manage = next(page);
        idle(100);
        assertEquals("已报名", ((TextView) inRow(manage.getWindow().getDecorView(), "李四", R.id.guanzhu)).getText().toString());
        // The count adds up people per sign-up, so one sign-up of three gives 已报名3/10.
        assertTrue(texts(manage).toString(), texts(manage).contains("已报名3/10")); // people, not sign-ups

        // The organiser saves the activity as it stands; its detail still reads its times.
        tap(((TabLayout) manage.findViewById(R.id.fragment_main2_tablayout)).getTabAt(1).getCustomView()); // 活动编辑
        // Tab 1 of the management screen is 活动编辑; saving it unchanged must still be accepted for
        // review.
        tap(manage.findViewById(R.id.toolbar_all_tv)); // 保存
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("活动已提交审核"));
        tap(row(page.getWindow().getDecorView(), "读书会"));
        Activity detail = next(page);
        idle(100);
        // The date line must still read as MM-DD至MM-DD(报名截至MM-DD), so saving kept the stored
        // times.
        assertTrue(text(detail, R.id.baomingshijian), text(detail, R.id.baomingshijian).matches("\\d\\d-\\d\\d至\\d\\d-\\d\\d\\(报名截至\\d\\d-\\d\\d\\)"));
    }

    @Test
    public void publishAFleaMarketItem() throws Exception {
        RootActivity root = circle();
        tapBanner(root, "fabu-xianzhi.png");
        JSONObject item = sendItem(next(root), "儿童自行车", "发布成功");
        assertTrue(item.toJSONString(), item.getString("imgUrl").contains("/file/uploads/"));
    }

    @Test
    public void editMyFleaMarketItem() throws Exception {
        // The ailinli.server property gives the server's base URL, so the item starts with a photo
        // the server already holds.
        String lamp = System.getProperty("ailinli.server") + "file/uploads/fabu-xianzhi.png"; // a photo on the server
        String id = operator("POST", "pms/api/v1/fleaMarkets", "{\"communityId\":100,\"createUserId\":2,\"userId\":2,\"title\":\"旧台灯\",\"content\":\"能用\",\"amount\":20,\"telephone\":\"13800000000\",\"imgUrl\":\"" + lamp + "\",\"isNew\":false}")
                .getJSONObject("data").getString("id");
        PublishActivity edit = next(myItemMenu(id, "编辑"));
        idle(100);
        androidx.recyclerview.widget.RecyclerView rows = edit.findViewById(R.id.publish_recycler);
        assertEquals("旧台灯", ((EditText) row(rows, 0).findViewById(R.id.editText)).getText().toString());
        assertEquals("20", ((EditText) row(rows, 3).findViewById(R.id.item_edit_price)).getText().toString());
        // Two cells: the item's photo followed by the add cell.
        assertEquals(2, ((android.widget.GridView) row(rows, 2).findViewById(R.id.item_grid)).getCount()); // its photo, then the add cell
        JSONObject item = sendItem(edit, "护眼台灯", "编辑成功");
        assertEquals(id, item.getString("id"));
        // The old photo comes first, then a comma and the newly uploaded one.
        assertTrue(item.getString("imgUrl"), item.getString("imgUrl").matches(lamp + ",.*/file/uploads/.*"));
        // The item was stored with isNew false; sendItem taps 全新 once, which turns it to true.
        assertEquals(true, item.getBooleanValue("isNew")); // not new, tapped once
    }

    /**
     * Fills the flea-market form of the publish screen (the 全新 row tapped once, one photo added
     * from the gallery), sends it, and returns the item of that title as stored.
     */
    private static JSONObject sendItem(PublishActivity publish, String title, String done) throws Exception {
        idle(100);
        androidx.recyclerview.widget.RecyclerView rows = publish.findViewById(R.id.publish_recycler);
        // Rows by position: title, description, photos, price, 全新, phone.
        type((EditText) row(rows, 0).findViewById(R.id.editText), title);
        type((EditText) row(rows, 1).findViewById(R.id.editText), "九成新，小区自提");
        type((EditText) row(rows, 3).findViewById(R.id.item_edit_price), "80");
        tap(row(rows, 4).findViewById(R.id.item_gou)); // 全新, turned off
        type((EditText) row(rows, 5).findViewById(R.id.item_img_phone), PHONE);
        // a photo from the gallery: the add cell, then 相册选择 (camera allowed)
        org.robolectric.Shadows.shadowOf(publish.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The grid's last cell is always its add cell, whatever photos it holds before.
        android.widget.GridView grid = row(rows, 2).findViewById(R.id.item_grid);
        tapItem(grid, grid.getCount() - 1);
        // 相册选择 is a row in the dialog the add cell opens; choosing it starts the image picker.
        tap(row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册选择"));
        pickPhoto(publish);
        send(publish, done);
        // The stored item is found by title among the first 100, so titles must be unique across
        // these tests.
        return (JSONObject) get("pms/api/v1/fleaMarkets?pageNo=1&pageSize=100").getJSONObject("data").getJSONArray("entities").stream()
                .filter(x -> title.equals(((JSONObject) x).getString("title"))).findFirst().get();
    }

    /** The gallery hands the screen one photo: the picker the screen started answers with a small image file. */
    private static void pickPhoto(Activity screen) throws Exception {
        // Skips any other started activities until the image picker's intent, the one the result
        // must answer.
        android.content.Intent picker;
        do picker = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        while (!picker.getComponent().getClassName().endsWith("ImagePickerActivity"));
        // An 8 by 8 PNG in the cache directory is a real image file for the screen to read and
        // upload.
        java.io.File photo = new java.io.File(screen.getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries the file path under selectItems, as a one-element list.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new android.content.Intent().putStringArrayListExtra("selectItems", new ArrayList<>(java.util.Arrays.asList(photo.getPath()))));
        idle(100);
    }

    @Test
    public void publishACommunityActivity() throws Exception {
        RootActivity root = circle();
        tapBanner(root, "fabu-huodong.png");
        Activity add = next(root);
        // Camera permission is granted so that opening the photo dialog is not stopped by a
        // permission request.
        org.robolectric.Shadows.shadowOf(add.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tap(add.findViewById(R.id.addimg));
        android.widget.GridView options = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_grid);
        tapItem(options, 0); // 相册选择
        pickPhoto(add);
        type(add, R.id.name, "亲子运动会");
        type(add, R.id.address, "小区操场");
        type(add, R.id.feiyong, "0");
        type(add, R.id.renshu, "30");
        type(add, R.id.lianxiren, "张三");
        type(add, R.id.dianhua, PHONE);
        // Start, end and sign-up deadline are each picked a year ahead through the base test's
        // pickDate.
        for (int id : new int[]{R.id.time_s, R.id.time_e, R.id.jiezhi_time}) pickDate(add.findViewById(id), 1); // a year on
        tap(add.findViewById(R.id.xiangqing));
        // The intent is peeked before next() takes it, because the details screen's result must
        // later be delivered against this same intent.
        android.content.Intent toDetails = org.robolectric.Shadows.shadowOf(add).peekNextStartedActivity();
        Activity details = next(add);
        type(details, R.id.subtitle, "亲子运动会");
        type(details, R.id.contact, "跳绳、接力跑");
        tap(details.findViewById(R.id.toolbar_all_img));
        // The details screen's result code and intent are handed back to the form by hand, since
        // Robolectric does not pass a result between these two activities on its own.
        org.robolectric.Shadows.shadowOf(add).receiveResult(toDetails,
                org.robolectric.Shadows.shadowOf(details).getResultCode(), org.robolectric.Shadows.shadowOf(details).getResultIntent());
        tap(add.findViewById(R.id.ok));
        // Polls at most 100 times until the form finishes or the review dialog appears, as the
        // photo uploads before the activity is sent.
        for (int i = 0; i < 100 && !add.isFinishing() && !texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("活动已提交审核"); i++) {
            Thread.sleep(50); // the photo is sent first, on a worker thread
            idle(10);
        }
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("活动已提交审核"));
        JSONObject stored = (JSONObject) get("pms/api/v1/eventBazaars?createUserId=2&pageNo=1&pageSize=100").getJSONObject("data").getJSONArray("entities").stream()
                .filter(x -> "亲子运动会".equals(((JSONObject) x).getString("name"))).findFirst().get();
        // Status 1 marks the new activity as under review.
        assertEquals(1, stored.getIntValue("status")); // 审核中
        // A date a year ahead must be more than 300 days ahead, which leaves room for how the
        // picker rounds the date.
        assertTrue(stored.getLongValue("startTime") > System.currentTimeMillis() + 300L * 24 * 3600 * 1000); // as picked
        root = circle();
        tap((View) find(tab(root), "活动").getParent());
        idle(100);
        // Under review, the activity must stay off the public activity list.
        assertFalse(texts(tab(root)).toString(), texts(tab(root)).contains("亲子运动会")); // not public before it is approved
    }
}
