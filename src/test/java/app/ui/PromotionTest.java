/*
 * Tests the promotion screens under Robolectric against the shop server that ServerTest starts
 * once for the class. The screens covered are the promotion list and its rows, the promotion page,
 * its info and free-gift pages, the pick-to-basket flow, the reach-quantity page and the countdown
 * digits. The static helpers open an activity and run the main looper until the given texts are
 * visible, or pick a row of the latest list dialog. logIn plants a server session plus the
 * matching cookie. The server is shared by every test, so a test that swaps one of its handlers or
 * edits its data puts them back in a finally block.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import stubs.server.ShopServer;

/** The promotion list, the promotion page, its info, the reach-quantity page and free gifts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PromotionTest extends ServerTest {
    @Before
    public void noPlayServices() {
        Screens.withoutPlayServices();
    }

    /** Logs the member in with an empty cart: a server session and its AUTH cookie, as the login leaves them. */
    static JsonObject logIn(ShopServer server) {
        JsonObject member = server.login.member("CellPhone", "0922333444");
        // Starting from an empty cart lets the basket test count exactly what the app puts in.
        member.add("ShoppingCart", new JsonArray());
        // The session key must equal the cookie value written below; the app presents that cookie
        // and the server looks the member up by it.
        server.sessions.put("promos-auth", member);
        // commit() writes synchronously, so the very next request already carries the cookie.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString("com.torlanix.cookie.auth", "promos-auth").commit();
        return member;
    }

    /** Taps row i of the open list dialog (a SKU choice, a store). */
    static void pickInDialog(int i) throws InterruptedException {
        // Waits up to 5 s for a showing dialog; row i must already be laid out as a child of the
        // list.
        Screens.settle(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Passes i as the position and also as the row id.
        list.performItemClick(list.getChildAt(i), i, i);
    }

    static <T extends Activity> T open(Class<T> host, Intent intent, String... shown) throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible before the wait
        // begins.
        T activity = Robolectric.buildActivity(host, intent).setup().get();
        // Waits up to 10 s for every given text to be visible; with no texts, containsAll on an
        // empty list is true and the wait ends after one looper pass.
        Screens.settle(10000, () -> Screens.texts(root(activity)).containsAll(List.of(shown)));
        return activity;
    }

    static View root(Activity activity) {
        // The decor view is the whole activity window, so text searches cover the toolbar as well
        // as the fragment views.
        return activity.getWindow().getDecorView();
    }

    @Test
    public void promotionListShowsRunningPromotionsWithCountdownAndThumbnailsAndSortsByEnd() throws Exception {
        AppCompatActivity list = open(ContentRedirectActivity.class,
                IntentBuilder.create(PromotionListFragment.class).build(RuntimeEnvironment.getApplication()), "指定商品滿千折百");
        // A snapshot taken once; the positions compared below come from layout order.
        List<String> texts = Screens.texts(root(list));
        // Newest first; the ended promotion is not listed.
        assertTrue(texts.toString(), texts.indexOf("指定商品滿千折百") < texts.indexOf("滿 1500 送環保購物袋"));
        // The count line reads three, and the ended promotion's title is absent.
        assertTrue(texts.contains("共 3 個活動") && texts.contains("活動期間：2024/08/01 ~ 2033/03/31") && !texts.contains("端午檔期 85 折"));
        RecyclerView rows = list.findViewById(R.id.promotion_list);
        // The 1600dp height from @Config lets every row be bound, so view holders exist for
        // positions 0 to 2.
        LinearLayout thumbnails = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.g2_promotion_sale_pages);
        assertEquals(3, thumbnails.getChildCount());
        // Tapping the sort tab reloads the list; the first item becomes promotion 2, and 全部活動
        // brings back promotion 1.
        Screens.click(root(list), "即將結束");
        Screens.settle(5000, () -> ((PromotionListAdapter) rows.getAdapter()).items.get(0).getPromotionId() == 2);
        Screens.click(root(list), "全部活動");
        Screens.settle(5000, () -> ((PromotionListAdapter) rows.getAdapter()).items.get(0).getPromotionId() == 1);
        // Each reload swaps the list's load-more listener for a new one instead of adding another.
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        assertEquals(1, ((List<?>) listeners.get(rows)).size());
        Screens.click(root(list), "滿 1500 送環保購物袋");
        Intent page = Screens.nextStarted(list);
        assertEquals(PromotionActivity.class.getName(), page.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails the check instead of matching.
        assertEquals(3, page.getIntExtra("promoteactivity.promotionid", 0));
    }

    @Test
    public void promotionRowButtonsOpenTheirPromotion() throws Exception {
        AppCompatActivity list = open(ContentRedirectActivity.class,
                IntentBuilder.create(PromotionListFragment.class).build(RuntimeEnvironment.getApplication()), "任選 2 件 999");
        RecyclerView rows = list.findViewById(R.id.promotion_list);
        // In the default order, position 1 holds promotion 3 and position 2 holds promotion 2, so
        // each button must start its own row's promotion.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.g2_promotion_secondary).performClick();
        assertEquals(3, Screens.nextStarted(list).getIntExtra("promoteactivity.promotionid", 0));
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.g2_promotion_action).performClick();
        assertEquals(2, Screens.nextStarted(list).getIntExtra("promoteactivity.promotionid", 0));
    }

    static PromotionActivity promotionPage(int id, String... shown) throws InterruptedException {
        return open(PromotionActivity.class, ActivityNavigator.buildPromotionActivity(id, false)
                .build(RuntimeEnvironment.getApplication()), shown);
    }

    /** Left before the screen's and then the page's detail request answered, the page loads on return. */
    @Test
    public void promotionPageLeftBeforeItsDetailCameLoadsOnReturn() throws Exception {
        // calls numbers each detail request from 1; held is the number of the request to hold,
        // starting with the first.
        AtomicInteger calls = new AtomicInteger(), held = new AtomicInteger(1);
        // Replaces the handler on the class-wide server; the finally block restores the default.
        server.on("cdn/GetPromotionDetailV2", request -> {
            int call = calls.incrementAndGet();
            // The server thread parks 1 ms at a time until held moves past this call's number.
            while (held.get() == call) {
                LockSupport.parkNanos(1000000);
            }
            return server.promotions.detailV2(request);
        });
        try {
            ActivityController<PromotionActivity> page = Robolectric.buildActivity(PromotionActivity.class,
                    ActivityNavigator.buildPromotionActivity(1, false).build(RuntimeEnvironment.getApplication())).setup();
            // Runs for call 1 and then call 3. Each pass waits for the held request, stops the
            // page while it is pending, and sets held two further on. That releases the pending
            // answer into a stopped page and holds the request two later, before the page resumes.
            for (int call = 1; call <= 3; call += 2) {
                int leaving = call;
                assertTrue(Screens.settle(5000, () -> calls.get() == leaving));
                page.pause().stop();
                held.set(call + 2);
                page.restart().resume();
            }
            // After both returns the page must still fill in its sale pages.
            assertTrue(Screens.settle(10000, () -> Screens.texts(root(page.get())).contains("條紋襯衫")));
        } finally {
            // No request is numbered 0, so this releases any thread still parked.
            held.set(0);
            server.on("cdn/GetPromotionDetailV2", server.promotions::detailV2);
        }
    }

    @Test
    public void promotionInfoRowOpensTheInfoWithKindRulesAndExcludedNotice() throws Exception {
        PromotionActivity page = promotionPage(1, "● 單筆滿 1000 元折 100 元");
        Screens.click(root(page), "● 單筆滿 1000 元折 100 元");
        // The info activity is built from the intent the page started, with no texts to wait for.
        PromotionInfoActivity info = open(PromotionInfoActivity.class, Screens.nextStarted(page));
        List<String> texts = Screens.texts(root(info));
        // Index 4 of the visible texts must hold the kind heading followed by one bullet line per
        // rule.
        assertTrue(texts.toString(), texts.containsAll(List.of("指定商品滿千折百", "※ 部分商品不適用本活動"))
                && texts.get(4).startsWith("滿額折扣\n• 單筆滿 1000 元折 100 元\n• 單筆滿 2000 元折 250 元"));
    }

    @Test
    public void freeGiftOfThePromotionPageOpensTheGiftPage() throws Exception {
        PromotionActivity page = promotionPage(3, "環保購物袋");
        // Tapping grid child 0, the first gift, starts the gift page.
        android.widget.GridView gifts = page.findViewById(R.id.promotion_info_gift_grid);
        gifts.performItemClick(gifts.getChildAt(0), 0, 0);
        FreeGiftFragment gift = open(FreeGiftFragment.class, Screens.nextStarted(page), "環保購物袋");
        assertTrue(Screens.texts(root(gift)).containsAll(List.of("1/1", "可折疊收納的帆布購物袋", "滿額贈品，送完為止")));
    }

    @Test
    public void promotionPageBasketTakesPickedSkusWithTheirPriceAndGoesIntoTheCartOnlyWhenAllAreTaken() throws Exception {
        // Starts as a guest: no auth cookie is stored, so the first cart tap is refused.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().remove("com.torlanix.cookie.auth").commit();
        PromotionActivity page = promotionPage(1, "條紋襯衫", "連帽外套");
        BasketView basket = page.findViewById(R.id.basket_view);
        Screens.click(root(page), "條紋襯衫");
        // Each product tap opens a SKU dialog, and row 0 picks its first SKU.
        pickInDialog(0);
        Screens.click(root(page), "連帽外套");
        pickInDialog(0);
        // 890 + 1490 reaches 2000: 250 off.
        Screens.settle(5000, () -> Screens.texts(basket).contains("NT$2130（原價 NT$2380）"));
        // The basket lists each pick with its SKU text and quantity; the price line reads 890 +
        // 1490 = 2380, minus 250, giving NT$2130.
        assertTrue(Screens.texts(basket).toString(), Screens.texts(basket).containsAll(List.of("條紋襯衫 藍 M ×1", "連帽外套 灰 F ×1", "已選 2 件")));
        RecyclerView grid = page.findViewById(R.id.recyclerView);
        // The cell at adapter position 2 must show its check box ticked after the picks.
        assertTrue(((android.widget.CheckBox) grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.g2_promotion_sale_page_check)).isChecked());
        // A guest's cart refuses: the message shows, the basket stays and no cart opens.
        Screens.click(basket, "放入購物車");
        assertTrue(Screens.settle(5000, () -> Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("請先登入會員")));
        // getNextStartedActivity returns null when the refused tap started no screen.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        // Logs in with the page already open, so the same basket is put in on the second tap.
        JsonObject member = logIn(server);
        Screens.click(basket, "放入購物車");
        Intent cart = Screens.nextStarted(page);
        assertEquals(ShoppingCartFragment.class.getName(), cart.getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT));
        // Both picks reach the session's cart, read through the object logIn returned.
        assertEquals(2, member.getAsJsonArray("ShoppingCart").size());
        // A basket that went into the cart is emptied.
        assertTrue(Screens.texts(basket).contains("已選 0 件"));
    }

    @Test
    public void reachQuantityPageShowsSortHeaderAndSoldOutLabelAndACellPutIntoTheCartBringsTheSummary() throws Exception {
        // Logged in first, so the cart add below is accepted.
        logIn(server);
        PromotionActivity page = promotionPage(2, "已售完", "帆布托特包");
        List<String> texts = Screens.texts(root(page));
        // The sort header comes before the first product, the tote bag comes before its sold-out
        // label, and no summary shows until something is added.
        assertTrue(texts.toString(), texts.indexOf("預設排序") < texts.indexOf("純棉圓領T恤")
                && texts.indexOf("帆布托特包") < texts.indexOf("已售完") && !texts.contains("共1件"));
        // findViewById returns the first match in the hierarchy, which is the first cell's cart
        // button.
        page.findViewById(R.id.g2_reach_qty_sale_page_cart).performClick();
        pickInDialog(0);
        Screens.settle(5000, () -> ShadowDialog.getLatestDialog() != null && Screens.texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("確定將「純棉圓領T恤 白 M」放入購物車？"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The summary appears with one item and the not-yet-qualified notice.
        assertTrue(Screens.settle(5000, () -> Screens.texts(root(page)).containsAll(List.of("共1件", "純棉圓領T恤 ×1", "未符合優惠"))));
    }

    /** The next page starts after the sale pages shown, whatever rows stand beside them. */
    @Test
    public void reachQuantityPageLoadsTheNextPageAfterItsSalePages() throws Exception {
        JsonObject promotion = server.promotions.promotion(2);
        // A deep copy of the original ids, restored in the finally block.
        JsonArray ids = promotion.getAsJsonArray("SalePageIds").deepCopy();
        JsonArray pages = server.data.getAsJsonArray("salePages");
        // Clones the first sale page 60 times with ids 1000 to 1059 and appends each one to
        // promotion 2's list.
        for (int i = 0; i < 60; i++) {
            JsonObject copy = pages.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("Id", 1000 + i);
            pages.add(copy);
            promotion.getAsJsonArray("SalePageIds").add(1000 + i);
        }
        try {
            PromotionActivity page = promotionPage(2, "預設排序");
            ReachQtyPromotionFragment reach = (ReachQtyPromotionFragment) page.getSupportFragmentManager().findFragmentById(R.id.main_container);
            // Calls the load-more hook directly instead of scrolling.
            reach.onLoadMore();
            // Counts only SalePageItem rows, so headers and other rows beside them do not change
            // the expected 63.
            assertTrue(Screens.settle(5000, () -> reach.items.stream().filter(item -> item instanceof SalePageItem).count() == 63));
        } finally {
            // add replaces the grown array with the saved copy; the loop then drops the 60
            // appended pages from the end.
            promotion.add("SalePageIds", ids);
            for (int i = 0; i < 60; i++) {
                pages.remove(pages.size() - 1);
            }
        }
    }

    /** Each unit of the time left goes to its own digits; the state decides which units show. */
    @Test
    public void countdownShowsEachUnitInItsDigits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = LayoutInflater.from(activity).inflate(R.layout.g2_promotion_list_item, null);
        // Inflating with a null parent leaves no layout params, so RecyclerView params are set
        // before the holder uses the row.
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        CountdownViewHolder holder = new CountdownViewHolder(row);
        long minute = 60000;
        // 12 days 5 h 7 min shows only the days.
        assertEquals("12天", countdown(holder, row, (12 * 24 * 60 + 5 * 60 + 7) * minute));
        // 5 h 30 min keeps a zero day, and a zero tens digit is hidden: 0天, 5時, 30分.
        assertEquals("0天5時30分", countdown(holder, row, (5 * 60 + 30) * minute));
        // 67 minutes shows 1 h 7 min with no day unit.
        assertEquals("1時7分", countdown(holder, row, (60 + 7) * minute));
        assertEquals("12分", countdown(holder, row, 12 * minute));
        // 40 s is under a minute and shows 0分.
        assertEquals("0分", countdown(holder, row, 40000));
    }

    private static String countdown(CountdownViewHolder holder, View row, long left) {
        // Now is fixed at 1,000,000,000 ms and the end is now plus left, so only the difference
        // matters.
        holder.bind(CountdownModels.Countdown.until(1000000000L + left, 1000000000L));
        StringBuilder shown = new StringBuilder();
        // In display order: tens digit, ones digit and unit label, for days, then hours, then
        // minutes.
        int[] ids = {R.id.promotion_countdown_day_tens, R.id.promotion_countdown_day_ones, R.id.promotion_countdown_days_text,
                R.id.promotion_countdown_hour_tens, R.id.promotion_countdown_hour_ones, R.id.promotion_countdown_hours_text,
                R.id.promotion_countdown_minute_tens, R.id.promotion_countdown_minute_ones, R.id.promotion_countdown_minutes_text};
        for (int id : ids) {
            TextView view = row.findViewById(id);
            // Only visible views are joined, so hidden digits and units drop out of the result.
            if (view.getVisibility() == View.VISIBLE) {
                shown.append(view.getText());
            }
        }
        return shown.toString();
    }
}
