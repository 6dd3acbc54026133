/*
 * UI tests of the shop screens, run under Robolectric, that drive the app as a signed-in resident
 * would by tapping, typing and answering dialogs. Each test checks both the texts on screen and
 * the records the server keeps, which it reads or changes through operator. buyNow leaves a
 * payment screen whose intent carries the order id, and order and payment look that id up on the
 * server. Across the tests, order status 0 is unpaid, 1 cancelled, 2 waiting for pickup, 3 waiting
 * for a review and 4 reviewed.
 */
package com.veldedor.ailinli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.veldedor.ailinli.index.view.RootActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Shop jobs: shops by type, search, a shop, a product, the cart, ordering and paying, orders, reviews, followed shops. */
public class ShopTest extends AppTest {

    /** The texts the screen shows. */
    private static List<String> shown(Activity screen) {
        // Each call reads the screen as it stands after idle(0), so tests call shown again after
        // every tap instead of reusing an earlier list.
        idle(0);
        List<String> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Walks the view tree depth first in child order. A view that is INVISIBLE or GONE is skipped
     * together with its whole subtree, so texts in hidden panels never count. Buttons and
     * EditTexts are TextViews too, so their texts are collected.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The screen that the entry showing the name on the home page (a shop, a hot product) opens. */
    private static Activity fromHome(RootActivity root, String name) throws Exception {
        // Calls that pass an R.id instead of a name use the inherited fromHome. This version finds
        // the home entry by the text it shows.
        tapEntry(root, name);
        Activity screen = next(root);
        idle(0);
        return screen;
    }

    /** Puts n of the product on the open product screen into the cart, through its add-to-cart dialog. */
    private static void addToCart(Activity product, int n) {
        // The dialog starts at a quantity of one, so the plus button (imageView14) is tapped n - 1
        // times: n = 2 gives one tap, and n = 1 or less gives none. textView28 then confirms the
        // dialog.
        tap(product.findViewById(R.id.detail_money_left_lin));
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 1; i < n; i++) tap(dialog.findViewById(R.id.imageView14));
        tap(dialog.findViewById(R.id.textView28));
    }

