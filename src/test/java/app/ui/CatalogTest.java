/*
 * Covers the product page: its content tabs, adding to the cart as a member and as a guest,
 * sold-out pages, shipping costs, pay types and the promotion strip. It also holds helpers that
 * other tests call. settle drives the main looper in 20 ms steps with real sleeps until a
 * condition holds or time runs out. start builds an activity from its intent's component name and
 * asserts on a load predicate. logIn puts a member session in server.sessions and the matching
 * AUTH cookie in SharedPrefManager, so the app's requests are answered for that member. Server
 * state is checked by reading the member JSON and server.catalog after the app acts.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;

import stubs.server.CatalogEndpoints;

/** The catalogue's jobs as a user reaches them, against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class CatalogTest extends ServerTest {
    /** Runs the main looper, moving its clock on (layout, animations), until done or timeout. */
    static boolean settle(long millis, java.util.function.BooleanSupplier done) throws InterruptedException {
        // The deadline is real time, so slow requests on other threads get the full budget; e.g.
        // 2000 ms allows about 50 rounds of 20 ms idling plus 20 ms sleep.
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before idling, so a condition already true returns without
        // running the looper.
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // The sleep gives background request threads real time to answer, while the idle moves
            // the looper's clock for layout and animations.
            Thread.sleep(20);
        }
        // Rechecked after the loop, so the result reflects the state after the last step rather
        // than the reason the loop stopped.
        return done.getAsBoolean();
    }

    /** Starts the activity of the intent and lets its requests come back. */
    static <T extends Activity> T start(Intent intent, java.util.function.Predicate<T> loaded) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Asserted, so a page that never loads fails here rather than later.
        assertTrue(settle(10000, () -> loaded.test(activity)));
        return activity;
    }

    static List<String> texts(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    /** Logs a member in as the login does: a server session and its AUTH cookie in the app's prefs. */
    static JsonObject logIn(String auth) {
        JsonObject member = new JsonObject();
        // The same string is the session key on the server and the cookie value in the app;
        // commit() writes it before any request is made.
        server.sessions.put(auth, member);
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString("com.torlanix.cookie.auth", auth).commit();
        return member;
    }

    static SalePageActivity openProductPage(int salePageId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalePageActivity.class)
                .putExtras(ProductDetailFragment.newInstance(salePageId, -1, PageType.Shop, null));
        // The page counts as loaded when the quantity view exists, the SKU options are filled in
        // and the price has text.
        return start(intent, page -> page.qtyView != null && page.skuOptions.getChildCount() > 0
                && page.priceView.getText().length() > 0);
    }

    @Test
    public void productPageShowsTheSalePageAndPutsTheChosenSkuAndQuantityIntoTheCart() throws Exception {
        Screens.withoutPlayServices();
        JsonObject member = logIn("catalog-cart");
        SalePageActivity page = openProductPage(101);
        List<String> texts = texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("純棉圓領T恤", "銷售中", "$390", "原價$490", "商品說明")));
        Screens.click(page.getWindow().getDecorView(), "商品說明");
        settle(2000, () -> page.findViewById(R.id.layout_web_view) != null);
        WebView description = page.findViewById(R.id.layout_web_view);
        // The description is loaded as data with a base URL; checking for 精梳棉 shows that the
        // server's description reached the web view.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("精梳棉"));
        // The hot list tab shows the department's other pages.
        Screens.click(page.getWindow().getDecorView(), "熱銷商品");
        settle(2000, () -> texts(page).contains("條紋襯衫"));
        assertTrue(texts(page).toString(), texts(page).containsAll(List.of("條紋襯衫", "連帽外套")));

        Screens.click(page.getWindow().getDecorView(), "加入購物車");
        // 500 ms lets the buy panel start showing; the assertion expects its animation still
        // running.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(page.isAnimating && page.buyPanel.getVisibility() == View.VISIBLE);
        assertTrue(texts(page).containsAll(List.of("白 M（剩 12 件）", "黑 L（剩 0 件）")));
        // A SKU option's view id is the SKU id; SKU 1012 has 0 left, so it is disabled.
        assertFalse(page.findViewById(1012).isEnabled());
        ((RadioButton) page.findViewById(1011)).setChecked(true);
        // Five taps stop at 3, the page's OnceQty.
        for (int i = 0; i < 5; i++) {
            page.findViewById(R.id.sale_page_qty_plus).performClick();
        }
        // At most OnceQty (3) a time.
        assertEquals("3", page.qtyView.getText().toString());
        page.findViewById(R.id.sale_page_buy_confirm).performClick();
        // Waits until the stock shown goes from 12 to 9, that is until 3 pieces have been taken.
        settle(10000, () -> "白 M（剩 9 件）".contentEquals(((RadioButton) page.findViewById(1011)).getText()));
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(answer.getWindow().getDecorView()).contains("已加入購物車"));
        // The server cart holds exactly one line with the chosen SKU and quantity.
        assertEquals("[{\"SalePageId\":101,\"SkuId\":1011,\"Qty\":3}]", member.get("ShoppingCart").toString());
        assertEquals(View.GONE, page.buyPanel.getVisibility());
    }

    @Test
    public void addToCartAsAGuestShowsTheServersAnswerAndLiftsTheCover() throws Exception {
        // Without the AUTH cookie the request goes out as a guest.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().remove("com.torlanix.cookie.auth").commit();
        SalePageActivity page = openProductPage(201);
        Screens.click(page.getWindow().getDecorView(), "加入購物車");
        ((RadioButton) page.findViewById(2011)).setChecked(true);
        page.findViewById(R.id.sale_page_buy_confirm).performClick();
        // The progress cover going away marks the server's answer.
        settle(10000, () -> page.progressView.getVisibility() == View.GONE);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("請先登入會員"));
        // After a refusal the buy panel stays open and the server's stock for the page's first SKU
        // is still 3.
        assertEquals(View.VISIBLE, page.buyPanel.getVisibility());
        assertEquals(3, server.catalog.page(201).getAsJsonArray("Skus").get(0).getAsJsonObject().get("Qty").getAsInt());
    }

    @Test
    public void soldOutPageSaysSoAndCannotGoIntoTheCart() throws Exception {
        SalePageActivity page = openProductPage(202);
        assertTrue(texts(page).containsAll(List.of("休閒棉短褲（已售完）", "已售完")));
        // A sold-out page disables the add-to-cart button as well as saying so.
        assertFalse(page.findViewById(R.id.sale_page_add_to_cart).isEnabled());
    }

    @Test
    public void shippingRowShowsWhatEachOfThePagesShippingsCostsForIt() throws Exception {
        SalePageActivity page = openProductPage(301);
        Screens.click(page.getWindow().getDecorView(), "運送資訊");
        Intent next = Screens.nextStarted(page);
        // Shipping details open as a separate activity, loaded once its last row appears.
        SalePageActivity2 shipping = start(next, activity -> texts(activity).contains("全家超商取貨  免運費"));
        List<String> texts = texts(shipping);
        assertTrue(texts.toString(), texts.containsAll(List.of("運送資訊", "帆布托特包", "$690",
                "宅配到府  $100（滿 $1,000 免運）", "7-11 超商取貨  $60", "全家超商取貨  免運費")));
        // The progress bar must be hidden once all rows are shown.
        assertEquals(View.GONE, shipping.progressBar.getVisibility());
    }

    @Test
    public void productPageShowsThePayTypesTheSalePageOffers() throws Exception {
        SalePageActivity page = openProductPage(103);
        // Credit card at once, 7-11, and installments with and without interest; no FamilyMart.
        int[] shown = {R.id.paytype_credit_card_once_icon, R.id.paytype_seven_eleven_icon,
                R.id.paytype_installment_icon, R.id.paytype_installment_no_interest_icon};
        // Each of these four icons must be visible; the FamilyMart icon is checked as hidden
        // afterwards.
        for (int id : shown) {
            assertEquals(View.VISIBLE, page.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, page.findViewById(R.id.paytype_family_icon).getVisibility());
    }

    @Test
    public void productPageStripListsItsPromotionsAndECouponsAndOpensThem() throws Exception {
        SalePageActivity page = openProductPage(103);
        View strip = page.findViewById(R.id.sale_page_promotions);
        // The strip lists a kind label and then the title, for each coupon and promotion, in this
        // order.
        assertEquals(List.of("優惠券", "首次下載 App 折 100", "優惠券", "滿千折 150", "滿額折扣", "指定商品滿千折百",
                "滿額贈品", "滿 1500 送環保購物袋"), Screens.texts(strip));
        Screens.click(strip, "滿 1500 送環保購物袋");
        // The gift promotion is id 3, the same free gift the cart test reaches.
        assertEquals(3, Screens.nextStarted(page).getIntExtra("promoteactivity.promotionid", 0));
        Screens.click(strip, "滿千折 150");
        // An e-coupon opens ECouponTabFragment inside ContentRedirectActivity.
        assertEquals(ECouponTabFragment.class.getName(), Screens.nextStarted(page).getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT));
    }
}
