/*
 * Drives the coupon and e-coupon screens through Robolectric against the server that ServerTest
 * holds, and checks both what the screens show and what the server's data records. The per-phone
 * coupon holders are deep-copied once per class and put back before every test, and the
 * preferences are cleared, so each test starts as a guest with the seeded holdings. logIn then
 * gives a member a server session and the matching auth cookie. Helpers use Screens.settle to wait
 * for a started page or a shown dialog with an expected text before the test taps further, because
 * loads finish asynchronously. Tests that edit other server data put that data back themselves.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import com.google.gson.JsonObject;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.event.PickECouponSuccessEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** E-coupons and coupons of a member, against the stand-in server; each test starts from its data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CouponTest extends ServerTest {
    /**
     * Untouched copy of the server's couponHolders object, taken before any test runs and only
     * ever handed out as further deep copies.
     */
    private static JsonObject holders;

    @BeforeClass
    public static void keepHolders() {
        // A deep copy, so tests that edit the live objects inside server.data never change the
        // kept state.
        holders = server.data.getAsJsonObject("couponHolders").deepCopy();
    }

    @Before
    public void guestWithTheSeededCoupons() {
        Screens.withoutPlayServices();
        // Clearing removes any auth cookie left by an earlier test, so the test runs as a guest
        // until it calls logIn.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().clear().commit();
        // Replaces the holders with a fresh copy of the kept one; without this, a coupon taken in
        // one test, such as the e-coupon appended at index 2 below, would still be held in the
        // next.
        server.data.add("couponHolders", holders.deepCopy());
    }

    /** The member's session, as a login keeps it. */
    static void logIn(String phone) {
        // The session key is the cookie value the app will send, so the server map and the
        // preference written next must both use the same "auth-" plus phone string.
        server.sessions.put("auth-" + phone, server.login.member("CellPhone", phone));
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString("com.torlanix.cookie.auth", "auth-" + phone).commit();
    }

    /**
     * The live holdings of one phone inside server.data, so a read after a take sees what the
     * server recorded.
     */
    private static JsonObject holdings(String phone) {
        return server.data.getAsJsonObject("couponHolders").getAsJsonObject(phone);
    }

    /** The launcher's way to the home screen. */
    private static CategoryTreeActivity home() throws Exception {
        // Launched as the launcher would launch it, the welcome page starts the home screen
        // itself, and the home activity is built from the intent it started.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class, launcher).setup().get();
        return Robolectric.buildActivity(CategoryTreeActivity.class, Screens.nextStarted(welcome)).setup().get();
    }

    /** The page that the activity started, once it shows the text. */
    private static ContentRedirectActivity next(Activity from, String shown) throws Exception {
        // Builds the activity that the previous one asked to start, then waits until its window
        // holds exactly this text, failing with the text as the message if it never appears.
        ContentRedirectActivity page = Robolectric.buildActivity(ContentRedirectActivity.class, Screens.nextStarted(from)).setup().get();
        assertTrue(shown, Screens.settle(10000, () -> Screens.texts(page.getWindow().getDecorView()).contains(shown)));
        return page;
    }

    /** The shown dialog with the text. */
    private static Dialog dialog(String text) throws InterruptedException {
        // Polls the latest dialog, which is null before any is shown, until it is showing and one
        // of its texts equals the given one.
        assertTrue(text, Screens.settle(10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text)));
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog dialog, String button) {
        Screens.click(dialog.getWindow().getDecorView(), button);
    }

    /** A row's status: the text three after its wording (then shop and dates). */
    private static String after(List<String> texts, String text) {
        // Rows are read as one flat list of texts in the order wording, shop, dates, status, so
        // the status sits three places on: if the wording is text 5, the status is text 8.
        return texts.get(texts.indexOf(text) + 3);
    }

    @Test
    public void popUpTakesItsECouponForTheMemberAndLeadsToMyECoupons() throws Exception {
        logIn("0912345678");
        CategoryTreeActivity home = home();
        // The home screen's pop-up offers the first-download e-coupon; taking it starts the shop's
        // e-coupon page and then confirms success in a dialog.
        tap(dialog("首次下載 App 折 100，立即領取吧！"), "立即領取");
        ContentRedirectActivity page = next(home, "台中店限定折 50");
        tap(dialog("首次下載 App 折 100 領取成功"), "確定");
        // The server appended the taken e-coupon, id 501, to the member's ECoupons array at index
        // 2.
        assertEquals(501, holdings("0912345678").getAsJsonArray("ECoupons").get(2).getAsJsonObject().get("ECouponId").getAsInt());
        // Each shop group's coupons, with the member's status: taken, used, or still to take.
        View shop = page.findViewById(R.id.recycler_view);
        // Waits for this row to turn taken, because statuses arrive after the list appears; the
        // other rows are then read from one snapshot of the texts.
        assertTrue(Screens.settle(10000, () -> after(Screens.texts(shop), "首次下載 App 折 100").equals("已領取")));
        List<String> rows = Screens.texts(shop);
        assertEquals("已使用", after(rows, "滿千折 150"));
        assertEquals("領取", after(rows, "台中店限定折 50"));
        // Confirming the dialog that offers the member's e-coupons starts an intent whose data
        // path ends in MyECoupon.
        tap(dialog(page.getString(R.string.g4_ecoupon_to_my_coupons)), "確定");
        Intent myECoupons = Screens.nextStarted(page);
        assertEquals("MyECoupon", myECoupons.getData().getLastPathSegment());
    }

    @Test
    public void aPickedECouponOpensMyECouponsWithEachOnesStatus() throws Exception {
        logIn("0912345678");
        CategoryTreeActivity home = home();
        // Posting the pick event, as a successful pick does, makes the home screen switch to the
        // member's e-coupons, listing two, with the pager on item 1.
        EventBus.getDefault().post(new PickECouponSuccessEvent("SAVE150"));
        View page = home.findViewById(R.id.base_menu_content);
        assertTrue(Screens.settle(10000, () -> Screens.texts(page).contains("我的電子優惠券 (2)")));
        assertEquals(1, ((ViewPager) page.findViewById(R.id.storeinfo_viewpager)).getCurrentItem());
        List<String> rows = Screens.texts(page.findViewById(R.id.region_list_view));
        assertEquals("已使用", after(rows, "滿千折 150"));
        assertEquals("已過期", after(rows, "過期的生日禮"));
    }

    @Test
    public void memberUsesACouponFromMyCouponsAndGetsItsSerialNumberAsABarcode() throws Exception {
        logIn("0912345678");
        CategoryTreeActivity home = home();
        ((DrawerLayout) home.findViewById(R.id.home_drawer)).openDrawer(GravityCompat.START, false);
        View menu = home.findViewById(R.id.sidebar);
        assertTrue(Screens.settle(10000, () -> Screens.texts(menu).contains(home.getString(R.string.sidebar_coupon))));
        // The side menu's coupon entry shows the coupon list in the home screen's own content area
        // rather than starting a page.
        Screens.click(menu, home.getString(R.string.sidebar_coupon));
        View list = home.findViewById(R.id.base_menu_content);
        assertTrue(Screens.settle(10000, () -> Screens.texts(list).contains("門市滿額贈")));
        Screens.click(list, "門市滿額贈");
        // The coupon page and the use page both show a use-now button; only the press in the
        // confirmation dialog makes the server use the coupon, after which its serial number
        // shows.
        ContentRedirectActivity detail = next(home, "立即使用");
        Screens.click(detail.getWindow().getDecorView(), "立即使用");
        ContentRedirectActivity use = next(detail, "立即使用");
        Screens.click(use.getWindow().getDecorView(), "立即使用");
        tap(dialog(use.getString(R.string.g4_coupon_use_confirm)), "立即使用");
        assertTrue(Screens.settle(10000, () -> Screens.texts(use.getWindow().getDecorView()).contains("4710854006019")));
        // The serial's barcode image is read back pixel by pixel and decoded with ZXing, so the
        // test checks the drawn bars and not only the text printed under them.
        Bitmap barcode = ((BitmapDrawable) ((ImageView) use.findViewById(R.id.coupon_serial_barcode1)).getDrawable()).getBitmap();
        int[] pixels = new int[barcode.getWidth() * barcode.getHeight()];
        // Row stride equals the width, so the int array holds the whole image row after row.
        barcode.getPixels(pixels, 0, barcode.getWidth(), 0, 0, barcode.getWidth(), barcode.getHeight());
        Result read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(barcode.getWidth(), barcode.getHeight(), pixels))));
        assertEquals(BarcodeFormat.CODE_128, read.getBarcodeFormat());
        assertEquals("4710854006019", read.getText());
        // The coupon's page shows it used.
        ContentRedirectActivity again = Robolectric.buildActivity(ContentRedirectActivity.class, detail.getIntent()).setup().get();
        // A fresh page built from the detail page's own intent loads the coupon again, and it now
        // shows as used.
        assertTrue(Screens.settle(10000, () -> Screens.texts(again.getWindow().getDecorView()).contains("已使用")));
    }

    /** The coupon page's button: what is left of a gift not taken, take, then use. */
    @Test
    public void couponButtonFollowsTheCouponsStatus() throws Exception {
        // Still a guest here: coupon 601 shows only its remaining count, 99.
        Activity start = Robolectric.buildActivity(CategoryTreeActivity.class).setup().get();
        ActivityNavigator.buildCouponPage(601, false, false).start(start);
        next(start, "剩餘 99 張");
        // After logIn, the same start activity opens coupon 602, which this member has not taken,
        // so its button offers to take it.
        logIn("0922333444");
        ActivityNavigator.buildCouponPage(602, false, false).start(start);
        ContentRedirectActivity page = next(start, "立即領取");
        Screens.click(page.getWindow().getDecorView(), "立即領取");
        // Taking it turns the button into a use button, and the server records 602 as the member's
        // first coupon.
        assertTrue(Screens.settle(10000, () -> Screens.texts(page.getWindow().getDecorView()).contains("立即使用")));
        assertEquals(602, holdings("0922333444").getAsJsonArray("Coupons").get(0).getAsJsonObject().get("id").getAsInt());
    }

    /** A coupon page whose load failed (the server has no such coupon yet) loads it again on retry. */
    @Test
    public void couponPageLoadsAgainAfterAFailedLoad() throws Exception {
        // gift is a live object inside server.data, so changing its id takes effect on the next
        // request; with id 0, coupon 601 is unknown and the page's load fails.
        JsonObject gift = server.data.getAsJsonArray("coupons").get(0).getAsJsonObject();
        gift.addProperty("id", 0);
        Activity start = Robolectric.buildActivity(CategoryTreeActivity.class).setup().get();
        ActivityNavigator.buildCouponPage(601, false, false).start(start);
        ContentRedirectActivity page = next(start, start.getString(R.string.remind_label_refresh_and_reload));
        // After the failure the loading indicator is hidden and the reload prompt shows.
        assertEquals(View.GONE, page.findViewById(R.id.g6_coupon_loading).getVisibility());
        // The id goes back to 601 before the retry; @Before restores only couponHolders, so later
        // tests also rely on this step for coupon 601.
        gift.addProperty("id", 601);
        Screens.click(page.getWindow().getDecorView(), start.getString(R.string.remind_label_refresh_and_reload));
        assertTrue(Screens.settle(10000, () -> Screens.texts(page.getWindow().getDecorView()).contains("剩餘 99 張")));
    }

    /** A coupon answered without its item (sold out) tells so, also while a take waits for it. */
    @Test
    public void aCouponAnsweredWithoutItsItemTellsItIsGone() throws Exception {
        logIn("0922333444");
        Activity start = Robolectric.buildActivity(CategoryTreeActivity.class).setup().get();
        // Coupon 699 is not served, so the page shows the reload prompt while keeping its
        // CouponDetailFragment in the content container.
        ActivityNavigator.buildCouponPage(699, false, true).start(start);
        ContentRedirectActivity page = next(start, start.getString(R.string.remind_label_refresh_and_reload));
        PhpCouponList none = new PhpCouponList();
        // An answer whose feed holds one null entry, built through singletonList because List.of
        // refuses null.
        none.feed = new ArrayList<>(Collections.singletonList(null));
        CouponDetailFragment coupon = (CouponDetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.base_content_container);
        // The subscriber is fed directly, as the network answer would feed it; the sold-out dialog
        // must be confirmed, and then the page finishes.
        new CouponSubscriber(coupon).onNext(none);
        tap(dialog("因反應熱烈，此優惠券已被領取一空"), "確定");
        assertTrue(Screens.settle(5000, page::isFinishing));
    }

    /** A second error dialog takes the place of the one shown. */
    @Test
    public void aNewErrorDialogReplacesTheShownOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (String message : List.of("一", "二")) {
            ErrorDialogFragment.ErrorDialogBuilder builder = new ErrorDialogFragment.ErrorDialogBuilder(activity);
            builder.message = message;
            builder.show();
            // Running pending transactions after each show means the second show meets the first
            // dialog already added, and only one fragment remains.
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    /** The shop's e-coupons leave out one of no type and list the rest. */
    @Test
    public void shopECouponsLeaveOutAnECouponOfNoType() throws Exception {
        logIn("0912345678");
        JsonObject first = server.data.getAsJsonArray("ecoupons").get(0).getAsJsonObject();
        // @Before does not restore the ecoupons array, so the finally block puts the removed
        // TypeDef back for the tests that follow.
        first.remove("TypeDef");
        try {
            Intent shop = RedirectBuilder.create(ECouponTabFragment.class).build(RuntimeEnvironment.getApplication());
            View list = Robolectric.buildActivity(ContentRedirectActivity.class, shop).setup().get().findViewById(R.id.recycler_view);
            assertTrue(Screens.settle(10000, () -> Screens.texts(list).contains("台中店限定折 50")));
            // The e-coupon without a TypeDef is left out, while the others still load.
            assertTrue(!Screens.texts(list).contains("首次下載 App 折 100"));
        } finally {
            first.addProperty("TypeDef", "FirstDownload");
        }
    }

    @Test
    public void eCouponRowShowsTakeTakenOrUsedFromTheStatusFields() {
        // Minimal e-coupon parsed with the app's Gson, carrying only an id, wording and two dates
        // in the /Date(...)/ form the model reads.
        ECouponDetail coupon = GsonProvider.gson.fromJson("{\"Id\":9,\"EcouponWording\":\"折 9\","
                + "\"StartDateTime\":\"/Date(0)/\",\"EndDateTime\":\"/Date(0)/\"}", ECouponDetail.class);
        ECouponListView row = new ECouponListView(RuntimeEnvironment.getApplication());
        Button pick = row.findViewById(R.id.g4_ecoupon_pick);
        ECouponMemberECouponStatusList status = new ECouponMemberECouponStatusList();
        // The row reads the status only when setup is called, so each change below is followed by
        // another setup: no flags gives an enabled take button, IsTake a disabled taken button,
        // and IsUsed on top shows used.
        row.setup(coupon, status);
        assertTrue(pick.isEnabled() && pick.getText().toString().equals("領取"));
        status.IsTake = true;
        row.setup(coupon, status);
        assertTrue(!pick.isEnabled() && pick.getText().toString().equals("已領取"));
        status.IsUsed = true;
        row.setup(coupon, status);
        assertEquals("已使用", pick.getText().toString());
    }

    @Test
    public void barcodeTypesDrawInTheirOwnFormat() {
        for (BarcodeFormat format : List.of(BarcodeFormat.CODE_93, BarcodeFormat.UPC_A, BarcodeFormat.PDF_417,
                BarcodeFormat.QR_CODE, BarcodeFormat.ITF, BarcodeFormat.AZTEC)) {
            // Each format's enum name maps back to that format, and the same 12-digit value draws
            // as a non-null image in all six formats.
            assertEquals(format, BarcodeGenerator.formatOf(format.name()));
            assertTrue(format.name(), BarcodeGenerator.draw("012345678905", format.name(), 300, 300, 0) != null);
        }
        // Besides the enum names, QRCode maps to QR_CODE, and a name that is not known falls back
        // to CODE_128.
        assertEquals(BarcodeFormat.QR_CODE, BarcodeGenerator.formatOf("QRCode"));
        assertEquals(BarcodeFormat.CODE_128, BarcodeGenerator.formatOf("Unknown"));
    }
}