    @Test
    public void shopsByType() throws Exception {
        Activity shops = fromHome(signedInResident(), R.id.more_online); // 更多 beside the home page's shops
        List<String> texts = shown(shops);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("便利超市", "生鲜水果", "青禾便利店")));
        assertFalse(texts.toString(), texts.contains("鲜果坊"));
    }

    @Test
    public void searchMerchandiseInAShop() throws Exception {
        Activity shop = fromHome(signedInResident(), "青禾便利店");
        tap(shop.findViewById(R.id.toolbar_all_right_img)); // search in this shop
        Activity search = next(shop);
        type(search, R.id.shop_search_edit, "果");
        idle(0);
        List<String> texts = shown(search);
        assertTrue(texts.toString(), texts.contains("苹果汁"));
        // contains compares whole texts, so the product "苹果" counts as absent even while "苹果汁" is
        // listed.
        assertFalse(texts.toString(), texts.contains("苹果")); // another shop's
        tap(search.findViewById(R.id.shop_search_delete_edit));
        // The delete icon empties the search field and leaves an empty string, not null.
        assertEquals("", text(search, R.id.shop_search_edit));
    }

    @Test
    public void visitShopFollowAndUnfollow() throws Exception {
        Activity shop = fromHome(signedInResident(), "青禾便利店");
        assertTrue(shown(shop).toString(), shown(shop).contains("青禾便利店"));
        assertTrue(shown(shop).toString(), shown(shop).contains("矿泉水"));
        tap(shop.findViewById(R.id.follow));
        assertEquals("已关注", text(shop, R.id.follow));
        assertEquals("关注数:1", text(shop, R.id.followcount));
        Thread.sleep(1100); // the button takes one tap a second
        tap(shop.findViewById(R.id.follow));
        assertEquals("关注", text(shop, R.id.follow));
        assertEquals("关注数:0", text(shop, R.id.followcount));
    }

    @Test
    public void aShopItemsCartDialogOpensAtOne() throws Exception {
        Activity shop = fromHome(signedInResident(), "青禾便利店");
        RecyclerView list = shop.findViewById(R.id.recycler);
        // The quantity is raised to two and the dialog is closed without adding anything.
        // Reopening it must show 1, so a count from a closed dialog does not carry over.
        tap(row(list, 0).findViewById(R.id.get));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.imageView14)); // +
        tap(dialog.findViewById(R.id.imageView12)); // closed, nothing added
        tap(row(list, 0).findViewById(R.id.get));
        assertEquals("1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView26)).getText().toString());
    }

    @Test
    public void productIntoCart() throws Exception {
        Activity product = fromHome(signedInResident(), "矿泉水");
        assertTrue(shown(product).toString(), shown(product).contains("矿泉水"));
        addToCart(product, 2);
        assertEquals("添加成功", text(product, R.id.mbMessage));
        tap(product.findViewById(R.id.toolbar_gwc));
        Activity cart = next(product);
        idle(0);
        RecyclerView list = cart.findViewById(R.id.publish_recycler);
        // The product is read from row 1, not row 0; textView32 holds the quantity that was chosen
        // in the dialog.
        assertEquals("矿泉水", ((TextView) row(list, 1).findViewById(R.id.textView27)).getText().toString());
        assertEquals("2", ((TextView) row(list, 1).findViewById(R.id.textView32)).getText().toString());
    }

    @Test
    public void cartQuantityAndDelete() throws Exception {
        Activity product = fromHome(signedInResident(), "矿泉水");
        addToCart(product, 1);
        // Reaches the cart by another path, from the product to its shop and then through the
        // shop's own cart icon.
        tap(product.findViewById(R.id.detail_shop));
        Activity shop = next(product);
        idle(0);
        tap(shop.findViewById(R.id.toolbar_all_right_img4)); // the shop's cart
        Activity cart = next(shop);
        idle(0);
        RecyclerView list = cart.findViewById(R.id.publish_recycler);
        tap(row(list, 1).findViewById(R.id.imageView15)); // +
        assertEquals("2", ((TextView) row(list, 1).findViewById(R.id.textView32)).getText().toString());
        tap(row(list, 1).findViewById(R.id.delet));
        // After the only item is deleted and the dialog confirmed, the empty view becomes visible.
        confirm();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void followedShops() throws Exception {
        RootActivity root = signedInResident();
        Activity shop = fromHome(root, "鲜果坊");
        tap(shop.findViewById(R.id.follow));
        // Finishing the shop lets the next screen be started from root, where Me is tab index 3
        // and qiandao opens the followed shops.
        shop.finish();
        tap(((TabLayout) root.findViewById(R.id.fragment_main2_tablayout)).getTabAt(3).getCustomView()); // 我的
        tap(root.findViewById(R.id.qiandao));
        Activity followed = next(root);
        idle(0);
        assertTrue(shown(followed).toString(), shown(followed).contains("鲜果坊"));
    }

    /** Buys one of the product at once from its page; the payment screen that follows. */
    private static Activity buyNow(RootActivity root) throws Exception {
        Activity product = fromHome(root, "矿泉水");
        // The right-hand button opens the same dialog as add to cart, but its confirm button
        // (textView28) buys at once. The flow goes through the confirm screen and ends on the
        // payment screen.
        tap(product.findViewById(R.id.detail_money_right_lin));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.textView28)); // 立即购买
        Activity confirm = next(product);
        idle(0);
        tap(confirm.findViewById(R.id.order_submission));
        return next(confirm);
    }

    /**
     * The payment screen's intent carries the order id, and order and payment use it to query the
     * server.
     */
    private static String orderId(Activity payment) {
        return payment.getIntent().getStringExtra("orderId");
    }

    /** The order as the server keeps it. */
    private static JSONObject order(String id) throws Exception {
        return operator("GET", "shop/api/v1/shopOrders/" + id, null).getJSONObject("data");
    }

    /** The resident's orders, through an order entry of the Me tab (all, unpaid, to pick up, to review). */
    private static Activity orders(RootActivity root, int entry) throws Exception {
        tap(((TabLayout) root.findViewById(R.id.fragment_main2_tablayout)).getTabAt(3).getCustomView()); // 我的
        tap(root.findViewById(entry));
        Activity list = next(root);
        idle(0);
        return list;
    }

    /** The payment the server keeps for the order. */
    private static JSONObject payment(String orderId) throws Exception {
        // Payments are filtered by buzzObjectIds equal to the order id; the first one in the data
        // array is taken.
        return operator("GET", "pms/api/v1/propertyPayments?buzzObjectIds=" + orderId, null).getJSONArray("data").getJSONObject(0);
    }

    @Test
    public void confirmOrderAndPay() throws Exception {
        RootActivity root = signedInResident();
        Activity waiting = buyNow(root); // an earlier order, whose WeChat payment stays open (WeChat is not installed)
        tap(waiting.findViewById(R.id.wp));
        tap(waiting.findViewById(R.id.text_confirm));
        Activity product = fromHome(root, "矿泉水");
        addToCart(product, 2);
        tap(product.findViewById(R.id.toolbar_gwc));
        Activity cart = next(product);
        idle(0);
        tap(cart.findViewById(R.id.order_submission));
        Activity confirm = next(cart);
        idle(0);
        // Two identical items give a total of 4, so each costs 2, and the payment screen shows the
        // same sum as "¥4".
        assertEquals("4", text(confirm, R.id.youhuijia));
        tap(confirm.findViewById(R.id.order_submission));
        Activity payment = next(confirm);
        assertEquals("¥4", text(payment, R.id.price));
        String id = orderId(payment);
        assertEquals(0, order(id).getIntValue("status"));
        tap(payment.findViewById(R.id.text_confirm)); // Alipay, which is not installed here
        // Polls at most 100 times, sleeping 20 ms and then idling each time (about two seconds of
        // sleep in all), until the failed Alipay attempt finishes the payment screen.
        for (int i = 0; i < 100 && !payment.isFinishing(); i++) {
            Thread.sleep(20);
            idle(10);
        }
        assertTrue(payment.isFinishing());
        assertEquals(0, order(id).getIntValue("status")); // unpaid, still to pay from the order list
        assertEquals(0, payment(orderId(waiting)).getIntValue("status")); // withdrawing this payment leaves the other
    }

    @Test
    public void ordersByStatusConfirmReceipt() throws Exception {
        RootActivity root = signedInResident();
        String id = orderId(buyNow(root));
        // Sets status 2 directly on the server, in place of the shop's own step, so that the order
        // shows as waiting for pickup.
        operator("PUT", "shop/api/v1/shopOrders/" + id, "{\"status\":2}"); // the shop takes the payment
        Activity list = orders(root, R.id.daiquhuo);
        RecyclerView rows = list.findViewById(R.id.recycler);
        assertEquals("待取货", ((TextView) row(rows, 0).findViewById(R.id.textView59)).getText().toString());
        tap(row(rows, 0).findViewById(R.id.lan)); // 确认取货
        confirm();
        assertEquals(3, order(id).getIntValue("status"));
        // The row changes to "待评价" in place after the receipt is confirmed, without the list being
        // opened again.
        assertEquals("待评价", ((TextView) row(rows, 0).findViewById(R.id.textView59)).getText().toString());
    }

    @Test
    public void orderDetailCancel() throws Exception {
        RootActivity root = signedInResident();
        String id = orderId(buyNow(root));
        Activity list = orders(root, R.id.daifukuan);
        tap(row(list.findViewById(R.id.recycler), 0));
        Activity detail = next(list);
        idle(0);
        assertEquals("等待支付，剩余 ", text(detail, R.id.textView52));
        // The text in textView55 is only read after the timer thread has had a moment to tick and
        // idle has applied the update.
        Thread.sleep(50); // the countdown ticks on a timer thread
        idle(0);
        // The 15-minute window has just begun, so the time left starts with 15 or 14, for example
        // "14:59".
        assertTrue(text(detail, R.id.textView55), text(detail, R.id.textView55).matches("1[45]:\\d+")); // of the 15 minutes to pay in
        tap(detail.findViewById(R.id.quxiaodingdan));
        confirm();
        // Cancelling from the detail screen sets the status to 1, and the same screen then shows
        // "订单已取消".
        assertEquals(1, order(id).getIntValue("status"));
        assertEquals("订单已取消", text(detail, R.id.textView52));
    }

    @Test
    public void reviewOrder() throws Exception {
        RootActivity root = signedInResident();
        String id = orderId(buyNow(root));
        operator("PUT", "shop/api/v1/shopOrders/" + id, "{\"status\":3}"); // paid and picked up
        Activity list = orders(root, R.id.daipingjia);
        tap(row(list.findViewById(R.id.recycler), 0).findViewById(R.id.lan)); // 评价
        Activity review = next(list);
        type(review, R.id.editText2, "水很好喝");
        tap(review.findViewById(R.id.hao));
        // This tap turns the anonymous option off, and the evaluation is then stored with
        // isAnonymous equal to 2. The "好" rating (hao) is also chosen before submitting.
        tap(review.findViewById(R.id.imageView2)); // 匿名, turned off
        tap(review.findViewById(R.id.toolbar_all_tv));
        confirm();
        assertTrue(review.isFinishing());
        assertEquals(4, order(id).getIntValue("status"));
        assertEquals(2, operator("GET", "shop/api/v1/merchandiseEvaluations?orderId=" + id, null).getJSONArray("data").getJSONObject(0).getIntValue("isAnonymous"));
    }
    /**
     * Reads the name field of row n in the search results.
     */
    private static String name(RecyclerView list, int n) {
        return ((TextView) row(list, n).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void searchSortsByPriceBothWays() throws Exception {
        Activity shops = fromHome(signedInResident(), R.id.more_online); // 更多 beside the home page's shops
        tap(shops.findViewById(R.id.search_img));
        Activity search = next(shops);
        type(search, R.id.shop_search_edit, "果");
        idle(0);
        RecyclerView list = search.findViewById(R.id.recycler);
        tap(search.findViewById(R.id.jiage));
        // The first tap on the price button sorts from the highest price down; a second tap, a
        // second later, reverses the order.
        assertEquals(Arrays.asList("苹果", "苹果汁"), Arrays.asList(name(list, 0), name(list, 1))); // dearest first
        Thread.sleep(1100); // the price button takes one tap a second
        tap(search.findViewById(R.id.jiage));
        assertEquals(Arrays.asList("苹果汁", "苹果"), Arrays.asList(name(list, 0), name(list, 1)));
    }

    @Test
    public void shopReviewsByTag() throws Exception {
        Activity shop = fromHome(signedInResident(), "鲜果坊");
        tapTab(shop, R.id.slidingTabLayout, 2); // 评价
        assertEquals("50%", text(shop, R.id.textView16));
        assertTrue(shown(shop).toString(), shown(shop).containsAll(Arrays.asList("苹果很甜", "有几个坏了")));
        ViewGroup tags = shop.findViewById(R.id.id_flowlayout);
        // Tag index 2 filters the list to bad reviews, so only "有几个坏了" stays visible.
        tap(tags.getChildAt(2)); // 差评
        assertTrue(shown(shop).toString(), shown(shop).contains("有几个坏了"));
        assertFalse(shown(shop).toString(), shown(shop).contains("苹果很甜"));
    }
    @Test
    public void productReviews() throws Exception {
        Activity product = fromHome(signedInResident(), "苹果");
        assertTrue(shown(product).toString(), shown(product).containsAll(Arrays.asList("评论·2", "有几个坏了")));
        RecyclerView details = product.findViewById(R.id.recycler);
        View more = null;
        // Scans the rows in order and stops at the first one that contains a more button.
        for (int i = 0; more == null; i++) more = row(details, i).findViewById(R.id.more); // the reviews row
        tap(more);
        Activity reviews = next(product);
        idle(0);
        assertTrue(shown(reviews).toString(), shown(reviews).containsAll(Arrays.asList("苹果很甜", "有几个坏了")));
    }

    @Test
    public void checkoutNeedsASelectedItem() throws Exception {
        Activity product = fromHome(signedInResident(), "矿泉水");
        addToCart(product, 1);
        tap(product.findViewById(R.id.toolbar_gwc));
        Activity cart = next(product);
        idle(0);
        // Turns off the selection of every cart item, so the checkout is refused with a message
        // and no activity is started.
        tap(cart.findViewById(R.id.imageView11)); // all off
        tap(cart.findViewById(R.id.order_submission));
        assertEquals("请选择结算商品", text(cart, R.id.mbMessage));
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void cancelThenDeleteFromOrderList() throws Exception {
        RootActivity root = signedInResident();
        String id = orderId(buyNow(root));
        Activity list = orders(root, R.id.quanbudingdan);
        RecyclerView rows = list.findViewById(R.id.recycler);
        // The count is taken before the order is cancelled. The same hui button first cancels the
        // order and then deletes it, and the deletion shrinks the list by exactly one row.
        int count = rows.getAdapter().getItemCount();
        tap(row(rows, 0).findViewById(R.id.hui)); // 取消订单
        confirm();
        assertEquals(1, order(id).getIntValue("status"));
        assertEquals("订单已取消", ((TextView) row(rows, 0).findViewById(R.id.textView59)).getText().toString());
        tap(row(rows, 0).findViewById(R.id.hui)); // 删除订单
        confirm();
        assertEquals(count - 1, rows.getAdapter().getItemCount());
    }
}
