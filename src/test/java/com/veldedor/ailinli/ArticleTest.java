package com.veldedor.ailinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.veldedor.ailinli.global.View.WebActivity;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.view.NizhiDetailActivity;
import com.veldedor.ailinli.group.view.NizhiWozhiFragment;
import com.veldedor.ailinli.index.view.RootActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Knowledge and web content: the 邻里知 tab, an article with likes and comments, an H5 page with its comment bar. */
public class ArticleTest extends AppTest {

    @Before
    public void freshHomeData() {
        AppPrefs.instance = null;
    }

    /** The texts of one view id in each row of a list, scrolled through. */
    private static List<String> texts(View list, int id) {
        RecyclerView rows = (RecyclerView) list;
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            TextView t = row(rows, i).findViewById(id);
            if (t != null) texts.add(t.getText().toString());
        }
        return texts;
    }

    /** The resident's 邻里知 tab, opened by its tab button. */
    private static View knowledgeTab(RootActivity root) {
        TabLayout tabs = root.findViewById(R.id.fragment_main2_tablayout);
        tap(tabs.getTabAt(1).getCustomView());
        idle(0);
        for (Fragment f : root.getSupportFragmentManager().getFragments()) {
            if (f instanceof NizhiWozhiFragment) return f.getView();
        }
        throw new AssertionError("no 邻里知 tab");
    }

    @Test
    public void articlesAreListedByType() throws Exception {
        View tab = knowledgeTab(signIn("C"));
        View types = tab.findViewById(R.id.shops);
        assertEquals(List.of("生活常识", "安全知识"), texts(types, R.id.textView41));
        assertEquals(List.of("夏季防暑小贴士"), texts(tab.findViewById(R.id.recycler), R.id.name));
        tap(row((RecyclerView) types, 1));
        assertEquals(List.of("家庭用电安全"), texts(tab.findViewById(R.id.recycler), R.id.name));
    }

    @Test
    public void readerLikesAndCommentsOnAnArticle() throws Exception {
        RootActivity root = signIn("C");
        View tab = knowledgeTab(root);
        tap(row(tab.findViewById(R.id.recycler), 0));
        NizhiDetailActivity article = next(root);
        idle(0);
        assertEquals("夏季防暑小贴士", texts(article.findViewById(R.id.recycler), R.id.textView24).get(0));

        View like = article.findViewById(R.id.blinealayou).findViewById(R.id.zan);
        tap(like);
        assertEquals(1, operator("GET", "pms/api/v1/thumbsUps?subjectType=article&subjectId=710", null).getJSONArray("data").size());
        tap(like); // a second tap takes the like back
        assertEquals(0, operator("GET", "pms/api/v1/thumbsUps?subjectType=article&subjectId=710", null).getJSONArray("data").size());

        tap(article.findViewById(R.id.pinglun));
        send(article, "很实用");
        assertEquals("回复成功", text(article, R.id.mbMessage));
        assertTrue(texts(article.findViewById(R.id.recycler), R.id.textView37).contains("很实用"));
        JSONObject stored = operator("GET", "pms/api/v1/comments?subjectType=article&subjectId=710", null).getJSONObject("data").getJSONArray("entities").getJSONObject(0);
        assertEquals("很实用", stored.getString("content"));
    }

    @Test
    public void webPageFromTheHomePageTakesLikesAndComments() throws Exception {
        operator("POST", "pms/api/v1/comments", "{\"subjectType\":\"moments\",\"subjectId\":900,\"content\":\"帖子下的评论\"}"); // not on the page
        RootActivity root = signIn("C");
        shadowOf(root).getNextStartedActivity(); // the guided first setup, set aside
        GridView services = root.findViewById(R.id.fragment_main2_grid_living);
        tapItem(services, 0); // 社区医院 on the home page
        WebActivity page = next(root);
        assertEquals("https://community.example/health/480", page.getIntent().getStringExtra("url"));
        page.resize(600); // the page reports its height through the App bridge once loaded
        idle(0);
        assertEquals("赞", text(page, R.id.zan));
        assertEquals("浏览1", text(page, R.id.textView65));

        tap(page.findViewById(R.id.blinealayou).findViewById(R.id.commentzan)); // the page's 赞 in the bottom bar, not a comment's
        assertEquals("1", text(page, R.id.zan));

        tap(page.findViewById(R.id.pinglunshow));
        RecyclerView comments = page.findViewById(R.id.recycler);
        send(page, "已收到");
        assertEquals("回复成功", text(page, R.id.mbMessage));
        assertEquals("[已收到]", texts(page.findViewById(R.id.recycler), R.id.textView37).toString()); // only this page's comments
        assertEquals("已收到", comment(comments, 1)); // the newest first, under the header
        send(page, "几点开始");
        assertEquals("已收到", comment(comments, 2));
        send(page, "我也去");
        assertEquals(List.of("我也去", "几点开始", "已收到"), List.of(comment(comments, 1), comment(comments, 2), comment(comments, 3)));

        tap(page.findViewById(R.id.zhuanfa));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.wx)); // 微信好友
        tapItem(services, 0); // the page again
        WebActivity again = next(page);
        again.resize(600);
        idle(0);
        assertEquals("1", text(again, R.id.msg)); // shared once
        assertEquals("浏览2", text(again, R.id.textView65));
        RecyclerView later = again.findViewById(R.id.recycler);
        tap(row(later, 3).findViewById(R.id.childreplay)); // 回复 on the earliest comment, the lowest on the page
        send(again, "收到就好");
        RecyclerView replies = row(later, 3).findViewById(R.id.recycleritem);
        assertEquals("收到就好", ((TextView) row(replies, 0).findViewById(R.id.childcontent2)).getText().toString());
    }

    /** The text of the comment in row n of the page's comment list. */
    private static String comment(RecyclerView list, int n) {
        return ((TextView) row(list, n).findViewById(R.id.textView37)).getText().toString();
    }
}
