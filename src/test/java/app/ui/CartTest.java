/*
 * Exercises the shopping cart and its e-coupon page, both hosted in ContentRedirectActivity,
 * against the server's cart, promotion and coupon answers. cartOf logs a member in through
 * PromotionTest.logIn and writes cart lines straight into that member's JSON on the server, so
 * each test fixes its cart before openCart builds the activity. shows and dialogText then read
 * what is rendered, polling until the server has answered. The @Before step clears the e-coupon
 * choice kept by ShoppingCartDataManager's shared instance, so a coupon chosen in one test does
 * not reach the next. Each asserted total is the summary line exactly as the cart prints it.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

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

import java.util.List;

/** The shopping cart and its e-coupon page, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CartTest extends ServerTest {
    @Before
    public void noPlayServices() {
        Screens.withoutPlayServices();
        // 0 means no coupon chosen, as the last assertion of the e-coupon test also checks.
        ShoppingCartDataManager.getInstance().setSelectedECouponId(0);
    }

    /** The member logged in, with these lines (sale page, SKU, quantity) in the cart. */
    private static JsonObject cartOf(int... lines) {
        JsonObject member = PromotionTest.logIn(server);
        // lines is read in triples (sale page, SKU, quantity); a length that is not a multiple of
        // 3 throws ArrayIndexOutOfBoundsException on the last triple, and no arguments leave the
        // cart empty.
        for (int i = 0; i < lines.length; i += 3) {
            JsonObject line = new JsonObject();
            line.addProperty("SalePageId", lines[i]);
            line.addProperty("SkuId", lines[i + 1]);
            line.addProperty("Qty", lines[i + 2]);
            // Mutates the member object that the server holds, which must already carry a
            // ShoppingCart array from PromotionTest.logIn.
            member.getAsJsonArray("ShoppingCart").add(line);
        }
        return member;
    }

    private static ActivityController<ContentRedirectActivity> openCart() {
        // Returns the controller rather than the activity, so a test can pause and resume the
        // cart.
        return Robolectric.buildActivity(ContentRedirectActivity.class,
                IntentBuilder.create(ShoppingCartFragment.class).build(RuntimeEnvironment.getApplication())).setup();
    }

    private static boolean shows(ContentRedirectActivity page, String... texts) throws InterruptedException {
        // Waits up to 5 s until every text is somewhere under the page's root; their order and
        // position are not checked.
        return Screens.settle(5000, () -> Screens.texts(PromotionTest.root(page)).containsAll(List.of(texts)));
    }

    private static MenuItem cartItem(ContentRedirectActivity page) {
        // The toolbar's cart item carries the count of pieces in its title.
        return ((Toolbar) page.findViewById(R.id.base_toolbar)).getMenu().findItem(R.id.base_menu_cart);
    }

    private static String dialogText() {
        // Reads the latest dialog without a null check; callers that may run before any dialog
        // exists check for null first.
        return Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    @Test
    public void cartShowsLinesHintsGiftsAndTotalsAndTakesQuantityRemovalStoreAndCheckout() throws Exception {
        JsonObject member = cartOf(103, 1031, 1, 201, 2012, 1);
        ContentRedirectActivity cart = openCart().get();
        // 1490 + 1290: 250 off (promotion 1), the free gift reached (promotion 3), home delivery free from 1000.
        assertTrue(shows(cart, "連帽外套", "灰 F", "NT$1490 × 1", "直筒牛仔褲", "30", "指定商品滿千折百", "滿 1500 送環保購物袋",
                "(剩餘5個)環保購物袋", "商品 NT$2780　活動折抵 −NT$250　優惠券 −NT$0　運費 NT$0\n總計 NT$2530"));
        // The title counts pieces: 1 + 1 = 2.
        assertTrue(Screens.settle(5000, () -> "購物車 (2)".contentEquals(cartItem(cart).getTitle())));
        Screens.click(PromotionTest.root(cart), "(剩餘5個)環保購物袋");
        // Tapping the gift row opens the free-gift page for sale page 901.
        assertEquals(901, Screens.nextStarted(cart).getIntExtra(FreeGiftFragment.EXTRA_SALE_PAGE_ID, 0));
        Screens.click(PromotionTest.root(cart), "＋");
        // ＋ on the first line makes it 2 × 1490 + 1290 = 4270; the discount stays 250, so the
        // total is 4020, and the title count becomes 3.
        assertTrue(shows(cart, "NT$1490 × 2", "商品 NT$4270　活動折抵 −NT$250　優惠券 −NT$0　運費 NT$0\n總計 NT$4020"));
        assertTrue(Screens.settle(5000, () -> "購物車 (3)".contentEquals(cartItem(cart).getTitle())));
        // 刪除 removes the 103 line, leaving 1290 with a discount of 100, so the total is 1190.
        Screens.click(PromotionTest.root(cart), "刪除");
        assertTrue(shows(cart, "商品 NT$1290　活動折抵 −NT$100　優惠券 −NT$0　運費 NT$0\n總計 NT$1190"));
        Screens.click(PromotionTest.root(cart), "宅配（點選改門市取貨）");
        // Picks the second option of the store dialog; store pickup keeps the delivery cost at 0.
        PromotionTest.pickInDialog(1);
        assertTrue(shows(cart, "台北車站門市", "商品 NT$1290　活動折抵 −NT$100　優惠券 −NT$0　運費 NT$0\n總計 NT$1190"));
        Screens.click(PromotionTest.root(cart), "結帳");
        // Checkout answers with order number TG240001 in a dialog.
        assertTrue(Screens.settle(5000, () -> dialogText().contains("訂單已成立，訂單編號 TG240001")));
        // The server side shows the effect: the cart is emptied and the order's TotalPayment
        // equals the 1190 shown.
        assertEquals(0, member.getAsJsonArray("ShoppingCart").size());
        assertEquals(1190, member.getAsJsonArray("Orders").get(0).getAsJsonObject().get("TotalPayment").getAsDouble(), 0);
    }

    /** Two pieces that cost less than 任選 2 件 999 keep their price; home delivery costs 100 below 1000 (catalog.json). */
    @Test
    public void reachQuantityGroupBelowItsFixedPriceGetsNoDiscountAndDeliveryIsFreeFromItsOverPrice() throws Exception {
        // 2 × 390 = 780: below 999, so no discount, and below 1000, so delivery costs 100 and the
        // total is 880.
        cartOf(101, 1011, 2);
        ContentRedirectActivity cart = openCart().get();
        assertTrue(shows(cart, "任選 2 件 999", "商品 NT$780　活動折抵 −NT$0　優惠券 −NT$0　運費 NT$100\n總計 NT$880"));
        Screens.click(PromotionTest.root(cart), "＋");
        // A third piece brings the goods to 1170, over 1000, so delivery becomes free while the
        // discount stays 0.
        assertTrue(shows(cart, "NT$390 × 3", "商品 NT$1170　活動折抵 −NT$0　優惠券 −NT$0　運費 NT$0\n總計 NT$1170"));
    }

    @Test
    public void cartECouponPageTakesACodeAndTheCartCalculatesWithTheChosenCoupon() throws Exception {
        // One 103 line: 1490 less the 100 promotion is 1390.
        cartOf(103, 1031, 1);
        ActivityController<ContentRedirectActivity> controller = openCart();
        ContentRedirectActivity cart = controller.get();
        assertTrue(shows(cart, "選擇優惠券", "商品 NT$1490　活動折抵 −NT$100　優惠券 −NT$0　運費 NT$0\n總計 NT$1390"));
        Screens.click(PromotionTest.root(cart), "選擇優惠券");
        // The coupon page is built from the intent the cart started, as a separate activity.
        ContentRedirectActivity coupons = Robolectric.buildActivity(ContentRedirectActivity.class, Screens.nextStarted(cart)).setup().get();
        // The condition never holds, so this only runs the looper for 3 s to let the coupon page's
        // requests come back.
        Screens.settle(3000, () -> false);
        View clear = coupons.findViewById(R.id.btSubmit);
        // With no coupon chosen (cleared in @Before), the button that drops the coupon is hidden.
        assertEquals(View.GONE, clear.getVisibility());
        ((EditText) coupons.findViewById(R.id.g4_coupon_code)).setText("SAVE150");
        // 領取 claims the typed code; the list then offers the coupon and the option to use none.
        Screens.click(PromotionTest.root(coupons), "領取");
        assertTrue(shows(coupons, "滿千折 150", "不使用優惠券"));
        Screens.click(PromotionTest.root(coupons), "滿千折 150");
        // Choosing a coupon finishes the coupon page.
        assertTrue(coupons.isFinishing());
        // The test relies on the cart recalculating when it is resumed.
        controller.pause().resume();
        // 1490 less 100 still reaches the coupon's 1000.
        assertTrue(shows(cart, "已折抵 NT$150", "商品 NT$1490　活動折抵 −NT$100　優惠券 −NT$150　運費 NT$0\n總計 NT$1240"));
        // Back on the coupon page its button drops the coupon again.
        Screens.click(PromotionTest.root(cart), "已折抵 NT$150");
        coupons = Robolectric.buildActivity(ContentRedirectActivity.class, Screens.nextStarted(cart)).setup().get();
        coupons.findViewById(R.id.btSubmit).performClick();
        // The choice is read back from the shared data manager, where dropping the coupon resets
        // it to 0.
        assertEquals(0, ShoppingCartDataManager.getInstance().selectedECouponId);
    }

    /** API0002 (a session gone) closes the cart at OK; API0003 (an empty cart) offers the way home. */
    @Test
    public void cartReturnCodesGetTheirDialogs() throws Exception {
        // No lines, so the server finds an empty cart.
        cartOf();
        ContentRedirectActivity empty = openCart().get();
        assertTrue(Screens.settle(5000, () -> ShadowDialog.getLatestDialog() != null && dialogText().contains("購物車內沒有商品，要去逛逛嗎？")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button goes home; masking the flags checks that CLEAR_TOP is among them.
        Intent home = Screens.nextStarted(empty);
        assertEquals(CategoryTreeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Removes the session under "promos-auth", the key this test relies on cartOf having
        // registered, so the next cart request has no session.
        server.sessions.remove("promos-auth");
        ContentRedirectActivity guest = openCart().get();
        assertTrue(Screens.settle(5000, () -> dialogText().contains("請先登入會員")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // OK on the login dialog finishes the cart activity.
        assertTrue(Screens.settle(2000, guest::isFinishing));
    }

    @Test
    public void cartInstallmentRowListsThePlansOfItsKind() throws Exception {
        cartOf(103, 1031, 1);
        ContentRedirectActivity cart = openCart().get();
        // The installment rows group plans by kind: 3 and 6 instalments without interest, 12 and
        // 24 with interest.
        assertTrue(shows(cart, "分期零利率", "3、6 期", "分期付款（含利息）", "12、24 期"));
        Screens.click(PromotionTest.root(cart), "分期付款（含利息）");
        // Tapping the interest-bearing row opens a page that lists only that kind's plans, each
        // with its rate and banks.
        ContentRedirectActivity plans = PromotionTest.open(ContentRedirectActivity.class, Screens.nextStarted(cart));
        assertTrue(shows(plans, "分期付款（含利息）", "12 期　年利率 3.5%\n中國信託銀行", "24 期　年利率 5.5%\n中國信託銀行、台新銀行"));
    }
}
