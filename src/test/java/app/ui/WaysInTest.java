/*
 * Checks the ways into the app's pages: links given at launch or while the home screen runs, a
 * home ad, the sidebar's settings row, the toolbar's search and cart, and the offline retry. Most
 * tests reach the home screen through start, which builds the welcome screen and then the home
 * screen from the intent the welcome screen started. Each test then reads the next started intent
 * for the page it expects.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.searchview.SearchViewNavContentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ways into the app's pages: links, home ads, the toolbar, the offline retry. */
@RunWith(RobolectricTestRunner.class)
public class WaysInTest extends ServerTest {
    /** The launcher hands the intent to the home screen, as it does for a tap on the app or a link. */
    private static ActivityController<CategoryTreeActivity> start(Intent intent) throws Exception {
        Screens.withoutPlayServices();
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class, intent).setup().get();
        // The controller is returned, not just the activity, so a test can deliver later links
        // with newIntent.
        return Robolectric.buildActivity(CategoryTreeActivity.class, Screens.nextStarted(welcome)).setup();
    }

    /**
     * The next start of the given page; the launcher's own start of the home screen, once its start
     * is done, may come before or between (Robolectric keeps one list of started activities).
     */
    private static Intent nextStarted(Activity activity, Class<?> page) throws Exception {
        Intent next = Screens.nextStarted(activity);
        // Skips started intents that name another component until one names the wanted page.
        while (!page.getName().equals(next.getComponent().getClassName())) {
            next = Screens.nextStarted(activity);
        }
        return next;
    }

    private static CategoryTreeActivity home(Intent intent) throws Exception {
        return start(intent).get();
    }

    @Test
    public void linksOpenTheirPages() throws Exception {
        ActivityController<CategoryTreeActivity> home = start(new Intent(Intent.ACTION_VIEW, Uri.parse("http://shop854.example/ref/854/SalePage/103")));
        Intent page = Screens.nextStarted(home.get());
        // A product link at launch is passed on, and the home screen opens that product with a
        // SalePageData of Id 103.
        assertEquals(SalePageActivity.class.getName(), page.getComponent().getClassName());
        SalePageData data = page.getParcelableExtra("com.torlanix.product.extra.salePageData");
        assertEquals(103, data.Id);
        // A link that arrives while home runs, in the app's own scheme: my e-coupons, tab 1.
        home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("com-torlanix-shop-s000854://MyECoupon")));
        page = Screens.nextStarted(home.get());
        assertEquals(ECouponTabFragment.class.getName(), page.getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT));
        assertEquals(1, page.getIntExtra("ecoupontabFragment.tab.key", 0));
        // An info module's list, titled with the module's name where the brand names none.
        home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://shop854.example/ref/854/ALBUM")));
        page = Screens.nextStarted(home.get());
        // The album module's title comes from the app's string resource.
        assertEquals(home.get().getString(R.string.info_module_album), page.getStringExtra("actionBarTitle"));
    }

    @Test
    public void aHomeAdOpensTheCategoryItLinksTo() throws Exception {
        CategoryTreeActivity home = home(new Intent(Intent.ACTION_MAIN));
        RecyclerView ads = home.findViewById(R.id.home_ad_list);
        // Waits until all five ads are loaded and the second one has a laid-out view to tap.
        Screens.settle(10000, () -> ads.getAdapter().getItemCount() == 5 && ads.findViewHolderForAdapterPosition(1) != null);
        ads.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = Screens.nextStarted(home);
        assertEquals(SalePageListFragment.class.getName(), page.getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT));
        // The second ad opens the product list of category 2.
        assertEquals(2, page.getIntExtra("com.torlanix.extra.categoryId", 0));
    }

    @Test
    public void settingsRowOpensTheNotifySettings() throws Exception {
        CategoryTreeActivity home = home(new Intent(Intent.ACTION_MAIN));
        ((DrawerLayout) home.findViewById(R.id.home_drawer)).openDrawer(GravityCompat.START, false);
        RecyclerView menu = home.findViewById(R.id.recyclerview_sidebar_menu);
        // Rows come in as the server answers (activities, categories): scroll to the last one shown.
        Screens.settle(10000, () -> {
            // Scrolls on every poll, because new rows keep arriving and the last one changes.
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            return Screens.texts(menu).contains(home.getString(R.string.sidebar_inbox));
        });
        Screens.click(menu, home.getString(R.string.sidebar_inbox));
        // The settings fragment replaces the drawer's content in place, not in a new activity, so
        // the test waits on the fragment manager.
        assertTrue(Screens.settle(5000, () -> home.getSupportFragmentManager()
                .findFragmentById(R.id.base_menu_content) instanceof NotifySettingFragment));
    }

    @Test
    public void toolbarSearchOpensTheSearchBoxAndCartSendsAGuestToLogin() throws Exception {
        CategoryTreeActivity home = home(new Intent(Intent.ACTION_MAIN));
        Menu toolbar = ((Toolbar) home.findViewById(R.id.home_toolbar)).getMenu();
        // true means the toolbar handled the item; the search item starts the search activity.
        assertTrue(toolbar.performIdentifierAction(R.id.base_menu_search, 0));
        assertEquals(SearchViewNavContentsActivity.class.getName(), Screens.nextStarted(home).getComponent().getClassName());
        assertTrue(toolbar.performIdentifierAction(R.id.base_menu_cart, 0));
        // With no one logged in, the cart item starts the login screen.
        assertEquals(LoginFragment2.class.getName(), Screens.nextStarted(home).getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT));
    }

    @Test
    public void offlineRetryStartsTheAppAgain() throws Exception {
        Screens.withoutPlayServices();
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        // The retry starts ContentRedirectActivity, which is built here from the intent the
        // welcome screen started.
        new WelcomePageNavigator(welcome).onOfflineRetry();
        ContentRedirectActivity retry = Robolectric.buildActivity(ContentRedirectActivity.class,
                nextStarted(welcome, ContentRedirectActivity.class)).setup().get();
        assertTrue(nextStarted(retry, WelcomePageActivity.class) != null);
        // The retry screen starts the welcome screen again and finishes itself.
        assertTrue(retry.isFinishing());
    }
}
