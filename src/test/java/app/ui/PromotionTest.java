package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import stubs.server.ShopServer;

/** The promotion list, the promotion page, its info, the reach-quantity page and free gifts. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ShopServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void noPlayServices() {
        Screens.withoutPlayServices();
    }

    static <T extends Activity> T open(Class<T> host, Intent intent, String... shown) throws InterruptedException {
        T activity = Robolectric.buildActivity(host, intent).setup().get();
        Screens.settle(10000, () -> Screens.texts(root(activity)).containsAll(List.of(shown)));
        return activity;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void promotionListShowsRunningPromotionsWithCountdownAndThumbnailsAndSortsByEnd() throws Exception {
        AppCompatActivity list = open(ContentRedirectActivity.class,
                IntentBuilder.create(PromotionListFragment.class).build(RuntimeEnvironment.getApplication()), "指定商品滿千折百");
        List<String> texts = Screens.texts(root(list));
        // Newest first; the ended promotion is not listed.
        assertTrue(texts.toString(), texts.indexOf("指定商品滿千折百") < texts.indexOf("滿 1500 送環保購物袋"));
        assertTrue(texts.contains("共 3 個活動") && texts.contains("活動期間：2024/08/01 ~ 2033/03/31") && !texts.contains("端午檔期 85 折"));
        RecyclerView rows = list.findViewById(R.id.promotion_list);
        LinearLayout thumbnails = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.g2_promotion_sale_pages);
        assertEquals(3, thumbnails.getChildCount());
        Screens.click(root(list), "即將結束");
        Screens.settle(5000, () -> ((PromotionAdapter2) rows.getAdapter()).items.get(0).getPromotionId() == 2);
        Screens.click(root(list), "全部活動");
        Screens.settle(5000, () -> ((PromotionAdapter2) rows.getAdapter()).items.get(0).getPromotionId() == 1);
        // Each reload swaps the list's load-more listener for a new one instead of adding another.
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        assertEquals(1, ((List<?>) listeners.get(rows)).size());
        Screens.click(root(list), "滿 1500 送環保購物袋");
        Intent page = Screens.nextStarted(list);
        assertEquals(PromotionActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(3, page.getIntExtra("promoteactivity.promotionid", 0));
    }

    static PromotionActivity promotionPage(int id, String... shown) throws InterruptedException {
        return open(PromotionActivity.class, ActivityNavigator.buildPromotionActivity(id, false)
                .build(RuntimeEnvironment.getApplication()), shown);
    }

    @Test
    public void promotionInfoRowOpensTheInfoWithKindRulesAndExcludedNotice() throws Exception {
        PromotionActivity page = promotionPage(1, "● 單筆滿 1000 元折 100 元");
        Screens.click(root(page), "● 單筆滿 1000 元折 100 元");
        PromotionInfoActivity info = open(PromotionInfoActivity.class, Screens.nextStarted(page));
        List<String> texts = Screens.texts(root(info));
        assertTrue(texts.toString(), texts.containsAll(List.of("指定商品滿千折百", "※ 部分商品不適用本活動"))
                && texts.get(4).startsWith("滿額折扣\n• 單筆滿 1000 元折 100 元\n• 單筆滿 2000 元折 250 元"));
    }

    @Test
    public void freeGiftOfThePromotionPageOpensTheGiftPage() throws Exception {
        PromotionActivity page = promotionPage(3, "環保購物袋");
        android.widget.GridView gifts = page.findViewById(R.id.promotion_info_gift_grid);
        gifts.performItemClick(gifts.getChildAt(0), 0, 0);
        FreeGiftFragment gift = open(FreeGiftFragment.class, Screens.nextStarted(page), "環保購物袋");
        assertTrue(Screens.texts(root(gift)).containsAll(List.of("1/1", "可折疊收納的帆布購物袋", "滿額贈品，送完為止")));
    }

    /** Each unit of the time left goes to its own digits; the state decides which units show. */
    @Test
    public void countdownShowsEachUnitInItsDigits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = LayoutInflater.from(activity).inflate(R.layout.g2_promotion_list_item, null);
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        PromotionViewHolder holder = new PromotionViewHolder(row);
        long minute = 60000;
        assertEquals("12天", countdown(holder, row, (12 * 24 * 60 + 5 * 60 + 7) * minute));
        assertEquals("0天5時30分", countdown(holder, row, (5 * 60 + 30) * minute));
        assertEquals("1時7分", countdown(holder, row, (60 + 7) * minute));
        assertEquals("12分", countdown(holder, row, 12 * minute));
        assertEquals("0分", countdown(holder, row, 40000));
    }

    private static String countdown(PromotionViewHolder holder, View row, long left) {
        holder.bind(CountdownModels.Countdown.until(1000000000L + left, 1000000000L));
        StringBuilder shown = new StringBuilder();
        int[] ids = {R.id.promotion_countdown_day_tens, R.id.promotion_countdown_day_ones, R.id.promotion_countdown_days_text,
                R.id.promotion_countdown_hour_tens, R.id.promotion_countdown_hour_ones, R.id.promotion_countdown_hours_text,
                R.id.promotion_countdown_minute_tens, R.id.promotion_countdown_minute_ones, R.id.promotion_countdown_minutes_text};
        for (int id : ids) {
            TextView view = row.findViewById(id);
            if (view.getVisibility() == View.VISIBLE) {
                shown.append(view.getText());
            }
        }
        return shown.toString();
    }
}
