/*
 * Walks the app from its launcher screen to the home screen's side menu and favourites row under
 * Robolectric, against a ShopServer started once for the class. After each step it prints the
 * visible texts and writes a screenshot through Screens. Robolectric does not launch the
 * activities an activity starts, so each next screen is built from the intent the previous one
 * started. Fixed-length waits give background loading and the looper time to run before each
 * capture.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.WelcomePageActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.server.ShopServer;

/**
 * The start command (see README): starts the replacement shop server and the app under
 * Robolectric, opens the launcher, reaches the home screen (and its coupon pop-up), opens its side
 * menu and its favourites row, printing the texts of each screen and writing its screenshot to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ShopServer();
        // start() returns the server's address, which is printed for the run.
        System.out.println("shop server at " + server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // Called here directly because StartApp does not extend ServerTest.
        Screens.withoutPlayServices();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class, launcher).setup().get();
        show(welcome, "1-welcome");
        // The welcome screen's started intent is what builds the home screen on the next line.
        Intent next = Screens.nextStarted(welcome);
        CategoryTreeActivity home = Robolectric.buildActivity(CategoryTreeActivity.class, next).setup().get();
        RecyclerView ads = home.findViewById(R.id.home_ad_list);
        // Waits up to 10 s for the ad list to hold items; the next call runs the looper for a full
        // second because its condition is always false.
        Screens.settle(10000, () -> ads.getAdapter().getItemCount() > 0);
        Screens.settle(1000, () -> false);
        show(home, "2-home");
        // A dialog showing on the home screen is printed, then dismissed so it does not cover the
        // later screenshots.
        Dialog popUp = ShadowDialog.getLatestDialog();
        if (popUp != null && popUp.isShowing()) {
            print("2-home pop-up", popUp.getWindow().getDecorView());
            popUp.dismiss();
        }
        DrawerLayout drawer = home.findViewById(R.id.home_drawer);
        // false opens the drawer without animation.
        drawer.openDrawer(GravityCompat.START, false);
        Screens.settle(500, () -> false);
        show(home, "3-side-menu");
        // Taps the favourites entry by its text within the sidebar only.
        Screens.click(home.findViewById(R.id.sidebar), home.getString(R.string.sidebar_fav));
        Screens.settle(3000, () -> false);
        // Advances the main looper's clock by one second so delayed posts run before the last
        // capture.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        show(home, "4-favourites");
    }

    static void show(Activity activity, String name) throws Exception {
        // The title pairs the step name with the activity's class.
        print(name + " (" + activity.getClass().getSimpleName() + ")", activity.getWindow().getDecorView());
        System.out.println("   screenshot: " + Screens.screenshot(activity, name));
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        for (String text : Screens.texts(root)) {
            System.out.println("   " + text);
        }
    }
}
