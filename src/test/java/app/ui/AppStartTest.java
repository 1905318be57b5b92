/*
 * Drives the app from its launcher intent through the welcome screen into the home activity, and
 * checks what the home screen and its side menu show once the server has answered. Every test
 * starts with startToHomeWithMenuOpen, which then waits until the home screen has loaded. The
 * tests then read the ad list, the menu rows, the latest dialog or the favourites page.
 * favouritesAreEachMembersOwn switches members with CouponTest.logIn between steps and reads each
 * member's favourites page through the menu's badge and the page's title.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.torlanix.WelcomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The app as Android starts it: launcher, home screen, side menu, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class AppStartTest extends ServerTest {
    /** Launches the app and opens the home screen's side menu once the server has answered. */
    private static CategoryTreeActivity startToHomeWithMenuOpen() throws Exception {
        // Called before the welcome activity is built, so the setting is in force for that
        // activity's whole setup.
        Screens.withoutPlayServices();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class, launcher).setup().get();
        // The welcome page moves on by starting an activity; nextStarted returns that intent, and
        // the assertion pins its target to the home activity.
        Intent next = Screens.nextStarted(welcome);
        assertEquals(CategoryTreeActivity.class.getName(), next.getComponent().getClassName());
        // The home activity is built from the very intent the welcome page started, so whatever
        // extras it carries reach the home screen.
        CategoryTreeActivity home = Robolectric.buildActivity(CategoryTreeActivity.class, next).setup().get();
        ((DrawerLayout) home.findViewById(R.id.home_drawer)).openDrawer(GravityCompat.START, false);
        RecyclerView ads = home.findViewById(R.id.home_ad_list);
        View menu = home.findViewById(R.id.sidebar);
        // Waits up to 10 s for both conditions at once: exactly 5 ads and the category row "上衣" in
        // the menu. The result of settle is not checked here, so callers assert on what they need.
        Screens.settle(10000, () -> ads.getAdapter().getItemCount() == 5 && Screens.texts(menu).contains("上衣"));
        return home;
    }

    @Test
    public void startsToHomeWithTheServersAdsAndTheSideMenuRows() throws Exception {
        CategoryTreeActivity home = startToHomeWithMenuOpen();
        // Repeats the ad count as an assertion, because the helper's wait can time out without
        // failing.
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.home_ad_list)).getAdapter().getItemCount());
        List<String> menu = Screens.texts(home.findViewById(R.id.sidebar));
        // containsAll checks only that each row is present, not their order; the message prints
        // the whole menu when one is missing.
        assertTrue(menu.toString(), menu.containsAll(List.of(home.getString(R.string.sidebar_fav),
                home.getString(R.string.sidebar_coupon), home.getString(R.string.sidebar_settings),
                home.getString(R.string.sidebar_goods), home.getString(R.string.sidebar_member_barcode),
                home.getString(R.string.sidebar_coupon_share))));
        // A guest has traced nothing: the favourites row has no badge.
        assertEquals(home.getString(R.string.sidebar_coupon), menu.get(menu.indexOf(home.getString(R.string.sidebar_fav)) + 1));
    }

    @Test
    public void homeOffersTheShopsFirstDownloadECouponInAPopUp() throws Exception {
        startToHomeWithMenuOpen();
        // The pop-up is whatever dialog was shown last once home has loaded; a null or hidden
        // dialog fails here before its window is read.
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp != null && popUp.isShowing());
        List<String> texts = Screens.texts(popUp.getWindow().getDecorView());
        // Matched by substring, so other text in the same view around the coupon title still
        // passes.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("首次下載 App 折 100")));
    }

    @Test
    public void memberBarcodeRowDrawsTheMembersCode() throws Exception {
        CategoryTreeActivity home = startToHomeWithMenuOpen();
        // commit() writes synchronously, so the barcode and its type are in the preferences before
        // the row is tapped.
        new SettingsHelper(home).preferences.edit().putString("com.login.member.barcode", "M854000123")
                .putString("com.login.member.barcodetype", "Code128").commit();
        Screens.click(home.findViewById(R.id.sidebar), home.getString(R.string.sidebar_member_barcode));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("M854000123"));
        ImageView barcode = dialog.findViewById(R.id.member_barcode_image);
        // A bitmap at least 300 px wide shows that a barcode image of real size was drawn for the
        // value.
        assertTrue(((BitmapDrawable) barcode.getDrawable()).getBitmap().getWidth() >= 300);
    }

    /** The favourites page, opened from the menu once its row shows the badge, once it shows the title. */
    private static List<String> favourites(String badge, String shown) throws Exception {
        CategoryTreeActivity home = startToHomeWithMenuOpen();
        View menu = home.findViewById(R.id.sidebar);
        // The badge is the favourites count the menu row shows; this wait is asserted, unlike the
        // one in startToHomeWithMenuOpen.
        assertTrue(Screens.settle(10000, () -> Screens.texts(menu).contains(badge)));
        Screens.click(menu, home.getString(R.string.sidebar_fav));
        View content = home.findViewById(R.id.base_menu_content);
        // The page loads asynchronously; the texts are returned whether or not the title appeared
        // within 10 s, so the caller's assertion prints what was actually shown.
        Screens.settle(10000, () -> Screens.texts(content).contains(shown));
        return Screens.texts(content);
    }

    /** What one member traces on the product page stays that member's: each sees its own favourites. */
    @Test
    public void favouritesAreEachMembersOwn() throws Exception {
        // The first member adds page 201 to its favourites before the second member looks.
        CouponTest.logIn("0922333444");
        Screens.click(CatalogTest.openProductPage(201).getWindow().getDecorView(), "加入收藏");
        assertTrue(Screens.settle(5000, () -> "已加入收藏".equals(ShadowToast.getTextOfLatestToast())));
        // Logging in as the other member replaces the session; that member's badge reads 2 and
        // 201's title must not appear.
        CouponTest.logIn("0912345678");
        List<String> first = favourites("2", "帆布托特包");
        assertTrue(first.toString(), first.containsAll(List.of("純棉圓領T恤", "帆布托特包")) && !first.contains("直筒牛仔褲"));
        // Back as the first member, the badge reads 1 and only 201's title shows.
        CouponTest.logIn("0922333444");
        List<String> second = favourites("1", "直筒牛仔褲");
        assertTrue(second.toString(), second.contains("直筒牛仔褲") && !second.contains("純棉圓領T恤"));
    }
}
